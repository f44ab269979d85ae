package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

/**
 * Stand-in for uni-app's Weex runtime (the host program, not served by any registry): the base of
 * a module; the host sets its page's instance and hands it the page's activity results.
 */
public abstract class WXModule {

    public WXSDKInstance mWXSDKInstance;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
