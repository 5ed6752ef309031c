package jalvinix.iriw645rs.luodiyedemo;

import static jalvinix.iriw645rs.luodiyedemo.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import jalvinix.iriw645rs.luodiyedemo.activity.Constan.Constans;
import jalvinix.iriw645rs.luodiyedemo.activity.PriveActivity;

import java.util.*;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.ShadowAdjust.class)
public class AppTest {
    private final ActivityController<PriveActivity> controller = launch("");
    private final PriveActivity screen = controller.get();
    private final WebView web = webView(screen);

    /** What reaches Adjust; each test's app starts it anew. */
    @Implements(Adjust.class)
    public static class ShadowAdjust {
        static AdjustConfig config;
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void initSdk(AdjustConfig adjustConfig) {
            config = adjustConfig;
            events.clear();
        }

        @Implementation
        protected static void trackEvent(AdjustEvent event) {
            events.add(event.getEventToken());
        }
    }

    @Test
    public void appStartsAdjust() {
        assertEquals("YOUR_ADJUST_APP_TOKEN", ShadowAdjust.config.getAppToken());
        assertEquals(AdjustConfig.ENVIRONMENT_PRODUCTION, ShadowAdjust.config.getEnvironment());
    }

    @Test
    public void screenLoadsPortalWithBridge() {
        assertEquals(Constans.URL, shadowOf(web).getLastLoadedUrl());
        assertSame(screen, shadowOf(web).getJavascriptInterface("jsBridge"));
    }

    @Test
    public void postMessageTracksEventsAndOpensWindow() throws Exception {
        for (String event : List.of("register", "login", "firstrecharge", "deposit", "other")) {
            screen.postMessage(event, "{}");
        }
        assertEquals(List.of("piapta", "apywlr", "b7422t", "me9895"), ShadowAdjust.events);
        screen.postMessage("openWindow", "{\"url\":\"https://pay.example/\"}");
        screen.postMessage("openWindow", "{\"url\":\"file:///x\"}");
        assertThrows(JSONException.class, () -> screen.postMessage("openWindow", "{}"));
        assertTrue(view("https://pay.example/").filterEquals(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void eventTrackerTracksEvents() {
        for (String event : List.of("register", "login", "deposit", "redeposit", "firstDepositArrival", "x")) {
            screen.eventTracker(event, "");
        }
        assertEquals(List.of("q6k0rl", "duawyz", "nbs061", "927w60", "h6otyv"), ShadowAdjust.events);
    }

    @Test
    public void openWebViewOpensUrlOutside() {
        screen.openWebView("https://help.example/");
        screen.openWebView("file:///x");
        assertTrue(view("https://help.example/").filterEquals(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void portalLinksLoadInWebView() {
        assertEquals("https://portal.example/a/b?c=1", shadowOf(webView(launch("https://portal.example/a/b?c=1").get())).getLastLoadedUrl());
        controller.newIntent(view("http://portal.example/c"));
        controller.newIntent(view("https://other.example/d"));
        controller.newIntent(view("ftp://portal.example/e"));
        assertEquals("http://portal.example/c", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pageLinksStayOrGoToTheirApp() {
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://portal.example/x"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:123"));
        assertTrue(view("tel:123").filterEquals(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void backKeyGoesBackThenFinishes() {
        var back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shadowOf(web).setCanGoBack(true);
        screen.onKeyDown(back.getKeyCode(), back);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        shadowOf(web).setCanGoBack(false);
        screen.onKeyDown(back.getKeyCode(), back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fileChooserHandsPickedFileOrNothing() {
        List<Uri[]> answers = new ArrayList<>();
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), result, view("content://f"));
        }
        assertArrayEquals(new Uri[]{Uri.parse("content://f")}, answers.get(0));
        assertNull(answers.get(1));
    }

    @Test
    public void pageEventsAndLifecycleReachTheirCallbacks() {
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Portal");
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://portal.example/p", null);
        assertEquals("Portal", ShadowLog.getLogsForTag("---title").get(0).msg);
        assertEquals("https://portal.example/p", ShadowLog.getLogsForTag("---onPageStarted").get(0).msg);
        controller.pause().stop().destroy();
        assertTrue(shadowOf(web).wasOnPauseCalled() && shadowOf(web).wasDestroyCalled());
    }
}
