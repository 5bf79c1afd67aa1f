/*
 * Turns app navigation requests into started screens: chats, contact tools, reader and receiver
 * lists, file and image previews, sharing, reply, web pages, shop pages and person details. Almost
 * every method packs its arguments into an Intent under string keys and calls startActivity on the
 * given context. Some methods hand the work to another screen's static open helper, and one shows
 * a fragment instead. The chat entry points first finish any open chat screen. Several branches
 * depend on UserProvider.isCompany(), a URL's host, or a file name's type. The image paths cast
 * the context to Activity, so callers must pass an Activity there.
 */
package com.bravivio.im.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.clouderwork.view.activity.main.WebViewActivity;
import com.bravivio.clouderwork.view.activity.zone.ViewPagerActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.AddPhoneContactsActivity;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.ChuoReceiverListActivity;
import com.bravivio.im.activity.FilePreviewActivity;
import com.bravivio.im.activity.ManualAddContactsActivity;
import com.bravivio.im.activity.PersonConversationDetailActivity;
import com.bravivio.im.activity.ReaderListActivity;
import com.bravivio.im.activity.ReceiverListActivity;
import com.bravivio.im.activity.ReplyMessageActivity;
import com.bravivio.im.activity.SearchContactsActivity;
import com.bravivio.im.activity.ShareActivity;
import com.bravivio.im.activity.ShareChoiceFriendActivity;
import com.bravivio.im.activity.TeamInfoActivity;
import com.bravivio.im.activity.TeamInviteChatListActivity;
import com.bravivio.im.activity.WatchFileActivity;
import com.bravivio.im.activity.company.CompanyShareActivity;
import com.bravivio.im.activity.company.LoadingSwitchActivity;
import com.bravivio.im.activity.company.PersonDetailActivity;
import com.bravivio.im.activity.company.WorkLineWebActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.activity.onlineshop.ShopDataStatisticsActivity;
import com.bravivio.im.activity.onlineshop.ShopOrderActivity;
import com.bravivio.im.fragment.PersonInfoDetailFragment;
import com.bravivio.im.utils.NetUtils;
import com.bravivio.im.widget.bean.FileBeanForWebview;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.ProposalBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ReaderListBean;
import com.bravivio.tt.retrofit.base.im.FilePreBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.ViewInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class IMRouter {

    public static String WOKEXIN_FROM = "0";
    public static String MAIN_SITE_FROM = "1";

    public static void startManualAddContacts(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ManualAddContactsActivity.class);
        context.startActivity(intent);
    }


    public static void startAddPhoneContacts(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddPhoneContactsActivity.class);
        context.startActivity(intent);
    }


    public static void startQuickSearch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchContactsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Finishing existing chat screens comes before startActivity, so the screen started here is
     * not one of those finished. The Conversation travels under the key "conversation", while
     * other overloads use "conversationId" or "teamInfoBean". The chat screen must handle each of
     * these keys.
     */
    public static void startChat(Context context, Conversation conversation) {
        //结束掉所有的ChatActivity
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversation",conversation);
        context.startActivity(intent);
    }

    public static void startGroupChat(Context context, String groupId) {
        //结束掉所有的ChatActivity
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId",groupId);
        context.startActivity(intent);
    }

    public static void startChat(Context context, TeamCreatBean.DataBeanX.ConversationsBean teamInfoBean) {
        //结束掉所有的ChatActivity
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("teamInfoBean",teamInfoBean);
        context.startActivity(intent);
    }

    /**
     * This is the only chat overload that checks its id. A null or empty conversationId returns
     * before any chat screen is finished, so an empty id leaves the current chat open.
     */
    public static void startChat(Context context, String conversationId) {
        if(TextUtils.isEmpty(conversationId)){
            return;
        }
        //结束掉所有的ChatActivity
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId",conversationId);
        context.startActivity(intent);
    }

    /**
     * The message id goes under "searchMsgId" next to the conversation id. The extra is a long, so
     * the receiving side must read it as a long.
     */
    public static void startChat(Context context, String conversationId,long searchMsgSId) {
        //结束掉所有的ChatActivity
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId",conversationId);
        intent.putExtra("searchMsgId",searchMsgSId);
        context.startActivity(intent);
    }

    /**
     * Fills in the company id from UserProvider and delegates to the five-argument overload. That
     * overload applies the fallback when the id is empty.
     */
    public static void startChatByUserId(Context context, String targetUserId, String from,int chatType) {
        startChatByUserId(context,targetUserId,from,chatType,UserProvider.getCompanyId());
    }

    public static void startChatByUserId(Context context, String targetUserId, String from,int chatType,String companyId) {
        //结束掉所有的ChatActivity
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("targetUserId",targetUserId);
        // A null or empty companyId is replaced by a fixed fallback entity id, so "entityId" is
        // never empty here. For example, companyId "" sends the fallback, and "c42" sends "c42".
        intent.putExtra("entityId", TextUtils.isEmpty(companyId)?"yunxun_999999999":companyId);
        intent.putExtra("from",from);
        intent.putExtra("chatType",chatType);
        context.startActivity(intent);
    }

    public static void startChatFromProject(Context context, String targetUserId, String from,int chatType,
                                            ProposalBean proposalBean) {
        //结束掉所有的ChatActivity
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("targetUserId",targetUserId);
        // Unlike startChatByUserId, this uses UserProvider.getCompanyId() directly with no
        // fallback, so "entityId" may be empty or null here.
        intent.putExtra("entityId",UserProvider.getCompanyId());
        intent.putExtra("from",from);
        intent.putExtra("chatType",chatType);
        intent.putExtra("fromProject",true);
        intent.putExtra("proposalBean",proposalBean);
        context.startActivity(intent);
    }


    /**
     * Uses the camel-case key "conversationId". The team variant below uses "conversation_id", so
     * each receiving screen reads a different key spelling.
     */
    public static void startConversationDetail(Context context, String userId, String conversationId) {
        Intent intent = new Intent(context, PersonConversationDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("conversationId", conversationId);
        context.startActivity(intent);
    }


    public static void startTeamConversationDetail(Context context, String conversationId) {
        Intent intent = new Intent(context, TeamInfoActivity.class);
        intent.putExtra("conversation_id", conversationId);
        context.startActivity(intent);
    }

    public static void startReaderList(Context context, String conversationId, String msgId) {
        Intent intent = new Intent(context, ReaderListActivity.class);
        intent.putExtra("conversation_id", conversationId);
        intent.putExtra("msg_id", msgId);
        context.startActivity(intent);
    }

    /**
     * Opens the same reader list as the overload above, but with only "remind_id" set. Neither
     * conversation nor message id is sent.
     */
    public static void startReaderList(Context context,String remind_id) {
        Intent intent = new Intent(context, ReaderListActivity.class);
        intent.putExtra("remind_id", remind_id);
        context.startActivity(intent);
    }

    public static void startReceiverList(Context context, String conversationId, String msgId,
                                         ArrayList<ReaderListBean.DataBean.ReadersBean> unReaders) {
        Intent intent = new Intent(context, ReceiverListActivity.class);
        intent.putExtra("conversation_id", conversationId);
        intent.putExtra("msg_id", msgId);
        // The list is stored as a Serializable extra. Every element must be serializable, or
        // putting it into the Intent fails when it is passed on.
        intent.putExtra("unReaders", unReaders);
        context.startActivity(intent);
    }

    public static void startChuoReceiverList(Context context, String conversationId, List<ReaderListBean.DataBean.ReadersBean> list) {
        Intent intent = new Intent(context, ChuoReceiverListActivity.class);
        intent.putExtra("conversation_id", conversationId);
        // Casts the List to Serializable. A list implementation that is not Serializable throws
        // ClassCastException here, before the screen starts.
        intent.putExtra("choicedList", (Serializable) list);
        context.startActivity(intent);
    }

    /**
     * 文件预览跳转
     */
    public static void starFileDetailForSearch(Context context, String fileId, String fileName, String chatId, String msgId) {
        // Builds a bare Message carrying only the chat and message ids, which is enough to locate
        // the file in the preview screens.
        Message message = new Message();
        message.setChatId(chatId);
        message.setMsgId(msgId);
        // Image files, judged from the file name's type, open in the image preview with a custom
        // enter animation. Everything else goes to the file viewer.
        if (FileUtils.FileEnumType.image == FileUtils.getFileEnumType(fileName)) {
            FilePreviewActivity.open(context, message,fileId);
            ((Activity) context).overridePendingTransition(R.anim.pic_browser_enter_anim, 0);
        } else {
            WatchFileActivity.open(context, fileId, message);
        }

    }

    /**
     * 文件预览跳转
     */
    public static void starFileDetail(Context context, IMessage imessage) {
        // Copies content type, default content, chat and message ids, raw data and conversation
        // type from the IMessage into a new Message. The preview screens take Message rather than
        // IMessage.
        Message message = new Message();
        message.setContentType(imessage.getContentType());
        message.setDefaultContent(imessage.getDefaultContent());
        message.setChatId(imessage.getChatId());
        message.setMsgId(imessage.getMsgId());
        message.setData(imessage.getDataString());
        message.setConversationType(imessage.getConversationType());
        if (FileUtils.FileEnumType.image == FileUtils.getFileEnumType(imessage.getFileName())) {
            FilePreviewActivity.open(context, message,imessage.getFileId());
            ((Activity) context).overridePendingTransition(R.anim.pic_browser_enter_anim, 0);
        } else {
            WatchFileActivity.open(context, imessage.getFileId(), message);
        }

    }

    /**
     * 跳转到文件查看页面或者浏览图片预览
     * @param context
     * @param fileUrl
     * @param fileName
     * @param fileSize
     */
    public static void starFilepreActivity(Context context,String fileUrl,String fileName,int fileSize){
        // Same image-or-file split as the methods above, but by URL, name and size instead of a
        // message. The Activity cast below applies only on the image branch.
        if(FileUtils.FileEnumType.image == FileUtils.getFileEnumType(fileName)){
            FilePreviewActivity.open(context,fileName,fileUrl,fileSize);
            ((Activity)context).overridePendingTransition(R.anim.pic_browser_enter_anim, 0);
        }else {
            WatchFileActivity.open(context,fileName,fileUrl,fileSize);
        }
    }


    /**
     * 会话界面文件跳转
     */
    public static void starFileDetailForSearch(Context context, View clickView, HashMap<Integer, View> viewsMap, FilePreBean filePreBean) {
        // Returns without doing anything when the bean is null, its list is null or empty, or the
        // index is at or past the list size. For example, index 3 with 3 entries returns. A
        // negative index is not rejected here.
        if (filePreBean == null||filePreBean.getPreBeanList()==null||filePreBean.getPreBeanList().size()==0||filePreBean.getIndex()>=filePreBean.getPreBeanList().size()) {
            return;
        }
        ViewInfoBean viewInfoBean = null;
        HashMap<Integer, ViewInfoBean> viewInfoBeansMap = new HashMap<>();
        // Records the clicked view's on-screen rectangle: left and top from getLocationOnScreen,
        // plus width and height. It stays null when no view is given.
        if (clickView != null) {
            int[] location = new int[2];
            clickView.getLocationOnScreen(location);
            viewInfoBean = new ViewInfoBean();
            viewInfoBean.left = location[0];
            viewInfoBean.top = location[1];
            viewInfoBean.width = clickView.getWidth();
            viewInfoBean.height = clickView.getHeight();
        }

        // Captures a rectangle for every entry in viewsMap under the same Integer key. Each map
        // value must be a non-null, attached View, because getLocationOnScreen is called on it.
        if (viewsMap != null && viewsMap.size() > 0) {
            Iterator iter = viewsMap.keySet().iterator();
            while (iter.hasNext()) {
                Integer key = (Integer) iter.next();
                View view = viewsMap.get(key);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                ViewInfoBean vi = new ViewInfoBean();
                vi.left = location[0];
                vi.top = location[1];
                vi.width = view.getWidth();
                vi.height = view.getHeight();
                viewInfoBeansMap.put(key, vi);
            }
        }

        FilePreviewActivity.open(context, filePreBean, viewInfoBean, viewInfoBeansMap);
        // Without a clicked-view rectangle, the standard preview enter animation plays. With one,
        // both transition animations are set to 0.
        if (viewInfoBean == null) {
            ((Activity) context).overridePendingTransition(R.anim.pic_browser_enter_anim, 0);
        } else {
            ((Activity) context).overridePendingTransition(0, 0);
        }

    }

    /**
     * 显示大图 进行预览
     */
    public static void startPhotoPre(Context context, int index, ArrayList<String> images, boolean hide_indicator) {
        // Delegates with no source view, which results in no "view_info" extra and the default
        // enter animation.
        startPhotoPre(context,index,images,hide_indicator,null);
    }

    public static void startPhotoPre(Context context, int index, ArrayList<String> images, boolean hide_indicator, View view) {
        // Delegates with showTitleBar set to false.
        startPhotoPre(context,index,images,hide_indicator,false,view);
    }

    public static void startPhotoPre(Context context, int index, ArrayList<String> images, boolean hide_indicator,boolean showTitleBar, View view) {
        // When a source view is given, its on-screen position and size go into a ViewInfoBean sent
        // as "view_info". Otherwise that extra is left out entirely.
        ViewInfoBean viewInfoBean = null;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            viewInfoBean = new ViewInfoBean();
            viewInfoBean.left = location[0];
            viewInfoBean.top = location[1];
            viewInfoBean.width = view.getWidth();
            viewInfoBean.height = view.getHeight();
        }
        Intent intent = new Intent(context, ViewPagerActivity.class);
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("hide_indicator", hide_indicator);
        intent.putExtra("showTitleBar",showTitleBar);
        if (viewInfoBean != null) {
            intent.putExtra("view_info",viewInfoBean);
        }
        context.startActivity(intent);
        // The transition choice mirrors the file preview: the enter animation when there is no
        // view rectangle, none when there is one. Context must be an Activity for the cast.
        if(viewInfoBean == null){
            ((Activity) context).overridePendingTransition(R.anim.pic_browser_enter_anim, 0);
        }else{
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Passes the url as the third argument of FilePreviewActivity.open. Unlike the other preview
     * paths, there is no image check and no transition override.
     */
    public static void starFilePreView(Context context, String url, String chatId, String msgId) {
        Message message = new Message();
        message.setChatId(chatId);
        message.setMsgId(msgId);
        FilePreviewActivity.open(context, message,url);
    }

    /**
     * The audioOnly value travels as the int "chat_type" inside a Bundle, so the invite screen
     * reads it under that key.
     */
    public static void startTeamInvite(Context context, String conversationId, int audioOnly) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("conversation_id", conversationId);
        bundle.putInt("chat_type", audioOnly);
        intent.putExtras(bundle);
        intent.setClass(context, TeamInviteChatListActivity.class);
        context.startActivity(intent);
    }

    /***
     *启动文件分享界面
     */

    public static void startShareActivity(Context context, Msg.MultiFileBean fileBean){
        // The file bean is sent as "fileBean". The Message overload below uses "msg", so the share
        // screen must check both keys.
        Intent intent = new Intent(context,ShareActivity.class);
        intent.putExtra("fileBean",fileBean);
        context.startActivity(intent);
    }

    public static void startShareActivity(Context context, Message msg){
        Intent intent = new Intent(context,ShareActivity.class);
        intent.putExtra("msg",msg);
        context.startActivity(intent);
    }
    /***
     * 启动消息回复界面
     */
    public static void startReplyMessageActivity(Context context,String chatId,Message message,String locationMsgId){
        ReplyMessageActivity.open(context,chatId,message,locationMsgId);
    }

    public static void startReplyMessageActivity(Context context,String chatId,Message message){
        ReplyMessageActivity.open(context,chatId,message);
    }

    public static void startReplyMessageActivity(Context context,String chatId,Message message,boolean showKeyboard){
        // This overload passes null for the location message id, -1 for the position and false for
        // the final flag, leaving only showKeyboard caller-controlled.
        ReplyMessageActivity.open(context,chatId,message,null,-1,showKeyboard,false);
    }

    public static void startReplyMessageActivity(Context context,String chatId,Message message,int position){
        ReplyMessageActivity.open(context,chatId,message,position);
    }

    public static void startShareChoiceFriendActivity(Context context,boolean isStartShareActivity,Msg.MultiFileBean fileListBean){
        // Delegates with newTask set to false, which suits callers that start from an Activity
        // context.
        startShareChoiceFriendActivity(context,isStartShareActivity,fileListBean,false);
    }


    public static void startShareChoiceFriendActivity(Context context, boolean isStartShareActivity, Msg.MultiFileBean fileListBean, boolean newTask) {
        // Company users get CompanyShareActivity and everyone else gets ShareChoiceFriendActivity.
        // Both branches send the same two extras and apply the same flag rule.
        if(UserProvider.isCompany()){
            Intent intent = new Intent(context,CompanyShareActivity.class);
            intent.putExtra("isStartShareActivity",isStartShareActivity);
            intent.putExtra("fileBean",fileListBean);
            // FLAG_ACTIVITY_NEW_TASK is what Android requires when startActivity is called from a
            // non-Activity context, such as an application or service context.
            if(newTask){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context,ShareChoiceFriendActivity.class);
            intent.putExtra("isStartShareActivity",isStartShareActivity);
            intent.putExtra("fileBean",fileListBean);
            if(newTask){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static void startLoadingSwitch(Context context, int workConsoleType, AppVersionType appVersionType, String workspaceId) {
        // When the network state check returns -1, a toast is shown and nothing is started.
        if(NetUtils.getNetWorkState(context)==-1){
            ToastUtils.showToast("网络已断开,请检查网络设置",1,Gravity.CENTER);
            return;
        }
        Intent intent = new Intent(context, LoadingSwitchActivity.class);
        // The enum travels as its ordinal, for example the first constant as 0. Reordering
        // AppVersionType constants changes what the receiving screen decodes.
        intent.putExtra("type", appVersionType.ordinal());
        intent.putExtra("work_console_type", workConsoleType);
        intent.putExtra("workspace_id", workspaceId);
        context.startActivity(intent);
    }

    /**
     * 打开普通的的网页
     */
    public static void startCommonWebActivity(Context context, String url) {
        // Empty or null URLs are ignored. Hosts that match isWorkLineHost open in the work-line
        // web screen, which may add a company flag. All other URLs go to the plain web view.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (isWorkLineHost(url)) {
            startWorkLineWebActivity(context, url);
        } else {
            startExternalWebActivity(context, url);
        }
    }

    private static boolean isWorkLineHost(String url) {
        // The URL is trimmed before parsing. A URL without a host, such as a relative path,
        // returns false and is treated as external.
        String host = Uri.parse(url.trim()).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // The host is lowercased with Locale.ROOT, so the match ignores case in any device locale.
        // Each suffix starts with a dot, so "a.X.com" matches while the bare domain "X.com" does
        // not.
        host = host.toLowerCase(Locale.ROOT);
        return host.endsWith(".clouderwork.com") || host.endsWith(".yunwoke.com");
    }

    /**
     * 保存到云盘
     */
    public static void startSave2CloudDisk(Context context , Message msg) {
        // A null message returns without starting anything. Otherwise the fixed cloud-disk URL is
        // opened with the message and the isSave2CloudDisk flag.
        if (msg == null) {
            return;
        }
        Intent intent = new Intent(context, WorkLineWebActivity.class);
        intent.putExtra("url", WebUrl.oa_save_cloud_disk);
        intent.putExtra("msg", msg);
        intent.putExtra("isSave2CloudDisk", true);
        context.startActivity(intent);
    }

    /**
     * Same as the Message overload, but the file bean goes under "msgMultiFileBean" instead of
     * "msg".
     */
    public static void startSave2CloudDisk(Context context , Msg.MultiFileBean msgMultiFileBean) {
        if (msgMultiFileBean == null) {
            return;
        }
        Intent intent = new Intent(context, WorkLineWebActivity.class);
        intent.putExtra("url", WebUrl.oa_save_cloud_disk);
        intent.putExtra("msgMultiFileBean", msgMultiFileBean);
        intent.putExtra("isSave2CloudDisk", true);
        context.startActivity(intent);
    }

    /**
     * 工作台web页面
     */
    public static void startWorkLineWebActivity(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only for company users, the URL gets isCompany=1. Non-company URLs pass through
        // unchanged.
        boolean isCompany = UserProvider.isCompany();
        if(isCompany){
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            StringBuilder urlBuilder = new StringBuilder(url);
            if (urlBuilder.indexOf("?") != -1) {
                urlBuilder.append("&isCompany=1");
            } else {
                urlBuilder.append("?isCompany=1");
            }
            url = urlBuilder.toString();
        }
        url.split(".");
        Log.d("dongya","开启web页面");
        Intent intent = new Intent(context, WorkLineWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }



    /**
     * 打开外部的网页
     */
    public static void startExternalWebActivity(Context context, String url) {
        // Starts the plain web view with just the URL. The overloads below add a "title" or a
        // "backClose" extra.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    public static void startExternalWebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startExternalWebActivity(Context context, String url, boolean backClose) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("backClose", backClose);
        context.startActivity(intent);
    }

    public static void startWpsWebActivity(Context context, String fileOpenUrl, Message msg ,Msg.MultiFileBean msgMultiFileBean, int fileOpenType){

            // Hides any showing progress dialog before starting the web screen. msgMultiFileBean
            // must be non-null, because its fields are read unconditionally below.
            MyProgressUtil.hideProgress();
            Intent intent = new Intent(context, WorkLineWebActivity.class);
            intent.putExtra("msgMultiFileBean",msgMultiFileBean);
            intent.putExtra("msg", msg);
            intent.putExtra("fileOpenType", fileOpenType);
            intent.putExtra("url", fileOpenUrl);
            intent.putExtra("style", 0);
            // Copies id, name, URL and size from the file bean into a FileBeanForWebview. The web
            // screen gets the file details in this form alongside the raw bean and message.
            FileBeanForWebview fileBean = new FileBeanForWebview();
            fileBean.setFileId(msgMultiFileBean.getFile_id());
            fileBean.setFileName(msgMultiFileBean.getFile_name());
            fileBean.setFileUrl(msgMultiFileBean.getFile_url());
            fileBean.setSize(msgMultiFileBean.getFile_size());
            intent.putExtra("fileBeanForWebview", fileBean);
            context.startActivity(intent);
    }

    /**
     * 统一跳转到  个人消息
     */
    public static void staPersonDetail(Context context,FragmentManager fragmentManager, String id) {
        // Company users get a full PersonDetailActivity. Others get PersonInfoDetailFragment shown
        // through fragmentManager, which is used only on that branch.
        if(UserProvider.isCompany()){
            PersonDetailActivity.startPersonDetailActivity(context,id);
        }else{
            PersonInfoDetailFragment.showPersonInfo(fragmentManager,id);
        }
    }

    /***
     * 跳转商城--数据统计
     */
    public static void startShopDataStatisticsActivity(Context context){
        // Starts the shop statistics screen with no extras.
        Intent intent=new Intent(context, ShopDataStatisticsActivity.class);
        context.startActivity(intent);
    }

    /***
     * 跳转到订单页面
     */
    public static void startShopOrderActivity(Context context){
        // Starts the shop order screen with no extras.
        Intent intent=new Intent(context, ShopOrderActivity.class);
        context.startActivity(intent);
    }

}
