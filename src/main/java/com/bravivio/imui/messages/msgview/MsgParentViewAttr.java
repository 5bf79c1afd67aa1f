/*
 * Holds the display options for message sub-views as plain fields with getters and setters and no
 * logic of its own. MsgViewParent fills one instance from its XML attributes in its constructor.
 * It then passes that same instance to its child views through setLayoutAttr on every init, so a
 * change made to it reaches those children on their next init. Until a setter runs, each flag is
 * false and each int is 0, which is not always the default MsgViewParent uses.
 */
package com.bravivio.imui.messages.msgview;

public class MsgParentViewAttr {
    //是否是收发消息，消息是否收到等共用线条显示。true：显示  false： 不显示
    private boolean isShowStroke;
    /**
     * MsgViewParent sets this from isShowVoiceRedPoint, which defaults to false.
     */
    private boolean  isShowVoiceRedPoint;
    private boolean  isShowShareDivider;
    /**
     * Filled from the fileViewType XML attribute, which defaults to 0.
     */
    private int fileViewType;
    private boolean isShowFileDivider;
    /**
     * MsgViewParent defaults this to true, unlike the other false defaults here.
     */
    private boolean isUsingForSender;
    private boolean isCloseFilesDetail;
    private boolean isShowfilesForChuo;

    private boolean isShareViewScale;
    private boolean isWidthMatch;

    /**
     * Per MsgViewParent, 0 is an ordinary message link, 1 is a link in an announcement and 2 is a
     * link in a notification.
     */
    private int hrefStyle;
    /**
     * MsgViewParent defaults this to true when the XML attribute is absent.
     */
    private boolean isShowAtColor;
    private boolean isFileCollectStyle;
    private boolean isShowVideoStroke;
    /**
     * MsgViewParent defaults this to 0.
     */
    private int textMaxLines;
    private boolean isPinStyle;

    public boolean isPinStyle() {
        return isPinStyle;
    }

    public void setPinStyle(boolean pinStyle) {
        isPinStyle = pinStyle;
    }

    public int getTextMaxLines() {
        return textMaxLines;
    }

    public void setTextMaxLines(int textMaxLines) {
        this.textMaxLines = textMaxLines;
    }

    public boolean isShowVideoStroke() {
        return isShowVideoStroke;
    }

    public void setShowVideoStroke(boolean showVideoStroke) {
        isShowVideoStroke = showVideoStroke;
    }

    public boolean isFileCollectStyle() {
        return isFileCollectStyle;
    }

    public void setFileCollectStyle(boolean fileCollectStyle) {
        isFileCollectStyle = fileCollectStyle;
    }

    public boolean isShowAtColor() {
        return isShowAtColor;
    }

    public void setShowAtColor(boolean showAtColor) {
        isShowAtColor = showAtColor;
    }

    public boolean isWidthMatch() {
        return isWidthMatch;
    }

    public void setWidthMatch(boolean widthMatch) {
        isWidthMatch = widthMatch;
    }

    public int getHrefStyle() {
        return hrefStyle;
    }

    public void setHrefStyle(int hrefStyle) {
        this.hrefStyle = hrefStyle;
    }

    public boolean isShowfilesForChuo() {
        return isShowfilesForChuo;
    }

    public void setShowfilesForChuo(boolean showfilesForChuo) {
        isShowfilesForChuo = showfilesForChuo;
    }

    public boolean isCloseFilesDetail() {
        return isCloseFilesDetail;
    }

    public void setCloseFilesDetail(boolean closeFilesDetail) {
        isCloseFilesDetail = closeFilesDetail;
    }

    public boolean isShareViewScale() {
        return isShareViewScale;
    }

    public void setShareViewScale(boolean shareViewScale) {
        isShareViewScale = shareViewScale;
    }

    public boolean isUsingForSender() {
        return isUsingForSender;
    }

    public void setUsingForSender(boolean usingForSender) {
        isUsingForSender = usingForSender;
    }

    public boolean isShowVoiceRedPoint() {
        return isShowVoiceRedPoint;
    }

    public void setShowVoiceRedPoint(boolean showVoiceRedPoint) {
        isShowVoiceRedPoint = showVoiceRedPoint;
    }

    public boolean isShowFileDivider() {
        return isShowFileDivider;
    }

    public void setShowFileDivider(boolean showFileDivider) {
        isShowFileDivider = showFileDivider;
    }

    public boolean isShowStroke() {
        return isShowStroke;
    }

    public void setShowStroke(boolean showStroke) {
        isShowStroke = showStroke;
    }

    public boolean isShowShareDivider() {
        return isShowShareDivider;
    }

    public void setShowShareDivider(boolean showShareDivider) {
        isShowShareDivider = showShareDivider;
    }

    public int getFileViewType() {
        return fileViewType;
    }

    public void setFileViewType(int fileViewType) {
        this.fileViewType = fileViewType;
    }
}
