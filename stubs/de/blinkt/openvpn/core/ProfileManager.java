/** Stand-in for the OpenVPN engine (not the real engine): the profile manager, keeping profiles in memory. */
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ProfileManager {
    private static ProfileManager instance;
    /** The profile LaunchVPN last started; setConntectedVpnProfileDisconnected clears it. */
    public static VpnProfile connected;
    private final Map<UUID, VpnProfile> profiles = new LinkedHashMap<>();

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) instance = new ProfileManager();
        return instance;
    }

    public synchronized void addProfile(VpnProfile profile) {
        profiles.put(profile.mUuid, profile);
    }

    public static void saveProfile(Context context, VpnProfile profile, boolean b1, boolean b2) {
        getInstance(context).addProfile(profile);
    }

    public void saveProfileList(Context context) {
        // Profiles live in memory only: nothing to write.
    }

    /** The latest added profile with this name. */
    public synchronized VpnProfile getProfileByName(String name) {
        VpnProfile found = null;
        for (VpnProfile p : profiles.values()) {
            if (name != null && name.equals(p.mName)) found = p;
        }
        return found;
    }

    public synchronized VpnProfile byUuid(String uuid) {
        try {
            return uuid == null ? null : profiles.get(UUID.fromString(uuid));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void setConntectedVpnProfileDisconnected(Context context) {
        connected = null;
    }
}
