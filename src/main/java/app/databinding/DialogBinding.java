package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog layouts. The views come in as the two buttons, the two link TextViews,
 * then the description and the title.
 */
public abstract class DialogBinding extends ViewDataBinding {

    public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btn, Button btn1,
                            TextView tv, TextView tv1, TextView tv2, TextView tv3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btn;
        this.btnPositive = btn1;
        this.privacyLink = tv;
        this.termsLink = tv1;
        this.descText = tv2;
        this.titleText = tv3;
    }

    public final Button btnNegative;
    public final Button btnPositive;
    public final TextView descText;
    public final TextView privacyLink;
    public final TextView termsLink;
    public final TextView titleText;
}
