/*
 * Exposes the messaging backend's endpoints as static methods. Each method picks one of three
 * clients that share the IMRestApiBase interface but are bound to different base addresses, and
 * calls the matching interface method to build a call. It then hands that call, with the caller's
 * DefaultObserver, to the inherited request helper. Results and errors reach the caller only
 * through the observer, because every method returns void. Apart from three lookups that fill in a
 * default usergroup id and one join method that builds its own parameter map, each method forwards
 * its arguments unchanged. The request helper is called in three forms: with a context, with a
 * context and a boolean flag, or with the flag alone.
 */
package com.bravivio.tt.retrofit.net.api.im.api;

import android.content.Context;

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
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.net.interactor.UseCase;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Holds no instance state: every member is static, and the unqualified request calls resolve to
 * the helper inherited through UseCase.
 */
public class IMApiBase extends UseCase {

    /**
     * Client for the main messaging host, used by nearly every method below. It is built once
     * during class initialisation through the ApiConnection singleton, so an exception from
     * getInterface surfaces on the first use of IMApiBase rather than on one particular request.
     * Each method reads this static field at call time, so the client it holds at that moment is
     * the one used.
     */
    public static IMRestApiBase IMRestApi = ApiConnection.getInstance().getInterface("https://im.app.example/", IMRestApiBase.class);

    /**
     * The same interface bound to the company host. Only judgeTask and projectInfo send requests
     * through this field.
     */
    public static IMRestApiBase CompanyBaseurl = ApiConnection.getInstance().getInterface("https://company.app.example/", IMRestApiBase.class);


    /**
     * A third binding of the same interface, used only by recommendApplyContact. Which field a
     * method calls on, not which interface method, decides the host a request goes to.
     */
    public static IMRestApiBase huangdounacaiApi = ApiConnection.getInstance().getInterface("https://jobs.app.example/", IMRestApiBase.class);


    /**
     * Takes no parameters, because the interface method alone defines the call; the parsed
     * SocketUrlBean is delivered to the observer.
     */
    public static void getSocketURL(Context context, DefaultObserver<SocketUrlBean> observer) {
        request(IMRestApi.getSocketURL(), observer, context);
    }

    /**
     * Forwards the caller's map as it is, so key names and values must already match what the
     * addFriend endpoint expects; nothing is checked or added here.
     */
    public static void addFriend(Context context, Map<String, String> map, DefaultObserver<AddUserBean> observer) {
        request(IMRestApi.addFriend(map), observer, context);
    }

    public static void getUserContactsList(Context context, Map<String, String> map, DefaultObserver<MyFriendBeanCollect> observer) {
        request(IMRestApi.getUserContactsList(map), observer, context);
    }


    /**
     * Shares the MyFriendBeanCollect result type with getUserContactsList, so one observer type
     * can handle both lists.
     */
    public static void getMemberList(Context context, Map<String, String> map, DefaultObserver<MyFriendBeanCollect> observer) {

        request(IMRestApi.getMemberList(map), observer, context);
    }

    /**
     * getGroupAll, getGroupMyJoin, getGroupMyJoin1 and getGroupMyCreate differ only in the
     * interface method they call; all four deliver a TeamCreatBean.
     */
    public static void getGroupAll(Context context, Map<String, String> map, DefaultObserver<TeamCreatBean> observer) {

        request(IMRestApi.getGroupAll(map), observer, context);
    }

    public static void getGroupMyJoin(Context context, Map<String, String> map, DefaultObserver<TeamCreatBean> observer) {

        request(IMRestApi.getGroupMyJoin(map), observer, context);
    }

    /**
     * Calls a separate interface method from getGroupMyJoin despite the identical signature and
     * result type; choose between them by that interface method, not by the name.
     */
    public static void getGroupMyJoin1(Context context, Map<String, String> map, DefaultObserver<TeamCreatBean> observer) {

        request(IMRestApi.getGroupMyJoin1(map), observer, context);
    }

    public static void getGroupMyCreate(Context context, Map<String, String> map, DefaultObserver<TeamCreatBean> observer) {

        request(IMRestApi.getGroupMyCreate(map), observer, context);
    }


    /**
     * Unlike its neighbours, passes true as the fourth request argument, while postTeamInvite and
     * postTeamDelList use the context-only form.
     */
    public static void postTeamCreatList(Context context, Map<String, String> map, DefaultObserver<TeamNewBean> observer) {

        request(IMRestApi.postTeamCreatList(map), observer, context, true);
    }

    public static void postTeamInvite(Context context, Map<String, String> map, DefaultObserver<TeamNewBean> observer) {

        request(IMRestApi.postTeamInvite(map), observer, context);
    }


    public static void postTeamDelList(Context context, Map<String, String> map, DefaultObserver<TeamNewBean> observer) {
        request(IMRestApi.postTeamDelList(map), observer, context);
    }

    /**
     * The map is changed in place, so the caller sees to_usergroup_id after the call, and a reused
     * map keeps it for later requests. A null map skips the default and is passed to the interface
     * method as null.
     */
    public static void getTeamInfo(Context context, Map<String, String> map, DefaultObserver<TeamInfoBean> observer) {


        // Default to the current workspace when no target user group is given
        if (null != map) {
            // Uses containsKey rather than a null-value check, so a key that is present with a
            // null value is kept, not replaced. Example: {id=7} becomes {id=7,
            // to_usergroup_id=<current workspace id>}, while {to_usergroup_id=g2} is sent
            // unchanged.
            if (!map.containsKey("to_usergroup_id")) {
                // The workspace id is read at call time, so switching workspace between calls
                // changes the group that later requests default to.
                map.put("to_usergroup_id", Workspace.getWorkspaceId());
            }
        }

        request(IMRestApi.getTeamInfo(map), observer, context);
    }


    /**
     * Takes a Map of String to Object, unlike most team calls, so non-string values can be passed
     * through to this endpoint.
     */
    public static void postTeamReceiveset(Context context, Map<String, Object> map, DefaultObserver<TeamEditBean> observer) {

        request(IMRestApi.postTeamReceiveset(map), observer, context);
    }

    /**
     * postTeamaArchive and postTeamUnArchive call two separate endpoints; both report through
     * TeamEditBean, like the other team edits here.
     */
    public static void postTeamaArchive(Context context, Map<String, String> map, DefaultObserver<TeamEditBean> observer) {

        request(IMRestApi.postTeamaArchive(map), observer, context);
    }

    public static void postTeamUnArchive(Context context, Map<String, String> map, DefaultObserver<TeamEditBean> observer) {

        request(IMRestApi.postTeamUnArchive(map), observer, context);
    }

    public static void postTeamedit(Context context, Map<String, String> map, DefaultObserver<TeamEditBean> observer) {

        request(IMRestApi.postTeamedit(map), observer, context);
    }

    /**
     * The only team call whose observer takes TeamADListBean.
     */
    public static void getTeamAddDellist(Context context, Map<String, String> map, DefaultObserver<TeamADListBean> observer) {

        request(IMRestApi.getTeamAddDellist(map), observer, context);
    }


    /**
     * postTeamDel, postTeamManager and postTeamCalManager each forward the map unchanged to their
     * own endpoint and report through TeamEditBean.
     */
    public static void postTeamDel(Context context, Map<String, String> map, DefaultObserver<TeamEditBean> observer) {

        request(IMRestApi.postTeamDel(map), observer, context);
    }

    public static void postTeamManager(Context context, Map<String, String> map, DefaultObserver<TeamEditBean> observer) {

        request(IMRestApi.postTeamManager(map), observer, context);
    }

    public static void postTeamCalManager(Context context, Map<String, String> map, DefaultObserver<TeamEditBean> observer) {

        request(IMRestApi.postTeamCalManager(map), observer, context);
    }

    /**
     * The only method here whose observer takes TeamIdBean.
     */
    public static void getTeamChange(Context context, Map<String, String> map, DefaultObserver<TeamIdBean> observer) {

        request(IMRestApi.getTeamChange(map), observer, context);
    }


    /**
     * Any paging keys travel inside the caller's map; this wrapper adds none of its own.
     */
    public static void getConversationMsgList(Context context, Map<String, String> map, DefaultObserver<MsgListBean> observer) {

        request(IMRestApi.getConversationMsgList(map), observer, context);
    }

    /**
     * Applies the same in-place default as getTeamInfo, here to an Object-valued map, so the
     * caller's map keeps the added to_usergroup_id afterwards. A null map is forwarded as null.
     */
    public static void getConversationInfo(Context context, Map<String, Object> map, DefaultObserver<ChatInfoBean> observer) {

        if (map != null) {
            if (!map.containsKey("to_usergroup_id")) {
                map.put("to_usergroup_id", Workspace.getWorkspaceId());
            }
        }

        request(IMRestApi.getConversationInfo(map), observer, context);
    }

    /**
     * Calls the same getConversationInfo interface method as getConversationInfo and fills in the
     * same default. The only difference is the explicit false passed as the fourth request
     * argument.
     */
    public static void checkConversationInfo(Context context, Map<String, Object> map, DefaultObserver<ChatInfoBean> observer) {

        if (map != null) {
            if (!map.containsKey("to_usergroup_id")) {
                map.put("to_usergroup_id", Workspace.getWorkspaceId());
            }
        }

        request(IMRestApi.getConversationInfo(map), observer, context, false);
    }

    public static void getPersonInfo(Context context, Map<String, String> map, DefaultObserver<PersonInfoBean> observer) {
        request(IMRestApi.getPersonInfo(map), observer, context);
    }


    /**
     * The wrapper takes the map before the part, but the interface method receives them as (part,
     * map); keep that order in mind when changing either signature.
     */
    public static void upFile(Context context, Map<String, String> map, MultipartBody.Part part, DefaultObserver<UpFileBean> observer) {
        request(IMRestApi.upFile(part, map), observer, context);
    }


    public static void modifyPersonInfo(Context context, Map<String, String> map, DefaultObserver<PersonInfoBean> observer) {
        request(IMRestApi.modifyPersonInfo(map), observer, context);
    }


    /**
     * Sends only the multipart part with no extra fields, unlike upFile; both report through
     * UpFileBean.
     */
    public static void uploadConversationFile(Context context, MultipartBody.Part part, DefaultObserver<UpFileBean> observer) {

        request(IMRestApi.uploadConversationFile(part), observer, context);
    }

    public static void getPubAndPriGroup(Context context, Map<String, String> map, DefaultObserver<MyGroupBeanCollect> observer) {
        request(IMRestApi.getPubAndPriGroup(map), observer, context);
    }


    /**
     * startVideoconference, joinVideoconference, leaveVideoconference and rejectVideoconference
     * all take an Object-valued map and report through VideoConferenceBean, so one observer type
     * can follow a conference across these calls.
     */
    public static void startVideoconference(Context context, Map<String, Object> map, DefaultObserver<VideoConferenceBean> observer) {
        request(IMRestApi.startVideoconference(map), observer, context);
    }


    public static void joinVideoconference(Context context, Map<String, Object> map, DefaultObserver<VideoConferenceBean> observer) {
        request(IMRestApi.joinVideoconference(map), observer, context);
    }

    /**
     * Identifies the conference by a conversation id string instead of a map.
     */
    public static void videoConferenceMembers(Context context, String conversationId, DefaultObserver<VideoConferenceBean> observer) {
        request(IMRestApi.videoConferenceMembers(conversationId), observer, context);
    }

    /**
     * Takes no arguments, because the interface method alone defines the query.
     */
    public static void videoConferenceSelf(Context context, DefaultObserver<VideoConferenceBean> observer) {
        request(IMRestApi.videoConferenceSelf(), observer, context);
    }




    public static void leaveVideoconference(Context context, Map<String, Object> map, DefaultObserver<VideoConferenceBean> observer) {
        request(IMRestApi.leaveVideoconference(map), observer, context);
    }

    public static void rejectVideoconference(Context context, Map<String, Object> map, DefaultObserver<VideoConferenceBean> observer) {
        request(IMRestApi.rejectVideoconference(map), observer, context);
    }

    /**
     * room and request_type are forwarded in that order. Both are Strings, so swapping them at a
     * call site still compiles but changes the request.
     */
    public static void getVideoconferenceStatus(Context context, String room, String request_type, DefaultObserver<VideoConferenceBean> observer) {
        request(IMRestApi.getVideoconferenceStatus(room, request_type), observer, context);
    }


    public static void modifyConversationInfo(Context context, Map<String, Object> map, DefaultObserver<BaseBean> observer) {

        request(IMRestApi.modifyConversationInfo(map), observer, context);
    }

    public static void getAliToken(Context context, DefaultObserver<AliToken> observer) {
        request(IMRestApi.getAliToken(), observer, context);
    }

    /**
     * conversationSendMsg and conversationSendMsgS take the same parameters but call
     * conversationSendMsg and conversationSendMsgs respectively. The first reports a single
     * UpFileBean and the second an UpFileBeans.
     */
    public static void conversationSendMsg(Context context, Map<String, Object> params, DefaultObserver<UpFileBean> observer) {

        request(IMRestApi.conversationSendMsg(params), observer, context);

    }

    public static void conversationSendMsgS(Context context, Map<String, Object> params, DefaultObserver<UpFileBeans> observer) {

        request(IMRestApi.conversationSendMsgs(params), observer, context);

    }


    /**
     * name, offset_id and limit pass straight through; a limit of zero or below is not checked
     * here and is sent as given.
     */
    public static void getAllFile(Context context, String name, String offset_id, int limit, DefaultObserver<AllFileBean> observer) {


        request(IMRestApi.getAllFile(name, offset_id, limit), observer, context);
    }


    /**
     * msgId comes before conversationId both in this signature and in the interface call. Both are
     * Strings, so a swapped call would still compile.
     */
    public static void getReaderList(Context context, String msgId, String conversationId, DefaultObserver<ReaderListBean> observer) {

        request(IMRestApi.getReaderList(msgId, conversationId), observer, context);
    }


    /**
     * Uses the form of request that takes only a flag, passing false, rather than the form that
     * takes a context.
     */
    public static void getFileId2FileUrl(Context context, String file_id, DefaultObserver<FileUrlBean> observer) {

        request(IMRestApi.getFileId2FileUrl(file_id), observer, false);
    }


    public static void getFileIconPath(Context context, DefaultObserver<FileIconPath> observer) {
        request(IMRestApi.getFileIconPath(), observer, context);
    }


    public static void messageWithdraw(Context context, Map<String, String> map, DefaultObserver<BaseBean> observer) {
        request(IMRestApi.messageWithdraw(map), observer, context);
    }


    public static void getFileDetail(Context context, String fileid, DefaultObserver<AllFileBean> observer) {

        request(IMRestApi.getFileDetail(fileid), observer, context);

    }

    /**
     * The map values are String arrays, so one key can carry several values in a single request.
     */
    public static void readstatinfo(Context context, Map<String, String[]> map, DefaultObserver<ReadstatInfo> observer) {

        request(IMRestApi.readstatinfo(map), observer, context);

    }


    /**
     * Forwards six positional arguments in order. user_ids is a single String, so combining
     * several users into it is left to the caller.
     */
    public static void newPoke(Context context, String conversation_id, String thread_id, String msg_id, String user_ids, String remind_content, int remind_type, DefaultObserver<BaseBean> observer) {

        request(IMRestApi.newPoke(conversation_id, thread_id, msg_id, user_ids, remind_content, remind_type), observer, context);

    }

    /**
     * offset is a String while limit and rtype are ints; all three pass through in this order.
     */
    public static void getAllPoke(Context context, String offset, int limit, int rtype, DefaultObserver<AllPokeBean> observer) {


        request(IMRestApi.getAllPoke(offset, limit, rtype), observer, context);
    }

    public static void getPokeDetail(Context context, String remind_id, DefaultObserver<PokeDetailBean> observer) {
        request(IMRestApi.getPokeDetail(remind_id), observer, context);
    }


    /**
     * Reports through ReaderListBean, the same result type that getReaderList uses.
     */
    public static void remindinfouserlist(Context context, Map<String, Object> map, DefaultObserver<ReaderListBean> observer) {


        request(IMRestApi.remindinfouserlist(map), observer, context);
    }

    /**
     * postPokeReaded and deletePoke each identify the item by remind_id alone.
     */
    public static void postPokeReaded(Context context, String remind_id, DefaultObserver<BaseBean> observer) {

        request(IMRestApi.postPokeReaded(remind_id), observer, context);
    }

    public static void deletePoke(Context context, String remind_id, DefaultObserver<BaseBean> observer) {
        request(IMRestApi.deletePoke(remind_id), observer, context);
    }

    /**
     * Takes an Object-valued map, so mixed value types can be sent when looking up the
     * conversation id.
     */
    public static void getConversationId(Context context, Map<String, Object> map, DefaultObserver<ConversationIdBean> observer) {


        request(IMRestApi.getConversationId(map), observer, context);
    }


    /**
     * The map values are Integer, so only numeric fields can be sent with this call.
     */
    public static void unreadup(Context context, Map<String, Integer> params, DefaultObserver<BaseBean> observer) {


        request(IMRestApi.unreadup(params), observer, context);
    }

    /**
     * way is sent as a raw int, and no range check is made here.
     */
    public static void setNoticeWay(Context context, int way, DefaultObserver<BaseBean> observer) {
        request(IMRestApi.setNoticeWay(way), observer, context);
    }


    /**
     * The method name differs from its endpoint: it calls getUserStateNum, and the result type is
     * UserStateCountBean.
     */
    public static void getUserUnReadNum(Context context, DefaultObserver<UserStateCountBean> observer) {

        request(IMRestApi.getUserStateNum(), observer, context);
    }


    /**
     * Adding a star reports through AddAttentionBean, while conversatinoStarsRemove reports
     * through BaseBean, so the two need different observer types.
     */
    public static void conversatinoStarsAdd(Context context, String conversation_id, DefaultObserver<AddAttentionBean> observer) {
        request(IMRestApi.conversatinoStarsAdd(conversation_id), observer, context);
    }


    public static void conversatinoStarsRemove(Context context, String conversation_id, DefaultObserver<BaseBean> observer) {
        request(IMRestApi.conversatinoStarsRemove(conversation_id), observer, context);

    }

    /**
     * status is forwarded unchecked to the interface's userOnOff.
     */
    public static void setOnOff(Context context, int status, DefaultObserver<BaseBean> observer) {

        request(IMRestApi.userOnOff(status), observer, context);
    }


    public static void getMyAttention(Context context, DefaultObserver<MyAttentionCollect> observer) {

        request(IMRestApi.getMyAttention(), observer, context);
    }

    /**
     * Sends a whole list of file ids in one request; an empty list is forwarded as it is.
     */
    public static void deleteFile(Context context, List<String> file_ids, DefaultObserver<DeleteFileBean> observer) {

        request(IMRestApi.deleteFile(file_ids), observer, context);

    }


    /**
     * getRecentContacts and getRecentConversations take no parameters and differ only in endpoint
     * and result type.
     */
    public static void getRecentContacts(Context context, DefaultObserver<RecentContacts> observer) {

        request(IMRestApi.getRecentContacts(), observer, context);
    }


    public static void getRecentConversations(Context context, DefaultObserver<RecentConversations> observer) {
        request(IMRestApi.getRecentConversations(), observer, context);
    }


    /**
     * getMessageList and getFileList both take Object-valued maps and differ only in endpoint and
     * result type.
     */
    public static void getMessageList(Context context, Map<String, Object> map, DefaultObserver<SearchMsgBean> observer) {
        request(IMRestApi.getMessageList(map), observer, context);
    }


    public static void getFileList(Context context, Map<String, Object> map, DefaultObserver<SearchFileBean> observer) {

        request(IMRestApi.getFileList(map), observer, context);
    }


    /**
     * collectMsg uses the context-only form of request, while cancelCollectMsg passes an explicit
     * false, so request does not treat the two calls identically.
     */
    public static void collectMsg(Context context, Map<String, Object> map, DefaultObserver<ColleResultBean> defaultObserver) {


        request(IMRestApi.collectMsg(map), defaultObserver, context);

    }

    public static void getCollectMsgList(Context context, Map<String, Object> map, DefaultObserver<CollectListBean> defaultObserver) {


        request(IMRestApi.getCollectMsgList(map), defaultObserver, context);

    }


    public static void cancelCollectMsg(Context context, Map<String, Object> map, DefaultObserver<ColleResultBean> defaultObserver) {
        request(IMRestApi.cancelCollectMsg(map), defaultObserver, context, false);
    }

    /**
     * Four String parameters are forwarded by position as msgId, converId, receiveId and desc.
     * Because they share one type, a reordering at a call site compiles silently.
     */
    public static void shareMsg(Context context, String msgId, String converId, String receiveId, String
            desc, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.shareMsg(msgId, converId, receiveId, desc), defaultObserver, context);
    }


    /**
     * Calls the interface's colloctFile and passes true as the fourth request argument.
     * cancelCollectFile mirrors it with cancelColloctFile and the same true flag.
     */
    public static void collectFile(Context context, String chatId, String fileId, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.colloctFile(chatId, fileId), defaultObserver, context, true);
    }


    public static void cancelCollectFile(Context context, String chatId, String fileId, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.cancelColloctFile(chatId, fileId), defaultObserver, context, true);
    }

    /**
     * Builds a fresh single-entry map instead of taking one from the caller, so the request
     * carries only conversation_id. HashMap accepts null values, so a null id is stored under that
     * key rather than rejected.
     */
    public static void joinToGroup(Context context, String conversation_id, DefaultObserver<BaseBean> defaultObserver) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("conversation_id", conversation_id);
        request(IMRestApi.joinGroup(paramsMap), defaultObserver, context);
    }


    /**
     * Takes the conversation id as a plain String, not as a map.
     */
    public static void visitConversation(Context context, String conversation_id, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.visitConversation(conversation_id), defaultObserver, context);
    }

    /**
     * getNotice takes no input, and setNotice sends noticeData as a single String.
     */
    public static void getNotice(Context context, DefaultObserver<NoticeBean> defaultObserver) {
        request(IMRestApi.getNotice(), defaultObserver, context);
    }

    public static void setNotice(Context context, String noticeData, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.setNotice(noticeData), defaultObserver, context);
    }


    /**
     * Goes through the company client, not IMRestApi.
     */
    public static void judgeTask(Context context, String id, DefaultObserver<BaseBean> defaultObserver) {
        request(CompanyBaseurl.judgeTask(id), defaultObserver, context);
    }

    /**
     * setGroupManager and cancelGroupManager both take conversationId and then memberId, as
     * Strings, in the same order as the interface calls.
     */
    public static void setGroupManager(Context context, String conversationId, String memberId, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.setGroupManager(conversationId, memberId), defaultObserver, context);
    }

    public static void cancelGroupManager(Context context, String conversationId, String memberId, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.cancelGroupManager(conversationId, memberId), defaultObserver, context);
    }


    /**
     * addGroupNotice, getGroupNotice, updateGroupNotice and delGroupNotice all take a String map.
     * Only getGroupNotice reports through GroupNoticeBean; the others use BaseBean.
     */
    public static void addGroupNotice(Context context, Map<String, String> stringStringMap, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.addGroupNotice(stringStringMap), defaultObserver, context);
    }

    public static void getGroupNotice(Context context, Map<String, String> stringStringMap, DefaultObserver<GroupNoticeBean> defaultObserver) {
        request(IMRestApi.getGroupNotice(stringStringMap), defaultObserver, context);
    }


    public static void updateGroupNotice(Context context, Map<String, String> stringStringMap, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.updateGroupNotice(stringStringMap), defaultObserver, context);
    }

    public static void delGroupNotice(Context context, Map<String, String> stringStringMap, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.delGroupNotice(stringStringMap), defaultObserver, context);
    }

    /**
     * Takes an Object-valued map that is forwarded unchanged.
     */
    public static void deleteMsg(Context context, Map<String, Object> paramMap, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.deleteMsg(paramMap), defaultObserver, context);
    }


    /**
     * member_max comes first and thread_id second, and the call passes false as the fourth request
     * argument.
     */
    public static void oneMsgThreadInfos(Context context, int member_max, String thread_id, DefaultObserver<OneMsgThreadsBean> defaultObserver) {
        request(IMRestApi.oneMsgThreadInfos(member_max, thread_id), defaultObserver, context, false);
    }

    /**
     * Reports through SendReplyMsgBean, a different type from the UpFileBean used by
     * conversationSendMsg.
     */
    public static void sendMessage(Context context, Map<String, Object> bodyRequest, DefaultObserver<SendReplyMsgBean> defaultObserver) {
        request(IMRestApi.sendMessage(bodyRequest), defaultObserver, context);
    }

    public static void threadFollow(Context context, Map<String, Object> bodyRequest, DefaultObserver<ThreadFollowBean> defaultObserver) {
        request(IMRestApi.threadFollow(bodyRequest), defaultObserver, context);
    }


    /**
     * Forwards five values in this order. usergroup_id is not defaulted from Workspace here,
     * unlike in getTeamInfo, so the caller must supply it.
     */
    public static void getThreadList(Context context, int offset, int limit, int msgLimit, int last_msg_seq, String usergroup_id, DefaultObserver<ThreadBean> defaultObserver) {
        request(IMRestApi.getThreadList(offset, limit, msgLimit, last_msg_seq, usergroup_id), defaultObserver, context);
    }

    /**
     * Forwards the caller's Object-valued map unchanged.
     */
    public static void messageThreadUnreadReset(Context context, Map<String, Object> paramsMap, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.messageThreadUnreadReset(paramsMap), defaultObserver, context);
    }

    /**
     * Shares ThreadFollowBean with threadFollow, so one observer type serves both calls.
     */
    public static void getThreadFollowStatus(Context context, Map<String, String> paramsMap, DefaultObserver<ThreadFollowBean> defaultObserver) {
        request(IMRestApi.getThreadFollowStatus(paramsMap), defaultObserver, context);
    }

    /**
     * Forwards the caller's Object-valued map unchanged.
     */
    public static void conversationNotificationSubscibe(Context context, Map<String, Object> paramsMap, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.conversationNotificationSubscibe(paramsMap), defaultObserver, context);
    }

    /**
     * Takes no parameters and reports through ServiceNotificationConvListBean.
     */
    public static void serviceNotificationConversationList(Context context, DefaultObserver<ServiceNotificationConvListBean> defaultObserver) {
        request(IMRestApi.serviceNotificationConversationList(), defaultObserver, context);
    }

    /**
     * The only call routed through huangdounacaiApi.
     */
    public static void recommendApplyContact(Context context, Map<String, Object> map, DefaultObserver<BaseBean> defaultObserver) {
        request(huangdounacaiApi.recommendApplyContact(map), defaultObserver, context);
    }


    //根据项目id查询项目信息
    public static void projectInfo(Context context, String id, DefaultObserver<ProjectInfoBean> defaultObserver) {
        // Uses the company client again; the id goes straight to the interface method.
        request(CompanyBaseurl.projectInfo(id), defaultObserver, context);
    }


    //登陆埋点
    public static void loginToReport(Context context, DefaultObserver<BaseBean> defaultObserver) {
        // Takes no parameters and goes through IMRestApi using the context-only form.
        request(IMRestApi.loginToReport(), defaultObserver, context);
    }


    /**
     * audioOnly is forwarded as a boolean to the interface method.
     */
    public static void getVideoconferenceMaxCount(Context context, boolean audioOnly, DefaultObserver<VideoMemberCountBean> defaultObserver) {
        request(IMRestApi.getVideoconferenceMaxCount(audioOnly), defaultObserver, context);
    }


    //查询对话所属的项目
    public static void getConversationFrom(Context context, String conversation_id, DefaultObserver<ConversationProjectBean> defaultObserver) {
        // Takes the conversation id as a plain String and reports through ConversationProjectBean.
        request(IMRestApi.getConversationFrom(conversation_id), defaultObserver, context);
    }


    /**
     * Takes the conversation id as a plain String and reports through BaseBean.
     */
    public static void hideConversation(Context context, String conversation_id, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.hideConversation(conversation_id), defaultObserver, context);
    }

    /**
     * Named bingMsg here, but calls bing_msg on the interface.
     */
    public static void bingMsg(Context context, Map<String, Object> paramsBing, DefaultObserver<BaseBean> defaultObserver) {

        request(IMRestApi.bing_msg(paramsBing), defaultObserver, context);
    }


    /**
     * The new name comes before file_id, and true is passed as the fourth request argument, as in
     * the file-collect calls.
     */
    public static void fileRename(Context context, String fileNewName, String file_id, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.fileRename(fileNewName, file_id), defaultObserver, context, true);
    }


    public static void sendHref(Context context, Map<String, Object> paramsHref, DefaultObserver<HrefBean> defaultObserver) {


        // Passes false as the fourth request argument and reports through HrefBean.
        request(IMRestApi.sendHref(paramsHref), defaultObserver, context, false);
    }

    /**
     * messageHandleList, messageHandleReset, messageHandleRemove and messageHandleAdd all pass
     * false as the fourth request argument. The list takes offset as a String and limit as an int.
     */
    public static void messageHandleList(Context context, String offset, int limit, DefaultObserver<HandleListBean> defaultObserver) {


        request(IMRestApi.messageHandleList(offset, limit), defaultObserver, context, false);
    }


    public static void messageHandleReset(Context context, DefaultObserver<BaseBean> defaultObserver) {


        request(IMRestApi.messageHandleReset(), defaultObserver, context, false);
    }

    public static void messageHandleRemove(Context context, String handle_id, String msg_id, DefaultObserver<BaseBean> defaultObserver) {


        request(IMRestApi.messageHandleRemove(handle_id, msg_id), defaultObserver, context, false);
    }

    public static void messageHandleAdd(Context context, String conversation_id, String thread_id, String msg_id, DefaultObserver<BaseBean> defaultObserver) {


        request(IMRestApi.messageHandleAdd(conversation_id, thread_id, msg_id), defaultObserver, context, false);
    }

    /**
     * messageAtList fetches without paging, while messageAtListPaging takes offset and limit, both
     * as Strings.
     */
    public static void messageAtList(Context context, DefaultObserver<AtListBean> defaultObserver) {


        request(IMRestApi.messageAtList(), defaultObserver, context, false);
    }


    public static void messageAtListPaging(Context context, String offset, String limit, DefaultObserver<AtListPagingBean> defaultObserver) {


        request(IMRestApi.messageAtListPaging(offset, limit), defaultObserver, context, false);
    }

    /**
     * messagePinList, messagePinAdd and messagePinRemove all pass false. Removing a pin needs both
     * pin_id and msg_id.
     */
    public static void messagePinList(Context context, String offset, String limit, String conversation_id, DefaultObserver<PinListBean> defaultObserver) {


        request(IMRestApi.messagePinList(offset, limit, conversation_id), defaultObserver, context, false);
    }

    public static void messagePinAdd(Context context, String conversation_id, String thread_id, String msg_id, DefaultObserver<BaseBean> defaultObserver) {


        request(IMRestApi.messagePinAdd(conversation_id, thread_id, msg_id), defaultObserver, context, false);
    }


    public static void messagePinRemove(Context context, String pin_id, String msg_id, DefaultObserver<BaseBean> defaultObserver) {


        request(IMRestApi.messagePinRemove(pin_id, msg_id), defaultObserver, context, false);
    }

    /**
     * From here through searchFileList, no Context is taken at all, and each method uses the
     * flag-only form of request with false.
     */
    public static void inviteRevoke(String revokeKey, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.inviteRevoke(revokeKey), defaultObserver, false);
    }


    public static void getMessageNocticesList(DefaultObserver<MsgListBean> defaultObserver) {
        // Reports through MsgListBean, the same type that getConversationMsgList uses.
        request(IMRestApi.getMessageNocticesList(), defaultObserver, false);
    }

    public static void getUsergroupList(DefaultObserver<UserGroupListBean> defaultObserver) {
        request(IMRestApi.getUsergroupList(), defaultObserver, false);
    }

    /**
     * searchAll reports through SearchAllResultBean, while the four narrower searches below share
     * SearchOtherResultBean.
     */
    public static void searchAll(Map<String, Object> paramsMap, DefaultObserver<SearchAllResultBean> defaultObserver) {
        request(IMRestApi.searchAll(paramsMap), defaultObserver, false);
    }

    public static void searchMemberList(Map<String, Object> paramsMap, DefaultObserver<SearchOtherResultBean> defaultObserver) {
        request(IMRestApi.searchMemberList(paramsMap), defaultObserver, false);
    }

    public static void searchConversationList(Map<String, Object> paramsMap, DefaultObserver<SearchOtherResultBean> defaultObserver) {
        request(IMRestApi.searchConversationList(paramsMap), defaultObserver, false);
    }


    public static void searchMessageList(Map<String, Object> paramsMap, DefaultObserver<SearchOtherResultBean> defaultObserver) {
        request(IMRestApi.searchMessageList(paramsMap), defaultObserver, false);
    }


    public static void searchFileList(Map<String, Object> paramsMap, DefaultObserver<SearchOtherResultBean> defaultObserver) {
        request(IMRestApi.searchFileList(paramsMap), defaultObserver, false);
    }


    /**
     * deveiceRegistration and deveiceUnRegistration take the same String map shape and go back to
     * the context-only form of request.
     */
    public static void deveiceRegistration(Context context, Map<String, String> stringStringMap, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.deveiceRegistration(stringStringMap), defaultObserver, context);

    }

    public static void deveiceUnRegistration(Context context, Map<String, String> stringStringMap, DefaultObserver<BaseBean> defaultObserver) {
        request(IMRestApi.deveiceUnRegistration(stringStringMap), defaultObserver, context);

    }
}
