/*
 * Pins BigDecimalUtils' string arithmetic: comparison by value regardless of scale,
 * multiplication, two-decimal truncation and division, with empty or null input read as zero.
 */
package com.tencent.qcloud.tuikit.tuicallkit.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class BigDecimalUtilsTest {
    @Test
    public void compareIgnoresScaleAndTakesEmptyAsZero() {
        assertEquals(0, BigDecimalUtils.compare("2.0", "2"));
        // Empty and null both count as zero, so 90 against 0 gives 1, and 0 against 0.01 gives -1.
        assertEquals(1, BigDecimalUtils.compare("90", ""));
        assertEquals(-1, BigDecimalUtils.compare(null, "0.01"));
    }

    @Test
    public void multiplysTurnsSecondsIntoMillis() {
        assertEquals(90000L, BigDecimalUtils.multiplys("90", "1000").longValue());
        assertEquals(BigDecimal.ZERO, BigDecimalUtils.multiplys("", "1000"));
    }

    @Test
    public void to2DecimalTruncatesTowardZero() {
        assertEquals("1.23", BigDecimalUtils.to2Decimal("1.239"));
        // Truncation moves toward zero, so -1.239 becomes -1.23, not -1.24.
        assertEquals("-1.23", BigDecimalUtils.to2Decimal("-1.239"));
        assertEquals("0.00", BigDecimalUtils.to2Decimal(""));
    }

    @Test
    public void divideKeepsTwoDecimals() {
        assertEquals("3.33", BigDecimalUtils.divide("10", "3"));
    }
}
