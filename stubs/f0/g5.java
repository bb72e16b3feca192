package f0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stands for the minified name f0.g5 of material3 1.3.1 in the shipped build (its TypographyKt) and
 * hands on to it; Java, as LocalTypography is internal to Kotlin callers.
 */
public final class g5 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private g5() {
    }
}
