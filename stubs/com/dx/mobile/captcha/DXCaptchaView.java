package com.dx.mobile.captcha;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * Stand-in for the captcha SDK's view (the SDK and its server are not to be had): a WebView that
 * loads the captcha page of this machine for the app id and settings, and hands the events that
 * the page reports through the "DXCaptcha" JavaScript interface on to the listener.
 */
public class DXCaptchaView extends WebView {

    private static final String CAPTCHA_PAGE = "http://localhost/captcha";
    private String appId;
    private Map<String, Object> config;
    private DXCaptchaListener listener;

    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String appId) {
        this.appId = appId;
    }

    public void initConfig(Map<String, Object> config) {
        this.config = config;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void startToLoad(DXCaptchaListener listener) {
        this.listener = listener;
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "DXCaptcha");
        loadUrl(Uri.parse(CAPTCHA_PAGE).buildUpon()
                .appendQueryParameter("appId", appId)
                .appendQueryParameter("config", JSON.toJSONString(config))
                .toString());
    }

    /**
     * Called by the page with an event text and its data as a JSON object.
     */
    @JavascriptInterface
    public void onEvent(String text, String data) {
        DXCaptchaEvent event = DXCaptchaEvent.fromString(text);
        if (event != null) {
            listener.handleEvent(this, event, JSON.parseObject(data));
        }
    }
}
