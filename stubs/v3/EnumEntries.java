package v3;

import java.util.List;

/**
 * Stands for the minified name that the shipped build gave kotlin.enums.EnumEntries: the constants of
 * an enum, in declaration order, as a list. Kotlin's own is sealed, so this is a list of its own.
 */
public interface EnumEntries<E extends Enum<E>> extends List<E> {
}
