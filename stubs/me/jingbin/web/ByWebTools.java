// Stand-in for the ByWebView library: the tool PriveActivity calls.
package me.jingbin.web;

import android.app.Activity;
import android.content.Intent;

public class ByWebTools {

    public static boolean handleThirdApp(Activity activity, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        try {
            activity.startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME));
        } catch (Exception e) {
            // no app handles it: dropped
        }
        return true;
    }
}
