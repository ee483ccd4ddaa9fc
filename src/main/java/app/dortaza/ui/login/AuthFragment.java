/*
 * Second login step: it takes the email and authId obtained by the email screen and lets the user
 * type the emailed code. It posts all of them with device details to the auth endpoint on a worker
 * thread. A zero response code with data that Config.sync accepts leads to the dashboard, and
 * every other outcome shows a toast and leaves this page open. Cancel returns to the email screen
 * with the address prefilled.
 */
package app.dortaza.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.dortaza.R;
import app.dortaza.models.Config;
import app.dortaza.ui.BaseFragment;
import app.dortaza.ui.dashboard.DashboardFragment;
import app.dortaza.utils.Constant;
import app.dortaza.utils.Response;
import app.dortaza.utils.Utils;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

public class AuthFragment extends BaseFragment {

    TextInputLayout editTextAuthCode;

    Button submit;

    /**
     * Both come from the email screen's successful request and are sent back unchanged with the
     * code.
     */
    String email;
    String authId;

    public AuthFragment(String email, String authId) {
        this.email = email;
        this.authId = authId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_auth, container, false);

        render(view);

        takeCareKeyboard(view);

        return view;
    }

    protected void render(View view) {
        editTextAuthCode = view.findViewById(R.id.vcode);

        submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginButtonClick();
            }
        });

        Button cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPage(new GetAuthCodeFragment(email));
            }
        });
    }

    public void onLoginButtonClick() {
        String authCode = editTextAuthCode.getEditText().getText().toString();
        // Only length is checked here, e.g. "123" is refused locally while "1234" goes to the
        // server.
        if (authCode.length() < 4) {
            toast(getString(R.string.auth_code_not_correct));
            return;
        }

        // Network and parsing errors are caught inside the worker thread, so this catch only sees
        // failures raised while starting it.
        try {
            auth(authCode);
        } catch (Throwable ex) {
            toast(ex.getLocalizedMessage());
        }
    }

    public void auth(String authCode) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // loading is paired with loadend in the finally block, so the busy state ends on
                // every path, including exceptions.
                loading();
                Map<String, String> data = new HashMap<>();
                try {
                    data.put("email", email);
                    data.put("authId", authId);
                    data.put("authCode", authCode);
                    data.put("deviceId", Utils.deviceId()); // 获取唯一的设备号
                    data.put("deviceName", Utils.deviceName());

                    Response response = Utils.reqPost(Constant.AUTH_URL, data);
                    // The application-level code is checked only for 2xx replies; e.g. HTTP 404
                    // skips it and reports an unknown response, while any status of 500 or more
                    // reports a server error.
                    if (response.HttpStatus >= 200 && response.HttpStatus < 300) {
                        if (response.code == 0) {
                            // Data that sync rejects keeps this page open, as on the activation page.
                            if (Config.sync(response.data)) {
                                toPage(new DashboardFragment());
                            } else {
                                toast("设备不匹配");
                            }
                        } else if (response.code == 401) {
                            // Code 401 uses the fixed wrong-credentials text instead of the
                            // server's message; 422 and all other nonzero codes show response.msg
                            // as sent.
                            toast(getString(R.string.user_password_not_correct));
                        } else if (response.code == 422) {
                            toast(response.msg);
                        } else {
                            toast(response.msg);
                        }
                    } else if (response.HttpStatus >= 500) {
                        toast(getString(R.string.server_error));
                    } else {
                        toast(getString(R.string.unknown_response));
                    }
                } catch (Exception ex) {
                    toast(getString(R.string.request_exception));
                } finally {
                    loadend();
                }
            }
        }).start();
    }
}
