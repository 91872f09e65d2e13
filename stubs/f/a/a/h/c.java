/** Stand-in for the OpenVPN engine (not the real engine): reads OpenVPN client config text into a profile. */
package f.a.a.h;

import f.a.a.f_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class c {
    public static class a extends Exception {
        public a(String msg) {
            super(msg);
        }
    }

    private final List<String[]> remotes = new ArrayList<>();
    private String port = "1194", proto = "udp";

    public void j(Reader reader) throws IOException, a {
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
                if (!line.endsWith(">")) throw new a("bad tag: " + line);
                String tag = line.substring(1, line.length() - 1);
                if (!tag.startsWith("/") && !tag.equals("connection")) block = tag;
                continue;
            }
            String[] t = line.split("\\s+");
            if (!t[0].equals("remote") && !t[0].equals("port") && !t[0].equals("proto")) continue;
            if (t.length < 2) throw new a("missing argument: " + line);
            if (t[0].equals("remote")) remotes.add(t);
            else if (t[0].equals("port")) port = t[1];
            else proto = t[1];
        }
        if (block != null) throw new a("unterminated <" + block + ">");
    }

    public f_2 c() throws a {
        if (remotes.isEmpty()) throw new a("no remote in config");
        f_2 p = new f_2();
        p.a0 = new b[remotes.size()];
        for (int k = 0; k < p.a0.length; k++) {
            String[] t = remotes.get(k);
            b conn = new b();
            conn.a_3 = t[1];
            conn.port = t.length > 2 ? t[2] : port;
            conn.proto = t.length > 3 ? t[3] : proto;
            p.a0[k] = conn;
        }
        p.b_3 = p.a0[0].a_3;
        return p;
    }
}
