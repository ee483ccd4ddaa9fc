/*
 * Static helpers for the client: the embedded certificate as a stream or a file in app storage,
 * version comparison, input checks, device identity, MD5 hashing and the clipboard. reqGet and
 * reqPost JSON-encode their parameters, prefix Constant.BASE_URL and block until an
 * HttpRequestTask finishes, rethrowing the exception it recorded. getServerPrefs merges Config's
 * server data and credentials with the CA file path into one preferences file per server.
 */
package app.dortaza.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import app.dortaza.Application;
import app.dortaza.models.Config;
import app.dortaza.models.Server;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    public static InputStream getCa() {
        return new ByteArrayInputStream(Constant.CERTIFICATE.getBytes(StandardCharsets.UTF_8));
    }

    public static String getCafile() {
        InputStream is = null;
        try {
            String dir = Application.globalContext().getFilesDir().getPath() + File.separator;
            String path = dir + "ca";
            File outFile = new File(path);
            // Any previous copy is removed so the file holds only the current certificate. When no
            // file exists yet, delete() returns false and that is ignored.
            outFile.delete();

            is = getCa();
            if (is != null) {
                OutputStream output = new FileOutputStream(outFile);
                byte[] buffer = new byte[8192];
                while (true) {
                    int len = is.read(buffer);
                    if (len == -1) {
                        break;
                    } else {
                        output.write(buffer, 0, len);
                    }
                }
                is.close();
                output.close();
            }
            return path;
        } catch (Exception ignored) {
        }
        // Any I/O failure yields an empty path, and getServerPrefs stores that path unchanged.
        return "";
    }

    public static String currentVersion() {
        return "2.0.0";
    }

    public static String myUserAgent() {
        return String.format("os=android arch=%s version=%s",
                System.getProperty("os.arch"),
                currentVersion());
    }

    // If version1 > version2 return true;
    // otherwise return false.
    // Dot-separated numbers are compared in turn, a missing one counting as 0.
    public static boolean isVersionLargeThan(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        // Example: comparing 1.10 with 1.9, the first parts are equal and then 10 > 9 returns
        // true. Comparing 2.0 with 2, the missing part counts as 0 and the result is false. A part
        // that is not a number throws NumberFormatException.
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int number1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int number2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            if (number1 != number2) {
                return number1 > number2;
            }
        }
        return false;
    }

    public static boolean isEmailValid(String email) {
        String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static int stringToTimestamp(String data) {
        try {
            // No time zone is set, so the text is read in the device's default zone. A null input
            // or any parse failure returns 0.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = sdf.parse(data);
            return (int) (date.getTime() / 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String deviceId() {
        return Settings.Secure.getString(
                Application.globalContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    public static String deviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The maker's name is not repeated when the model already starts with it. Maker "acme"
        // with model "acme X1" gives "Acme X1", and with model "X1" it also gives "Acme X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        // Only the first character can change; the rest keeps its case, and an empty or null
        // string gives "".
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    private static Response request(String method, String path, Map<String, String> params) throws Exception {
        HttpRequestTask requestTask = new HttpRequestTask(method);
        String param = "";
        if (params != null) {
            // GET passes null params, so its body stays the empty string.
            param = new Gson().toJson(params);
        }
        String url = Constant.BASE_URL + path;
        // get() blocks the calling thread until the background request has finished.
        Response result = requestTask.execute(url, param).get();
        // A recorded exception is rethrown, for example a RespException for a status of 300 or
        // more. A null result without one is returned as null.
        if (result == null && requestTask.exception != null) {
            throw requestTask.exception;
        }
        return result;
    }

    public static Response reqGet(String path) throws Exception {
        return request("GET", path, null);
    }

    public static Response reqPost(String path, Map<String, String> params) throws Exception {
        return request("POST", path, params);
    }

    public static boolean isStringEmpty(String str) {
        return str==null || str.length()==0;
    }

    public static String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform's default charset, so the hash depends on that encoding
            // for non-ASCII text.
            digest.update(str.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0..255, and the loop pads to two
                // hex digits, so 0x0A becomes "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setClipboard(Context context, String text) {
        // Releases before HONEYCOMB lack ClipData, so they use the older text-only clipboard
        // manager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard =
                    (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard =
                    (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Overwrites the preferences file named after the server id with its current endpoint, domain,
     * credentials and CA path, then returns it. apply() writes to disk later, but the returned
     * object already holds the new values.
     */
    public static SharedPreferences getServerPrefs(String serverId) {
        // The server is used without a null check, so serverId must name a server known to Config.
        Server server = Config.getInstance().getServer(serverId);

        SharedPreferences prefs = Application.globalContext().getSharedPreferences(
                serverId, Context.MODE_PRIVATE);
        // Each call also rewrites the CA file through getCafile and always sets validate_peer_cert
        // to true.
        prefs.edit()
                .putString("server_address", server.getEndpoint())
                .putString("domain", server.getDomain())
                .putString("username", Config.getInstance().authUsername())
                .putString("password", Config.getInstance().getToken())
                .putString("ca_certificate", Utils.getCafile())
                .putBoolean("validate_peer_cert", true)
                .apply();

        return prefs;
    }
}
