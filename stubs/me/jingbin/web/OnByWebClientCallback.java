// Stand-in for the ByWebView library: the WebViewClient events.
package me.jingbin.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public abstract class OnByWebClientCallback {

    public abstract void onPageStarted(WebView view, String url, Bitmap favicon);

    public abstract void onPageFinished(WebView view, String url);

    public boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        return false;
    }

    /** @return true when the url is not for the WebView to load. */
    public abstract boolean isOpenThirdApp(String url);
}
