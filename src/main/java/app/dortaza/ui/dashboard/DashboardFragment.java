/*
 * Shows the signed-in account's email, the chosen server and the VPN state, and wires the switch
 * and three action buttons. onCreateView checks sign-in first. When signed out, it moves to the
 * login page without calling render, so no listener is set. The switch calls connect when turned
 * on and VpnEngine.stop when turned off, then refreshes the status line from
 * VpnEngine.connectedTo. connect turns the switch back off on any refusal, which fires the same
 * listener again with false.
 */
package app.dortaza.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.dortaza.R;
import app.dortaza.databinding.FragmentDashboardBinding;
import app.dortaza.models.Config;
import app.dortaza.models.Server;
import app.dortaza.models.Team;
import app.dortaza.ui.BaseFragment;
import app.dortaza.ui.login.GetAuthCodeFragment;
import app.dortaza.utils.Utils;

import standin.vpn.VpnEngine;

/**
 * Home screen of a signed-in user: the account, the chosen server, the VPN switch and the actions.
 * A signed-out user is sent to the login page.
 */
public class DashboardFragment extends BaseFragment {
    private FragmentDashboardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        if (!Config.getInstance().isAuthed()) {
            toPage(new GetAuthCodeFragment());
            return binding.getRoot();
        }
        render();
        return binding.getRoot();
    }

    private void render() {
        setSupportActionBar(binding.topAppBar);
        Config config = Config.getInstance();
        binding.usersummary.setText(config.getUser().getEmail());
        Server server = config.currentServer();
        binding.whichNet.setText(server == null ? getString(R.string.no_server) : server.getName());
        // Set before the listener is attached, so matching the switch to a running connection does
        // not call connect.
        binding.switch0.setChecked(VpnEngine.connectedTo() != null);
        showStatus();

        binding.switch0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    connect();
                } else {
                    VpnEngine.stop();
                }
                showStatus();
            }
        });
        binding.action0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPage(new ServerPickerFragment());
            }
        });
        binding.action1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });
        binding.action2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    /**
     * Starts the VPN engine with the chosen server's profile; with no server, a team that has
     * expired or a profile the engine refuses, the switch goes back off.
     */
    private void connect() {
        Server server = Config.getInstance().currentServer();
        if (server == null) {
            toast(R.string.no_server);
        } else if (teamOf(server).isExpired()) {
            toast(R.string.team_expired);
        } else if (!VpnEngine.start(Utils.getServerPrefs(server.getServerId()))) {
            toast(R.string.connect_failed);
        } else {
            return;
        }
        // Reached only on a refusal. Unchecking fires the switch listener again with false, which
        // calls VpnEngine.stop and showStatus before the outer showStatus runs.
        binding.switch0.setChecked(false);
    }

    /**
     * Returns the first team whose server list contains this server, as that list's contains
     * decides, or null when no team has it.
     */
    private Team teamOf(Server server) {
        for (Team team : Config.getInstance().getTeams()) {
            if (team.getServers().contains(server)) {
                return team;
            }
        }
        return null;
    }

    private void showStatus() {
        String server = VpnEngine.connectedTo();
        // A null from connectedTo means no connection; otherwise the connected endpoint fills the
        // connected_to template.
        binding.status.setText(server == null ? getString(R.string.disconnected) : getString(R.string.connected_to, server));
    }
}
