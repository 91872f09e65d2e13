package i.p0;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/** Stand-in for OkHttp's HttpLoggingInterceptor (not the real SDK): hands each call on to a real one at level b_3. */
public final class a implements Interceptor {
    public enum a_2 { NONE, BASIC, HEADERS, BODY }

    public volatile a_2 b_3 = a_2.NONE;
    private final HttpLoggingInterceptor real = new HttpLoggingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        real.setLevel(HttpLoggingInterceptor.Level.valueOf(b_3.name()));
        return real.intercept(chain);
    }
}
