/*
 * Decides whether a typed search key matches a source string, with pinyin-aware matching when
 * Chinese characters (the U+4E00 to U+9FA5 range) are involved. getStringDetailBean precomputes
 * the source's characters, full pinyin, per-character pinyin and initials through PinYingUtils,
 * and isMatch reads that bean together with the key. isMatch first splits on whether the source
 * has no Chinese, is all Chinese, or is mixed; for a mixed source it then splits on whether the
 * key is all Chinese, contains some Chinese, or has none. Beans are meant to be built once per
 * source and reused across keystrokes.
 */
package com.bravivio.clouderwork.utils;

import android.text.TextUtils;

import com.bravivio.tt.retrofit.utils.PinYingUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchUtils {

    /**
     * Returns false at once for a null bean, an empty source or an empty key; otherwise the key is
     * tried against the source text, its pinyin and its initials, depending on where Chinese
     * appears.
     */
    public static boolean isMatch(String inputKey, StringDetailBean sourceKey) {
        if (sourceKey == null || TextUtils.isEmpty(sourceKey.getSource())) {
            return false;
        }
        if (TextUtils.isEmpty(inputKey)) {
            return false;
        }
        // Pinyin and initials are lower case, so they are matched against the lower-cased key.
        String lowerKey = inputKey.toLowerCase();
        if (!isContainChinese(sourceKey.getSource())) {
            // 如果不包含中文 直接判断输入KEY 是否是 SOURCE的开始
            if (sourceKey.getSource().startsWith(inputKey)) {
                return true;
            }
        } else {
            if (isAllChinese(sourceKey.getSource())) {
                // 如果是全中文
                // 1. 判断输入文字是否包含文案
                if (sourceKey.getSource().contains(inputKey)) {
                    return true;
                }
                // 2. 判断拼音首字母是否包含输入key
                if (sourceKey.getPy().contains(lowerKey)) {
                    return true;
                }
                // 3. 拼音开头为输入key
                for (int j = 0; j < sourceKey.getPinYingArr().length; j++) {
                    if (sourceKey.getPinYingArr()[j].startsWith(lowerKey)) {
                        return true;
                    }
                }
                //4.混拼
                //从source第一位开始
                int startPositionInInputKey = 0;
                // 临时记录比对的inputkey
                String tempInputKey = lowerKey;
                // Walks the source characters, removing from the front of the remaining key either
                // the character's full pinyin or its initial; any miss resets to the whole key. If
                // the arrays hold "bei","jing" and 'b','j' for "北京", key "beij" loses "bei" at
                // i=0, then only the initial "j" fits at i=1, leaving the key empty, so it
                // matches.
                for (int i = 0; i < sourceKey.getSource().length(); i++) {
                    if (tempInputKey.startsWith(sourceKey.getPinYingArr()[i])) {
                        // 拼音开头相等
                        startPositionInInputKey = i;
                        // 去掉source 中相同的一部分拼音
                        tempInputKey = tempInputKey.substring(
                                sourceKey.getPinYingArr()[i].length());
                        if (TextUtils.isEmpty(tempInputKey)) {
                            return true;
                        }
                    } else if (tempInputKey.startsWith(String
                            .valueOf(sourceKey.getPyArr()[i]))) {
                        // 首字母相同
                        startPositionInInputKey = i;
                        // 去掉首字母
                        tempInputKey = tempInputKey.substring(1);
                        if (TextUtils.isEmpty(tempInputKey)) {
                            return true;
                        }
                    } else {
                        startPositionInInputKey = -1;
                        // 重置为 inputkey
                        tempInputKey = lowerKey;
                    }
                }
                if (startPositionInInputKey == -1) {
                    return false;
                }
            } else if (isAllChinese(inputKey)) {
                // 输入key 是全中文
                if (sourceKey.getSource().contains(inputKey)) {
                    return true;
                }
            } else if (isContainChinese(inputKey)) {
                // 混合(数字,字母,中文)
                if (sourceKey.getSource().contains(inputKey)) {
                    return true;
                }
            } else {
                // 汉语+其他(汉语中间)
                // 1. 判断inputkey 和 source头 一样
                // 2. 混拼,查看**是否有**xxx的顺序
                // 2.3 按拼音匹配的字符必须是中文
                // 查找位置，为了按照汉字前面是否有单词
                int startPositionInSource = 0;
                // 临时记录比对的inputkey
                String tempInputKey = lowerKey;
                // Handles a key with no Chinese against a mixed source. For "北京abc", key "abc" is
                // found at index 2 and the preceding '京' is Chinese, so it matches; key "bc" is
                // found at index 3 after 'a', so it falls through to the pinyin checks, where only
                // Chinese source characters may consume the key.
                for (int i = 0; i < sourceKey.getSource().length(); i++) {
                    if (sourceKey.getSource().indexOf(inputKey) == 0) {
                        // 直接匹配,
                        return true;
                    } else if (sourceKey.getSource().indexOf(inputKey) > 0) {
                        // 直接匹配,判断inputkey 前面是否是中文
                        if (isContainChinese(String.valueOf(sourceKey.getSourceArr()[sourceKey
                                .getSource().indexOf(inputKey) - 1]))) {
                            return true;
                        }
                    } else if (isAllChinese(String.valueOf(sourceKey.getSourceArr()[i]))
                            && tempInputKey
                            .startsWith(sourceKey.getPinYingArr()[i])) {
                        // 拼音开头相等
                        startPositionInSource = i;
                        // 去掉source 中相同的一部分拼音
                        tempInputKey = tempInputKey.substring(
                                sourceKey.getPinYingArr()[i].length());
                        if (TextUtils.isEmpty(tempInputKey)) {
                            return true;
                        }
                    } else if (isAllChinese(String.valueOf(sourceKey.getSourceArr()[i]))
                            && tempInputKey.startsWith(String
                            .valueOf(sourceKey.getPyArr()[i]))) {
                        // 首字母相同
                        startPositionInSource = i;
                        // 去掉首字母
                        tempInputKey = tempInputKey.substring(1);
                        if (TextUtils.isEmpty(tempInputKey)) {
                            return true;
                        }
                    } else {
                        startPositionInSource = -1;
                        // 重置为 inputkey
                        tempInputKey = lowerKey;
                    }
                }
                if (startPositionInSource == -1) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Returns null for a null source. Stores the char array, the lower-cased full pinyin and
     * initials, and a pinyin entry per character computed from that character alone. isMatch
     * indexes the per-character pinyin and initial arrays by source position, so both are expected
     * to have one entry per source character.
     */
    public static StringDetailBean getStringDetailBean(String source) {
        if (source == null) {
            return null;
        }
        StringDetailBean stringDetailBean = new StringDetailBean();
        stringDetailBean.setSource(source);
        stringDetailBean.setSourceArr(source.toCharArray());
        String pingyin = PinYingUtils.getFullPinyin(source).toLowerCase();
        stringDetailBean.setPinYing(pingyin);

        String[] pingyinarr = new String[source.length()];
        for (int i = 0; i < source.length(); i++) {
            pingyinarr[i] = PinYingUtils.getFullPinyin(String.valueOf(source.toCharArray()[i]));
        }
        stringDetailBean.setPinYingArr(pingyinarr);

        String py = PinYingUtils.getSimpleChar(source).toLowerCase();
        stringDetailBean.setPy(py);
        stringDetailBean.setPyArr(py.toCharArray());
        return stringDetailBean;
    }

    /**
     * True as soon as one character in the U+4E00 to U+9FA5 range is found anywhere in the string.
     */
    public static boolean isContainChinese(String str) {

        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Counts regex hits and returns true only when every character is in the range; an empty
     * string gives 0 hits against length 0 and so counts as all Chinese.
     */
    public static boolean isAllChinese(String str) {
        boolean result=false;
        int count=0;
        String regEx = "[\\u4E00-\\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        while (m.find()) {
            ++count;
        }
        if(count==str.length()){
            result=true;
        }
        return result;
    }

}
