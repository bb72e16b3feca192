package app.musicplayer;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class IndexLambda implements Function2 {
    public final int index;
    public final int kind;

    /**
     * The first argument is the index and the second the kind. 0 gives TrackRow, 1
     * TrackRowSelected, and anything else TrackRowCompact.
     */
    public IndexLambda(int i, int i2) {
        this.kind = i2;
        this.index = i;
    }

    @Override // b4.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return MainActivityKt.TrackRow(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MainActivityKt.TrackRowSelected(this.index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MainActivityKt.TrackRowCompact(this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
