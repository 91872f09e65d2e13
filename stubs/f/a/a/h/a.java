/** Stand-in for the OpenVPN engine (not the real engine): holds the connected flag the app reads and writes. */
package f.a.a.h;

public class a {
    public static boolean a;
}
