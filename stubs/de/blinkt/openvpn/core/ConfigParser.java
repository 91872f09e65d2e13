/** Stand-in for the OpenVPN engine (not the real engine): reads OpenVPN client config text into a profile. */
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class ConfigParser {
    public static class ConfigParseError extends Exception {
        public ConfigParseError(String msg) {
            super(msg);
        }
    }

    private final List<String[]> remotes = new ArrayList<>();
    private String port = "1194", proto = "udp";

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader r = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
        String line, block = null;
        while ((line = r.readLine()) != null) {
            line = line.trim();
            if (block != null) {
                // Inline blocks (<ca>, <cert>, <key> ...) hold file contents, not options.
                if (line.equals("</" + block + ">")) block = null;
                continue;
            }
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue;
            if (line.startsWith("<")) {
                if (!line.endsWith(">")) throw new ConfigParseError("bad tag: " + line);
                String tag = line.substring(1, line.length() - 1);
                if (!tag.startsWith("/") && !tag.equals("connection")) block = tag;
                continue;
            }
            String[] t = line.split("\\s+");
            // Only remote, port and proto are read and every other option is skipped, whereas the
            // real parser also reads options such as certificates, authentication and routes into
            // the profile.
            if (!t[0].equals("remote") && !t[0].equals("port") && !t[0].equals("proto")) continue;
            if (t.length < 2) throw new ConfigParseError("missing argument: " + line);
            if (t[0].equals("remote")) remotes.add(t);
            else if (t[0].equals("port")) port = t[1];
            else proto = t[1];
        }
        if (block != null) throw new ConfigParseError("unterminated <" + block + ">");
    }

    public VpnProfile convertProfile() throws ConfigParseError {
        if (remotes.isEmpty()) throw new ConfigParseError("no remote in config");
        VpnProfile p = new VpnProfile();
        p.mConnections = new Connection[remotes.size()];
        for (int k = 0; k < p.mConnections.length; k++) {
            String[] t = remotes.get(k);
            Connection conn = new Connection();
            conn.mServerName = t[1];
            conn.mServerPort = t.length > 2 ? t[2] : port;
            conn.proto = t.length > 3 ? t[3] : proto;
            p.mConnections[k] = conn;
        }
        p.mName = p.mConnections[0].mServerName;
        return p;
    }
}
