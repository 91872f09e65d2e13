/*
 * Shows a fixed rating layout in a centred, full-width, non-cancelable dialog and reports the
 * button pressed through a Message handed in by the caller. Submit and cancel each put their
 * button id in arg1, send the message to its target and dismiss the dialog. The rating value
 * itself is not put into the message.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RatingBar;

import com.dorlalor.supervpn.R;

public class RatingDialog extends Dialog {
    /**
     * The message must have a target handler, and it is sent only once because each button
     * dismisses the dialog right after sending.
     */
    public Message message;
    public RatingBar ratingBar;

    public RatingDialog(Context context, Message message) {
        super(context);
        setContentView(R.layout.rating_dialog);

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        ratingBar = findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar rating, float rat, boolean fromUser) {
            }
        });

        Button submitButton = findViewById(R.id.button_submit);
        // The listener fields are set by their initialisers before this constructor body runs, so
        // they are not null here.
        submitButton.setOnClickListener(submitListener);

        Button cancelButton = findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(cancelListener);

        this.message = message;
    }


    public View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The receiving handler tells submit from cancel by comparing arg1 with the button
            // ids.
            message.arg1 = R.id.button_submit;
            message.sendToTarget();

            RatingDialog.this.dismiss();
        }
    };

    public View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            message.arg1 = R.id.button_cancel;
            message.sendToTarget();

            RatingDialog.this.dismiss();
        }
    };
}
