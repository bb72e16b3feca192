/*
 * Function2 that, for kind 0, turns an index and a Track into a list item key through
 * AddSongsLazyListContent.songKey.
 */
package app.musicplayer;

public final class IntObjectInvoker implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public IntObjectInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object track) {
        int kind = this.kind;
        // The first argument is cast before kind is checked, so every kind needs an Integer or
        // null there.
        Integer indexObj = (Integer) obj;
        switch (kind) {
            case 0:
                return AddSongsLazyListContent.songKey(indexObj, (Track) track);
            default:
                // Any other kind does nothing.
                return kotlin.Unit.INSTANCE;
        }
    }
}
