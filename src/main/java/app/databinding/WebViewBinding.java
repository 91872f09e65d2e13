/*
 * Base binding for layouts that hold a WebView. It passes only the binding component, the root and
 * the field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webv) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
