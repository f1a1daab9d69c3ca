package app.core.main.data.local.db.converters;

/**
 * Stores an enum column as the constant's name. Subclasses add the read side, fromString.
 */
public abstract class EnumConverter<E extends Enum<E>> {
    public String toName(E value) {
        return value != null ? value.name() : null;
    }
}
