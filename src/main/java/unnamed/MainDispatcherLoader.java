/*
 * Builds the main-thread HandlerDispatcher once, during class initialization. It wraps a
 * one-element list of MainDispatcherFactory in a sequence, takes the first factory it yields and
 * creates the dispatcher from the Android main Looper. If no factory or no main looper is found it
 * throws, which fails class initialization.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerDispatcher mainDispatcher;

    static {
        int props = CoroutineProps.value;
        Object factory = null;
        String fastServiceLoader = null;
        // Reading a system property can throw SecurityException; that case is swallowed and the
        // value stays null.
        try {
            fastServiceLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
            // the property stays unset when it cannot be read
        }
        if (fastServiceLoader != null) {
            Boolean.parseBoolean(fastServiceLoader);
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new MainDispatcherFactory[]{new MainDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            // Any failure while assembling the factory list is rethrown as
            // ServiceConfigurationError, with the original as cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        iterator.getClass();
        IteratorSequence iteratorSequence = new IteratorSequence(iterator, 2);
        Iterator it = SequenceUtils.toIterable(new OnceSequence(iteratorSequence)).iterator();
        if (it.hasNext()) {
            factory = it.next();
            // Only the first factory is kept; any later ones are walked and null-checked through
            // getClass but not used.
            if (it.hasNext()) {
                ((MainDispatcherFactory) factory).getClass();
                do {
                    ((MainDispatcherFactory) it.next()).getClass();
                } while (it.hasNext());
            }
        }
        MainDispatcherFactory mainDispatcherFactory = (MainDispatcherFactory) factory;
        if (mainDispatcherFactory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                mainDispatcher = new HandlerDispatcher(HandlerContextFactory.fromLooper(mainLooper), false);
            } else {
                ThrowUtil.throwIllegalState("The main looper is not available");
                // The throw null guarantees the branch never completes normally, so no path leaves
                // mainDispatcher unassigned.
                throw null;
            }
        } else {
            ThrowUtil.throwIllegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            throw null;
        }
    }
}
