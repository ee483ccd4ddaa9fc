/*
 * Entry screen of the login flow: it skips straight to the dashboard when Config already reports
 * an authenticated state. Otherwise it offers email login, the offline activation screen and an
 * external sign-up page. A valid email is posted on a worker thread, and a zero response code
 * yields an authId that is passed with the email to the code-entry screen. An update check runs
 * each time the fragment resumes.
 */
package app.dortaza.ui.login;

import android.content.Intent;
import android.net.Uri;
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

public class GetAuthCodeFragment extends BaseFragment {

    TextInputLayout editTextEmail;

    Button button;

    /**
     * Set when the code-entry screen's cancel returns here, so the user need not retype the
     * address; null otherwise.
     */
    private String initEmail;
    public GetAuthCodeFragment() {
        // 空的构造函数
    }

    public GetAuthCodeFragment(String initEmail) {
        this.initEmail = initEmail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_get_auth_code, container, false);

        render(view);

        takeCareKeyboard(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 检查更新
        checkUpdate();
    }

    private void render(View view) {
        // Returning early leaves the email field and buttons unwired, as the page is being
        // replaced by the dashboard.
        if (Config.getInstance().isAuthed()) {
            toPage(new DashboardFragment());
            return;
        }

        editTextEmail = view.findViewById(R.id.editText);
        if (initEmail != null) {
            editTextEmail.getEditText().setText(initEmail);
        }

        button = view.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginButtonClick();
            }
        });

        Button fire = view.findViewById(R.id.fire);
        fire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPage(new AntiExtremeFragment());
            }
        });

        Button signup = view.findViewById(R.id.signup);
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sign-up page in whatever app handles web links.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/zh/signup"));
                startActivity(intent);
            }
        });
    }

    public void onLoginButtonClick() {
        String email = editTextEmail.getEditText().getText().toString();

        // Validation happens before any thread is started, so a malformed address costs no
        // request.
        if (!Utils.isEmailValid(email)) {
            toast(R.string.email_format_not_correct);
            return;
        }
        try {
            startGetAuthCode(email);
        } catch (Throwable ex) {
            toast(ex.getLocalizedMessage());
        }
    }

    public void startGetAuthCode(String email) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // loading and loadend bracket the whole request, with the finally block ending the
                // busy state even when the request throws.
                loading();
                try {
                    Map<String, String> data = new HashMap<>();
                    data.put("email", email);
                    Response response = Utils.reqPost(Constant.GET_AUTH_CODE_URL, data);
                    if (response.HttpStatus >= 200 && response.HttpStatus < 300) {
                        if (response.code == 0) {
                            // A missing authId passes null on to the code-entry screen; a
                            // non-string value throws ClassCastException, which is reported as a
                            // request exception.
                            String authId = (String) response.data.get("authId");
                            toPage(new AuthFragment(email, authId));
                        } else if (response.code == 401) {
                            toast(getString(R.string.user_password_not_correct));
                        } else {
                            toast(getString(R.string.account_have_issue));
                        }
                    } else if (response.HttpStatus >= 500) {
                        toast(getString(R.string.server_error));
                    } else {
                        // Non-2xx statuses below 500, such as 404, fall through to the
                        // unknown-response toast.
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
