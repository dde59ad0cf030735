/*
 * Passes the requested int straight to DrawerManager.createCharSequenceArray and returns its
 * result, fitting array-generator uses such as toArray.
 */
package unnamed;

import com.belrorex.miexpenses.application.screen.DrawerManager;

import java.util.function.IntFunction;

public final class DrawerItemArrayFactory implements IntFunction {
    @Override
    public final Object apply(int i) {
        return DrawerManager.createCharSequenceArray(i);
    }
}
