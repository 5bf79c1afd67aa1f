/*
 * Static wrappers over FindRestApi for the find module. Each method takes the caller's map, gets
 * the matching Observable from one shared proxy and hands it with the DefaultObserver to UseCase's
 * request helper; nothing is returned, and the result arrives through the observer. The parameter
 * is always named query, but whether the map travels in the URL or as form fields depends on the
 * annotation on the FindRestApi method it reaches.
 */
package com.bravivio.tt.retrofit.net.api.find;

import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.find.CommentListBean;
import com.bravivio.tt.retrofit.model.find.FeedListBean;
import com.bravivio.tt.retrofit.model.find.MessageListBean;
import com.bravivio.tt.retrofit.model.find.UpBean;
import com.bravivio.tt.retrofit.model.find.ZoneFollowBean;
import com.bravivio.tt.retrofit.model.find.ZoneHotsBean;
import com.bravivio.tt.retrofit.model.find.ZoneUseBean;
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.net.interactor.UseCase;

import io.reactivex.Observable;

import java.util.Map;

public class FindApi extends UseCase {
    /**
     * Set once at class initialisation from the shared ApiConnection; every method below goes
     * through this single proxy.
     */
    public static FindRestApi findRestApi = ApiConnection.getInstance().getInterface(FindUrlConstant.baseUrl, FindRestApi.class);

    //热门圈子
    public static void getZoneHotNew(Map<String, String> query, DefaultObserver<ZoneHotsBean> observer) {
        // Goes through get_zone_hot, which reads the response as ZoneHotsBean, not through
        // get_zone_hots.
        Observable observable = findRestApi.get_zone_hot(query);
        request(observable, observer);
    }


    //消息推送
    public static void get_message_message(Map<String, String> query, DefaultObserver<MessageListBean> observer) {
        Observable observable = findRestApi.get_message_message(query);
        request(observable, observer);
    }

    //删除消息推送
    public static void delete_message_message(Map<String, String> query, DefaultObserver<BaseBean> observer) {
        // DELETE on the same path that get_message_message reads, with the map sent as query
        // parameters.
        Observable observable = findRestApi.delete_message_message(query);
        request(observable, observer);
    }

    //圈子消息
    public static void get_message_zone(Map<String, String> query, DefaultObserver<MessageListBean> observer) {
        Observable observable = findRestApi.get_message_zone(query);
        request(observable, observer);
    }

    //评论
    public static void get_comment_comment(Map<String, String> query, DefaultObserver<CommentListBean> observer) {
        // The FindRestApi method here is comment_comment, the GET on the comment path.
        Observable observable = findRestApi.comment_comment(query);
        request(observable, observer);
    }

    //删除评论
    public static void delete_comment_comment(Map<String, String> query, DefaultObserver<BaseBean> observer) {
        Observable observable = findRestApi.delete_comment_comment(query);
        request(observable, observer);
    }

    //获取关注的圈子
    public static void get_zone_use(Map<String, String> query, DefaultObserver<ZoneUseBean> observer) {
        Observable observable = findRestApi.get_zone_use(query);
        request(observable, observer);
    }

    //添加关注圈子
    public static void post_zone_follow(Map<String, String> query, DefaultObserver<ZoneFollowBean> observer) {
        // The map is sent as form fields, whereas delete_zone_follow sends its map as query
        // parameters on the same path.
        Observable observable = findRestApi.post_zone_follow(query);
        request(observable, observer);
    }

    //取消关注圈子
    public static void delete_zone_follow(Map<String, String> query, DefaultObserver<ZoneFollowBean> observer) {
        Observable observable = findRestApi.delete_zone_follow(query);
        request(observable, observer);
    }

    //关注/取消关注圈子
    public static void post_zone_use(Map<String, String> query, DefaultObserver<BaseBean> observer) {
        // POST whose map still goes into the URL query string, not into a form body.
        Observable observable = findRestApi.post_zone_use(query);
        request(observable, observer);
    }

    //消息评论
    public static void post_comment(Map<String, String> query, DefaultObserver<BaseBean> observer) {
        // Form-encoded POST on the same comment path that get_comment_comment reads.
        Observable observable = findRestApi.post_comment_comment(query);
        request(observable, observer);
    }

    //点赞
    public static void post_message_up(Map<String, String> query, DefaultObserver<UpBean> observer) {
        Observable observable = findRestApi.post_message_up(query);
        // The like and unlike wrappers are the only ones here that call the three-argument request
        // with false; all others use the two-argument form, so any behaviour tied to that flag
        // differs for them.
        request(observable, observer, false);
    }

    //取消点赞
    public static void delete_message_up(Map<String, String> query, DefaultObserver<UpBean> observer) {
        Observable observable = findRestApi.delete_message_up(query);
        request(observable, observer, false);
    }

    //获取圈子详情
    public static void get_zone_info(Map<String, String> query, DefaultObserver<ZoneHotsBean> observer) {
        // Returns the same ZoneHotsBean type as the hot-zone list.
        Observable observable = findRestApi.get_zone_info(query);
        request(observable, observer);
    }

    //获取圈子动态
    public static void get_finder_feed(Map<String, String> query, DefaultObserver<FeedListBean> observer) {
        Observable observable = findRestApi.get_finder_feed(query);
        request(observable, observer);
    }

    //更换未读状态
    public static void put_message_status(Map<String, String> query, DefaultObserver<BaseBean> observer) {
        // PUT with the map sent as form fields.
        Observable observable = findRestApi.put_message_status(query);
        request(observable, observer);
    }

    //发布消息
    public static void post_message_message(Map<String, String> query, DefaultObserver<BaseBean> observer) {
        // Form-encoded POST on the message path that get_message_message and
        // delete_message_message also use.
        Observable observable = findRestApi.post_message_message(query);
        request(observable, observer);
    }

}
