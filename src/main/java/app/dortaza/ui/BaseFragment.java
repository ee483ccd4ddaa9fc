/*
 * Base for the app's screens that sends shared actions to the single MainActivity. Page switches,
 * update checks, the loading overlay and the action bar all go through MainActivity.getInstance or
 * Application.mainActivity, so they depend on MainActivity.onCreate having registered itself.
 * Toasts are posted to the UI thread, so callers off that thread can use them. takeCareKeyboard
 * hides the soft keyboard when the user touches outside the focused text field, and logout clears
 * the stored token before showing the auth-code screen.
 */
package app.dortaza.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.dortaza.Application;
import app.dortaza.models.Config;
import app.dortaza.ui.login.GetAuthCodeFragment;

public abstract class BaseFragment extends Fragment {

    protected void setSupportActionBar(Toolbar bar) {
        Application.mainActivity().setSupportActionBar(bar);
    }

    protected void checkUpdate() {
        MainActivity.getInstance().checkUpdate();
    }

    protected void toPage(BaseFragment fragment) {
        MainActivity.getInstance().toPage(fragment);
    }

    public void logout() {
        // The token is blanked and saved before navigating, while the user object is kept, so its
        // email can still be passed to the auth-code screen.
        Config.getInstance().logout();
        toPage(new GetAuthCodeFragment(Config.getInstance().getUser().getEmail()));
    }

    public void toast(final String msg) {
        // Posting through the activity lets this be called from any thread; the toast is built and
        // shown on the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(Application.mainActivity(), msg, Toast.LENGTH_LONG);
                // Placed at the top centre instead of the default bottom position.
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                toast.show();
            }
        });
    }

    public final Context mainContext() {
        return Application.globalContext();
    }

    public void toast(int msgId) {
        // Resolves the string resource on the calling thread, then posts through the String
        // overload.
        this.toast(this.getString(msgId));
    }

    public void loading() {
        MainActivity.getInstance().loading();
    }

    public void loadend() {
        MainActivity.getInstance().loadend();
    }

    /**
     * Registers a touch listener on mainView; touches on views inside it that consume the event
     * themselves may never reach this listener.
     */
    protected void takeCareKeyboard(final View mainView) {
        mainView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press is checked, so moves and lifts outside the field do
                // nothing further.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    View view = Application.mainActivity().getCurrentFocus();
                    if (view != null && view instanceof EditText) {
                        Rect r = new Rect();
                        // Both sides use screen coordinates, the field's global visible rect and
                        // the raw touch point, so the test holds whichever view received the
                        // touch.
                        view.getGlobalVisibleRect(r);
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        if (!r.contains(rawX, rawY)) {
                            view.clearFocus();
                            InputMethodManager imm = (InputMethodManager) Application.mainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so normal touch and click handling
                // on mainView still runs.
                return false;
            }
        });
    }

    protected void runOnUiThread(Runnable runnable) {
        Application.mainActivity().runOnUiThread(runnable);
    }
}
