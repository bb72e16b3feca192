package v3;

/** Stands for kotlin.enums.EnumEntriesList of the shipped build: EnumEntries over an enum's values(). */
public final class EnumEntriesList<E extends Enum<E>> extends p3.b_2<E> implements EnumEntries<E> {
    private final E[] entries;

    public EnumEntriesList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
