/*
 * Follows the app's chain of activity starts under Robolectric. Each started activity is built and
 * set up, idled for a bounded time, and then dumped and drawn before the next one is built. The
 * BackendStandIn server and its system property last for the whole run and are cleared in finally.
 * The first uncaught exception from any thread is rethrown only after that cleanup.
 */
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlalor.supervpn.data.api.FactoryKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example: Robolectric plays the device. It starts the backend stand-in, points the app
 * at it, launches the manifest's launcher activity and every activity the app starts, runs the main
 * looper and the app's timers for a bounded time, and for each activity that comes to the front
 * prints its visible texts and writes target/screens/N-Name.png. It clicks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int shown;

    @Test
    public void start() throws Throwable {
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        // Keeps only the first uncaught exception. Once one is set, it also ends the idle loop
        // early.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.compareAndSet(null, e));
        BackendStandIn backend = BackendStandIn.start(0);
        System.setProperty(FactoryKt.BACKEND_PROPERTY, backend.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The 30 s wall-clock limit is only checked before each new activity is built, so the
            // last activity can still run its full idle loop past it.
            long end = System.currentTimeMillis() + 30_000;
            while (next != null && System.currentTimeMillis() < end) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                next = null;
                // Each round idles 50 ms of looper time. At least 20 rounds (1 s) always run, and
                // 60 rounds (3 s) is the most. If a start is seen in round 5, idling continues
                // until round 20; if it is seen in round 30, the loop stops right after that
                // round.
                for (int i = 0; i < 60 && (next == null || i < 20) && uncaught.get() == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    // idleFor only moves the looper's clock. The real sleep gives other threads,
                    // such as the server's HTTP handlers, time to answer.
                    Thread.sleep(50);
                    // Started intents without a component, such as implicit ones, are dropped.
                    // Once one with a component is taken, later ones stay queued and are picked up
                    // in the next activity's rounds.
                    for (Intent started; next == null && (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                        if (started.getComponent() != null) {
                            next = started;
                        }
                    }
                }
                show(activity);
            }
        } finally {
            backend.stop();
            System.clearProperty(FactoryKt.BACKEND_PROPERTY);
        }
        if (uncaught.get() != null) {
            throw uncaught.get();
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(root);
        // Bitmap.createBitmap rejects a zero width or height, so a decor view that was never laid
        // out is drawn into a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + (++shown) + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + file);
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
