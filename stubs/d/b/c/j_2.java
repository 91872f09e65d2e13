/** Stand-in for the app's AppCompatActivity base (not the real androidx): hands on to the served AppCompatActivity. */
package d.b.c;

import android.view.View;

public class j_2 extends androidx.appcompat.app.AppCompatActivity {
    /** Performs back through a(). */
    public final Back f_3 = new Back();

    /** The delegate view finder. */
    public Views r() {
        return new Views();
    }

    public class Views {
        public View e(int id) {
            return getDelegate().findViewById(id);
        }
    }

    public class Back {
        public void a() {
            onBackPressed();
        }
    }
}
