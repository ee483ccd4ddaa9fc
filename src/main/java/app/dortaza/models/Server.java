/*
 * Plain Gson model of one entry in a team's servers list. Each field is filled from the JSON key
 * named in its annotation and exposed read-only through getters, and Config.getServer matches
 * entries by serverId.
 */
package app.dortaza.models;

import com.google.gson.annotations.SerializedName;

public class Server {
    @SerializedName("domain")
    private String domain;
    @SerializedName("endpoint")
    private String endpoint;
    @SerializedName("isReady")
    private boolean isReady;
    @SerializedName("name")
    private String name;
    @SerializedName("serverId")
    private String serverId;

    public String getName() {
        return name;
    }

    public String getServerId() {
        return serverId;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getDomain() {
        return domain;
    }

    public boolean isReady() {
        return isReady;
    }

}
