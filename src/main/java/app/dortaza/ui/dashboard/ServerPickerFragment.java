/*
 * Shows each team from Config as a header row, its servers as item rows and a note row under each
 * expired team, and lets the user choose a server. The adapter keeps three parallel lists that add
 * fills together, so a position reads its row type, team and server from one index; header and
 * note rows hold a null server. Tapping an enabled row stores that server's id in Config and
 * redraws the list. The refresh button fetches the config on a worker thread, syncs it into Config
 * and rebuilds the rows on the UI thread.
 */
package app.dortaza.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import app.dortaza.R;
import app.dortaza.databinding.FragmentServerPickerBinding;
import app.dortaza.databinding.FragmentServerPickerHeaderBinding;
import app.dortaza.databinding.FragmentServerPickerItemBinding;
import app.dortaza.databinding.FragmentServerPickerNoteBinding;
import app.dortaza.models.Config;
import app.dortaza.models.Server;
import app.dortaza.models.Team;
import app.dortaza.ui.BaseFragment;
import app.dortaza.utils.Constant;
import app.dortaza.utils.Response;
import app.dortaza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the teams and their servers; tapping a server of a team that has not expired chooses it.
 */
public class ServerPickerFragment extends BaseFragment {
    /**
     * These values double as ListView view types, so they must stay in 0..2 to fit
     * getViewTypeCount.
     */
    private static final int HEADER = 0;
    private static final int ITEM = 1;
    private static final int NOTE = 2;

    private FragmentServerPickerBinding binding;
    private final Rows rows = new Rows();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentServerPickerBinding.inflate(inflater, container, false);
        setSupportActionBar(binding.topAppBar);
        // Both the toolbar's navigation icon and the done button return to the dashboard, which
        // renders the chosen server again.
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPage(new DashboardFragment());
            }
        };
        binding.topAppBar.setNavigationOnClickListener(back);
        binding.pickDone.setOnClickListener(back);
        binding.refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        binding.serverList.setAdapter(rows);
        binding.serverList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only enabled rows reach this listener, so the position is an item row of an
                // unexpired team and its server is not null.
                Config.getInstance().setCurrentServer(rows.servers.get(position).getServerId());
                // Redraws the rows, because each item row reads the current server when drawn and
                // its checkbox must follow the new choice.
                rows.notifyDataSetChanged();
            }
        });
        rows.load();
        return binding.getRoot();
    }

    private void refresh() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // loadend is in finally, so the loading state ends on failure too.
                loading();
                try {
                    Response response = Utils.reqGet(Constant.CONFIG_URL);
                    if (response.code == 0) {
                        // Only code 0 updates Config. The rows are rebuilt on the UI thread
                        // because the adapter's lists back a ListView.
                        Config.sync(response.data);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rows.load();
                            }
                        });
                    } else {
                        toast(response.msg);
                    }
                } catch (Exception ex) {
                    // A network or parsing failure gives one fixed message, and the list keeps its
                    // old rows because load is not called.
                    toast(getString(R.string.request_exception));
                } finally {
                    loadend();
                }
            }
        }).start();
    }

    /**
     * One row a team's header, one a server, and a note under a team that has expired.
     */
    private class Rows extends BaseAdapter {
        final List<Integer> types = new ArrayList<>();
        final List<Team> teams = new ArrayList<>();
        final List<Server> servers = new ArrayList<>();

        /**
         * Rebuilds all three lists from scratch. A team with two servers gives three rows, and an
         * expired team with one server also gives three: header, server and note.
         */
        void load() {
            types.clear();
            teams.clear();
            servers.clear();
            List<Team> all = Config.getInstance().getTeams();
            // A null team list counts as empty and leaves no rows.
            for (Team team : all == null ? new ArrayList<Team>() : all) {
                add(HEADER, team, null);
                for (Server server : team.getServers()) {
                    add(ITEM, team, server);
                }
                if (team.isExpired()) {
                    add(NOTE, team, null);
                }
            }
            notifyDataSetChanged();
        }

        private void add(int type, Team team, Server server) {
            types.add(type);
            teams.add(team);
            servers.add(server);
        }

        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public Object getItem(int position) {
            // Null for header and note rows.
            return servers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            return types.get(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // A row is selectable only when it is a server of a team that has not expired. Because
            // areAllItemsEnabled returns false, the ListView asks this for each row.
            return types.get(position) == ITEM && !teams.get(position).isExpired();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh view on each call; convertView is not used.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            Team team = teams.get(position);
            if (types.get(position) == HEADER) {
                FragmentServerPickerHeaderBinding header = FragmentServerPickerHeaderBinding.inflate(inflater, parent, false);
                header.headerTitle.setText(team.getTeamName());
                return header.getRoot();
            }
            if (types.get(position) == NOTE) {
                return FragmentServerPickerNoteBinding.inflate(inflater, parent, false).getRoot();
            }
            FragmentServerPickerItemBinding item = FragmentServerPickerItemBinding.inflate(inflater, parent, false);
            Server server = servers.get(position);
            Server current = Config.getInstance().currentServer();
            item.title.setText(server.getName());
            // Compares server ids rather than objects, so the check mark follows the id stored in
            // Config.
            item.checkbox.setChecked(current != null && current.getServerId().equals(server.getServerId()));
            item.title.setEnabled(isEnabled(position));
            item.checkbox.setEnabled(isEnabled(position));
            return item.getRoot();
        }
    }
}
