/*
 * Performs one HTTP request per call on a new named thread and posts exactly one outcome back to
 * the main looper. A 2xx response whose body parses as a JSON object goes to onSuccess. Other
 * status codes, I/O errors and JSON parse errors become a message for onFailure, optionally shown
 * as a toast first. The base URL is looked up on every call, so a changed "api_base" takes effect
 * on the next request.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;


import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends requests to the API server on a background thread and hands the JSON answer, or the
 * failure, to the callback on the main thread. The server is the "api_base" setting when set,
 * else StringTable.label.
 */
public final class ApiClient {
    public interface Callback {
        void onSuccess(JSONObject answer);

        void onFailure(String error);
    }

    public static String getAuthToken(Context context) {
        return AppValues.get(context, "TOKEN");
    }

    /** method 0 is GET, 1 POST; tag names the thread; showFailure shows a failure as a toast. */
    public static void sendRequest(Context context, int method, String path, String body,
                                   Map<String, String> headers, String tag, boolean showFailure,
                                   Callback callback) {
        String base = AppValues.get(context, "api_base");
        // The path is appended as is, so the base must supply any trailing slash. An unset or
        // empty "api_base" falls back to StringTable.label.
        String url = (TextUtils.isEmpty(base) ? StringTable.label : base) + path;
        // The handler is bound to the main looper, so the callback runs on the UI thread whichever
        // thread calls sendRequest.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject answer = null;
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Any method value other than 1 sends GET.
                connection.setRequestMethod(method == 1 ? "POST" : "GET");
                // Timeouts are in milliseconds: 15 s to connect and 30 s between reads.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                // headers must not be null. Pass an empty map when there are none.
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                // Only a non-null body turns on output and writes UTF-8 bytes. GET requests pass
                // null.
                if (body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                // Any code outside 200–299 fails. For example, 404 reaches onFailure as "HTTP
                // 404".
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code);
                }
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    // The loop stops when read returns -1 at end of stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        text.write(buffer, 0, n);
                    }
                }
                // A body that is not a JSON object, such as an array, throws JSONException and
                // becomes a failure.
                answer = new JSONObject(text.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                // String.valueOf turns an exception with no message into the text "null" rather
                // than a null reference.
                error = String.valueOf(e.getMessage());
            }
            // These effectively final copies let the posted lambda capture the outcome.
            JSONObject result = answer;
            String failure = error;
            main.post(() -> {
                if (result != null) {
                    callback.onSuccess(result);
                    return;
                }
                // The toast uses the same message that onFailure receives, and it shows before the
                // callback runs.
                if (showFailure) {
                    Toast.makeText(context, failure, Toast.LENGTH_SHORT).show();
                }
                callback.onFailure(failure);
            });
        }, tag).start();
    }

    /** The support API is served by the same server. */
    public static void sendSupportRequest(Context context, int method, String path, String body,
                                          Map<String, String> headers, String tag, boolean showFailure,
                                          Callback callback) {
        sendRequest(context, method, path, body, headers, tag, showFailure, callback);
    }
}
