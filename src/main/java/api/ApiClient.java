/*
 * Performs one blocking HTTP GET or POST against a base URL plus path and hands the outcome to the
 * callback before returning. The status is read first, then the whole body is buffered. Only
 * status 200 goes to onResponse; every other status, and any IOException, goes to onError.
 */
package api;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import config.AppConstants;

public class ApiClient {

    public interface ResponseCallback {
        void onResponse(int code, String body);

        void onError(int code, String body);
    }

    // runs on the caller's thread: an empty base URL means the catalog server of AppConstants
    public static void request(String baseUrl, String path, boolean post, ResponseCallback callback) {
        // Stays 0 when the failure comes before a status arrives, so onError then gets code 0 and
        // the exception text.
        int code = 0;
        try {
            URL url = new URL((TextUtils.isEmpty(baseUrl) ? AppConstants.catalogUrl : baseUrl) + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(post ? "POST" : "GET");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            code = connection.getResponseCode();
            // From 400 upwards the body comes on the error stream, which may be null, hence the
            // null check in the read loop.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            connection.disconnect();
            // Other 2xx and 3xx statuses count as errors too and still pass their body along.
            if (code == HttpURLConnection.HTTP_OK) {
                callback.onResponse(code, body.toString("UTF-8"));
            } else {
                callback.onError(code, body.toString("UTF-8"));
            }
        } catch (IOException e) {
            callback.onError(code, e.toString());
        }
    }
}
