/*
 * Decides whether an offline conversation sync has finished, then acts on the answer. Incoming
 * sync data feeds setSyncedConvetrsationIds and setSyncMaxSid, which fill a set of received
 * conversation ids and keep a running maximum sid. When the server's finish push arrives,
 * syncChatFinish compares the push's id list against that set. On a match it stores the maximum
 * sid as the global sid, replays replies from the sync sid, zeroes the stored sync sid and posts a
 * bus event. Otherwise it reschedules itself on a worker handler, and once the delayed checks run
 * out it clears the cached state and asks the server to sync again, at most once.
 */
package com.bravivio.imsdk.manager;

import android.os.Handler;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.bravivio.imsdk.bean.PushChatFinish;
import com.bravivio.imsdk.manager.thread.IMThreadCrator;
import com.bravivio.imui.utils.IMSPUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 校验离线会话同步是否完成：对比服务端返回的会话id与本地已接收的会话id，
 * 未完成时延时重试检测，检测次数用完后重新发起一次同步请求。
 */
public class IMSyncChatService implements IIMService {

    /**
     * Resends done since the last destroy; clearCache leaves this alone, so only one resend
     * happens between destroys however many check rounds fail.
     */
    private volatile int mSyncCount = 0;                        //同步次数
    private static final int RETRY_COUNT = 1;              //同步次数


    /**
     * Delayed checks used in the current round; clearCache zeroes it when a resend starts, so each
     * round gets 10 checks 2000 ms apart, about 20 seconds.
     */
    private volatile int mDelayCheckCount = 0;           //检查重试次数
    private static final int CHECK_DELAY_COUNT = 10;     //检查重试次数
    private static final int CHECK_DELAY_TIME = 2000;   //每次重试间隔时间（毫秒）


    /**
     * Kept so the delayed runnable can repeat the check with the same push; clearCache sets it to
     * null, which turns an already posted check into a no-op.
     */
    private PushChatFinish mPushChatFinish;            //缓存，收到完成同步的回调
    private volatile long mSyncMaxSid = 0L;                //缓存，离线同步会话过程中的最大sid


    /**
     * 记录本地已接收的同步会话id
     */
    public volatile Set<String> mCacheSyncedConversationIds;    //缓存，用于收到同步的回复的时候，校验会话同步的数据是否与服务端一致
    private Handler mWorkHandler;

    private static IMSyncChatService mInstance;

    private IMSyncChatService() {
        create();
    }

    ;

    public static void init() {
        getInstance();
    }

    public static void exit() {
        getInstance().destroy();
    }

    public static IMSyncChatService getInstance() {
        if (mInstance == null) {
            synchronized (IMSyncChatService.class) {
                if (mInstance == null) {
                    mInstance = new IMSyncChatService();
                }
            }
        }
        return mInstance;
    }

    private void initHandle() {
        mWorkHandler = IMThreadCrator.getThreadHandler();
    }

    @Override
    public void create() {
        initHandle();
        mCacheSyncedConversationIds = new HashSet<>();
    }

    /**
     * 缓存本地接收过的收到会话id。
     * 在收到SyncChatFinish时，对比此列表，验证服务端的会话数据是否与本地收到一致。
     *
     * @param conversationIds
     */
    public synchronized void setSyncedConvetrsationIds(List<String> conversationIds) {

        // The field is public and can be replaced from outside, so a null set is rebuilt before
        // adding.
        if (mCacheSyncedConversationIds == null) {
            mCacheSyncedConversationIds = new HashSet<>();
        }

        if (conversationIds == null || conversationIds.isEmpty()) {
            return;
        }

        mCacheSyncedConversationIds.addAll(conversationIds);
    }

    /**
     * 记录同步会话之后最大的sid
     *
     * @return
     */
    public synchronized long getSyncMaxSid() {
        return mSyncMaxSid;
    }

    /**
     * 记录同步会话之后最大的sid
     *
     * @param sid
     */
    public synchronized void setSyncMaxSid(long sid) {
        // Only raises the value, so sids arriving out of order keep the largest; 50 then 40 leaves
        // 50.
        if (mSyncMaxSid < sid) {
            Logger.d("设置 缓存Sid" + sid);
            mSyncMaxSid = sid;
        }
    }


    public void syncChatFinish(PushChatFinish pushChatFinish) {

        Logger.d("开始验证同步是否完成");
        // Stored before checking so that a failed check has this push to retry with.
        mPushChatFinish = pushChatFinish;
        boolean isSyncSucc =  checkSyncTask(pushChatFinish);

        if (isSyncSucc) {
            // A zero maximum means no sid was recorded since the last clear, and the global sid is
            // left as it was.
            if (mSyncMaxSid > 0) {
                Logger.e("验证同步完成，设置 全局MaxSid" + mSyncMaxSid);
                IMSPUtil.instance().saveGlobalSid(mSyncMaxSid);
            }

            // The sync sid is read from IMManager and handed to the database replay before the
            // stored sync sid is set to 0.
            long sid = IMManager.getSyncSid();

            IMDBService.getInstance().syncReplyMsg(sid);

            IMSPUtil.instance().saveSyncSid(0);

            //发通知，识别离线同步消息完成
            RxBus.get().post("CONVERSATION_SYNC_FINISH", "");
        } else {
            handleSyncFail();
        }
    }

    private boolean checkSyncTask(PushChatFinish pushChatFinish) {
        boolean isSyncSucc = false;

        // A missing push or payload counts as unfinished, which sends the caller into the retry
        // path.
        if (pushChatFinish == null || pushChatFinish.getData() == null) {
            return isSyncSucc;
        }

        Set<String> syncConversationIds = new HashSet<>();

        if (pushChatFinish.getData().getConversation_ids() != null && !pushChatFinish.getData().getConversation_ids().isEmpty()) {
            syncConversationIds.addAll(pushChatFinish.getData().getConversation_ids());
        }


        Logger.d("服务端返回的需要同步的会话数量：" + syncConversationIds.size());

        //服务端等于0，即为同步完成
        if (syncConversationIds.isEmpty()) {
            isSyncSucc = true;
            Logger.d("服务端返回的同步会话为空，没有需要同步的会话");
        } else {
            // The server expects ids but none have arrived locally.
            if (mCacheSyncedConversationIds == null || mCacheSyncedConversationIds.isEmpty()) {
                isSyncSucc = false;

                Logger.d("本地缓存的同步数据为空,同步未完成");
            } else {
                if (mCacheSyncedConversationIds != null) {
                    Logger.d("本地接收的会话数量：" + mCacheSyncedConversationIds.size());
                }
                // Removes every locally received id, leaving those expected but not seen; server
                // {a,b,c} minus local {a,b,d} leaves {c}, so the sync is not finished, and extra
                // local ids such as d do not matter.
                syncConversationIds.removeAll(mCacheSyncedConversationIds);
                if (syncConversationIds.isEmpty()) {
                    isSyncSucc = true;
                    Logger.d("已经全部同步完成");
                }
                else {
                    isSyncSucc = false;
                    Logger.d("同步未完成");
                }
            }
        }


        return isSyncSucc;
    }

    private void handleSyncFail() {
        Logger.d("同步未完成,开启延时验证机制");
        // Fetches the handler again before each post.
        initHandle();
        //同步失败，开启延时
        if (mDelayCheckCount < CHECK_DELAY_COUNT) {
            mDelayCheckCount += 1;
            // Each failed check schedules the next one after 2000 ms; with 10 allowed, the 11th
            // failure reaches the resend branch.
            mWorkHandler.postDelayed(runnable, CHECK_DELAY_TIME);
        } else {
            //延时检测次数用完，重新发起同步请求
            if (mSyncCount < RETRY_COUNT) {
                Logger.d("延时检测失败，重新发送同步请求");
                // Clearing first drops the ids, max sid and cached push of the failed round and
                // resets the delay count, so the new round gets its own checks.
                clearCache();
                IMManager.sendSyncConversationReq();
                mSyncCount += 1;

            }
            //重试后仍失败，不保存sid，下次断开重连时重新进行同步拉取
            else {
                Logger.e("！！本地离线同步消息失败，不记录全局sid，下次断开重连重新同步");
            }
        }
    }


    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (mPushChatFinish != null) {
                // The count was raised before posting, so the first delayed run logs 1.
                Logger.d("进行第" + mDelayCheckCount + "次延时检测");
                syncChatFinish(mPushChatFinish);
            }
        }
    };


    @Override
    public void destroy() {
        // Unlike clearCache alone, this also resets the resend count, so the next session may
        // resend again.
        mSyncCount = 0;
        clearCache();
    }

    private void clearCache() {
        mSyncMaxSid = 0;
        mDelayCheckCount = 0;
        mPushChatFinish = null;
        if (mCacheSyncedConversationIds != null) {
            mCacheSyncedConversationIds.clear();
        }
    }
}
