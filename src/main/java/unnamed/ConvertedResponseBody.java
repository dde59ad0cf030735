/*
 * An OkHttp ResponseBody that carries only a content type and a length. Its bytes cannot be read,
 * so callers may use only contentType() and contentLength().
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ConvertedResponseBody extends ResponseBody {
   public final MediaType contentType;
   public final long length;

   public ConvertedResponseBody(MediaType contentType, long length) {
      super();
      this.contentType = contentType;
      this.length = length;
   }

   @Override
   public final long contentLength() {
      return this.length;
   }

   @Override
   public final MediaType contentType() {
      return this.contentType;
   }

   @Override
   public final qb source() {
      // Every call fails with IllegalStateException, so no stream is ever handed out.
      throw new IllegalStateException("Cannot read raw response body of a converted body.");
   }
}
