/*
 * An abstract checked exception whose message is the given text as a String, or null when the text
 * is null.
 */
package unnamed;

public abstract class ValidationException extends Exception {
    public static final int ERROR_CODE = 0;

    public ValidationException(CharSequence charSequence, String str) {
        super(charSequence != null ? charSequence.toString() : null);
    }
}
