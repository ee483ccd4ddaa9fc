/*
 * Tests the dashboard and the server picker after a real sign-in through both login pages against
 * the local API. Each test starts with the VPN engine stopped, so the switch begins off. pick
 * finds an item row by its drawn title and taps it only if the adapter enables it, so a test can
 * check that an expired team's server leaves the choice unchanged. Other tests cover the refresh
 * button, the VPN profile and its refusals, the update check and logout.
 */
package app.dortaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.dortaza.models.Config;
import app.dortaza.ui.dashboard.DashboardFragment;
import app.dortaza.ui.dashboard.ServerPickerFragment;
import app.dortaza.ui.login.GetAuthCodeFragment;
import standin.vpn.VpnEngine;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestBase {
    @Before
    public void signedIn() {
        // The engine is called statically, so a connection left by an earlier test would otherwise
        // carry over and render the switch on.
        VpnEngine.stop();
        launch();
        signIn("user@example.com");
    }

    private ListView serverList() {
        return activity.findViewById(R.id.server_list);
    }

    private void pick(String name) {
        ListView list = serverList();
        for (int i = 0; i < list.getCount(); i++) {
            // View type 1 is the picker's item row, and each row's view is built with getView so
            // its title can be read.
            if (list.getAdapter().getItemViewType(i) == 1
                    && ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title)).getText().toString().equals(name)) {
                // A touch reaches only the rows that the adapter enables.
                if (list.getAdapter().isEnabled(i)) {
                    list.performItemClick(null, i, i);
                }
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private Switch vpnSwitch() {
        return activity.findViewById(R.id.switch0);
    }

    @Test
    public void dashboardShowsUserAndChosenServer() {
        assertTrue(page() instanceof DashboardFragment);
        assertEquals("user@example.com", text(R.id.usersummary));
        assertEquals(string(R.string.no_server), text(R.id.whichNet));
        assertEquals(string(R.string.disconnected), text(R.id.status));
    }

    @Test
    public void serverChosenInPickerShowsOnDashboard() {
        activity.findViewById(R.id.action0).performClick();
        idle();
        assertTrue(page() instanceof ServerPickerFragment);
        // Two teams: header, servers, and a note under the expired one.
        assertEquals(6, serverList().getCount());
        pick("本机二号");
        assertEquals("s2", Config.getInstance().currentServer().getServerId());
        pick("本机三号"); // expired team: can't be chosen
        assertEquals("s2", Config.getInstance().currentServer().getServerId());
        click(R.id.pick_done);
        assertTrue(page() instanceof DashboardFragment);
        assertEquals("本机二号", text(R.id.whichNet));
    }

    @Test
    public void refreshShowsServerAddedToData() throws Exception {
        activity.findViewById(R.id.action0).performClick();
        idle();
        // replace changes every servers array, so each team gets server s4 at its front. With two
        // teams the list grows from 6 rows to 8.
        String data = new String(Files.readAllBytes(teamsFile), "UTF-8").replace("\"servers\": [",
                "\"servers\": [{\"serverId\": \"s4\", \"name\": \"新服务器\", \"endpoint\": \"127.0.0.1:11443\", \"domain\": \"localhost\"},");
        Files.write(teamsFile, data.getBytes("UTF-8"));
        send(R.id.refresh);
        assertEquals(8, serverList().getCount());
        pick("新服务器");

        // With the API stopped the refresh fails, and the list keeps its 8 rows because the old
        // rows are not cleared.
        api.stop();
        send(R.id.refresh);
        assertEquals(string(R.string.request_exception), toast());
        assertEquals(8, serverList().getCount());
    }

    @Test
    public void switchConnectsWithProfileAndDisconnects() {
        // Config is changed directly. connect reads the current server when the switch turns on,
        // so the dashboard needs no redraw.
        Config.getInstance().setCurrentServer("s1");
        vpnSwitch().setChecked(true);
        idle();
        // The profile is read from shared preferences named by the server id.
        SharedPreferences profile = activity.getSharedPreferences("s1", 0);
        assertEquals("127.0.0.1:8443", profile.getString("server_address", ""));
        assertEquals("localhost", profile.getString("domain", ""));
        assertEquals(DEVICE_ID + "@1", profile.getString("username", ""));
        assertEquals(Config.getInstance().getToken(), profile.getString("password", ""));
        assertTrue(new File(profile.getString("ca_certificate", "")).isFile());
        assertEquals("127.0.0.1:8443", VpnEngine.connectedTo());
        assertEquals(activity.getString(R.string.connected_to, "127.0.0.1:8443"), text(R.id.status));

        // Unchecking calls VpnEngine.stop through the listener straight away, so the asserts need
        // no idle first.
        vpnSwitch().setChecked(false);
        assertNull(VpnEngine.connectedTo());
        assertEquals(string(R.string.disconnected), text(R.id.status));
    }

    @Test
    public void switchRefusesNoServerAndExpiredTeam() {
        // No server has been chosen since sign-in, so connect shows no_server and turns the switch
        // back off.
        vpnSwitch().setChecked(true);
        assertEquals(string(R.string.no_server), toast());
        assertFalse(vpnSwitch().isChecked());

        // s3 belongs to the expired team, so connect refuses before VpnEngine.start and nothing
        // connects.
        Config.getInstance().setCurrentServer("s3");
        vpnSwitch().setChecked(true);
        assertEquals(string(R.string.team_expired), toast());
        assertFalse(vpnSwitch().isChecked());
        assertNull(VpnEngine.connectedTo());
    }

    @Test
    public void checkUpdateRowShowsButtonThatOpensDownload() throws Exception {
        api.upgradeVersion = "2.10.0";
        api.upgradeUrl = "http://127.0.0.1/dortaza-2.10.0.apk";
        activity.findViewById(R.id.action1).performClick();
        // The update check answers on another thread, so the looper runs until its toast appears.
        waitFor(() -> string(R.string.new_version_app).equals(toast()));
        assertEquals(string(R.string.new_version_app), toast());
        View button = activity.findViewById(R.id.upgrade_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // The upgrade button opens the download address as an ACTION_VIEW intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(api.upgradeUrl, intent.getDataString());
    }

    @Test
    public void logoutLandsOnLoginPageWithEmail() throws Exception {
        activity.findViewById(R.id.action2).performClick();
        idle();
        assertTrue(page() instanceof GetAuthCodeFragment);
        assertEquals("user@example.com", text(R.id.editText));

        // Clearing the in-process config and launching again still lands on the login page, so the
        // sign-out was stored and not only held in memory.
        resetConfig();
        launch();
        assertTrue(page() instanceof GetAuthCodeFragment);
    }
}
