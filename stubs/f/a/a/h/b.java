/** Stand-in for the OpenVPN engine (not the real engine): one connection of a profile, from a remote line. */
package f.a.a.h;

public class b {
    public String a_3;
    public String port;
    public String proto;
}
