package app.dortaza.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dortaza.databinding.FragmentDashboardBinding;
import app.dortaza.models.Config;
import app.dortaza.ui.BaseFragment;
import app.dortaza.ui.login.GetAuthCodeFragment;

/**
 * Home screen of a signed-in user; a signed-out user is sent to the login page.
 */
public class DashboardFragment extends BaseFragment {
    private FragmentDashboardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        if (!Config.getInstance().isAuthed()) {
            toPage(new GetAuthCodeFragment());
        }
        return binding.getRoot();
    }
}
