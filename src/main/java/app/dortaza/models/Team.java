/*
 * Gson model of a team: its id and name, flags, an expiry time and the servers it grants. Config
 * walks getServers to find a server by id, and isExpired checks the expiry against the device
 * clock.
 */
package app.dortaza.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Team {
    @SerializedName("antiPorn")
    private boolean antiPorn;  // 反色情
    @SerializedName("expiredAt")
    private long expiredAt;   // 过期时间
    @SerializedName("isShared")
    private boolean isShared;  // 是否共享 true/false
    @SerializedName("servers")
    private List<Server> servers;  // 服务器列表
    @SerializedName("teamId")
    private String teamId;     // 团队ID
    @SerializedName("teamName")
    private String teamName;  // 团队名字

    public boolean isExpired() {
        // The current time is converted from milliseconds to whole seconds, so expiredAt is read
        // as seconds. Equality already counts as expired: expiredAt 1000 at a current time of 1000
        // seconds gives true.
        long currentTime = System.currentTimeMillis() / 1000;
        return expiredAt <= currentTime;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamId() {
        return teamId;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public boolean isShared() {
        return isShared;
    }

    public boolean isAntiPorn() {
        return antiPorn;
    }

    public List<Server> getServers() {
        return servers;
    }
}
