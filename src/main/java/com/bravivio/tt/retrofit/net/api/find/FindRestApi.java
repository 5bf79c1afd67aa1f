/*
 * Retrofit declaration of the find-module endpoints, each returning an Observable. Paths come from
 * FindUrlConstant and resolve against the base URL given when the proxy is created. GET and DELETE
 * methods carry their map as URL query parameters, while the @FormUrlEncoded POST and PUT methods
 * send theirs as form fields in the body. There are two exceptions: post_zone_use is a POST whose
 * map still goes into the query string, and post_reply_reply puts the session token in the query
 * and the rest in the form body.
 */
package com.bravivio.tt.retrofit.net.api.find;

import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.entity.find.ZoneHotsEntity;
import com.bravivio.tt.retrofit.model.find.CommentListBean;
import com.bravivio.tt.retrofit.model.find.CommentMeListBean;
import com.bravivio.tt.retrofit.model.find.CommentUnreadBean;
import com.bravivio.tt.retrofit.model.find.FeedListBean;
import com.bravivio.tt.retrofit.model.find.MessageListBean;
import com.bravivio.tt.retrofit.model.find.MessageUpListBean;
import com.bravivio.tt.retrofit.model.find.ReplyListBean;
import com.bravivio.tt.retrofit.model.find.UpBean;
import com.bravivio.tt.retrofit.model.find.ZoneFollowBean;
import com.bravivio.tt.retrofit.model.find.ZoneFollowedIdBean;
import com.bravivio.tt.retrofit.model.find.ZoneHotsBean;
import com.bravivio.tt.retrofit.model.find.ZoneUseBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Many paths are shared, and the HTTP verb picks the operation. For example, message_message is
 * fetched by get_message_message, removed by delete_message_message and written by
 * post_message_message. get_zone_hots and get_zone_hot send the same GET and differ only in
 * whether the response is read as ZoneHotsEntity or ZoneHotsBean. Retrofit rejects a null key or
 * value in a query or field map with an exception.
 */
public interface FindRestApi {
    //圈子热门
    @GET(FindUrlConstant.zone_hot)
    Observable<ZoneHotsEntity> get_zone_hots(@QueryMap Map<String, String> query);

    //圈子热门
    @GET(FindUrlConstant.zone_hot)
    Observable<ZoneHotsBean> get_zone_hot(@QueryMap Map<String, String> query);

    //消息
    @GET(FindUrlConstant.message_message)
    Observable<MessageListBean> get_message_message(@QueryMap Map<String, String> query);

    //删除消息
    @DELETE(FindUrlConstant.message_message)
    Observable<BaseBean> delete_message_message(@QueryMap Map<String, String> query);

    //圈子消息
    @GET(FindUrlConstant.message_zone)
    Observable<MessageListBean> get_message_zone(@QueryMap Map<String, String> query);

    //评论
    @GET(FindUrlConstant.comment_comment)
    Observable<CommentListBean> comment_comment(@QueryMap Map<String, String> query);

    //删除评论
    @DELETE(FindUrlConstant.comment_comment)
    Observable<BaseBean> delete_comment_comment(@QueryMap Map<String, String> query);

    //评论动态
    @GET(FindUrlConstant.comment_commentme)
    Observable<CommentMeListBean> comment_commentme(@QueryMap Map<String, String> query);

    //评论有新
    @GET(FindUrlConstant.comment_unread)
    Observable<CommentUnreadBean> comment_unread(@QueryMap Map<String, String> query);

    //点赞
    @FormUrlEncoded
    @POST(FindUrlConstant.comment_up)
    Observable<UpBean> comment_up(@FieldMap Map<String, String> body);

    //取消点赞
    @DELETE(FindUrlConstant.comment_up)
    Observable<UpBean> comment_up_delete(@QueryMap Map<String, String> query);

    //回复
    @GET(FindUrlConstant.reply_reply)
    Observable<ReplyListBean> reply_reply(@QueryMap Map<String, String> query);

    /**
     * 发布回复
     **/
    @FormUrlEncoded
    @POST(FindUrlConstant.reply_reply)
    Observable<BaseBean> post_reply_reply(@Query("session_token") String token, @FieldMap Map<String, String> body);

    //回复 点赞
    @FormUrlEncoded
    @POST(FindUrlConstant.reply_up)
    Observable<UpBean> reply_up(@FieldMap Map<String, String> body);

    //回复 取消点赞
    @DELETE(FindUrlConstant.reply_up)
    Observable<UpBean> reply_up_delete(@QueryMap Map<String, String> query);

    //已关注圈子
    @GET(FindUrlConstant.zone_followed)
    Observable<ZoneFollowedIdBean> get_zone_followed(@QueryMap Map<String, String> query);

    //获取关注的圈子
    @GET(FindUrlConstant.zone_use)
    Observable<ZoneUseBean> get_zone_use(@QueryMap Map<String, String> query);

    //添加关注圈子
    @FormUrlEncoded
    @POST(FindUrlConstant.zone_follow)
    Observable<ZoneFollowBean> post_zone_follow(@FieldMap Map<String, String> body);

    //取消关注圈子
    @DELETE(FindUrlConstant.zone_follow)
    Observable<ZoneFollowBean> delete_zone_follow(@QueryMap Map<String, String> query);

    //关注/取消关注圈子
    @POST(FindUrlConstant.zone_use)
    Observable<BaseBean> post_zone_use(@QueryMap Map<String, String> query);

    //消息发布
    @FormUrlEncoded
    @POST(FindUrlConstant.message_message)
    Observable<BaseBean> post_message(@FieldMap Map<String, String> body);

    //消息评论
    @FormUrlEncoded
    @POST(FindUrlConstant.comment_comment)
    Observable<BaseBean> post_comment_comment(@FieldMap Map<String, String> body);

    //点赞
    @FormUrlEncoded
    @POST(FindUrlConstant.message_up)
    Observable<UpBean> post_message_up(@FieldMap Map<String, String> body);

    //取消赞
    @DELETE(FindUrlConstant.message_up)
    Observable<UpBean> delete_message_up(@QueryMap Map<String, String> query);

    //点赞列表
    @GET(FindUrlConstant.message_ups)
    Observable<MessageUpListBean> message_ups(@QueryMap Map<String, String> query);

    //圈子详情
    @GET(FindUrlConstant.zone_info)
    Observable<ZoneHotsBean> get_zone_info(@QueryMap Map<String, String> query);

    //消息动态
    @GET(FindUrlConstant.finder_feed)
    Observable<FeedListBean> get_finder_feed(@QueryMap Map<String, String> query);

    //更换消息状态
    @FormUrlEncoded
    @PUT(FindUrlConstant.message_status)
    Observable<BaseBean> put_message_status(@FieldMap Map<String, String> body);

    //消息发布
    @FormUrlEncoded
    @POST(FindUrlConstant.message_message)
    Observable<BaseBean> post_message_message(@FieldMap Map<String, String> body);


}
