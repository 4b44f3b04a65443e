package com.elvetra.barablah.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The phone number rule that sign-up, password reset and the SMS code screens rest on.
@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void mobileNumberNeedsElevenDigitsStartingWithOneThenThreeToNine() {
        assertTrue(StringUtil.isMobileNO("13812345678"));
        assertFalse(StringUtil.isMobileNO("12812345678"));
        assertFalse(StringUtil.isMobileNO("1381234567"));
        assertFalse(StringUtil.isMobileNO("138 1234 5678"));
        assertFalse(StringUtil.isMobileNO(""));
        assertFalse(StringUtil.isMobileNO(null));
    }
}
