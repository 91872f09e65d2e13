/** Stand-in for the ironSource ad SDK (not the real SDK): there are no ad networks here to check. */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public final class IntegrationHelper {
    public static void validateIntegration(Activity activity) {}
}
