package m;

import retrofit2.CallAdapter;

/** Stand-in for Retrofit's CallAdapter (not the real SDK): e_2.a is the call-adapter factory type. */
public interface e_2 {
    abstract class a extends CallAdapter.Factory {
    }
}
