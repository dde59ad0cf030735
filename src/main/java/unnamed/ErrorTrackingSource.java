/*
 * Wraps a Source so that any IOException thrown during read is stored in the shared SourceState
 * before it propagates. The state's owner can then inspect the failure after the read call returns
 * control.
 */
package unnamed;

import java.io.IOException;

public final class ErrorTrackingSource extends ForwardingSource {
    public final SourceState errorHolder;

    public ErrorTrackingSource(SourceState sourceState, Source source) {
        super(source);
        this.errorHolder = sourceState;
    }

    @Override
    public final long read(Buffer buffer, long j) {
        try {
            return super.read(buffer, j);
        } catch (Exception e) {
            // Remembers the I/O failure before passing it on.
            if (e instanceof IOException) {
                this.errorHolder.exception = (IOException) e;
            }
            // Other exceptions pass through unrecorded; the original object is rethrown unwrapped,
            // so callers see the exact type thrown.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
