/** Stand-in for androidx DataBindingUtil (not the real androidx): binds through the app's mapper and its dependencies. */
package d.k;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public static final b a = new Merged();

    public static ViewDataBinding a(c component, View view, int layoutId) {
        return a.b(component, view, layoutId);
    }

    static final class Merged extends b {
        private final List<b> mappers = new ArrayList<>();

        Merged() {
            add(new com.dorlalor.supervpn.DataBinderMapperImpl());
        }

        private void add(b mapper) {
            for (b m : mappers) {
                if (m.getClass() == mapper.getClass()) {
                    return;
                }
            }
            mappers.add(mapper);
            for (b dep : mapper.a()) {
                add(dep);
            }
        }

        @Override
        public List<b> a() {
            return new ArrayList<>();
        }

        @Override
        public ViewDataBinding b(c component, View view, int layoutId) {
            for (b m : mappers) {
                ViewDataBinding binding = m.b(component, view, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
            return null;
        }
    }
}
