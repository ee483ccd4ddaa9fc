package app.dortaza;

import android.app.Dialog;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import app.dortaza.models.Config;
import app.dortaza.ui.MainActivity;
import standin.api.ApiServer;

/**
 * Starts the stand-in API server on the address that dortaza.base_url names, with a copy of its
 * data file, and the app as Android starts it, on a device with an ANDROID_ID.
 */
public abstract class AppTestBase {
    protected static final String DEVICE_ID = "device-1";
    protected static final int API_PORT = URI.create(System.getProperty("dortaza.base_url")).getPort();
    protected ApiServer api;
    protected Path teamsFile;
    protected MainActivity activity;

    @Before
    public void startApi() throws Exception {
        teamsFile = Files.createTempFile("teams", ".json");
        Files.copy(Paths.get("stubs/teams.json"), teamsFile, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        api = new ApiServer(API_PORT, teamsFile);
        api.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        resetConfig();
    }

    /** Drops the account state that the process holds, as a new start of the app does. */
    protected void resetConfig() throws Exception {
        java.lang.reflect.Field instance = Config.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopApi() throws Exception {
        api.stop();
        Files.deleteIfExists(teamsFile);
    }

    protected MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds, for work that background threads post. */
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            LockSupport.parkNanos(20_000_000L);
            idle();
        }
        idle();
    }

    protected Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected void click(int id) {
        ((Button) activity.findViewById(id)).performClick();
        idle();
    }

    /** Taps a button whose request runs on its own thread, and waits until its loading dialog has come and gone. */
    protected void send(int id) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(id);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The view under this id, or the field inside it where it is a TextInputLayout. */
    private TextView field(int id) {
        android.view.View view = activity.findViewById(id);
        return view instanceof TextView ? (TextView) view
                : ((com.google.android.material.textfield.TextInputLayout) view).getEditText();
    }

    protected void type(int id, String text) {
        field(id).setText(text);
    }

    protected String text(int id) {
        return field(id).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected String string(int id) {
        return activity.getString(id);
    }

    /** Signs in through the two login pages with the code from the stand-in's mailbox. */
    protected void signIn(String email) {
        type(R.id.editText, email);
        send(R.id.button);
        type(R.id.vcode, api.mailbox(email));
        send(R.id.submit);
    }
}
