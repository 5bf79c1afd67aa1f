/*
 * Base URL and relative paths for the find-module endpoints declared in FindRestApi.
 */
package com.bravivio.tt.retrofit.net.api.find;

/**
 * Several paths serve more than one operation, chosen by the verb in FindRestApi: message_message
 * and comment_comment are read, deleted and posted, and zone_use, zone_follow and the vote paths
 * each pair a write with a second verb. The paths have no leading slash, so they resolve beneath
 * baseUrl, which keeps the trailing slash Retrofit requires.
 */
public class FindUrlConstant {
    //发现模块接口地址
    public static final String baseUrl = "https://quan.platform.example/";
    //圈子热门
    public static final String zone_hot = "api/finder/zone/hot";
    //消息
    public static final String message_message = "api/finder/message";
    //消息状态
    public static final String message_status = "api/finder/message/status";
    //圈子消息
    public static final String message_zone = "api/finder/message/zone";
    //获取消息评论
    public static final String comment_comment = "api/finder/comment";
    //评论我的
    public static final String comment_commentme = "api/finder/comment/commentme";
    //获取消息评论 有新
    public static final String comment_unread = "api/finder/comment/unread";
    //点赞
    public static final String comment_up = "api/finder/comment/vote";

    //回复
    public static final String reply_reply = "api/finder/reply";
    //回复点赞
    public static final String reply_up = "api/finder/reply/vote";
    //关注的圈子
    public static final String zone_use = "api/finder/zone/use";
    //添加关注圈子
    public static final String zone_follow = "api/finder/zone/follow";
    //消息点赞
    public static final String message_up = "api/finder/message/vote";
    //消息点赞列表
    public static final String message_ups = "api/finder/message/votes";
    //圈子详情
    public static final String zone_info = "api/finder/zone";
    //消息动态
    public static final String finder_feed = "api/finder/feed";
    //已关注圈子
    public static final String zone_followed = "api/finder/zone/followed";
}
