/*
 * Offers static decimal arithmetic on numeric strings through BigDecimal: truncation to two
 * places, comparison, subtraction, multiplication, division and addition. Each operation except
 * getBigDecimal first turns a null or empty operand into "0", then parses it with getBigDecimal.
 * Text that is not a number makes the BigDecimal constructor throw NumberFormatException. The two
 * to2DecimalSmart overloads reuse to2Decimal and then shrink the fractional part for display.
 */
package com.tencent.qcloud.tuikit.tuicallkit.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.blankj.utilcode.util.SizeUtils;

import java.math.BigDecimal;

public class BigDecimalUtils {
    /**
     * @describe 保留两位小数
     */
    public static String to2Decimal(String a) {
        // Null and empty both count as zero, so to2Decimal("") gives "0.00".
        if (TextUtils.isEmpty(a)) {
            a = "0";
        }
        BigDecimal b1 = new BigDecimal(a);
        // ROUND_DOWN truncates toward zero: "3.456" gives "3.45" and "-1.239" gives "-1.23". With
        // scale fixed at 2, toString never switches to exponent notation.
        return b1.setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * @describe 改变文字大小，仅保留两位小数
     */
    public static SpannableString to2DecimalSmart(String a) {
        if (TextUtils.isEmpty(a)) {
            a = "0";
        }
        String str = to2Decimal(a);
        // to2Decimal always produces two decimal places, so the dot is always found: "12.5"
        // becomes "12.50" and p is 2.
        int p = str.indexOf(".");

        SpannableString span = new SpannableString(str);
        // The span starts at the dot, so ".50" is drawn at 12sp and the integer part keeps the
        // view's text size.
        span.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(12)), p, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * @describe 改变文字大小，仅保留两位小数
     */
    public static SpannableString to2DecimalSmart(String a, int sp) {
        if (TextUtils.isEmpty(a)) {
            a = "0";
        }
        String str = to2Decimal(a);
        int p = str.indexOf(".");

        SpannableString span = new SpannableString(str);
        // Same as the single-argument overload, but the caller chooses the sp size of the dot and
        // decimals.
        span.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(sp)), p, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * @describe 比较大小
     * @should 0等于，1大于，-1小于
     */
    public static int compare(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            a = "0";
        }
        if (TextUtils.isEmpty(b)) {
            b = "0";
        }
        // compareTo ignores scale, so "2.0" against "2.00" gives 0. Otherwise the result is -1 or
        // 1.
        BigDecimal lastOut = getBigDecimal(a);
        return lastOut.compareTo(getBigDecimal(b));
    }

    /**
     * @describe 字符串转 BigDecimal
     */
    public static BigDecimal getBigDecimal(String intoA) {
        // Does no empty-string substitution, unlike the other methods, so callers must pass a
        // numeric string.
        return new BigDecimal(intoA);
    }

    /**
     * @describe 减法
     */
    public static String minus(String minuend, String subtractor) { //被减数，减数
        if (TextUtils.isEmpty(minuend)) {
            minuend = "0";
        }
        if (TextUtils.isEmpty(subtractor)) {
            subtractor = "0";
        }
        // The result's scale is the larger of the two inputs: "5.5" minus "2" gives "3.5".
        BigDecimal lastOut = getBigDecimal(minuend).subtract(getBigDecimal(subtractor));
        return lastOut.toString();
    }

    /**
     * @describe 减法
     */
    public static BigDecimal minus2(String minuend, String subtractor) { //被减数，减数
        if (TextUtils.isEmpty(minuend)) {
            minuend = "0";
        }
        if (TextUtils.isEmpty(subtractor)) {
            subtractor = "0";
        }
        return getBigDecimal(minuend).subtract(getBigDecimal(subtractor));
    }

    /**
     * @describe 乘法
     */
    public static String multiply(String factor1, String factor2) { //因子1和因子2
        BigDecimal lastOut;
        if (TextUtils.isEmpty(factor1)) {
            factor1 = "0";
        }
        if (TextUtils.isEmpty(factor2)) {
            factor2 = "0";
        }
        // The result's scale is the sum of the input scales: "1.5" times "2.25" gives "3.375".
        lastOut = getBigDecimal(factor1).multiply(getBigDecimal(factor2));
        return lastOut.toString();
    }

    /**
     * @describe 乘法
     */
    public static BigDecimal multiplys(String factor1, String factor2) { //因子1和因子2
        BigDecimal lastOut;
        if (TextUtils.isEmpty(factor1)) {
            factor1 = "0";
        }
        if (TextUtils.isEmpty(factor2)) {
            factor2 = "0";
        }
        lastOut = getBigDecimal(factor1).multiply(getBigDecimal(factor2));
        return lastOut;
    }

    /**
     * @describe 用来进行除法运算
     */
    public static String divide(String dividend, String divisor) { //被除数与除数
        if (TextUtils.isEmpty(dividend)) {
            dividend = "0";
        }
        if (TextUtils.isEmpty(divisor)) {
            divisor = "0";
        }
        // Truncates the quotient to two places: "10" divided by "3" gives "3.33". A zero or empty
        // divisor makes divide throw ArithmeticException.
        return getBigDecimal(dividend).divide(getBigDecimal(divisor), 2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * @describe 除法，保留两位小数
     */
    public static BigDecimal divides(String dividend, String divisor) { //被除数与除数
        if (TextUtils.isEmpty(dividend)) {
            dividend = "0";
        }
        if (TextUtils.isEmpty(divisor)) {
            divisor = "0";
        }
        return getBigDecimal(dividend).divide(getBigDecimal(divisor), 2, BigDecimal.ROUND_DOWN);
    }

    /**
     * @describe 加法
     */
    public static String add(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            a = "0";
        }
        if (TextUtils.isEmpty(b)) {
            b = "0";
        }
        // Plain addition with no rounding: "1.25" plus "2" gives "3.25".
        BigDecimal lastOut = getBigDecimal(a).add(getBigDecimal(b));
        return lastOut.toString();
    }
}
