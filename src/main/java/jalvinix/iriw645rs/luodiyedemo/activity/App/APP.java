/*
 * Starts the Adjust SDK once per process, when the application is created, so that the activity's
 * event tracking has a configured SDK to report to.
 */
package jalvinix.iriw645rs.luodiyedemo.activity.App;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;

public class APP extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        // Verbose logging is set on the config before initSdk, so it applies from the first SDK
        // log.
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.initSdk(config);
    }
}
