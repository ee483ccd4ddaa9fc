/*
 * Stand-in for the VPN engine (the native libraries that Application loads), which sets up a
 * device's tunnel and cannot run here. It takes the profile that the app wrote, checks that it
 * holds what a connection needs, and keeps the connection's state; it opens no network connection.
 */
package standin.vpn;

import android.content.SharedPreferences;

import java.io.File;

public class VpnEngine {
    private static String connectedTo;

    /**
     * Connects with the profile's server, credentials and CA file; returns false, and stays
     * disconnected, when one of them is missing.
     */
    public static synchronized boolean start(SharedPreferences profile) {
        String server = profile.getString("server_address", "");
        String username = profile.getString("username", "");
        String password = profile.getString("password", "");
        String ca = profile.getString("ca_certificate", "");
        if (server.isEmpty() || username.isEmpty() || password.isEmpty() || ca.isEmpty() || !new File(ca).isFile()) {
            return false;
        }
        connectedTo = server;
        return true;
    }

    public static synchronized void stop() {
        connectedTo = null;
    }

    /** The server address of the connection, or null when disconnected. */
    public static synchronized String connectedTo() {
        return connectedTo;
    }
}
