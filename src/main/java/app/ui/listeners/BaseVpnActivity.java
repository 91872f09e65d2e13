/*
 * Base activity for the VPN screens. A successful result for request code 2 becomes a call to
 * onPendingAction, which subclasses override, and the other lifecycle overrides only call through
 * to the superclass.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseVpnActivity extends AppCompatActivity {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with RESULT_OK triggers onPendingAction. Any other result is ignored.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            this.onPendingAction();
        }
    }

    /**
     * Does nothing here; it runs only after request 2 returns RESULT_OK.
     */
    public void onPendingAction() {
    }

    @Override
    public void onCreate(@Nullable Bundle save) {
        super.onCreate(save);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();

    }
}
