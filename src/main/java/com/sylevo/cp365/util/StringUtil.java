package com.sylevo.cp365.util;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks and formatting for the text the forms and labels use.
 */
public class StringUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD = Pattern.compile("^[1-9]\\d{16}[\\dXx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";
    /**
     * A whole number without leading zeros, optionally followed by up to two decimals.
     */
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)?(\\.\\d{0,2})?$");

    /**
     * Null, blank text and empty collections count as empty; any other object does not.
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return o.toString().trim().length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        return false;
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Mainland mobile numbers: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNumber(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isPhoneNumber(String s) {
        return isMobileNumber(s);
    }

    /**
     * 18-character resident ID: a real birth date (yyyyMMdd at 6..13, not in the future) and the
     * ISO 7064 MOD 11-2 check character (0-9 or X) at the end.
     */
    public static boolean isValidIdCard(String id) {
        if (id == null || !ID_CARD.matcher(id).matches()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            if (format.parse(id.substring(6, 14)).after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    public static boolean isIdCardNumber(String id) {
        return isValidIdCard(id);
    }

    /**
     * Rounds half up to two decimals, e.g. "12.299999" gives "12.30".
     */
    public static String formatMoney(String money) {
        return new BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Keeps the first keepStart and last keepEnd characters and stars the rest, e.g.
     * ("13812345678", 2, 4) gives "13*****5678". Text too short to hide anything is returned as is.
     */
    public static String maskMobile(String mobile, int keepStart, int keepEnd) {
        if (mobile == null || mobile.length() <= keepStart + keepEnd) {
            return mobile;
        }
        StringBuilder masked = new StringBuilder(mobile.substring(0, keepStart));
        for (int i = keepStart + keepEnd; i < mobile.length(); i++) {
            masked.append('*');
        }
        return masked.append(mobile.substring(mobile.length() - keepEnd)).toString();
    }

    public static String formatPhoneNumber(String phone, int keepStart, int keepEnd) {
        return maskMobile(phone, keepStart, keepEnd);
    }

    /**
     * Colours the last occurrence of part (e.g. "#e6454a") and sets its size in sp.
     */
    public static SpannableString highlight(String text, String part, String color, int textSizeSp) {
        SpannableString span = new SpannableString(text);
        int start = text.lastIndexOf(part);
        if (start >= 0) {
            int end = start + part.length();
            span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(textSizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Rejects any edit that would leave more than two decimals, a second point or a leading zero.
     */
    public static void limitMoneyInput(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                return MONEY.matcher(result).matches() ? null : dest.subSequence(dstart, dend);
            }
        }});
    }

    public static void setupAmountInput(EditText editText) {
        limitMoneyInput(editText);
    }
}
