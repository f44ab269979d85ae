/*
 * Drives DXModule through the UniAppExample host under Robolectric and checks what reaches the JS
 * callback. Each test opens a captcha page with call, plays page events with report, then calls
 * close. close hands the captcha activity's result to onActivityResult only once that page is
 * finishing.
 */
package io.dcloud.uniplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uni.dcloud.io.uniplugin_module.R;

@RunWith(RobolectricTestRunner.class)
public class DXModuleTest {

    /**
     * JUnit makes a new test instance per method, so each test starts with an empty answers list.
     */
    private final UniAppExample host = new UniAppExample();

    @Test
    public void successHandsTheTokenToJs() {
        assertTrue(host.call("{\"appId\":\"a1\"}"));
        assertEquals(R.anim.activity_show, shadowOf(host.page).getPendingTransitionEnterAnimationResourceId());
        String url = shadowOf(host.view()).getLastLoadedUrl();
        // The URL is the assertion message, so a failure shows what was actually loaded.
        assertTrue(url, url.contains("appId=a1") && url.contains("language"));
        host.report("success", "t1");
        assertTrue(host.close());
        assertEquals(JSON.parseObject("{\"status\":1,\"token\":\"t1\",\"message\":\"顶象验证成功\"}"), host.answers.get(0));
    }

    @Test
    public void failureHandsStatusZeroWithoutToken() {
        host.call("{\"appId\":\"a1\"}");
        host.report("fail", null);
        assertTrue(host.close());
        JSONObject answer = (JSONObject) host.answers.get(0);
        assertEquals(0, answer.getIntValue("status"));
        assertEquals("顶象验证失败", answer.getString("message"));
        // A failed check sends no token value at all.
        assertNull(answer.get("token"));
    }

    @Test
    public void otherEventsKeepThePageOpenAndBackAnswersNothing() {
        host.call("{\"appId\":\"a1\"}");
        host.report("ready", null);
        host.report("verify", null);
        // ready and verify leave the captcha page open, so close reports false.
        assertFalse(host.close());
        host.captcha.get().onBackPressed();
        assertTrue(host.close());
        // Back still finishes the page and destroys its view, but JS gets no answer.
        assertTrue(shadowOf(host.view()).wasDestroyCalled());
        assertTrue(host.answers.isEmpty());
    }

    @Test
    public void nothingOpensWithoutAppIdOrActivity() {
        assertFalse(host.call("{}"));
        // The context here is the Application, not an Activity, so even a valid appId must start
        // no page.
        host.module.mWXSDKInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
        host.module.initWithConfigOptions(JSON.parseObject("{\"appId\":\"a1\"}"), host.answers::add);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(host.answers.isEmpty());
    }
}
