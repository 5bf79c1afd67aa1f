/*
 * Normalises text after HtmlUtils.formatterHtml, either trimming leading and trailing newlines and
 * spaces or turning every line break into a space. replaceLineBreak picks the mode. The trailing
 * trim reverses the string, reuses the leading trim, then reverses it back.
 */
package com.bravivio.imui.utils;

import com.bravivio.tt.retrofit.utils.HtmlUtils;

public class StringUtils {
    public static String replaceLineBreak(String content,boolean onlyStartAndEnd) {
        if (onlyStartAndEnd){
            return replaceEndLineBreak(replaceFirstLineBreak(content));
        }else{
            return replaceAllLineBreak(content);
        }
    }
    private static String replaceFirstLineBreak(String content) {
        String strResult = HtmlUtils.formatterHtml(content);
        // Each pass removes one leading newline or space, until neither starts the string; tabs
        // and "\r" are left in place.
        while (strResult.startsWith("\n")||strResult.startsWith(" ")) {
            if (strResult.startsWith("\n")){
                strResult =strResult.replaceFirst("\n","");
            }else {
                strResult =strResult.replaceFirst(" ","");
            }
        }
        return strResult;
    }

    private static String replaceEndLineBreak(String content) {
        String strResult =content;
        if (strResult.endsWith("\n")||strResult.endsWith(" ")) {
            StringBuffer buffer=new StringBuffer(strResult);
            strResult=replaceFirstLineBreak(buffer.reverse().toString());
            StringBuffer newBuffer=new StringBuffer(strResult);
            strResult =newBuffer.reverse().toString();
        }
        return strResult;
    }

    public static String replaceAllLineBreak(String content) {
        // Each \r and each \n becomes its own space, so "a\r\nb" becomes "a  b" with two spaces.
        return HtmlUtils.formatterHtml(content).replaceAll("\r|\n"," ");
    }
}
