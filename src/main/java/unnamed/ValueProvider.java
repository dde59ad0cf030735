/*
 * Supplies a ResultCursor on demand through one no-argument method.
 */
package unnamed;

public interface ValueProvider {

    ResultCursor provideValue();

}
