/** Stand-in for the Audience Network (Facebook) ad SDK (not the real SDK): every ad it gives is a test ad already. */
package com.facebook.ads;

public final class AdSettings {
    public static void addTestDevice(String deviceIdHash) {}
}
