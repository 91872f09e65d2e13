package g.a.l;

/** Stand-in for RxJava 2's Consumer (not the real SDK): receives a value or an error. */
public interface b {
    void a(Object value);
}
