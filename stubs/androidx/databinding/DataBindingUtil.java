/** Stand-in for androidx DataBindingUtil (not the real androidx): binds through the app's mapper and its dependencies. */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new Merged();

    /** Inflates the layout and binds it; null when no mapper knows the layout. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        // Unlike androidx, which binds only the children newly added to the parent when
        // attachToParent is true, this stub always binds the view inflate returns. In that case
        // the view returned is the parent itself.
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return (T) sMapper.getDataBinder(null, view, layoutId);
    }

    static final class Merged extends DataBinderMapper {
        private final List<DataBinderMapper> mappers = new ArrayList<>();

        Merged() {
            add(new com.dorlalor.supervpn.DataBinderMapperImpl());
        }

        private void add(DataBinderMapper mapper) {
            for (DataBinderMapper m : mappers) {
                if (m.getClass() == mapper.getClass()) {
                    return;
                }
            }
            mappers.add(mapper);
            for (DataBinderMapper dep : mapper.collectDependencies()) {
                add(dep);
            }
        }

        @Override
        public List<DataBinderMapper> collectDependencies() {
            return new ArrayList<>();
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            for (DataBinderMapper m : mappers) {
                ViewDataBinding binding = m.getDataBinder(component, view, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
            return null;
        }
    }
}
