/** Stand-in for androidx DataBinderMapper (not the real androidx): maps a layout id to its binding. */
package androidx.databinding;

import android.view.View;
import java.util.List;

public abstract class DataBinderMapper {
    /** The mappers this one depends on. */
    public abstract List<DataBinderMapper> collectDependencies();

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
