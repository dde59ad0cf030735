/*
 * Runnable that delivers a stored ValidationException result to a callback when run.
 */
package unnamed;

public final class ResultDispatcher implements Runnable {
    public final int kind;
    public final ResultCallback callback;
    public final ValidationException result;

    public ResultDispatcher(ResultCallback callback, ValidationException result, int i) {
        this.kind = i;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.onResult(this.result);
                return;
            case 1:
                this.callback.onResult(this.result);
                return;
            // Only this default kind replaces a null result with a ProviderException; kinds 0 and
            // 1 pass the result through unchanged, null included.
            default:
                ValidationException validationException = this.result;
                if (validationException == null) {
                    validationException = new ProviderException("No provider data returned", 4);
                }
                this.callback.onResult(validationException);
                return;
        }
    }
}
