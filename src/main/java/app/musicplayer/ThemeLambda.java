package app.musicplayer;

import b4.Function0;
import b4.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ThemeLambda implements Function2 {
    public final Modifier content;
    public final boolean enabled;
    // Selects which composable body this instance recomposes.
    public final int kind;
    public final Function0 onClick;
    public final Object value;
    public final int changed;
    public final int changed1;

    /**
     * Kind 1, ActionChip. The constructors differ only in argument order, and that order
     * alone picks the kind.
     */
    public ThemeLambda(String str, Modifier modifier, Function0 function0, boolean z, int i, int i2) {
        this.kind = 1;
        this.value = str;
        this.content = modifier;
        this.onClick = function0;
        this.enabled = z;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Kind 0, ActionChip too. Here the boolean comes before the modifier.
     */
    public ThemeLambda(String str, boolean z, Modifier modifier, Function0 function0, int i, int i2) {
        this.kind = 0;
        this.value = str;
        this.enabled = z;
        this.content = modifier;
        this.onClick = function0;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Kind 2, ThemeSwatch. This is the only constructor taking a PlayerThemeId, which keeps the
     * cast in invoke valid.
     */
    public ThemeLambda(PlayerThemeId playerThemeId, boolean z, Function0 function0, Modifier modifier, int i, int i2) {
        this.kind = 2;
        this.value = playerThemeId;
        this.enabled = z;
        this.onClick = function0;
        this.content = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // b4.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object objInvoke;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Kinds 0 and 1 pass identical arguments in identical order to the same chip.
                MainActivityKt.actionChipRecompose((String) this.value, this.content, this.onClick, this.enabled, this.changed, this.changed1, composer, ((Integer) obj2).intValue());
                objInvoke = Unit.INSTANCE;
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                MainActivityKt.actionChipRecompose((String) this.value, this.content, this.onClick, this.enabled, this.changed, this.changed1, composer2, ((Integer) obj2).intValue());
                objInvoke = Unit.INSTANCE;
                break;
            default:
                Composer composer3 = (Composer) obj;
                MainActivityKt.ThemeSwatch((PlayerThemeId) this.value, this.enabled, this.onClick, this.content, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                objInvoke = Unit.INSTANCE;
                break;
        }
        return objInvoke;
    }
}
