/*
 * Stateless static helpers used across screens: checking phone numbers and blank text, converting
 * dp to pixels, reading screen width, hiding the keyboard, and turning dates, option numbers and
 * second or minute counts into display text.
 */
package com.quavoro.injuryplatform.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: input checks, units, time and date text.
 */
public class CommonUtils {

    /**
     * The pattern needs eleven digits, with 1 first and 3 to 9 second, and it is anchored at both
     * ends; 13812345678 matches, while a leading space or a twelfth digit fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    //手机号格式：1 开头的 11 位数字
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty, so "  " returns true.
        return text == null || text.trim().isEmpty();
    }

    //null 显示为空字符串
    public static String getString(String text) {
        return text == null ? "" : text;
    }

    //删除一项本地保存的设置
    public static void clearSet(String key) {
        SPUtils.getInstance().remove(key);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive sizes to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static void hideSoftInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static String getDate(Date date, String pattern) {
        // SimpleDateFormat keeps mutable state, so a new instance is built on every call instead
        // of one being shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    //选项序号转大写字母：1 -> A，2 -> B
    public static String toUpperCaseLetter(int number) {
        // This is plain arithmetic on the character code: 1 gives A and 26 gives Z, but 0 gives @
        // and 27 gives [, so letters come out only for 1 to 26.
        return String.valueOf((char) ('A' + number - 1));
    }

    //时长：x小时x分x秒，省去为零的前导单位
    public static String formatSeconds(int seconds) {
        // 3725 seconds splits into h=1, m=2, s=5 and gives 1小时2分5秒. Once hours are shown, zero
        // minutes and seconds still appear, so 3600 gives 1小时0分0秒. 65 gives 1分5秒, and 0 gives 0秒.
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        if (h > 0) {
            return h + "小时" + m + "分" + s + "秒";
        }
        return m > 0 ? m + "分" + s + "秒" : s + "秒";
    }

    //倒计时：HH:mm:ss
    public static String formatCountdown(int seconds) {
        // 3725 gives 01:02:05; %02d is only a minimum width, so 100 hours or more print three
        // digits.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    //用时（分钟）：x小时x分钟
    public static String formatAllTime(int minutes) {
        // 125 gives 2小时5分钟 and 60 gives 1小时0分钟; below 60 only minutes are shown.
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }
}
