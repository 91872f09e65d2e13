/*
 * Data-binding class for the web page layout. mapBindings finds two views, the root LinearLayout
 * at slot 0 and the WebView with id webp at slot 1, and the WebView is passed to WebViewBinding.
 * There are no variables, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.dorlalor.supervpn.R;

public class WebPageBinding extends WebViewBinding {

    /**
     * Maps R.id.webp to slot 1. The count of 2 passed to mapBindings covers this slot plus the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public WebPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindViews(bindingComponent, root));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks the binding as pending so that the requested rebind runs executeBindings once.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
        return mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
    }

    /**
     * Clears every dirty bit, so hasPendingBindings() then reports nothing pending.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webp, 1);
    }
}
