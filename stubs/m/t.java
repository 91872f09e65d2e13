package m;

import retrofit2.Converter;

/** Stand-in for Retrofit's Optional converter (not the real SDK): a marker, the real Retrofit adds its own. */
public final class t extends Converter.Factory {
    public static final t a = new t();
}
