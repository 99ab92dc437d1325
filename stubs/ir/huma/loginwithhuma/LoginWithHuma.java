// Stand-in for Huma's sign-in SDK (ir.huma.loginwithhuma), which is not served here: the members
// the app calls. It reports a Huma device from the setting huma.device (a system property,
// default false), and send() asks the sign-in service's stand-in (the endpoint huma-signin/code/
// of the API stand-in at the digitoon.server base URL) for a one-time code for the device's Huma
// account, which the app then posts to login-huma/.
package ir.huma.loginwithhuma;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class LoginWithHuma {
    public interface OnLoginListener {
        void onLogin(String tokenCode);

        void onFail(String message);
    }

    private final Context context;
    private String clientKey;
    private OnLoginListener listener;

    public LoginWithHuma(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public LoginWithHuma setClientKey(String clientKey) {
        this.clientKey = clientKey;
        return this;
    }

    public LoginWithHuma setOnLoginListener(OnLoginListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isHumaPlatform() {
        return Boolean.parseBoolean(System.getProperty("huma.device", "false"));
    }

    public void send() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String code = null;
            String failure = "Huma sign-in is not available";
            String server = System.getProperty("digitoon.server");
            if (server != null && isHumaPlatform()) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(server + "huma-signin/code/").openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("X-Client-Key", String.valueOf(clientKey));
                    if (connection.getResponseCode() == 200) {
                        code = new JSONObject(read(connection.getInputStream())).optString("code", null);
                    }
                } catch (Exception e) {
                    failure = String.valueOf(e.getMessage());
                }
            }
            String result = code;
            String message = failure;
            main.post(() -> {
                if (listener == null) return;
                if (result != null) listener.onLogin(result);
                else listener.onFail(message);
            });
        }).start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }
}
