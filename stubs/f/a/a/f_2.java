/** Stand-in for the OpenVPN engine (not the real engine): a VPN profile. */
package f.a.a;

import f.a.a.h.b;

import java.util.UUID;

public class f_2 {
    public String b_3;
    public String F;
    public String E;
    public UUID o0 = UUID.randomUUID();
    public b[] a0;
}
