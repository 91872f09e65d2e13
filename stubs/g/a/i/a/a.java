package g.a.i.a;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Stand-in for RxAndroid's AndroidSchedulers (not the real SDK): the main-thread scheduler. */
public final class a {
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
