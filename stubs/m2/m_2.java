package m2;

/**
 * Stands for m2.m_2, the shipped build's minified name for Compose UI unit's (1.7.6) TextUnit
 * accessors on the packed form.
 */
public final class m_2 {
    private m_2() {
    }

    /** TextUnit.value: the float in the low 32 bits of the packed size. */
    public static float c(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}
