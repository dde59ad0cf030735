/*
 * OkHttp interceptor that sets an HTTP Basic Authorization header on each request it sees,
 * replacing any header of that name, then passes the rebuilt request down the chain.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's Authorization header, built from its secret, to every request.
 */
public final class BasicAuthInterceptor implements Interceptor {
    private final String credentials;

    public BasicAuthInterceptor(String secret) {
        // The header value is computed once: "Basic " followed by the secret's UTF-8 bytes in
        // standard Base64. For example, a secret of "ab" gives "Basic YWI=".
        this.credentials = "Basic " + Base64.getEncoder().encodeToString(secret.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder().header("Authorization", credentials).build();
        return chain.proceed(request);
    }

    /**
     * Two interceptors are equal when they send the same header value, which matches hashCode
     * below.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof BasicAuthInterceptor && ((BasicAuthInterceptor) other).credentials.equals(credentials);
    }

    @Override
    public int hashCode() {
        return credentials.hashCode();
    }
}
