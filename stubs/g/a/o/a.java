package g.a.o;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Stand-in for RxJava 2's Schedulers (not the real SDK): the I/O scheduler. */
public final class a {
    public static final Scheduler a_3 = Schedulers.io();
}
