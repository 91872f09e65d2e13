/*
 * Data-binding class for the card dialog layout. It maps seven views from the root, the card
 * itself at slot 0 and six views with ids, into DialogBinding's fields, and it holds no bound
 * variables. sViewsWithIds gives each view id its slot in the bindings array. The constructor
 * passes slots 5, 6, 4, 3, 2 and 1 to DialogBinding, in its order of two buttons, privacy link,
 * terms link, description and title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dorlalor.supervpn.R;

public class CardDialogBinding extends DialogBinding {

    /**
     * The slot numbers here must match the casts in the private constructor. Swapping them would
     * put views into the wrong fields or throw ClassCastException.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public CardDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindViews(bindingComponent, root));
    }

    private CardDialogBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[6], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Setting the single dirty bit before requestRebind marks the binding as pending until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
        return mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
    }

    @Override
    public void executeBindings() {
        // Clears every dirty bit, so hasPendingBindings() then reports nothing pending.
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

    public final CardView rootCard;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.txtDesc1, 2);
        sViewsWithIds.put(R.id.temsAndCondition, 3);
        sViewsWithIds.put(R.id.privacy_policy, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnOk, 6);
    }
}
