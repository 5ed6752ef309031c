/*
 * Shows the portal page from Constans.URL in a full-screen ByWebView and exposes this activity to
 * page scripts under the name "jsBridge". Page scripts call postMessage or eventTracker to report
 * named events, which are mapped to Adjust event tokens, or ask to open an http or https link in
 * an outside app. A link carried by the launching intent, or by one delivered later through
 * onNewIntent, is loaded only if it is http or https and its host matches the portal host.
 * Lifecycle, key and file-chooser callbacks are all passed on to byWebView, so it must be built in
 * onCreate before any of them run.
 */
package jalvinix.iriw645rs.luodiyedemo.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import jalvinix.iriw645rs.luodiyedemo.R;
import jalvinix.iriw645rs.luodiyedemo.activity.Constan.Constans;

import me.jingbin.web.ByWebTools;
import me.jingbin.web.ByWebView;
import me.jingbin.web.OnByWebClientCallback;
import me.jingbin.web.OnTitleProgressCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class PriveActivity extends AppCompatActivity {
    private ByWebView byWebView;
    private OnTitleProgressCallback onTitleProgressCallback = new OnTitleProgressCallback() {

        @Override
        public void onReceivedTitle(String str) {
            Log.e("---title", str);
        }

        @Override
        public boolean onHandleScreenOrientation(boolean isFullScreen) {
            return super.onHandleScreenOrientation(isFullScreen);
        }
    };
    /**
     * Logs page starts and lets ByWebTools decide whether a URL is handed to another app instead
     * of being loaded in the page.
     */
    private OnByWebClientCallback onByWebClientCallback = new OnByWebClientCallback() {

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            Log.w("---onPageStarted", str);
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
        }

        @Override
        public boolean onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            return super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public boolean isOpenThirdApp(String str) {
            return ByWebTools.handleThirdApp(PriveActivity.this, str);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setContentView(R.layout.activity_aweb);
        // initTitle must run first, because getDataFromBrowser calls byWebView.loadUrl; a matching
        // intent link then replaces the portal page just requested.
        initTitle();
        getDataFromBrowser(getIntent());
    }

    private void initTitle() {
        LinearLayout linearLayout = findViewById(R.id.ll_container);
        // The builder places the web view in ll_container at full size, attaches both callbacks,
        // registers this activity as "jsBridge" and starts loading the portal.
        byWebView = ByWebView.with(this)
                .useWebProgress(false) // 不启用默认进度条
                .setWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)) // 放入布局和加载的参数
                .useWebProgress(ContextCompat.getColor(this, R.color.black)) // 使用进度条并设置颜色
                .setOnTitleProgressCallback(onTitleProgressCallback) // 设置标题和进度回调监听
                .setOnByWebClientCallback(onByWebClientCallback)
                .addJavascriptInterface("jsBridge", this) // 添加js
                .loadUrl(Constans.URL); // 加载链接
    }


    /**
     * Called from page script as jsBridge.postMessage(event, jsonStr). Event names with no case
     * are ignored, and jsonStr is parsed only for "openWindow", so a JSONException can come only
     * from that case.
     */
    @android.webkit.JavascriptInterface
    public void postMessage(String event, String jsonStr) throws JSONException {
        Log.w("shijian", event);
        // A null event makes this String switch throw NullPointerException.
        switch (event) {
            case "register":
                Adjust.trackEvent(new AdjustEvent("piapta"));
                break;
            case "login":
                Adjust.trackEvent(new AdjustEvent("apywlr"));
                break;
            case "firstrecharge":
                Adjust.trackEvent(new AdjustEvent("b7422t"));
                break;
            case "deposit":
                Adjust.trackEvent(new AdjustEvent("me9895"));
                break;
            case "openWindow":
                Intent intentWeb = new Intent(Intent.ACTION_VIEW);
                JSONObject json = new JSONObject(jsonStr);
                String url = json.getString("url");
                intentWeb.setData(Uri.parse(url));
                if (isWebLink(url)) {
                    startActivity(intentWeb);
                }
                break;
        }
    }

    /**
     * A second bridge entry point with its own token for each event name. The data argument is
     * never read, and unlisted names do nothing.
     */
    @android.webkit.JavascriptInterface
    public void eventTracker(String extra, String data) {
        Log.w("shijian===", extra);
        switch (extra) {
            case "register":
                Adjust.trackEvent(new AdjustEvent("q6k0rl"));
                break;
            case "login":
                Adjust.trackEvent(new AdjustEvent("duawyz"));
                break;
            case "deposit":
                Adjust.trackEvent(new AdjustEvent("nbs061"));
                break;
            case "redeposit":
                Adjust.trackEvent(new AdjustEvent("927w60"));
                break;
            case "firstDepositArrival":
                Adjust.trackEvent(new AdjustEvent("h6otyv"));
                break;
        }

    }

    /**
     * Lets page script open a link outside the web view. As in postMessage, only http or https
     * links start an activity.
     */
    @android.webkit.JavascriptInterface
    public void openWebView(String url) {
        Intent intent_web = new Intent(Intent.ACTION_VIEW);
        intent_web.setData(Uri.parse(url));
        if (isWebLink(url)) {
            startActivity(intent_web);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }


    private void loadImageClickJs() {//为网页图片注入点击事件的js
        byWebView.getLoadJsHolder().loadJs("javascript:(function(){var objs = document.getElementsByTagName(\"img\");for(var i=0;i<objs.length;i++){objs[i].onclick=function(){window.injectedObject.imageClick(this.getAttribute(\"src\"));}}})()");
    }

    /**
     * Forwards every activity result so that a file chooser opened by the page receives the picked
     * file.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        byWebView.handleFileChooser(requestCode, resultCode, intent);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getDataFromBrowser(intent);
    }

    /**
     * Does nothing when the intent has no data. Otherwise it logs the parts and loads the whole
     * URI only for a portal link. Any exception, such as a null byWebView, is printed rather than
     * allowed to end the activity.
     */
    private void getDataFromBrowser(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            try {
                String scheme = data.getScheme();
                String host = data.getHost();
                String path = data.getPath();
                Log.e("data", "Scheme: " + scheme + "\nhost: " + host + "\npath: " + path);
                if (!isPortalLink(scheme, host)) {
                    return;
                }
                byWebView.loadUrl(data.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isPortalLink(String scheme, String host) {
        String portalHost = Uri.parse(Constans.URL).getHost();
        return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && host != null && portalHost != null
                && host.equalsIgnoreCase(portalHost);
    }

    private boolean isWebLink(String url) {
        return url.matches("(?i)https?://.*");
    }

    public void handleFinish() {
        supportFinishAfterTransition();
    }

    /**
     * byWebView sees the key first and may use it, for example to go back in page history. Only an
     * unused Back key finishes the activity, and the key is still passed to super after that.
     */
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (byWebView.handleKeyEvent(keyCode, keyEvent)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleFinish();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    protected void onPause() {
        super.onPause();
        byWebView.onPause();
    }

    protected void onResume() {
        super.onResume();
        byWebView.onResume();
    }

    /**
     * byWebView is torn down before the activity's own destruction.
     */
    protected void onDestroy() {
        byWebView.onDestroy();
        super.onDestroy();
    }
}
