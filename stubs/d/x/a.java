/** Stand-in for a generated helper (not a real library): the long hash Config.hashCode uses. */
package d.x;

public class a {
    public static int v(long value) {
        return Long.hashCode(value);
    }
}
