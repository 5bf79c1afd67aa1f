package com.bravivio.tt.retrofit.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Message and notice texts travel HTML-escaped: parseToHtml escapes plain text for sending and
 * formatterHtml turns such text back into plain text for display and editing.
 */
public class HtmlUtils {

    private static final Pattern URL = Pattern.compile(
            "^((https?|ftp)://|www\\.)[\\w\\-]+(\\.[\\w\\-]+)+([\\w\\-.,@?^=%&:/~+#!*'()\\[\\]]*)?$", Pattern.CASE_INSENSITIVE);
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * Plain text to HTML: &amp; &lt; &gt; &quot; &#39; are escaped and line breaks become &lt;br&gt;.
     */
    public static String parseToHtml(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&#39;")
                .replace("\r\n", "<br>")
                .replace("\n", "<br>");
    }

    /**
     * HTML text back to plain text: &lt;br&gt; tags become line breaks, other tags are dropped and
     * the entities parseToHtml writes (and &amp;nbsp;) are unescaped.
     */
    public static String formatterHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        return html.replaceAll("(?i)<br\\s*/?>", "\n")
                .replaceAll("(?i)</p>", "\n")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&amp;", "&");
    }

    /**
     * A link as typed (e.g. "www.example.com") made openable: without a scheme it gets "http://".
     */
    public static String regexUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String trimmed = url.trim();
        if (!trimmed.matches("(?i)^[a-z][a-z0-9+.\\-]*://.*")) {
            trimmed = "http://" + trimmed;
        }
        return trimmed;
    }

    /**
     * True when the whole text is one web address.
     */
    public static boolean isRegUrl(String text) {
        return !TextUtils.isEmpty(text) && URL.matcher(text.trim()).matches();
    }

    public static boolean isContainChinese(String text) {
        return !TextUtils.isEmpty(text) && CHINESE.matcher(text).find();
    }
}
