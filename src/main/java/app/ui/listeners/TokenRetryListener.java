/*
 * Asks the home activity to request a token again when the token error dialog's button is pressed;
 * the dialog and button are ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.dorlalor.supervpn.ui.activities.HomeActivity.TokenErrorConsumer;

public class TokenRetryListener implements DialogInterface.OnClickListener {
   public final TokenErrorConsumer owner;
   public TokenRetryListener(TokenErrorConsumer owner){
      this.owner = owner;
   }
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      owner.activity.requestToken();
   }
}
