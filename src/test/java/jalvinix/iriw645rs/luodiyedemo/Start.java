package jalvinix.iriw645rs.luodiyedemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import jalvinix.iriw645rs.luodiyedemo.activity.PriveActivity;

import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: APP, then PriveActivity from the launcher or -Dstart.link; prints the URL it loaded. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(System.err::println);
        System.exit(result.getFailureCount());
    }

    @Test
    public void start() {
        System.out.println(shadowOf(webView(launch(System.getProperty("start.link", "")).get())).getLastLoadedUrl());
    }

    static ActivityController<PriveActivity> launch(String link) {
        return Robolectric.buildActivity(PriveActivity.class, link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER) : view(link)).setup();
    }

    static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    static WebView webView(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(R.id.ll_container)).getChildAt(1);
    }
}
