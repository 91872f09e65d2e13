package i;

import java.util.List;

import okhttp3.HttpUrl;

/** Stand-in for OkHttp's HttpUrl (not the real SDK): wraps a real one. */
public final class z {
    public final HttpUrl real;
    public final List<String> g_4;

    z(HttpUrl url) {
        real = url;
        g_4 = url.pathSegments();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    public static final class a {
        private HttpUrl url;

        public a d(z base, String input) {
            url = base == null ? HttpUrl.get(input) : base.real.resolve(input);
            if (url == null) {
                throw new IllegalArgumentException("Invalid URL: " + input);
            }
            return this;
        }

        public z a() {
            return new z(url);
        }
    }
}
