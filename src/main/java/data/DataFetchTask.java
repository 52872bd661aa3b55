/*
 * Runs ApiClient synchronously on the background thread with an empty base, so urls[0] is a path
 * under the catalog server. Only a 200 sets result; otherwise it stays null and onPostExecute
 * leaves the stored JSON as it was.
 */
package data;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import api.ApiClient;
import storage.AppPrefs;

// fetches the splash catalog in the background and stores it where StartActivity reads it
public class DataFetchTask extends AsyncTask<String, Void, String> implements ApiClient.ResponseCallback {
    public Context context;
    public String result;

    public DataFetchTask(Context context) {
        this.context = context;
    }

    @Override
    public String doInBackground(String... urls) {
        ApiClient.request("", urls[0], false, this);
        return result;
    }

    @Override
    public void onPostExecute(String json) {
        if (!TextUtils.isEmpty(json)) {
            AppPrefs.getInstance(context).putString("splash1_json", json);
        }
    }

    @Override
    public void onResponse(int code, String body) {
        result = body;
    }

    @Override
    public void onError(int code, String body) {
    }
}
