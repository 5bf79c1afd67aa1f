package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Small helpers around a Context: inflating, version info, stored objects, text colouring and
 * input checks.
 */
public class ContextUtils {
    private static final String BEAN_PREFERENCES = "context_utils_beans";

    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Stores a Serializable object under key; an object that is not Serializable clears the key.
     */
    public static void putBean(Context context, String key, Object bean) {
        SharedPreferences.Editor editor = context.getSharedPreferences(BEAN_PREFERENCES, Context.MODE_PRIVATE).edit();
        if (!(bean instanceof Serializable)) {
            editor.remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(bean);
            out.close();
            editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (IOException e) {
            editor.remove(key).apply();
        }
    }

    public static Object getBean(Context context, String key) {
        String value = context.getSharedPreferences(BEAN_PREFERENCES, Context.MODE_PRIVATE).getString(key, null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object bean = in.readObject();
            in.close();
            return bean;
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Shows content in textView with every occurrence of part in color.
     */
    public static void setStrColorForTextView(TextView textView, String content, String part, int color) {
        setStrColorForTextView(textView, content, color, new String[]{part});
    }

    /**
     * Shows content in textView with every occurrence of each of parts in color.
     */
    public static void setStrColorForTextView(TextView textView, String content, int color, String[] parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) continue;
            int index = content.indexOf(part);
            while (index >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), index, index + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = content.indexOf(part, index + part.length());
            }
        }
        textView.setText(builder);
    }

    /**
     * Shows content in textView with the characters from start to end in color.
     */
    public static void reseTextColour(TextView textView, String content, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        start = Math.max(0, start);
        end = Math.min(content.length(), end);
        if (start < end) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1\\d{10}$", phone);
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    public static boolean containsEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the SMS app with the message filled in for phone. */
    public static void sendSMS(Context context, String phone, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", message);
        context.startActivity(intent);
    }

    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        int comma = base64.indexOf(",");
        if (base64.startsWith("data:") && comma > 0) {
            base64 = base64.substring(comma + 1);
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The whole text of a raw resource, or "" if it cannot be read. */
    public static String getFromRaw(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The last known position as "latitude-longitude", or "" when none is known or location may
     * not be read.
     */
    public static String getLocationForLat(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return "";
        }
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location.getLatitude() + "-" + location.getLongitude();
                }
            }
        } catch (SecurityException e) {
            return "";
        }
        return "";
    }
}
