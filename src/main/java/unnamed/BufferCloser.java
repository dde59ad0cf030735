/*
 * Closeable that clears its jb reference on close; closing when no buffer is set, including a
 * second close, goes to StateErrors.fail.
 */
package unnamed;

import java.io.Closeable;

public final class BufferCloser implements Closeable {
   public jb buffer;

   @Override
   public final void close() {
      if (this.buffer != null) {
         this.buffer = null;
      } else {
         StateErrors.fail("not attached to a buffer");
      }
   }
}
