/*
 * Tests the activation page reached from the login page's fire button, a round trip through
 * AntiExtreme.aesDecrypt, and Config.sync's device check. The page test copies the request and the
 * email to the clipboard, enters three replies that are refused, and leaves through the toolbar's
 * navigation icon to an empty login form. The encrypt helper builds input in the layout that
 * aesDecrypt reads, so the round trip checks both sides together.
 */
package app.dortaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.dortaza.models.Config;
import app.dortaza.ui.login.AntiExtremeFragment;
import app.dortaza.ui.login.GetAuthCodeFragment;
import app.dortaza.utils.AntiExtreme;

@RunWith(RobolectricTestRunner.class)
public class AntiExtremeTest extends AppTestBase {
    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The primary clip is read without a check, so this throws if nothing has been copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void activationScreenFromFireButton() {
        launch();
        click(R.id.fire);
        assertTrue(page() instanceof AntiExtremeFragment);
        String request = text(R.id.output);
        assertEquals(512, request.length());

        click(R.id.copy_content);
        assertEquals(request, clipboard());
        assertEquals(string(R.string.copied_entry), toast());
        click(R.id.copy_email);
        assertEquals(text(R.id.email), clipboard());

        // The replies are an empty one, one that is not Base64, and well-formed ciphertext under a
        // 32-character key whose text is an empty JSON object. Each gets the same message, clears
        // the input and stays on the page.
        for (String reply : new String[]{"", "not base64!", encrypt("0123456789abcdef0123456789abcdef", "{}")}) {
            type(R.id.input, reply);
            click(R.id.submit);
            assertEquals("内容不正确", toast());
            assertEquals("", text(R.id.input));
            assertTrue(page() instanceof AntiExtremeFragment);
        }

        ViewGroup toolbar = activity.findViewById(R.id.topAppBar);
        // The navigation icon is an ImageButton child of the toolbar with no id of its own, so
        // every ImageButton child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        idle();
        assertTrue(page() instanceof GetAuthCodeFragment);
        assertEquals("", text(R.id.editText));
    }

    /** AES/CFB with the IV first, in Base64: the form that aesDecrypt reads. */
    private static String encrypt(String key, String text) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            // The 32-character key gives 32 key bytes, so this is AES-256.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            // CFB with no padding keeps the body as long as the text. A 13-byte text gives 29
            // bytes with the IV, which Base64 writes as 40 characters.
            byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[16 + body.length];
            System.arraycopy(iv, 0, all, 0, 16);
            System.arraycopy(body, 0, all, 16, body.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aesDecryptGivesTextBack() throws Exception {
        String key = "0123456789abcdef0123456789abcdef";
        assertEquals("{\"token\":\"t\"}", AntiExtreme.aesDecrypt(key, encrypt(key, "{\"token\":\"t\"}")));
    }

    @Test
    public void syncSavesOnlyThisDevicesConfig() {
        launch();
        Map<String, Object> data = new HashMap<>();
        data.put("deviceId", "another-device");
        data.put("token", "t1");
        // A deviceId other than the ANDROID_ID that AppTestBase sets makes sync return false,
        // store nothing and leave the user signed out.
        assertFalse(Config.sync(data));
        assertEquals("", Config.pref().getString(Config.MY_CONFIG, ""));
        assertFalse(Config.getInstance().isAuthed());

        data.put("deviceId", DEVICE_ID);
        assertTrue(Config.sync(data));
        assertTrue(Config.pref().getString(Config.MY_CONFIG, "").contains("t1"));
        assertTrue(Config.getInstance().isAuthed());
    }
}
