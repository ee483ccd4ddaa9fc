/*
 * Process-wide setup: loads the openconnect and stoken native libraries at startup and holds one
 * registered activity in a static field that both accessors return.
 */
package app.dortaza;

import android.content.Context;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;

public class Application extends android.app.Application {
    private static AppCompatActivity activityInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        System.loadLibrary("openconnect");
        System.loadLibrary("stoken");

        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    public static void regMainActivity(AppCompatActivity activity) {
        activityInstance = activity;
    }

    public static AppCompatActivity mainActivity() {
        return activityInstance;
    }

    /**
     * Returns the registered activity itself as the context, so it is null until regMainActivity
     * has run.
     */
    public static Context globalContext() {
        return activityInstance;
    }
}
