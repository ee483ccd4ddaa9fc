/*
 * Two Robolectric tests built on AppTestBase's inherited launch(), page() and activity. The first
 * test checks which page the app opens on and that this page shows an editText view. The second
 * test uses the Context from launch() to inflate each generated view binding, so any layout that
 * cannot be inflated fails here.
 */
package app.dortaza;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dortaza.databinding.ActivityMainBinding;
import app.dortaza.databinding.ApiConfirmBinding;
import app.dortaza.databinding.FragmentAntiExtremeBinding;
import app.dortaza.databinding.FragmentAuthBinding;
import app.dortaza.databinding.FragmentDashboardBinding;
import app.dortaza.databinding.FragmentGetAuthCodeBinding;
import app.dortaza.databinding.FragmentServerPickerBinding;
import app.dortaza.databinding.FragmentServerPickerHeaderBinding;
import app.dortaza.databinding.FragmentServerPickerItemBinding;
import app.dortaza.databinding.FragmentServerPickerNoteBinding;
import app.dortaza.databinding.ProgressSplashBinding;
import app.dortaza.ui.login.GetAuthCodeFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {
    @Test
    public void signedOutStartShowsEmailLoginPage() {
        // launch() runs before page() and activity are read, because both assertions depend on
        // what it sets up.
        launch();
        assertTrue(page() instanceof GetAuthCodeFragment);
        // Checking a view id as well as the fragment type means the test also fails if the page's
        // layout lacks editText or is not attached to the activity.
        assertNotNull(activity.findViewById(R.id.editText));
    }

    @Test
    public void everyBindingInflatesItsLayout() {
        // The inflater takes the launched Context, so the layouts resolve theme attributes and
        // resources through it.
        LayoutInflater inflater = LayoutInflater.from(launch());
        // inflate(inflater) gives no parent view, so getRoot() is the layout's own top view. A
        // layout that cannot be built throws inside inflate.
        assertNotNull(ActivityMainBinding.inflate(inflater).getRoot());
        assertNotNull(ApiConfirmBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentAntiExtremeBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentAuthBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentDashboardBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentGetAuthCodeBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentServerPickerBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentServerPickerHeaderBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentServerPickerItemBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentServerPickerNoteBinding.inflate(inflater).getRoot());
        assertNotNull(ProgressSplashBinding.inflate(inflater).getRoot());
    }
}
