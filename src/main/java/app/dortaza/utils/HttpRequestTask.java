/*
 * Runs one HTTP request off the UI thread as an AsyncTask: params[0] is the URL and params[1] the
 * JSON body. When the shared Config says the device is authenticated, a Basic Authorization header
 * is added. A status of 300 or more, or any connection or read failure, is stored in the public
 * exception field and null is returned. Callers must read that field once the task has finished.
 */
package app.dortaza.utils;

import android.os.AsyncTask;
import android.util.Base64;

import app.dortaza.models.Config;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequestTask extends AsyncTask<String, Void, Response> {
    private final String method;
    public Exception exception;

    public HttpRequestTask(String method) {
        this.method = method;
    }

    @Override
    protected Response doInBackground(String... params) {
        String urlString = params[0];
        String param = params[1];
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();

            Config config = Config.getInstance();
            if (config.isAuthed()) {
                // The credentials are deviceId:token, Base64-encoded with NO_WRAP so the header
                // holds no line breaks.
                String username = config.getDeviceId() + ":" + config.getToken();
                byte[] basicByte = Base64.encode(username.getBytes(), Base64.NO_WRAP);
                urlConnection.setRequestProperty("Authorization", "Basic " + new String(basicByte));
            }

            urlConnection.setRequestMethod(method);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "application/json");

            // The body is written only for non-GET methods, because enabling output on a GET
            // connection makes HttpURLConnection send it as a POST.
            if (method != "GET") {
                urlConnection.setDoOutput(true);
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.writeBytes(param);
                wr.flush();
                wr.close();
            }
            urlConnection.connect();
        } catch (Exception e) {
            exception = e;
            return null;
        }

        try {
            // Redirects and errors alike become a RespException carrying the status. The catch
            // below stores it in exception.
            if (urlConnection.getResponseCode() >= 300) {
                throw new RespException(urlConnection.getResponseCode(), "response error");
            }

            BufferedReader rd = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            // The body is decoded as JSON, and the status code is attached to the result.
            return Response.parse(urlConnection.getResponseCode(), rd);
        } catch (Exception e) {
            exception = e;
            return null;
        } finally {
            urlConnection.disconnect();
        }
    }
}
