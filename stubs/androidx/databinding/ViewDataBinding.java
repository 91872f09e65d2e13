/** Stand-in for androidx ViewDataBinding (not the real androidx): root view, pending-binding check and slot filling. */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Requests a rebind: runs the pending bindings now. */
    protected void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Included layouts; none are used here. */
    protected static class IncludedLayouts {
    }

    /** Puts the root at slot 0 and each view whose id is in viewsWithIds at its slot. */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        fill(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void fill(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int slot = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup group) {
            for (int k = 0; k < group.getChildCount(); k++) {
                fill(group.getChildAt(k), bindings, viewsWithIds);
            }
        }
    }
}
