/*
 * Copies text to the system clipboard as plain text, and does nothing for null or empty input.
 */
package com.bravivio.clouderwork.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipUtils {
    public static void copy(Context context,String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is the clip's description label and is not part of the pasted text; setting the
        // clip replaces whatever was there before.
        ClipData mClipData = ClipData.newPlainText("Label", content);
        cm.setPrimaryClip(mClipData);
    }
}
