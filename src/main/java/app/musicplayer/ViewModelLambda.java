/*
 * Single-argument callback that shares a view model and a MutableState. Kind 0 hands a permission
 * result map to onPermissionResult, and any other kind forwards a chosen speed to onSpeedSelected.
 */
package app.musicplayer;

import b4.Function1;

import androidx.compose.runtime.MutableState;

import java.util.Map;

public final class ViewModelLambda implements Function1 {
    public final int kind;
    public final PlayerViewModel viewModel;
    public final MutableState state;

    public ViewModelLambda(PlayerViewModel playerViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = playerViewModel;
        this.state = mutableState;
    }

    @Override // b4.Function1
    public final Object invoke(Object obj) {
        Object objVolumeSlider;
        switch (this.kind) {
            case 0:
                // The map is passed on without its contents being checked here.
                MainActivityKt.onPermissionResult(this.viewModel, this.state, (Map) obj);
                objVolumeSlider = kotlin.Unit.INSTANCE;
                break;
            default:
                // Unboxing a null argument throws NullPointerException, and a non-Float argument
                // throws ClassCastException.
                float f = ((Float) obj).floatValue();
                MainActivityKt.onSpeedSelected(this.viewModel, this.state, f);
                objVolumeSlider = kotlin.Unit.INSTANCE;
                break;
        }
        return objVolumeSlider;
    }
}
