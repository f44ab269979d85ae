package io.dcloud.uniplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dx.mobile.captcha.DXCaptchaView;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import uni.dcloud.io.uniplugin_module.R;

/**
 * The start: no uni-app host runs here, so this does the host page's part under Robolectric. It
 * calls DXModule with the config given, plays the captcha page with the events given (the token
 * goes with "success") and prints what JS receives:
 * mvn -q test -Dtest=UniAppExample -Dconfig='{"appId":"a1"}' -Devents=ready,dragStart,success -Dtoken=t1
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppExample {

    Activity page;
    final DXModule module = new DXModule();
    final List<Object> answers = new ArrayList<>();
    ShadowActivity.IntentForResult started;
    ActivityController<DXActivity> captcha;

    /** The page's JS calls the module; true when it opened a captcha page. */
    boolean call(String config) {
        page = Robolectric.buildActivity(Activity.class).setup().get();
        module.mWXSDKInstance = new WXSDKInstance(page);
        module.initWithConfigOptions(JSON.parseObject(config), answers::add);
        started = shadowOf(page).getNextStartedActivityForResult();
        if (started != null) {
            captcha = Robolectric.buildActivity(DXActivity.class, started.intent).setup();
        }
        return started != null;
    }

    DXCaptchaView view() {
        return captcha.get().findViewById(R.id.cv_captcha);
    }

    /** The captcha page reports an event through the view's JavaScript interface. */
    void report(String event, String token) {
        DXCaptchaView bridge = (DXCaptchaView) shadowOf(view()).getJavascriptInterface("DXCaptcha");
        bridge.onEvent(event, new JSONObject().fluentPut("token", token).toJSONString());
    }

    /** Once the captcha page has closed, the host hands its result to the module; false while it is open. */
    boolean close() {
        if (!captcha.get().isFinishing()) {
            return false;
        }
        ShadowActivity result = shadowOf(captcha.get());
        captcha.pause().stop().destroy();
        module.onActivityResult(started.requestCode, result.getResultCode(), result.getResultIntent());
        return true;
    }

    @Test
    public void run() {
        if (!call(System.getProperty("config", "{\"appId\":\"a1\"}"))) {
            System.out.println("No captcha page opened.");
            return;
        }
        for (String event : System.getProperty("events", "success").split(",")) {
            report(event, "success".equals(event) ? System.getProperty("token") : null);
        }
        if (!close()) {
            System.out.println("The captcha page is still open.");
        }
        for (Object answer : answers) {
            System.out.println(JSON.toJSONString(answer));
        }
    }
}
