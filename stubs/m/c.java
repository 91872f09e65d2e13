package m;

import retrofit2.Converter;

/** Stand-in for Retrofit's built-in converters (not the real SDK): a marker, the real Retrofit adds its own. */
public final class c extends Converter.Factory {
}
