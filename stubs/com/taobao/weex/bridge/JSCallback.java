package com.taobao.weex.bridge;

/**
 * Stand-in for uni-app's Weex runtime (the host program, not served by any registry): the JS
 * callback that a module answers through.
 */
public interface JSCallback {
    void invoke(Object data);
}
