package com.bravivio.imui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.Workspace;

/**
 * Singleton store backed by the "im.ini" SharedPreferences file. Until init runs, every save does
 * nothing and every getter returns its default.
 */
public class IMSPUtil {
    private final String FILENAME = "im.ini";
    private final String KEYBOARD_HEIGHT = "kbHeight";
    private final String CONVERSATION_RECEIVE_STATUS = "_conversation_receive_status";
    private final String CONVERSATION_ARCHIVED_STATUS = "CONVERSATION_ARCHIVED_STATUS";
    private final String VOICE_PLAY_TYPE = "voice_play_type";
    private final String HANDSET_IN = "handset_int";
    private static final String GLOBAL_SID_KEY = "global_sid";
    private static final String SYNC_SID_KEY = "sync_sid";
    private static final String UNREAD_NUM = "UNREAD_NUM";
    private static final String KEY_SETTING_NOTIFY = "key_setting_notify";

    private static String NOTICE_TIP_SHOW = "NOTICE_TIP_SHOW";
    private static String NOTICE_WAY = "NOTICE_WAY";
    private static String WORKSPACE_GLOBAL_SID_KEY = "";
    private static String WORKSPACE_SYNC_SID_KEY = "";
    private static String WORKSPACE_UNREAD_UUM = "";

    static IMSPUtil preferencesUtil;
    private Context context;
    private SharedPreferences sharedPreferences;

    private IMSPUtil() {
    }

    /**
     * The per-user keys are rebuilt on every call from the current IMToken UUID, so they follow a
     * user switch once instance() is called again.
     */
    public static IMSPUtil instance() {
        if (preferencesUtil == null) {
            synchronized (IMSPUtil.class) {
                preferencesUtil = new IMSPUtil();
            }
        }
        // For example, the global sid key is Workspace.WORKSPACE_USER, then the UUID, then
        // "global_sid", joined with no separator.
        WORKSPACE_GLOBAL_SID_KEY = Workspace.WORKSPACE_USER + IMToken.init().getUUID() + GLOBAL_SID_KEY;
        WORKSPACE_SYNC_SID_KEY = Workspace.WORKSPACE_USER + IMToken.init().getUUID() + SYNC_SID_KEY;
        WORKSPACE_UNREAD_UUM = Workspace.WORKSPACE_USER + IMToken.init().getUUID() + UNREAD_NUM;
        return preferencesUtil;
    }

    /**
     * Must run before any value is stored; the context given is kept on the singleton.
     */
    public void init(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存 未读消息提示类型
     */
    public void saveNoticeWay(int way) {
        if (sharedPreferences == null) return;
        // This key has no user prefix, so the notice way is shared by all accounts on the device.
        String key = NOTICE_WAY;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, way);
        // commit writes synchronously and blocks the calling thread until the file is written.
        editor.commit();
    }

    /**
     * 保存 未读数量
     */
    public void saveUnreadNum(int num) {
        if (sharedPreferences == null) return;
        String key = WORKSPACE_UNREAD_UUM;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, num);
        editor.commit();
    }

    /**
     * 保存 单个聊天未读滚动显示数值
     *
     * @param Conversation 当前聊天ID
     */
    public void saveUnreadNotice(String Conversation, int show) {
        if (sharedPreferences == null) return;
        // The key combines workspace, user UUID and conversation id, so each user keeps a separate
        // value per conversation.
        String key = Workspace.WORKSPACE_USER + IMToken.init().getUUID() + Conversation + NOTICE_TIP_SHOW;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, show);
        editor.commit();
    }

    /**
     * 获取 单个聊天未读滚动显示数值
     *
     * @param Conversation 当前聊天ID
     */
    public int getUnreadNotice(String Conversation) {
        if (sharedPreferences == null) return 0;
        String key = Workspace.WORKSPACE_USER + IMToken.init().getUUID() + Conversation + NOTICE_TIP_SHOW;
        return sharedPreferences.getInt(key, 0);
    }
    /**
     * 获取 未读消息提示类型
     *
     * @return 默认-1
     */
    public int getNoticeWay() {
        // -1 means no value has been saved, or init has not run.
        if (sharedPreferences == null) return -1;
        String key = NOTICE_WAY;
        return sharedPreferences.getInt(key, -1);
    }

    /**
     * 获取 未读消息数量
     *
     * @return 默认0
     */
    public int getUnreadNum() {
        if (sharedPreferences == null) return 0;
        String key = WORKSPACE_UNREAD_UUM;
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * 保存Sid 标记位
     */
    public void saveGlobalSid(long value) {
        if (sharedPreferences == null) return;
        String key = WORKSPACE_GLOBAL_SID_KEY;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 保存Sid 标记位
     */
    public void saveSyncSid(long value) {
        if (sharedPreferences == null) return;
        String key = WORKSPACE_SYNC_SID_KEY;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 获取Sid 标记位
     */
    public long getGlobalSid() {
        if (sharedPreferences == null) return 0;
        String key = WORKSPACE_GLOBAL_SID_KEY;
        return sharedPreferences.getLong(key, 0);
    }

    /**
     * 获取Sid 标记位
     */
    public long getSyncSid() {
        if (sharedPreferences == null) return 0;
        String key = WORKSPACE_SYNC_SID_KEY;
        return sharedPreferences.getLong(key, 0);
    }

    /**
     * 保存聆听模式
     */
    public void saveHandset(int in) {
        if (sharedPreferences == null) return;
        // Scoped by UUID only, without the workspace prefix used by the sid and unread keys.
        String key = IMToken.init().getUUID() + HANDSET_IN;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, in);
        editor.commit();
    }

    /**
     * 获取聆听模式
     *
     * @return 默认0
     */
    public int getHandset() {
        if (sharedPreferences == null) return 0;
        String key = IMToken.init().getUUID() + HANDSET_IN;
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * 保存聊天语音播放类型
     */
    public void saveVoicePlayType(int type) {
        if (sharedPreferences == null) return;
        String key = IMToken.init().getUUID() + VOICE_PLAY_TYPE;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, type);
        editor.commit();
    }

    /**
     * 获取聊天语音播放类型
     *
     * @return 默认0
     */
    public int getVoicePlayType() {
        if (sharedPreferences == null) return 0;
        String key = IMToken.init().getUUID() + VOICE_PLAY_TYPE;
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * 保存接收状态
     */
    public void saveConversationRevStatus(String conversationId, int revStatus) {
        if (sharedPreferences == null) return;
        // The conversation id follows the UUID with no separator, so keys are unique only while
        // those strings do not run together.
        String key = IMToken.init().getUUID() + conversationId + CONVERSATION_RECEIVE_STATUS;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, revStatus);
        editor.commit();
    }

    /**
     * 获取聊天会话接收状态
     *
     * @return 默认0
     */
    public int getConversationRevStatus(String conversationId) {
        if (sharedPreferences == null) return 0;
        String key = IMToken.init().getUUID() + conversationId + CONVERSATION_RECEIVE_STATUS;
        return sharedPreferences.getInt(key, 0);
    }

    public void saveConversationArchivedStatus(String conversationId, int status) {
        if (sharedPreferences == null) return;
        String key = IMToken.init().getUUID() + conversationId + CONVERSATION_ARCHIVED_STATUS;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, status);
        editor.commit();
    }

    /**
     * 会话归档状态
     *
     * @return 默认0
     */
    public int getConversationArchivedStatus(String conversationId) {
        if (sharedPreferences == null) return 0;
        String key = IMToken.init().getUUID() + conversationId + CONVERSATION_ARCHIVED_STATUS;
        return sharedPreferences.getInt(key, 0);
    }
    /**
     * 保存键盘高度
     */
    public void saveKbHeight(int height) {
        if (sharedPreferences == null) return;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEYBOARD_HEIGHT, height);
        editor.commit();
    }


    /**
     * 读取键盘高度
     */
    public int getKbHeight(Context context) {
        // The default is 277 dp, converted to pixels for the density of the given context.
        if (sharedPreferences == null)
            return DisplayUtil.dp2px(context, 277.0F);
        return sharedPreferences.getInt(KEYBOARD_HEIGHT, DisplayUtil.dp2px(context, 277.0F));
    }

    public void saveSettingNotifyStatus(int type) {
        if (sharedPreferences == null) return;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_SETTING_NOTIFY, type);
        editor.commit();
    }

    /**
     * 打开设置 消息类型
     *
     * @return 默认0
     */
    public int getSettingNotifyStatus() {
        if (sharedPreferences == null) return 0;
        return sharedPreferences.getInt(KEY_SETTING_NOTIFY, 0);
    }

    /**
     * The value is used as the avatar cache signature in GlideHelper. It is not scoped per user,
     * and init must have run before this is called.
     */
    public String getAvatarUpdata() {
        return  sharedPreferences.getString("avatar_update","");
    }
}
