/*
 * Cloneable interface with cancel and isCanceled, r taking a ResponseCallback, and f returning an
 * OkHttp Request.
 */
package unnamed;

import okhttp3.Request;

public interface gc extends Cloneable {
   void cancel();

   gc clone();

   void r(ResponseCallback callback);

   boolean isCanceled();

   Request f();
}
