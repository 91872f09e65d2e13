/** Stand-in for the data-binding base adapters mapper (not the real androidx): no dependencies, binds nothing. */
package androidx.databinding.library.baseAdapters;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import d.k.b;
import d.k.c;
import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends b {
    @Override
    public List<b> a() {
        return new ArrayList<>();
    }

    @Override
    public ViewDataBinding b(c component, View view, int layoutId) {
        return null;
    }
}
