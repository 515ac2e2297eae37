package com.lc.lianyu.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers shared by the screens: input checks, time text, list joins, the image viewer and
 * the dialer.
 */
public class Util {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isTel(String tel) {
        return tel != null && tel.matches("1[3-9]\\d{9}");
    }

    /** 8 to 16 characters, letters and digits only, with at least one of each. */
    public static boolean isPasswordForm(String pwd) {
        return pwd != null && pwd.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{8,16}");
    }

    /**
     * Turns a server time ("yyyy-MM-dd HH:mm:ss" or seconds) into "刚刚", "N分钟前", "N小时前",
     * "N天前" or the date.
     */
    public static String getTimeStr(String time) {
        if (time == null || time.isEmpty()) {
            return "刚刚";
        }
        long millis;
        try {
            millis = time.matches("\\d+") ? Long.parseLong(time) * 1000
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return time;
        }
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** "1" to "n". */
    public static List<String> numberList(int n) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /** Topics as "#a #b " ahead of a post's text; empty for none. */
    public static String topicPrefix(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                sb.append('#').append(s).append(' ');
            }
        }
        return sb.toString();
    }

    /** Names joined with commas, as the server takes a list of uploaded files. */
    public static String listToString(List<String> list) {
        return list == null ? "" : String.join(",", list);
    }

    /** Shows text with the characters from start to end in the given colour. */
    public static void setCustomTextColor(String color, String text, TextView tv, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /** Full-screen viewer of the images, opened at position. */
    public static void BigImageview(List<String> urls, Activity activity, int position) {
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (String url : urls) {
            medias.add(LocalMedia.generateHttpAsLocalMedia(GlideEngine.fullUrl(url)));
        }
        PictureSelector.create(activity).openPreview().setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, false, medias);
    }

    /** Opens the dialer with the number. */
    public static void dial(Activity activity, String tel) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}
