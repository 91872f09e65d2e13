/*
 * Turns the stored OpenVPN config text into a saved VPN profile and reports the outcome through
 * ConnectCallback. onPreExecute checks for an active, connected network and cancels with "No
 * Network" when there is none. doInBackground parses Config.getConfig() with ConfigParser, names
 * the profile after the device model, clears its credentials and saves it through ProfileManager.
 * onPostExecute then calls onStatusConnect. The context is held weakly, so it may already be gone
 * when the background work runs.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;

import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.data.model.Config;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.ProfileManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;

public class ConnectTask extends AsyncTask<Void, Boolean, Boolean> {
    public ConnectCallback listener;
    /**
     * Held weakly so the task does not keep an activity alive; each get() may return null.
     */
    public WeakReference<Context> contextRef;

    public ConnectTask(Context ctx, ConnectCallback c) {
        super();
        this.contextRef = new WeakReference<Context>(ctx);
        this.listener = c;
    }

    public interface ConnectCallback {
        void onStatusConnect();

        void onStatusError(String msg);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        Context context = this.contextRef.get();
        int ifvalid = 0;
        // With no context or no listener the task is cancelled without any report, because there
        // is no listener to call.
        if(context != null && listener != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if(connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
                ifvalid = 1;
            }
            if(ifvalid == 0) {
                // A task cancelled this early gets onCancelled instead of onPostExecute, so
                // onStatusError here is the caller's only signal.
                cancel(true);
                listener.onStatusError("No Network");
            }
        }
        else {
            cancel(true);
        }
    }

    @Override
    public Boolean doInBackground(Void... params) {

        try {
            Config config = DataManager.INSTANCE.getConfig();
            // The config string is encoded as UTF-8 bytes and read back line by line for the
            // parser.
            InputStream conf = new ByteArrayInputStream(config.getConfig().getBytes(StandardCharsets.UTF_8));
            BufferedReader isr = new BufferedReader(new InputStreamReader(conf));
            ConfigParser cp = new ConfigParser();
            cp.parseConfig(isr);
            VpnProfile vp = cp.convertProfile();
            ProfileManager vpl = ProfileManager.getInstance(contextRef.get());
            // The profile is named after the device model, and its username and password are
            // cleared so the profile stores no credentials.
            vp.mName = Build.MODEL;
            vp.mUsername = null;
            vp.mPassword = null;
            vpl.addProfile(vp);
            // The profile is added to the in-memory list, saved on its own, and then the list is
            // saved so the stored list refers to it.
            ProfileManager.saveProfile(contextRef.get(), vp, true, false);
            vpl.saveProfileList(contextRef.get());

            return true;
        }catch (NullPointerException e) {
            this.cancel(true);
            listener.onStatusError("NullPointerException");
        }catch (MalformedURLException e1) {
            this.cancel(true);
            listener.onStatusError("MalformedURLException");
        }catch (ConfigParser.ConfigParseError e2) {
            this.cancel(true);
            listener.onStatusError("ConfigParseError");
        }catch (IOException e3) {
            this.cancel(true);
            listener.onStatusError("IOException");
        }

        return false;
    }

    @Override
    public void onPostExecute(Boolean isValidated) {
        super.onPostExecute(isValidated);
        // A cancelled task gets onCancelled rather than this method, so the false branch runs only
        // for a task that was not cancelled.
        if (isValidated) {
            listener.onStatusConnect();
        } else {
            listener.onStatusError("unknown error");
        }
    }
}
