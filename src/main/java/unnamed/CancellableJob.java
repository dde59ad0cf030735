/*
 * Context element that can be cancelled with a CancellationException cause; defaultInstance is
 * JobKey.instance.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends ContextElement {
   public static final JobKey defaultInstance = JobKey.instance;

   void cancel(CancellationException cause);
}
