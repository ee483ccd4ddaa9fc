/*
 * Single host activity for the app's screens. onCreate shows the dashboard, wraps the upgrade
 * button in an Upgrader, then publishes itself through a static instance and Application so
 * fragments can reach it. Fragments switch pages through toPage, which replaces whatever is in
 * fragment_container. Slow work is bracketed with loading and loadend, which share the progress
 * field to show and dismiss one full-screen overlay.
 */
package app.dortaza.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dortaza.Application;
import app.dortaza.R;
import app.dortaza.ui.dashboard.DashboardFragment;
import app.dortaza.ui.upgrade.Upgrader;

public class MainActivity extends AppCompatActivity {
    private static MainActivity instance;
    private Upgrader upgrader;
    private ProgressDialog progress;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toPage(new DashboardFragment());
        this.upgrader = new Upgrader(findViewById(R.id.upgrade_btn));
        // Set after upgrader is assigned, so checkUpdate reached through getInstance finds an
        // Upgrader.
        instance = this;
        Application.regMainActivity(this);
    }

    public void checkUpdate() {
        this.upgrader.check();
    }

    protected void toPage(BaseFragment fragment) {
        // replace removes the current page and no back-stack entry is added, so Back does not
        // return to it; commit runs the transaction later rather than immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    public void loading() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An indeterminate dialog with no title or message. Its content is swapped for the
                // progress_splash layout and its window background made transparent, so only that
                // layout shows.
                progress = ProgressDialog.show(MainActivity.this, null, null, true);
                progress.setContentView(R.layout.progress_splash);
                progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progress.show();
            }
        });
    }

    public void loadend() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check makes loadend do nothing when no overlay is showing, and clearing
                // the field stops a second call from dismissing the same dialog again.
                if (progress != null) {
                    progress.dismiss();
                    progress = null;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
