/** Stand-in for the OpenVPN engine (not the real engine): the profile manager, keeping profiles in memory. */
package f.a.a.h;

import android.content.Context;

import f.a.a.f_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class v {
    private static v instance;
    /** The profile LaunchVPN last started; k clears it. */
    public static f_2 connected;
    private final Map<UUID, f_2> profiles = new LinkedHashMap<>();

    public static synchronized v f(Context context) {
        if (instance == null) instance = new v();
        return instance;
    }

    public synchronized void a(f_2 profile) {
        profiles.put(profile.o0, profile);
    }

    public static void i(Context context, f_2 profile, boolean b1, boolean b2) {
        f(context).a(profile);
    }

    public void j(Context context) {
        // Profiles live in memory only: nothing to write.
    }

    /** The latest added profile with this name. */
    public synchronized f_2 g(String name) {
        f_2 found = null;
        for (f_2 p : profiles.values()) {
            if (name != null && name.equals(p.b_3)) found = p;
        }
        return found;
    }

    public synchronized f_2 byUuid(String uuid) {
        try {
            return uuid == null ? null : profiles.get(UUID.fromString(uuid));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void k(Context context) {
        connected = null;
    }
}
