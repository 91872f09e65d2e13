package e.d.d;

/** Stand-in for Gson's JsonIOException (not the real SDK): an unchecked I/O failure. */
public final class o extends RuntimeException {
    public o(Throwable cause) {
        super(cause);
    }
}
