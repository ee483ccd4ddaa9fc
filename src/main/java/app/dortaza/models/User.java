package app.dortaza.models;

import com.google.gson.annotations.SerializedName;

/**
 * Signed-in user parsed by Gson from the account config.
 */
public class User {
    @SerializedName("email")
    private String email;
    @SerializedName("id")
    private long id;

    public String getEmail() {
        return email;
    }

    public long getId() {
        return id;
    }
}
