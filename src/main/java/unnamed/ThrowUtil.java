/*
 * Static helpers that end the calling path by throwing, most of them building the message with
 * StringBuilder first. setColorMode is the one helper that returns normally, after writing the
 * mode into the given Configuration.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.ConcurrentModificationException;

/**
 * Helpers that build a message and throw an exception.
 */
public final class ThrowUtil {
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * The message is the prefix, then first, second and third, then the character code cast to
     * char. For example, prefix "bad ", values 1, 2, 3 and character 41 give "bad 123)".
     */
    public static void throwIllegalArgumentWithChar(int character, String prefix, Object first, Object second,
            Object third) {
        StringBuilder message = new StringBuilder(prefix);
        message.append(first);
        message.append(second);
        message.append(third);
        message.append((char) character);

        throw new IllegalArgumentException(message.toString());
    }

    public static void setColorMode(Configuration configuration, int mode) {
        // Overwrites colorMode directly, with no check on the mode value.
        configuration.colorMode = mode;
    }

    public static void throwAssertionError(Object detail) {
        throw new AssertionError(detail);
    }

    /**
     * The value is placed between the two ints: prefix "at ", first 3, value "/" and second 5 give
     * "at 3/5".
     */
    public static void throwIllegalArgumentIndexed(Object value, String prefix, int first, int second) {
        StringBuilder message = new StringBuilder(prefix);
        message.append(first);
        message.append(value);
        message.append(second);

        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateWithValues(String prefix, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(prefix)
                .append(first)
                .append(second)
                .toString());
    }

    /**
     * If the format does not match the arguments, String.format throws its own
     * IllegalFormatException instead.
     */
    public static void throwFormattedIllegalArgument(String format, Object[] argsArray) {
        throw new IllegalArgumentException(String.format(format, argsArray));
    }

    /**
     * A null value throws NullPointerException from toString rather than IllegalArgumentException.
     */
    public static void throwIllegalArgumentObject(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwClassCast(String message) {
        throw new ClassCastException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
