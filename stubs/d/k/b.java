/** Stand-in for androidx DataBinderMapper (not the real androidx): maps a layout id to its binding. */
package d.k;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import java.util.List;

public abstract class b {
    /** The mappers this one depends on. */
    public abstract List<b> a();

    public abstract ViewDataBinding b(c component, View view, int layoutId);
}
