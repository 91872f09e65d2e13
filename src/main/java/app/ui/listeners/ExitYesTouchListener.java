/*
 * Touch feedback for the exit dialog's confirm button. Pressing fades the view to half opacity
 * over 200 ms, lifting fades it back, and a cancelled gesture restores full opacity at once.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.dorlalor.supervpn.ui.activities.HomeActivity;

public class ExitYesTouchListener implements View.OnTouchListener {

    public ExitYesTouchListener(HomeActivity homeActivity) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().alpha(0.5f).setDuration(200).start();
                break;
            case MotionEvent.ACTION_UP:
                view.animate().alpha(1.0f).setDuration(200).start();
                break;
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1.0f);
        }
        // Returning false leaves the event unconsumed, so the view's click listener still fires.
        return false;
    }
}
