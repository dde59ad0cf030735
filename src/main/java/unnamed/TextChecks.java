/*
 * Static checks of whether text is null, empty or only whitespace. isNotBlank and hasText always
 * give the same answer.
 */
package unnamed;

/**
 * Null-safe text tests.
 */
public final class TextChecks {
    public static final int DEFAULT_FLAG = 0;

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        // trim removes only characters up to U+0020. A string of plain spaces is blank, but a lone
        // non-breaking space is not.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean hasText(CharSequence text) {
        return isNotBlank(text);
    }
}
