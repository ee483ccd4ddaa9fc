/*
 * Holds the signed-in state (device id, token, user and teams) as a process-wide singleton stored
 * as JSON in the private MY_PREFS SharedPreferences under MY_CONFIG. getInstance restores it
 * lazily from storage. sync replaces it with a server-supplied object only when that object's
 * deviceId matches this device, and save and logout write it back. The selected server id is
 * stored separately under SERVER_ID, and currentServer resolves it by scanning the server lists of
 * the teams.
 */
package app.dortaza.models;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.dortaza.Application;
import app.dortaza.utils.Utils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Config {
    public static final String MY_CONFIG = "MY_CONFIG";
    public static final String SERVER_ID = "SERVER_ID";
    /**
     * Cached singleton; null until the first getInstance call or a successful sync.
     */
    private static Config instance;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("teams")
    private List<Team> teams;
    @SerializedName("token")
    private String token;
    @SerializedName("user")
    private User user;

    /**
     * Authenticated means a non-empty token; logout relies on this by blanking the token instead
     * of nulling it.
     */
    public boolean isAuthed() {
        return this.token != null && this.token.length() > 0;
    }

    public void save() {
        // apply writes to disk asynchronously, so the in-memory object is what later reads in this
        // process rely on.
        Config.set(Config.MY_CONFIG, new Gson().toJson(this));
    }

    public void logout() {
        token = "";
        save();
    }

    public static Config getInstance() {
        // Starts from an empty Config and replaces it only when stored JSON exists. On a first run
        // the result has null fields and isAuthed returns false.
        if (instance == null) {
            instance = new Config();
            String old_config = Config.get(Config.MY_CONFIG);
            if (old_config.length() > 0) {
                instance = (new Gson()).fromJson(old_config, Config.class);
            }
        }
        return instance;
    }

    public static boolean sync(Object conf) {
        Gson gson = new Gson();
        // Round-trips through JSON to turn any Gson-serialisable object with matching keys into a
        // Config.
        Config new_conf = gson.fromJson(gson.toJson(conf), Config.class);
        // A config for another device is rejected, and the cached instance and stored JSON stay as
        // they were.
        if (!Utils.deviceId().equals(new_conf.deviceId)) {
            return false;
        }
        instance = new_conf;
        instance.save();
        return true;
    }

    private static String get(String key) {
        return pref().getString(key, "");
    }

    private static void set(String key, String v) {
        pref().edit().putString(key, v).apply();
    }

    public static SharedPreferences pref() {
        return Application.globalContext().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
    }

    public Server currentServer() {
        // Returns null when the stored id matches no server in any team.
        return getServer(Config.get(Config.SERVER_ID));
    }

    @Nullable
    public Server getServer(String server_id) {
        // Teams are searched in list order and the first match wins, so an id present in two teams
        // resolves to the first team's server.
        if (teams != null) {
            for (Team team : teams) {
                for (Server server : team.getServers()) {
                    if (server.getServerId().equals(server_id)) {
                        return server;
                    }
                }
            }
        }
        return null;
    }

    public String authUsername() {
        // Formats as deviceId@userId; for example, device id abc and user id 42 give abc@42.
        return String.format("%s@%d", this.getDeviceId(), this.user.getId());
    }

    public void setCurrentServer(String server_id) {
        Config.set(Config.SERVER_ID, server_id);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getToken() {
        return token;
    }

    /**
     * The token doubles as the password that goes with authUsername.
     */
    public String getPassword() {
        return getToken();
    }

    public List<Team> getTeams() {
        return teams;
    }

    public User getUser() {
        return user;
    }

}
