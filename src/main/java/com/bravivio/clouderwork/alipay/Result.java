/*
 * Splits an Alipay result string on semicolons and keeps the braced value of its resultStatus,
 * result and memo parts; a null or empty input leaves all three fields null.
 */
package com.bravivio.clouderwork.alipay;

import android.text.TextUtils;

/**
 * Parsed Alipay result string of the form "resultStatus={9000};result={...};memo={...}".
 * 9000 is success, 8000 pending, anything else failed or cancelled.
 */
public class Result {
    public String resultStatus;
    public String result;
    public String memo;

    public Result(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested before result because it also starts with "result"; with the
            // tests swapped, its value would land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = getValue(part, "result");
            } else if (part.startsWith("memo")) {
                memo = getValue(part, "memo");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        // The last closing brace ends the value, so "memo={a}b}" yields "a}b".
        int end = content.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return content.substring(start + prefix.length(), end);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
