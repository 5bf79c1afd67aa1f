/*
 * Declares the HTTP endpoints of a messaging backend as a Retrofit interface. Each method maps to
 * one relative path under api/ and returns an RxJava Observable of the converted reply type.
 * Retrofit generates the implementation at runtime and resolves each relative path against the
 * base URL of the Retrofit instance that creates it, so a base URL ending in a slash keeps its
 * last segment and has api/ appended after it. The annotations on each method pick one of four
 * ways to carry arguments: URL query strings, URL-encoded form bodies, bodies serialized by the
 * converter, or a multipart part. The interface holds no state of its own.
 */
package com.bravivio.tt.retrofit.net.api.im.api;

import com.bravivio.tt.retrofit.base.clouderwoek.AddAttentionBean;
import com.bravivio.tt.retrofit.base.clouderwoek.AllFileBean;
import com.bravivio.tt.retrofit.base.clouderwoek.AllPokeBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ConversationIdBean;
import com.bravivio.tt.retrofit.base.clouderwoek.DeleteFileBean;
import com.bravivio.tt.retrofit.base.clouderwoek.FileIconPath;
import com.bravivio.tt.retrofit.base.clouderwoek.FileUrlBean;
import com.bravivio.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.bravivio.tt.retrofit.base.clouderwoek.PokeDetailBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ProjectInfoBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ReaderListBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ReadstatInfo;
import com.bravivio.tt.retrofit.base.clouderwoek.RecentContacts;
import com.bravivio.tt.retrofit.base.clouderwoek.RecentConversations;
import com.bravivio.tt.retrofit.base.clouderwoek.SearchFileBean;
import com.bravivio.tt.retrofit.base.clouderwoek.SearchMsgBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UpFileBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UpFileBeans;
import com.bravivio.tt.retrofit.base.clouderwoek.UserStateCountBean;
import com.bravivio.tt.retrofit.base.im.AddUserBean;
import com.bravivio.tt.retrofit.base.im.AtListBean;
import com.bravivio.tt.retrofit.base.im.AtListPagingBean;
import com.bravivio.tt.retrofit.base.im.ColleResultBean;
import com.bravivio.tt.retrofit.base.im.CollectListBean;
import com.bravivio.tt.retrofit.base.im.ConversationProjectBean;
import com.bravivio.tt.retrofit.base.im.HandleListBean;
import com.bravivio.tt.retrofit.base.im.HrefBean;
import com.bravivio.tt.retrofit.base.im.NoticeBean;
import com.bravivio.tt.retrofit.base.im.PinListBean;
import com.bravivio.tt.retrofit.base.im.ThreadBean;
import com.bravivio.tt.retrofit.base.im.UserGroupListBean;
import com.bravivio.tt.retrofit.base.im.search.SearchAllResultBean;
import com.bravivio.tt.retrofit.base.im.search.SearchOtherResultBean;
import com.bravivio.tt.retrofit.model.dao.bean.MyAttentionCollect;
import com.bravivio.tt.retrofit.model.dao.bean.MyFriendBeanCollect;
import com.bravivio.tt.retrofit.model.dao.bean.MyGroupBeanCollect;
import com.bravivio.tt.retrofit.model.dao.bean.VideoMemberCountBean;
import com.bravivio.tt.retrofit.model.im.bean.AliToken;
import com.bravivio.tt.retrofit.model.im.bean.ChatInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.GroupNoticeBean;
import com.bravivio.tt.retrofit.model.im.bean.MsgListBean;
import com.bravivio.tt.retrofit.model.im.bean.OneMsgThreadsBean;
import com.bravivio.tt.retrofit.model.im.bean.SendReplyMsgBean;
import com.bravivio.tt.retrofit.model.im.bean.ServiceNotificationConvListBean;
import com.bravivio.tt.retrofit.model.im.bean.SocketUrlBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamADListBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamEditBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamIdBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamNewBean;
import com.bravivio.tt.retrofit.model.im.bean.ThreadFollowBean;
import com.bravivio.tt.retrofit.model.im.bean.VideoConferenceBean;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service behind IMApiBase (IM, company and jobs hosts). The service paths are not in the
 * code base: each endpoint lives under api/ with the method name as its path. Getters go as GET with
 * query parameters, deletes as DELETE, the rest as POST (string maps as form fields, object maps as a
 * JSON body); each reply type is the one the matching IMApiBase observer expects.
 */
public interface IMRestApiBase {

    /**
     * With no parameters, the request is just the GET of the path, and the converter parses the
     * whole reply body into SocketUrlBean.
     */
    @GET("api/getSocketURL")
    Observable<SocketUrlBean> getSocketURL();

    @FormUrlEncoded
    @POST("api/addFriend")
    Observable<AddUserBean> addFriend(@FieldMap Map<String, String> map);

    /**
     * Each entry becomes a URL query parameter in the map's iteration order, so {page=1, size=20}
     * in a LinkedHashMap gives ?page=1&size=20. As with the field maps, a null map or a null value
     * aborts the call with IllegalArgumentException.
     */
    @GET("api/getUserContactsList")
    Observable<MyFriendBeanCollect> getUserContactsList(@QueryMap Map<String, String> map);

    @GET("api/getMemberList")
    Observable<MyFriendBeanCollect> getMemberList(@QueryMap Map<String, String> map);

    @GET("api/getGroupAll")
    Observable<TeamCreatBean> getGroupAll(@QueryMap Map<String, String> map);

    @GET("api/getGroupMyJoin")
    Observable<TeamCreatBean> getGroupMyJoin(@QueryMap Map<String, String> map);

    /**
     * This is a separate path from getGroupMyJoin but uses the same query-map encoding and the
     * same TeamCreatBean reply type.
     */
    @GET("api/getGroupMyJoin1")
    Observable<TeamCreatBean> getGroupMyJoin1(@QueryMap Map<String, String> map);

    @GET("api/getGroupMyCreate")
    Observable<TeamCreatBean> getGroupMyCreate(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/postTeamCreatList")
    Observable<TeamNewBean> postTeamCreatList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/postTeamInvite")
    Observable<TeamNewBean> postTeamInvite(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/postTeamDelList")
    Observable<TeamNewBean> postTeamDelList(@FieldMap Map<String, String> map);

    @GET("api/getTeamInfo")
    Observable<TeamInfoBean> getTeamInfo(@QueryMap Map<String, String> map);

    @POST("api/postTeamReceiveset")
    Observable<TeamEditBean> postTeamReceiveset(@Body Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/postTeamaArchive")
    Observable<TeamEditBean> postTeamaArchive(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/postTeamUnArchive")
    Observable<TeamEditBean> postTeamUnArchive(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/postTeamedit")
    Observable<TeamEditBean> postTeamedit(@FieldMap Map<String, String> map);

    @GET("api/getTeamAddDellist")
    Observable<TeamADListBean> getTeamAddDellist(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/postTeamDel")
    Observable<TeamEditBean> postTeamDel(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/postTeamManager")
    Observable<TeamEditBean> postTeamManager(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/postTeamCalManager")
    Observable<TeamEditBean> postTeamCalManager(@FieldMap Map<String, String> map);

    @GET("api/getTeamChange")
    Observable<TeamIdBean> getTeamChange(@QueryMap Map<String, String> map);

    @GET("api/getConversationMsgList")
    Observable<MsgListBean> getConversationMsgList(@QueryMap Map<String, String> map);

    /**
     * The values are Object, so Retrofit turns each one into text (toString by default) before
     * adding it to the query, and a Boolean true goes out as true. A null value still fails the
     * call.
     */
    @GET("api/getConversationInfo")
    Observable<ChatInfoBean> getConversationInfo(@QueryMap Map<String, Object> map);

    @GET("api/getPersonInfo")
    Observable<PersonInfoBean> getPersonInfo(@QueryMap Map<String, String> map);

    @Multipart
    @POST("api/upFile")
    Observable<UpFileBean> upFile(@Part MultipartBody.Part part, @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/modifyPersonInfo")
    Observable<PersonInfoBean> modifyPersonInfo(@FieldMap Map<String, String> map);

    /**
     * The multipart body is built the same way as in upFile, but this call adds nothing to the
     * URL.
     */
    @Multipart
    @POST("api/uploadConversationFile")
    Observable<UpFileBean> uploadConversationFile(@Part MultipartBody.Part part);

    @GET("api/getPubAndPriGroup")
    Observable<MyGroupBeanCollect> getPubAndPriGroup(@QueryMap Map<String, String> map);

    @POST("api/startVideoconference")
    Observable<VideoConferenceBean> startVideoconference(@Body Map<String, Object> map);

    @POST("api/joinVideoconference")
    Observable<VideoConferenceBean> joinVideoconference(@Body Map<String, Object> map);

    @GET("api/videoConferenceMembers")
    Observable<VideoConferenceBean> videoConferenceMembers(@Query("conversationId") String conversationId);

    @GET("api/videoConferenceSelf")
    Observable<VideoConferenceBean> videoConferenceSelf();

    @POST("api/leaveVideoconference")
    Observable<VideoConferenceBean> leaveVideoconference(@Body Map<String, Object> map);

    @POST("api/rejectVideoconference")
    Observable<VideoConferenceBean> rejectVideoconference(@Body Map<String, Object> map);

    /**
     * Both values are sent as separate query parameters, and either one is dropped from the URL
     * when null.
     */
    @GET("api/getVideoconferenceStatus")
    Observable<VideoConferenceBean> getVideoconferenceStatus(@Query("room") String room, @Query("request_type") String request_type);

    @POST("api/modifyConversationInfo")
    Observable<BaseBean> modifyConversationInfo(@Body Map<String, Object> map);

    @GET("api/getAliToken")
    Observable<AliToken> getAliToken();

    /**
     * The map is serialized by the converter as the request body, and the reply reuses the
     * UpFileBean type that the upload calls return.
     */
    @POST("api/conversationSendMsg")
    Observable<UpFileBean> conversationSendMsg(@Body Map<String, Object> map);

    /**
     * The body is encoded the same way as in conversationSendMsg, but this path's reply is
     * converted into UpFileBeans.
     */
    @POST("api/conversationSendMsgs")
    Observable<UpFileBeans> conversationSendMsgs(@Body Map<String, Object> map);

    /**
     * limit is a primitive int and is always sent, for example limit=20. name and offset_id are
     * omitted from the URL when null, so a call without an offset id is made by passing null.
     */
    @GET("api/getAllFile")
    Observable<AllFileBean> getAllFile(@Query("name") String name, @Query("offset_id") String offset_id, @Query("limit") int limit);

    @GET("api/getReaderList")
    Observable<ReaderListBean> getReaderList(@Query("msgId") String msgId, @Query("conversationId") String conversationId);

    @GET("api/getFileId2FileUrl")
    Observable<FileUrlBean> getFileId2FileUrl(@Query("file_id") String file_id);

    @GET("api/getFileIconPath")
    Observable<FileIconPath> getFileIconPath();

    @FormUrlEncoded
    @POST("api/messageWithdraw")
    Observable<BaseBean> messageWithdraw(@FieldMap Map<String, String> map);

    @GET("api/getFileDetail")
    Observable<AllFileBean> getFileDetail(@Query("fileid") String fileid);

    /**
     * The body map holds String arrays, so the request-body converter must be able to serialize
     * arrays. A form-encoded field map could not carry them.
     */
    @POST("api/readstatinfo")
    Observable<ReadstatInfo> readstatinfo(@Body Map<String, String[]> map);

    /**
     * Each argument is its own form field. remind_type is an int and is always written as its
     * decimal text, while a null String argument is simply left out of the form body.
     */
    @FormUrlEncoded
    @POST("api/newPoke")
    Observable<BaseBean> newPoke(@Field("conversation_id") String conversation_id, @Field("thread_id") String thread_id, @Field("msg_id") String msg_id, @Field("user_ids") String user_ids, @Field("remind_content") String remind_content, @Field("remind_type") int remind_type);

    /**
     * offset is a String and is dropped when null, while the int limit and rtype are always
     * present.
     */
    @GET("api/getAllPoke")
    Observable<AllPokeBean> getAllPoke(@Query("offset") String offset, @Query("limit") int limit, @Query("rtype") int rtype);

    @GET("api/getPokeDetail")
    Observable<PokeDetailBean> getPokeDetail(@Query("remind_id") String remind_id);

    @GET("api/remindinfouserlist")
    Observable<ReaderListBean> remindinfouserlist(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/postPokeReaded")
    Observable<BaseBean> postPokeReaded(@Field("remind_id") String remind_id);

    /**
     * The id travels in the query string because this DELETE carries no body.
     */
    @DELETE("api/deletePoke")
    Observable<BaseBean> deletePoke(@Query("remind_id") String remind_id);

    @GET("api/getConversationId")
    Observable<ConversationIdBean> getConversationId(@QueryMap Map<String, Object> map);

    /**
     * Integer values are converted to their decimal strings in the form body. A null Integer still
     * fails as a null map value.
     */
    @FormUrlEncoded
    @POST("api/unreadup")
    Observable<BaseBean> unreadup(@FieldMap Map<String, Integer> map);

    @FormUrlEncoded
    @POST("api/setNoticeWay")
    Observable<BaseBean> setNoticeWay(@Field("way") int way);

    @GET("api/getUserStateNum")
    Observable<UserStateCountBean> getUserStateNum();

    @FormUrlEncoded
    @POST("api/conversatinoStarsAdd")
    Observable<AddAttentionBean> conversatinoStarsAdd(@Field("conversation_id") String conversation_id);

    @FormUrlEncoded
    @POST("api/conversatinoStarsRemove")
    Observable<BaseBean> conversatinoStarsRemove(@Field("conversation_id") String conversation_id);

    @FormUrlEncoded
    @POST("api/userOnOff")
    Observable<BaseBean> userOnOff(@Field("status") int status);

    @GET("api/getMyAttention")
    Observable<MyAttentionCollect> getMyAttention();

    @DELETE("api/deleteFile")
    Observable<DeleteFileBean> deleteFile(@Query("file_ids") List<String> file_ids);

    @GET("api/getRecentContacts")
    Observable<RecentContacts> getRecentContacts();

    @GET("api/getRecentConversations")
    Observable<RecentConversations> getRecentConversations();

    @GET("api/getMessageList")
    Observable<SearchMsgBean> getMessageList(@QueryMap Map<String, Object> map);

    @GET("api/getFileList")
    Observable<SearchFileBean> getFileList(@QueryMap Map<String, Object> map);

    @POST("api/collectMsg")
    Observable<ColleResultBean> collectMsg(@Body Map<String, Object> map);

    @GET("api/getCollectMsgList")
    Observable<CollectListBean> getCollectMsgList(@QueryMap Map<String, Object> map);

    @POST("api/cancelCollectMsg")
    Observable<ColleResultBean> cancelCollectMsg(@Body Map<String, Object> map);

    /**
     * The four form field names are fixed here and passed as separate arguments rather than a map,
     * so a null argument drops only its own field.
     */
    @FormUrlEncoded
    @POST("api/shareMsg")
    Observable<BaseBean> shareMsg(@Field("msgId") String msgId, @Field("converId") String converId, @Field("receiveId") String receiveId, @Field("desc") String desc);

    @FormUrlEncoded
    @POST("api/colloctFile")
    Observable<BaseBean> colloctFile(@Field("chatId") String chatId, @Field("fileId") String fileId);

    @FormUrlEncoded
    @POST("api/cancelColloctFile")
    Observable<BaseBean> cancelColloctFile(@Field("chatId") String chatId, @Field("fileId") String fileId);

    @FormUrlEncoded
    @POST("api/joinGroup")
    Observable<BaseBean> joinGroup(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/visitConversation")
    Observable<BaseBean> visitConversation(@Field("conversation_id") String conversation_id);

    @GET("api/getNotice")
    Observable<NoticeBean> getNotice();

    @FormUrlEncoded
    @POST("api/setNotice")
    Observable<BaseBean> setNotice(@Field("noticeData") String noticeData);

    @FormUrlEncoded
    @POST("api/setGroupManager")
    Observable<BaseBean> setGroupManager(@Field("conversationId") String conversationId, @Field("memberId") String memberId);

    @FormUrlEncoded
    @POST("api/cancelGroupManager")
    Observable<BaseBean> cancelGroupManager(@Field("conversationId") String conversationId, @Field("memberId") String memberId);

    @FormUrlEncoded
    @POST("api/addGroupNotice")
    Observable<BaseBean> addGroupNotice(@FieldMap Map<String, String> map);

    @GET("api/getGroupNotice")
    Observable<GroupNoticeBean> getGroupNotice(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/updateGroupNotice")
    Observable<BaseBean> updateGroupNotice(@FieldMap Map<String, String> map);

    /**
     * This DELETE also takes its arguments from a query map, so every value must be non-null, just
     * as in the GET query maps.
     */
    @DELETE("api/delGroupNotice")
    Observable<BaseBean> delGroupNotice(@QueryMap Map<String, String> map);

    /**
     * The map values are Object and are stringified into the query string of the DELETE request.
     */
    @DELETE("api/deleteMsg")
    Observable<BaseBean> deleteMsg(@QueryMap Map<String, Object> map);

    /**
     * member_max is a primitive and is always sent, and thread_id is omitted when null.
     */
    @GET("api/oneMsgThreadInfos")
    Observable<OneMsgThreadsBean> oneMsgThreadInfos(@Query("member_max") int member_max, @Query("thread_id") String thread_id);

    @POST("api/sendMessage")
    Observable<SendReplyMsgBean> sendMessage(@Body Map<String, Object> map);

    @POST("api/threadFollow")
    Observable<ThreadFollowBean> threadFollow(@Body Map<String, Object> map);

    /**
     * All four int values are always present in the query, for example
     * offset=0&limit=20&msgLimit=3&last_msg_seq=0. Only usergroup_id can be left out, by passing
     * null.
     */
    @GET("api/getThreadList")
    Observable<ThreadBean> getThreadList(@Query("offset") int offset, @Query("limit") int limit, @Query("msgLimit") int msgLimit, @Query("last_msg_seq") int last_msg_seq, @Query("usergroup_id") String usergroup_id);

    @POST("api/messageThreadUnreadReset")
    Observable<BaseBean> messageThreadUnreadReset(@Body Map<String, Object> map);

    @GET("api/getThreadFollowStatus")
    Observable<ThreadFollowBean> getThreadFollowStatus(@QueryMap Map<String, String> map);

    @POST("api/conversationNotificationSubscibe")
    Observable<BaseBean> conversationNotificationSubscibe(@Body Map<String, Object> map);

    @GET("api/serviceNotificationConversationList")
    Observable<ServiceNotificationConvListBean> serviceNotificationConversationList();

    /**
     * This POST has no body parameter, so Retrofit sends an empty request body because POST
     * requires one.
     */
    @POST("api/loginToReport")
    Observable<BaseBean> loginToReport();

    /**
     * The boolean is rendered as the literal true or false in the query string.
     */
    @GET("api/getVideoconferenceMaxCount")
    Observable<VideoMemberCountBean> getVideoconferenceMaxCount(@Query("audioOnly") boolean audioOnly);

    @GET("api/getConversationFrom")
    Observable<ConversationProjectBean> getConversationFrom(@Query("conversation_id") String conversation_id);

    @FormUrlEncoded
    @POST("api/hideConversation")
    Observable<BaseBean> hideConversation(@Field("conversation_id") String conversation_id);

    @POST("api/bing_msg")
    Observable<BaseBean> bing_msg(@Body Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/fileRename")
    Observable<BaseBean> fileRename(@Field("fileNewName") String fileNewName, @Field("file_id") String file_id);

    /**
     * The map is serialized as the body, and the reply is converted into HrefBean rather than the
     * plain BaseBean that most write calls return.
     */
    @POST("api/sendHref")
    Observable<HrefBean> sendHref(@Body Map<String, Object> map);

    /**
     * offset is a String, so it can be omitted with null, while limit is always sent.
     */
    @GET("api/messageHandleList")
    Observable<HandleListBean> messageHandleList(@Query("offset") String offset, @Query("limit") int limit);

    /**
     * Like loginToReport, this posts an empty body.
     */
    @POST("api/messageHandleReset")
    Observable<BaseBean> messageHandleReset();

    @FormUrlEncoded
    @POST("api/messageHandleRemove")
    Observable<BaseBean> messageHandleRemove(@Field("handle_id") String handle_id, @Field("msg_id") String msg_id);

    @FormUrlEncoded
    @POST("api/messageHandleAdd")
    Observable<BaseBean> messageHandleAdd(@Field("conversation_id") String conversation_id, @Field("thread_id") String thread_id, @Field("msg_id") String msg_id);

    @GET("api/messageAtList")
    Observable<AtListBean> messageAtList();

    /**
     * Unlike messageHandleList, limit is a String here, so passing null omits it instead of always
     * sending a number.
     */
    @GET("api/messageAtListPaging")
    Observable<AtListPagingBean> messageAtListPaging(@Query("offset") String offset, @Query("limit") String limit);

    /**
     * The three String query parameters are each independently omitted when null, so a null
     * conversation_id leaves that parameter out of the URL.
     */
    @GET("api/messagePinList")
    Observable<PinListBean> messagePinList(@Query("offset") String offset, @Query("limit") String limit, @Query("conversation_id") String conversation_id);

    @FormUrlEncoded
    @POST("api/messagePinAdd")
    Observable<BaseBean> messagePinAdd(@Field("conversation_id") String conversation_id, @Field("thread_id") String thread_id, @Field("msg_id") String msg_id);

    @FormUrlEncoded
    @POST("api/messagePinRemove")
    Observable<BaseBean> messagePinRemove(@Field("pin_id") String pin_id, @Field("msg_id") String msg_id);

    @FormUrlEncoded
    @POST("api/inviteRevoke")
    Observable<BaseBean> inviteRevoke(@Field("revokeKey") String revokeKey);

    /**
     * The reply reuses MsgListBean, the same type that getConversationMsgList parses.
     */
    @GET("api/getMessageNocticesList")
    Observable<MsgListBean> getMessageNocticesList();

    @GET("api/getUsergroupList")
    Observable<UserGroupListBean> getUsergroupList();

    /**
     * The searchAll call and the four search calls after it all take an Object query map. The four
     * narrower searches share the SearchOtherResultBean reply type, so a caller tells their
     * results apart only by the method it called.
     */
    @GET("api/searchAll")
    Observable<SearchAllResultBean> searchAll(@QueryMap Map<String, Object> map);

    @GET("api/searchMemberList")
    Observable<SearchOtherResultBean> searchMemberList(@QueryMap Map<String, Object> map);

    @GET("api/searchConversationList")
    Observable<SearchOtherResultBean> searchConversationList(@QueryMap Map<String, Object> map);

    @GET("api/searchMessageList")
    Observable<SearchOtherResultBean> searchMessageList(@QueryMap Map<String, Object> map);

    @GET("api/searchFileList")
    Observable<SearchOtherResultBean> searchFileList(@QueryMap Map<String, Object> map);

    /**
     * Registration and the matching deveiceUnRegistration call both post their map as form fields,
     * under the same null-value rule as the other field maps.
     */
    @FormUrlEncoded
    @POST("api/deveiceRegistration")
    Observable<BaseBean> deveiceRegistration(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/deveiceUnRegistration")
    Observable<BaseBean> deveiceUnRegistration(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/judgeTask")
    Observable<BaseBean> judgeTask(@Field("id") String id);

    /**
     * The id is sent as a form field even though the call reads data back, and the reply is
     * converted into ProjectInfoBean.
     */
    @FormUrlEncoded
    @POST("api/projectInfo")
    Observable<ProjectInfoBean> projectInfo(@Field("id") String id);

    /**
     * The map goes to the request-body converter, so its values may be of any type that converter
     * can serialize.
     */
    @POST("api/recommendApplyContact")
    Observable<BaseBean> recommendApplyContact(@Body Map<String, Object> map);
}
