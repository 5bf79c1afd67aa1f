package com.bravivio.tt.retrofit.enummodel;

/**
 * 收藏的消息类型
 */
public enum CollectMsgType {
    TOP(0),// 顶部广告
    TXTMSG(1),//  文本、签到、链接，信息
    IMAGEMSG(2),// 图片
    VOICE(3),// 语音消息
    FILEMSG(4),// 文件消息
    FILE(5),// 文件
    SHAREMSG(6),// 分享消息
    GROUPNOTICE(7),//群公告
    FILES(8),//多个文件图片
    UNDEFINEDMSG(9),//未定义消息
    HREF(10);//链接

    /**
     * Codes are fixed numbers, not ordinals; here they run 0 to 10 in declaration order.
     */
    private int value =0;
    private  CollectMsgType  (int value) {
        this.value = value;
    }

    public int value(){
        return  this.value;
    }

}
