/*
 * Server refresh button handler. It uses the text of the cached ip view to tell whether a server
 * has been chosen.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlalor.supervpn.R;
import com.dorlalor.supervpn.ui.activities.HomeActivity;

public class ServerRefreshClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public ServerRefreshClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        TextView ipView = (TextView) activity.findCachedView(R.id.ip);
        // An empty ip text means no server has been chosen yet, so only a hint toast shows.
        // Otherwise refreshCountry runs and the change_server message is shown.
        if (ipView.getText().length() == 0) {
            Toast.makeText(activity, "First choose the server, Then use the Server Refresh option.", Toast.LENGTH_SHORT).show();
        } else {
            activity.refreshCountry();
            Toast.makeText(activity, activity.getString(R.string.change_server), Toast.LENGTH_SHORT).show();
        }
    }
}
