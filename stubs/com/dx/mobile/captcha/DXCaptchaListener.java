package com.dx.mobile.captcha;

import android.webkit.WebView;

import java.util.Map;

/**
 * Stand-in for the captcha SDK (not to be had): told of each event that the captcha page reports.
 */
public interface DXCaptchaListener {
    void handleEvent(WebView webview, DXCaptchaEvent event, Map data);
}
