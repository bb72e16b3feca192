/*
 * Sets whether stylus handwriting is enabled in an editor's input configuration.
 */
package a3;

import android.view.inputmethod.EditorInfo;

public abstract class b_2 {

    public static void a(EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }
}
