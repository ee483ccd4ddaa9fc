/*
 * Checks on a worker thread whether the server lists a newer Android build and, if so, reveals a
 * button that opens the download url. The button is hidden from construction, so it appears only
 * after check finds a newer version. All view changes and toasts are posted to the main activity's
 * UI thread.
 */
package app.dortaza.ui.upgrade;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import app.dortaza.Application;
import app.dortaza.R;
import app.dortaza.ui.MainActivity;
import app.dortaza.utils.Constant;
import app.dortaza.utils.Response;
import app.dortaza.utils.Utils;

import java.util.Map;

public class Upgrader {

    ImageButton button;

    public Upgrader(ImageButton button) {
        this.button = button;
        this.button.setVisibility(View.INVISIBLE);
    }

    public void check() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = Utils.reqGet(Constant.UPGRADE_URL);
                    // Only a 2xx reply with code 0 is read, and it returns silently when the
                    // listed version is not newer. A 2xx reply with another code shows the
                    // server's message, while non-2xx replies and any exception fall through to
                    // the generic failure toast.
                    if (response.HttpStatus >= 200 && response.HttpStatus < 300) {
                        if (response.code == 0) {
                            // A missing android entry makes m null so the next line throws, which
                            // is caught and reported as a failed check.
                            Map<String, Object> m = (Map<String, Object>) response.data.get("android");
                            final String url = (String) m.get("url");
                            String version = (String) m.get("version");
                            if (Utils.isVersionLargeThan(version, Utils.currentVersion())) {
                                displayWithUrl(url);
                            }
                            return;
                        } else {
                            toast(response.msg);
                        }
                        return;
                    }
                } catch (Exception ignored) {
                }

                toast(Application.globalContext().getString(R.string.check_upgrade_failed));
            }
        }).start();
    }

    private void displayWithUrl(final String url) {
        // Views may be touched only on the UI thread, so the button is changed there.
        MainActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        Application.mainActivity().startActivity(intent);
                    }
                });
            }
        });
        toast(Application.globalContext().getString(R.string.new_version_app));
    }

    /**
     * Called from the worker thread, so showing the toast is posted to the UI thread.
     */
    private void toast(final String content) {
        MainActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Application.mainActivity(), content, Toast.LENGTH_LONG).show();
            }
        });
    }

}
