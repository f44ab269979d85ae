/*
 * Checks that DXCaptchaEvent.fromString returns a constant only for the exact event text, and null
 * for the constant's name, other letter case or null.
 */
package com.dx.mobile.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DXCaptchaEventTest {

    @Test
    public void fromStringFindsOnlyTheExactEventText() {
        assertEquals(DXCaptchaEvent.DXCAPTCHA_VERIFYSUCCESS, DXCaptchaEvent.fromString("verifySuccess"));
        assertNull(DXCaptchaEvent.fromString("DXCAPTCHA_VERIFYSUCCESS"));
        assertNull(DXCaptchaEvent.fromString("verifysuccess"));
        assertNull(DXCaptchaEvent.fromString(null));
    }
}
