/*
 * Lists three logging modes: STRICT, LOG and QUIET.
 */
package unnamed;

public enum LogMode {
    STRICT,
    LOG,
    QUIET
}
