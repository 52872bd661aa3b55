/*
 * Keeps link navigation inside the WebView: each URL the page asks to open is loaded into the same
 * view.
 */
package listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torlalin.multiplephotoblender.WebActivity;

public class WebViewClientImpl extends WebViewClient {
    public final WebActivity activity;

    public WebViewClientImpl(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView that the request is handled here, so the system does
        // not open the URL elsewhere.
        return true;
    }
}
