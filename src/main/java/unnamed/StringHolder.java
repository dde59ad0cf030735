/*
 * Wraps a non-null string so that equality and hashing follow its content; equals accepts only
 * another StringHolder.
 */
package unnamed;

public final class StringHolder {
    public final String value;

    public StringHolder(String value) {
        // Throws NullPointerException for a null value, which keeps hashCode and toString free of
        // null checks.
        value.getClass();
        this.value = value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringHolder) {
            String strObj = ((StringHolder)obj).value;
            return EmptyMarker.areEqual(this.value, strObj);
        }
        else {
            return false;
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
