/*
 * Tests the two login pages against the local API: the email check, the code request, the sign-up
 * and fire buttons, the code checks, cancel, and the update check at launch. Requests run on their
 * own threads behind a loading dialog. So tests that expect a request use send, which waits for
 * that dialog to close, and assertNoLoadingLeft then checks that it was a ProgressDialog that no
 * longer shows.
 */
package app.dortaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.dortaza.models.Config;
import app.dortaza.ui.dashboard.DashboardFragment;
import app.dortaza.ui.login.AntiExtremeFragment;
import app.dortaza.ui.login.AuthFragment;
import app.dortaza.ui.login.GetAuthCodeFragment;
import app.dortaza.utils.Constant;
import app.dortaza.utils.Response;
import app.dortaza.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {
    private void assertNoLoadingLeft() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void requestCodeChecksEmailThenOpensCodePage() {
        launch();
        type(R.id.editText, "a@b");
        click(R.id.button);
        assertEquals(string(R.string.email_format_not_correct), toast());
        // A bad address is refused before any request, so no loading dialog has been created.
        assertNull(ShadowDialog.getLatestDialog());

        type(R.id.editText, "user@example.com");
        send(R.id.button);
        assertTrue(page() instanceof AuthFragment);
        // The API's mailbox now holds a six-character code for this address.
        assertEquals(6, api.mailbox("user@example.com").length());
        assertNoLoadingLeft();
    }

    @Test
    public void requestCodeWithApiDownFails() throws Exception {
        api.stop();
        launch();
        // With the API down, the update check at launch also fails. Waiting for its toast keeps
        // that toast from being read as the later request's toast.
        waitFor(() -> string(R.string.check_upgrade_failed).equals(toast()));
        type(R.id.editText, "user@example.com");
        send(R.id.button);
        assertEquals(string(R.string.request_exception), toast());
        assertTrue(page() instanceof GetAuthCodeFragment);
        assertNoLoadingLeft();
    }

    @Test
    public void signUpAndFireButtons() {
        launch();
        click(R.id.signup);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        click(R.id.fire);
        assertTrue(page() instanceof AntiExtremeFragment);
    }

    @Test
    public void signInChecksCodeThenOpensDashboard() throws Exception {
        launch();
        type(R.id.editText, "user@example.com");
        send(R.id.button);
        type(R.id.vcode, "12");
        // A two-digit code gets its toast after a plain click, with no wait for a loading dialog.
        click(R.id.submit);
        assertEquals(string(R.string.auth_code_not_correct), toast());

        String code = api.mailbox("user@example.com");
        // Any six-digit code other than the mailed one: 111111 when the code is 000000, otherwise
        // 000000.
        type(R.id.vcode, code.equals("000000") ? "111111" : "000000");
        send(R.id.submit);
        assertEquals(string(R.string.user_password_not_correct), toast());
        assertNoLoadingLeft();

        type(R.id.vcode, code);
        send(R.id.submit);
        assertTrue(page() instanceof DashboardFragment);
        // The new token is saved in preferences under MY_CONFIG.
        assertTrue(Config.pref().getString(Config.MY_CONFIG, "").contains(Config.getInstance().getToken()));
        assertTrue(Config.getInstance().isAuthed());

        // A signed-in request carries the credentials.
        Response response = Utils.reqGet(Constant.CONFIG_URL);
        assertEquals(0, response.code);
    }

    @Test
    public void cancelGoesBackWithEmailFilledIn() {
        launch();
        type(R.id.editText, "user@example.com");
        send(R.id.button);
        click(R.id.cancel);
        assertTrue(page() instanceof GetAuthCodeFragment);
        assertEquals("user@example.com", text(R.id.editText));
    }

    @Test
    public void sameVersionLeavesUpgradeButtonHidden() throws Exception {
        launch();
        // Gives the background update check time to answer. With the same version no toast appears
        // and the button stays hidden.
        Thread.sleep(500);
        idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.upgrade_btn).getVisibility());
        assertNull(toast());
    }
}
