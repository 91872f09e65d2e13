/** Stand-in for the OpenVPN engine (not the real engine): the callback type MenuClickListener creates. */
package f.a.a.i;

public interface a {
}
