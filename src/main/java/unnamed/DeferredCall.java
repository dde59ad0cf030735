/*
 * A Runnable that defers one call on a stored target and picks the call by kind. Only kind 6 is
 * handled, where it runs WelcomeScreen.runFetchCountry on the target. Any other kind returns
 * without doing anything.
 */
package unnamed;

import com.belrorex.miexpenses.application.screen.WelcomeScreen;


public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredCall(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // target must match the cast for its kind, or run throws ClassCastException.
        switch (kind) {
            case 6:
                WelcomeScreen.runFetchCountry((WelcomeScreen) target);
                return;
        }
    }
}
