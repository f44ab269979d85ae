package com.taobao.weex;

import android.content.Context;

/**
 * Stand-in for uni-app's Weex runtime (the host program, not served by any registry): the page
 * instance a module belongs to.
 */
public class WXSDKInstance {

    private final Context mContext;

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
