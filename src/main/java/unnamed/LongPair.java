package unnamed;

/**
 * Both fields are final; end is stored as passed, never derived from start.
 */
public final class LongPair {

    public final long start;
    public final long end;

    // the int argument is not stored
    public LongPair(long start, int length, long end) {
        this.start = start;
        this.end = end;
    }
}
