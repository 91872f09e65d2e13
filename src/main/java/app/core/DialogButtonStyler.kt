/*
 * Once the dialog is shown, turns the positive button text black and gives the neutral button dark
 * gray text in a light typeface loaded from the app's assets.
 */
package app.core

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import androidx.appcompat.app.AlertDialog

class DialogButtonStyler(val context: Context): DialogInterface.OnShowListener
{
    override fun onShow(di: DialogInterface?) {
        // The cast throws unless the listener is attached to an appcompat AlertDialog.
        val dialog = di as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)


        val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)

        negativeButton.setTextColor(Color.DKGRAY)
        negativeButton.setTypeface(Typeface.createFromAsset(context.getAssets(),"sf_ui_text_light.otf"))
    }
}
