/** Stand-in for androidx ViewDataBinding (not the real androidx): root view, pending-binding check and slot filling. */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** The root view. */
    public final View c;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        c = root;
    }

    /** Executes the bindings. */
    public abstract void a();

    /** Whether bindings are pending. */
    public abstract boolean c();

    /** Requests a rebind: runs the pending bindings now. */
    public void g() {
        if (c()) {
            a();
        }
    }

    /** Puts the root at slot 0 and each view whose id is in viewsWithIds at its slot. */
    protected static void e(d.k.c component, View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (isRoot && bindings[0] == null) {
            bindings[0] = root;
        }
        fill(root, bindings, viewsWithIds);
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
