/*
 * Chooses the scheduler stored in mainDispatcher once, when the class loads. The main scheduler
 * from MainDispatcherLoader is tried only when the system property kotlinx.coroutines.main.delay
 * parses as true. A missing, false or unreadable property, or a null main scheduler, leaves
 * FallbackScheduler.instance.
 */
package unnamed;

public abstract class MainDelayLoader {
    public static final Scheduler mainDispatcher;

    static {
        Scheduler defaultScheduler;
        // Reading the field makes sure DebugConfig is initialized first.
        int level = DebugConfig.level;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        if (property != null ? Boolean.parseBoolean(property) : false) {
            DefaultDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
            MainScheduler mainScheduler = MainDispatcherLoader.mainDispatcher;
            defaultScheduler = mainScheduler;
            MainScheduler immediate = mainScheduler.immediate;
            if (defaultScheduler == null) {
                defaultScheduler = FallbackScheduler.instance;
            }
        } else {
            defaultScheduler = FallbackScheduler.instance;
        }
        mainDispatcher = defaultScheduler;
    }
}
