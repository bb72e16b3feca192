/*
 * File filter that accepts exactly the files that PlaylistStore.isSavedFile reports as saved.
 */
package app.musicplayer;

import java.io.File;
import java.io.FileFilter;

public final class PlaylistFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return PlaylistStore.isSavedFile(file);
    }
}
