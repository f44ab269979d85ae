/*
 * Lists the captcha lifecycle events, each tied to a text name. Thirteen phases come as a triple:
 * the plain name, a before_ variant and an after_ variant. Success and fail have only the plain
 * name. A static map, filled once when the class loads, lets fromString turn event text back into
 * its constant, and toString returns that same text, so for every constant the two are inverses.
 */
package com.dx.mobile.captcha;

import java.util.HashMap;
import java.util.Map;

/**
 * 顶象业务事件
 */
public enum DXCaptchaEvent {

    /**
     * 渲染验证码
     *
     */
    DXCAPTCHA_RENDER("render"),
    DXCAPTCHA_BEFORE_RENDER("before_render"),
    DXCAPTCHA_AFTER_RENDER("after_render"),

    /**
     * 验证码准备就绪
     *
     */
    DXCAPTCHA_READY("ready"),
    DXCAPTCHA_BEFORE_READY("before_ready"),
    DXCAPTCHA_AFTER_READY("after_ready"),

    /**
     * 验证码加载失败
     *
     */
    DXCAPTCHA_LOADFAIL("loadFail"),
    DXCAPTCHA_BEFORE_LOADFAIL("before_loadFail"),
    DXCAPTCHA_AFTER_LOADFAIL("after_loadFail"),

    /**
     * 渲染加载中
     *
     */
    DXCAPTCHA_RENDERLOADING("renderLoading"),
    DXCAPTCHA_BEFORE_RENDERLOADINGL("before_renderLoading"),
    DXCAPTCHA_AFTER_RENDERLOADING("after_renderLoading"),

    /**
     * 拖拽验证码，按住滑块事件
     *
     */
    DXCAPTCHA_DRAGSTART("dragStart"),
    DXCAPTCHA_BEFORE_DRAGSTART("before_dragStart"),
    DXCAPTCHA_AFTER_DRAGSTART("after_dragStart"),

    /**
     * 拖拽验证码，正在滑动事件
     *
     */
    DXCAPTCHA_DRAGGING("dragging"),
    DXCAPTCHA_BEFORE_DRAGGING("before_dragging"),
    DXCAPTCHA_AFTER_DRAGGING("after_dragging"),

    /**
     * 拖拽验证码，释放滑块事件
     *
     */
    DXCAPTCHA_DRAGEND("dragEnd"),
    DXCAPTCHA_BEFORE_DRAGEND("before_dragEnd"),
    DXCAPTCHA_AFTER_DRAGEND("after_dragEnd"),

    /**
     * 校验事件
     *
     */
    DXCAPTCHA_VERIFY("verify"),
    DXCAPTCHA_BEFORE_VERIFY("before_verify"),
    DXCAPTCHA_AFTER_VERIFY("after_verify"),

    /**
     * 校验完毕
     */
    DXCAPTCHA_VERIFYDONE("verifyDone"),
    DXCAPTCHA_BEFORE_VERIFYDONE("before_verifyDone"),
    DXCAPTCHA_AFTER_VERIFYDONE("after_verifyDone"),

    /**
     * 校验通过
     *
     */
    DXCAPTCHA_VERIFYSUCCESS("verifySuccess"),
    DXCAPTCHA_BEFORE_VERIFYSUCCESS("before_verifySuccess"),
    DXCAPTCHA_AFTER_VERIFYSUCCESS("after_verifySuccess"),

    /**
     * 校验未通过
     *
     */
    DXCAPTCHA_VERIFYFAIL("verifyFail"),
    DXCAPTCHA_BEFORE_VERIFYFAIL("before_verifyFail"),
    DXCAPTCHA_AFTER_VERIFYFAIL("after_verifyFail"),

    /**
     * 由服务端判定通过
     */
    DXCAPTCHA_PASSBYSERVER("passByServer"),
    DXCAPTCHA_BEFORE_PASSBYSERVER("before_passByServer"),
    DXCAPTCHA_AFTER_PASSBYSERVER("after_passByServer"),

    /**
     * 验证成功事件
     *
     */
    DXCAPTCHA_SUCCESS("success"),

    /**
     * 验证失败事件
     *
     */
    DXCAPTCHA_FAIL("fail"),

    /**
     * 加载次数过多
     *
     */
    DXCAPTCHA_LOADTOOMUCH("loadTooMuch"),
    DXCAPTCHA_BEFORE_LOADTOOMUCH("before_loadTooMuch"),
    DXCAPTCHA_AFTER_LOADTOOMUCH("after_loadTooMuch");

    /**
     * Keyed by each constant's toString text. Every text here is distinct, so no entry overwrites
     * another.
     */
    private static final Map<String, DXCaptchaEvent> stringToEnum= new HashMap<String, DXCaptchaEvent>();
    static { // Initialize map from event text to enum constant
        // Runs after the enum constants above are built, so values() already holds all of them
        // when the map is filled.
        for (DXCaptchaEvent op : values()) {
            stringToEnum.put(op.toString(), op);
        }
    }

    /**
     * The match is exact and case sensitive: "dragEnd" gives DXCAPTCHA_DRAGEND, but "dragend",
     * null or any unknown text gives null from the HashMap.
     */
    public static DXCaptchaEvent fromString(String symbol) {
        return stringToEnum.get(symbol);
    }

    public String getEventText() {
        return eventText;
    }

    /**
     * Only the constructor assigns this field in the code shown. It is the text that the map and
     * toString both use.
     */
    private String eventText;
    DXCaptchaEvent(String text) {
        this.eventText = text;
    }

    /**
     * Returns the event text instead of the constant name, for example "verifyFail" rather than
     * DXCAPTCHA_VERIFYFAIL. This is the key fromString expects and what DXActivity prints when it
     * logs an event.
     */
    @Override
    public String toString() {
        return eventText;
    }
}
