/*
 * Builds the offline activation screen: a fresh random key is packed with device details into an
 * RSA-encrypted text that the user copies out. The reply the user pastes back is AES-decrypted
 * with that same key and handed to Config.sync. The key lives only in this render call's closures,
 * so each newly created view issues a new payload and accepts only replies made for it. A
 * successful sync moves on to the dashboard, and the toolbar's back arrow returns to the email
 * entry screen.
 */
package app.dortaza.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.dortaza.Application;
import app.dortaza.R;
import app.dortaza.models.Config;
import app.dortaza.ui.BaseFragment;
import app.dortaza.ui.dashboard.DashboardFragment;
import app.dortaza.utils.AntiExtreme;
import app.dortaza.utils.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class AntiExtremeFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anti_extreme, container, false);
        render(view);
        takeCareKeyboard(view);
        return view;
    }

    private void render(View view) {

        MaterialToolbar toolbar = view.findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the no-argument constructor, so the email screen opens with an empty
                // address field.
                toPage(new GetAuthCodeFragment());
            }
        });


        // AES key shared with the server inside the RSA-encrypted payload
        String finalSkey = Utils.md5(new BigInteger(128, new SecureRandom()).toString(16));

        EditText output = view.findViewById(R.id.output);
        output.setFocusable(false);

        // One-element array so the anonymous listeners can share and update the payload text; it
        // stays empty until the posted runnable below has run, so an early tap on copy puts an
        // empty string on the clipboard.
        String[] output_s = {""};
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> j = new HashMap<String, Object>();
                j.put("deviceId", Utils.deviceId());
                j.put("deviceName", Utils.deviceName());
                j.put("userAgent", Utils.myUserAgent());
                // Whole seconds rather than milliseconds, since integer division drops the
                // remainder, e.g. 12345 ms becomes 12.
                j.put("time", System.currentTimeMillis()/1000);
                j.put("aesKey", finalSkey);

                output_s[0] = AntiExtreme.rsaEncrypt(j);

                output.setText(output_s[0]);
            }
        });

        Button button = view.findViewById(R.id.copy_content);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.setClipboard(mainContext(), output_s[0]);
                toast(R.string.copied_entry);
            }
        });


        EditText email = view.findViewById(R.id.email);
        email.setText("contact@vendor.example");
        email.setFocusable(false);

        button = view.findViewById(R.id.copy_email);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.setClipboard(Application.globalContext(), "contact@vendor.example");
            }
        });


        EditText input = view.findViewById(R.id.input);

        Button submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = input.getText().toString();
                try {
                    // A decryption failure or malformed JSON throws into the catch below, which
                    // clears the input; a readable reply that sync rejects instead keeps the text
                    // and shows the device-mismatch toast.
                    String decrypted = AntiExtreme.aesDecrypt(finalSkey, result);
                    Gson g = new Gson();
                    Object data = g.fromJson(decrypted, Object.class);
                    boolean sync = Config.sync(data);
                    if (!sync) {
                        toast("设备不匹配");
                        return;
                    }

                    toPage(new DashboardFragment());
                } catch (Exception e) {
                    toast("内容不正确");
                    input.setText("", TextView.BufferType.NORMAL);
                }
            }
        });
    }

}
