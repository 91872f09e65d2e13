package app.ui.listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlalor.supervpn.R;
import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.ui.activities.HomeActivity;

public class ServerRefreshClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public ServerRefreshClickListener(HomeActivity act) {
        this.activity = act;
    }
    @Override
    public void onClick(View view) {
        HomeActivity act = activity;
        TextView textview = (TextView) act.findCachedView(R.id.ip);
        CharSequence charSequence = textview.getText();
        // An empty ip text means no server has been picked yet. The refresh is then refused with a
        // hint.
        if (charSequence.length() == 0) {
            Toast.makeText(act, "First choose the server, Then use the Server Refresh option.", Toast.LENGTH_SHORT).show();
        } else {
            DataManager.INSTANCE.getCountry();
            HomeActivity activ = activity;
            // Reloads the current country, then confirms with the change_server string.
            activ.refreshCountry();
            String textRef = activ.getString(R.string.change_server);
            HomeActivity  ctx = activity;
            Toast.makeText(ctx, textRef, Toast.LENGTH_SHORT).show();
        }
    }
}
