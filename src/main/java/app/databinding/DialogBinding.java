package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog layouts. Only the first four of the six views passed in are kept as
 * fields. The last two TextViews are dropped.
 */
public abstract class DialogBinding extends ViewDataBinding {

    public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btn, Button btn1,
                            TextView tv, TextView tv1, TextView tv2, TextView tv3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btn;
        this.btnPositive = btn1;
        this.titleText = tv;
        this.descText = tv1;
    }

    public final Button btnNegative;
    public final Button btnPositive;
    public final TextView descText;
    public final TextView titleText;
}
