/*
 * Presenter for group-chat screens that turns UI requests into calls to the static IMApiBase
 * endpoints and routes each answer back to a view. Each public operation builds a parameter map
 * (or passes ids directly), makes one request with an anonymous DefaultObserver, and in onSuccess
 * or onFail looks up the matching view through its getter. Views are held only as weak references
 * and must be registered through their setters before the operation runs; if a view is missing or
 * already collected, the request still goes out but the result is dropped. Some successes also
 * post string events on the RxBus and remove the local conversation through IMManager. unbindView,
 * and onDestory through it, clear every registered reference.
 */
package com.bravivio.im.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.im.presenter.view.CancelGroupManagerView;
import com.bravivio.im.presenter.view.CreateGroupView;
import com.bravivio.im.presenter.view.DeleteGroupMembersView;
import com.bravivio.im.presenter.view.GetCompayGroupAllView;
import com.bravivio.im.presenter.view.GetGroupAllView;
import com.bravivio.im.presenter.view.GetGroupListView;
import com.bravivio.im.presenter.view.GetGroupMyCreateView;
import com.bravivio.im.presenter.view.GetGroupMyJoinView;
import com.bravivio.im.presenter.view.GroupInfoView;
import com.bravivio.im.presenter.view.IContactsListView;
import com.bravivio.im.presenter.view.InviteToGroupView;
import com.bravivio.im.presenter.view.JoinToGroupView;
import com.bravivio.im.presenter.view.LeaveGroupView;
import com.bravivio.im.presenter.view.SetArchivedGroupView;
import com.bravivio.im.presenter.view.SetGroupManagerView;
import com.bravivio.im.presenter.view.SetGroupSoundView;
import com.bravivio.im.presenter.view.VideoMemberCountView;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.dao.bean.MyGroupBeanCollect;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.bravivio.tt.retrofit.model.dao.bean.VideoMemberCountBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamADListBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamEditBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamNewBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every operation reports to its own view slot, so one presenter can serve several screens that
 * each register only the views they need.
 */
public class GroupPresenter implements IUPBasePresenter {

    private Gson gson;
    /**
     * Each view field stays null until its setter is called. Afterwards it wraps the view in a
     * WeakReference, so the presenter never keeps a view alive while a request is pending.
     */
    private WeakReference<InviteToGroupView> inviteToGroupView;

    private WeakReference<IContactsListView> mContactListViewRef;

    private WeakReference<GroupInfoView> mGroupInfoView;

    private WeakReference<LeaveGroupView> mLeaveGroupView;

    private WeakReference<SetGroupSoundView> mSetGroupSoundView;

    private WeakReference<SetArchivedGroupView> mSetArchivedGroupView;

    private WeakReference<GetGroupAllView> mGetGroupAllView;

    private WeakReference<GetCompayGroupAllView> mGetCompayGroupAllView;

    private WeakReference<GetGroupMyJoinView> mGetGroupMyJoinView;

    private WeakReference<JoinToGroupView> mJoinToGroupView;

    private WeakReference<GetGroupListView> mGetGroupListView;

    private WeakReference<DeleteGroupMembersView> mDeleteGroupMembersView;

    private WeakReference<CreateGroupView> mCreateGroupView;

    private WeakReference<SetGroupManagerView> mSetGroupManagerView;

    private WeakReference<CancelGroupManagerView> mCancelGroupManagerView;

    private WeakReference<VideoMemberCountView> mVideoMemberCountView;

    /**
     * Every getter in this class follows the same pattern and returns null in three cases: the
     * setter was never called, the view has been garbage-collected, or unbindView has cleared the
     * reference. Callbacks therefore check the getter before every use.
     */
    public VideoMemberCountView getVideoMemberCountView() {
        if(mVideoMemberCountView != null) {
            return mVideoMemberCountView.get();
        }
        return null;
    }

    /**
     * A setter call replaces any earlier reference with a new wrapper. Passing null gives a
     * wrapper whose get() returns null, so the matching callbacks do nothing.
     */
    public void setVideoMemberCountView(VideoMemberCountView mVideoMemberCountView) {
        this.mVideoMemberCountView = new WeakReference<VideoMemberCountView>(mVideoMemberCountView);
    }

    /**
     * This field sits among the accessors rather than with the other fields, but unbindView still
     * clears it.
     */
    private WeakReference<GetGroupMyCreateView> mGetGroupMyCreateView;

    public GetGroupMyCreateView getmGetGroupMyCreateView() {
        if(mGetGroupMyCreateView != null) {
            return mGetGroupMyCreateView.get();
        }
        return null;
    }

    public void setmGetGroupMyCreateView(GetGroupMyCreateView mGetGroupMyCreateView) {
        this.mGetGroupMyCreateView = new WeakReference<GetGroupMyCreateView>(mGetGroupMyCreateView);
    }

    public CancelGroupManagerView getCancelGroupManagerView() {
        if(mCancelGroupManagerView != null) {
            return mCancelGroupManagerView.get();
        }
        return null;
    }

    public void setCancelGroupManagerView(CancelGroupManagerView mCancelGroupManagerView) {
        this.mCancelGroupManagerView = new WeakReference<CancelGroupManagerView>(mCancelGroupManagerView);
    }

    public SetGroupManagerView getGroupManagerView() {
        if(mSetGroupManagerView != null) {
            return mSetGroupManagerView.get();
        }
        return null;
    }

    public void setGroupManagerView(SetGroupManagerView mSetGroupManagerView) {
        this.mSetGroupManagerView = new WeakReference<SetGroupManagerView>(mSetGroupManagerView);
    }

    public CreateGroupView getCreateGroupView() {
        if(mCreateGroupView != null) {
            return mCreateGroupView.get();
        }
        return null;
    }

    public void setCreateGroupView(CreateGroupView mCreateGroupView) {
        this.mCreateGroupView = new WeakReference<CreateGroupView>(mCreateGroupView);
    }

    public DeleteGroupMembersView getmDeleteGroupMembersView() {
        if(mDeleteGroupMembersView != null) {
            return mDeleteGroupMembersView.get();
        }
        return null;
    }

    public void setmDeleteGroupMembersView(DeleteGroupMembersView mDeleteGroupMembersView) {
        this.mDeleteGroupMembersView = new WeakReference<DeleteGroupMembersView>(mDeleteGroupMembersView);
    }

    public GetGroupListView getmGetGroupListView() {
        if(mGetGroupListView != null) {
            return mGetGroupListView.get();
        }
        return null;
    }

    public void setmGetGroupListView(GetGroupListView mGetGroupListView) {
        this.mGetGroupListView = new WeakReference<GetGroupListView>(mGetGroupListView);
    }

    public JoinToGroupView getmJoinToGroupView() {
        if(mJoinToGroupView != null) {
            return mJoinToGroupView.get();
        }
        return null;
    }

    public void setmJoinToGroupView(JoinToGroupView mJoinToGroupView) {
        this.mJoinToGroupView = new WeakReference<JoinToGroupView>(mJoinToGroupView);
    }

    public GetCompayGroupAllView getmGetCompayGroupAllView() {
        if(mGetCompayGroupAllView != null) {
            return mGetCompayGroupAllView.get();
        }
        return null;
    }

    public void setmGetCompayGroupAllView(GetCompayGroupAllView mGetCompayGroupAllView) {
        this.mGetCompayGroupAllView = new WeakReference<GetCompayGroupAllView>(mGetCompayGroupAllView);
    }

    public GetGroupMyJoinView getmGetGroupMyJoinView() {
        if(mGetGroupMyJoinView != null) {
            return mGetGroupMyJoinView.get();
        }
        return null;
    }

    public void setmGetGroupMyJoinView(GetGroupMyJoinView mGetGroupMyJoinView) {
        this.mGetGroupMyJoinView = new WeakReference<GetGroupMyJoinView>(mGetGroupMyJoinView);
    }

    public GetGroupAllView getmGetGroupAllView() {
        if(mGetGroupAllView != null) {
            return mGetGroupAllView.get();
        }
        return null;
    }

    public void setmGetGroupAllView(GetGroupAllView mGetGroupAllView) {
        this.mGetGroupAllView = new WeakReference<GetGroupAllView>(mGetGroupAllView);
    }

    public SetArchivedGroupView getmSetArchivedGroupView() {
        if(mSetArchivedGroupView != null) {
            return mSetArchivedGroupView.get();
        }
        return null;
    }

    public void setmSetArchivedGroupView(SetArchivedGroupView mSetArchivedGroupView) {
        this.mSetArchivedGroupView = new WeakReference<SetArchivedGroupView>(mSetArchivedGroupView);
    }

    public SetGroupSoundView getmSetGroupSoundView() {
        if(mSetGroupSoundView != null) {
            return mSetGroupSoundView.get();
        }
        return null;
    }

    public void setmSetGroupSoundView(SetGroupSoundView mSetGroupSoundView) {
        this.mSetGroupSoundView = new WeakReference<SetGroupSoundView>(mSetGroupSoundView);
    }

    public LeaveGroupView getmLeaveGroupView() {
        if(mLeaveGroupView != null) {
            return mLeaveGroupView.get();
        }
        return null;
    }

    public void setmLeaveGroupView(LeaveGroupView mLeaveGroupView) {
        this.mLeaveGroupView = new WeakReference<LeaveGroupView>(mLeaveGroupView);
    }

    public GroupInfoView getmGroupInfoView() {
        if(mGroupInfoView != null) {
            return mGroupInfoView.get();
        }
        return null;
    }

    public void setmGroupInfoView(GroupInfoView mGroupInfoView) {
        this.mGroupInfoView = new WeakReference<GroupInfoView>(mGroupInfoView);
    }

    public InviteToGroupView getInviteToGroupView() {
        if (inviteToGroupView != null) {
            return inviteToGroupView.get();
        }
        return null;
    }

    public void setInviteToGroupView(InviteToGroupView inviteToGroupView) {
        this.inviteToGroupView = new WeakReference<InviteToGroupView>(inviteToGroupView);
    }

    /**
     * getJoinedList reports to this view.
     */
    public void setContactsListView(IContactsListView contactsListView) {
        this.mContactListViewRef= new WeakReference<IContactsListView>(contactsListView);
    }

    /**
     * Reads the contacts view through the same null-safe weak-reference pattern as the other
     * getters.
     */
    public IContactsListView getContactsListView() {
        if(mContactListViewRef != null) {
            return this.mContactListViewRef.get();
        }
        return null;
    }

    {
        // The instance initializer runs for each new presenter before any constructor body, so
        // every instance has its own Gson.
        gson = new Gson();
    }

    /**
     * user_ids is sent as a single string exactly as the caller formats it. Both success and
     * failure are reported to InviteToGroupView, which makes this one of the few operations where
     * the view also hears about failures.
     */
    public void inviteToGroup(Context context, String user_ids, String conversation_id) {
        Map<String, String> map = new HashMap<>();
        map.put("user_ids", user_ids);
        map.put("conversation_id", conversation_id);
        // The progress dialog is shown before the request is made, so the UI is blocked while the
        // invite is in flight.
        MyProgressUtil.showProgress(context, "", false);
        IMApiBase.postTeamInvite(context, map, new DefaultObserver<TeamNewBean>() {
            @Override
            public void onFail(int state, String message) {
                if (getInviteToGroupView() != null) {
                    getInviteToGroupView().onInviteToGroupFail();
                }
            }

            @Override
            public void onSuccess(TeamNewBean bean) {
                if (getInviteToGroupView() != null) {
                    getInviteToGroupView().onInviteToGroupSuccess(bean);
                }
            }
        });
    }

    /**
     * Requests the public and private groups the user has joined, using fixed query values. The
     * contacts view receives a list or null from either callback, so it must treat null as
     * "nothing to show" for both failure and missing data.
     */
    public void getJoinedList(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("member_max", "1");
        map.put("max", "1000");
        IMApiBase.getPubAndPriGroup(context, map, new DefaultObserver<MyGroupBeanCollect>() {
            @Override
            public void onFail(int state, String message) {
                if (getContactsListView() != null) {
                    getContactsListView().onJoinedConversationCompleted(null);
                }
            }

            @Override
            public void onSuccess(MyGroupBeanCollect bean) {
                // result stays null unless bean, its data and its conversations are all present.
                // For example, a response whose data has no conversations gives null, not an empty
                // list.
                List<TeamAndFriendBean> result = null;
                if (bean != null && bean.getData() != null && bean.getData().getConversations() != null) {
                    result = bean.getData().getConversations();
                }
                if (getContactsListView() != null) {
                    getContactsListView().onJoinedConversationCompleted(result);
                }
            }
        });
    }


    /**
     * The view is notified only when the response has data. A failure, or a success without data,
     * produces no callback, so the screen keeps whatever it showed before.
     */
    public void getGroupInfo(Context context, String conversationId) {
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        IMApiBase.getTeamInfo(context, map, new DefaultObserver<TeamInfoBean>() {
            @Override
            public void onFail(int state, String message) {

            }

            @Override
            public void onSuccess(TeamInfoBean bean) {
                if (bean != null && bean.getData() != null && getmGroupInfoView() != null) {
                    getmGroupInfoView().getGroupInfoSuccess(bean);
                }
            }
        });
    }

    /**
     * Leaving a group only touches local state after the server confirms. On failure nothing
     * happens and the local conversation is kept.
     */
    public void leaveGroup(Context context, String conversationId) {
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        IMApiBase.postTeamDel(context, map, new DefaultObserver<TeamEditBean>() {
            @Override
            public void onFail(int state, String message) {

            }

            @Override
            public void onSuccess(TeamEditBean bean) {
                // The "close_conversation" bus event is posted first, then the local conversation
                // is deleted, and only then is the leave view told. Bus subscribers therefore
                // react before the view callback, and the callback receives the same
                // conversationId that was sent.
                RxBus.get().post("close_conversation", "");
                IMManager.deleteConversation(conversationId);
                if (getmLeaveGroupView() != null) {
                    getmLeaveGroupView().leaveGroupSuccess(conversationId);
                }
            }
        });
    }

    /**
     * receiveStatus is sent as an Integer in an Object-typed map, unlike the String-only maps
     * elsewhere. On failure the view's setGroupSoundFail lets it restore its toggle.
     */
    public void setGroupSound(Context context, String conversationId, int receiveStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("receive_status", receiveStatus);
        map.put("conversation_id", conversationId);
        IMApiBase.postTeamReceiveset(context, map, new DefaultObserver<TeamEditBean>() {
            @Override
            public void onFail(int state, String message) {
                if (getmSetGroupSoundView() != null) {
                    getmSetGroupSoundView().setGroupSoundFail();
                }
            }

            @Override
            public void onSuccess(TeamEditBean bean) {
                if (getmSetGroupSoundView() != null) {
                    // Only the value 1 counts as "sound off". For example, receiveStatus 1 calls
                    // setGroupSoundOff, while 0 or any other value calls setGroupSound.
                    if (receiveStatus == 1) {
                        getmSetGroupSoundView().setGroupSoundOff();
                    } else {
                        getmSetGroupSoundView().setGroupSound();
                    }
                }
            }
        });
    }


    /**
     * After a successful archive, "group_guidang_success" is posted on the bus and the
     * conversation is removed locally through IMManager, before the archive view gets the id. A
     * failed archive leaves everything unchanged.
     */
    public void postarchive(Context context, String conversationId) {
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        IMApiBase.postTeamaArchive(context, map, new DefaultObserver<TeamEditBean>() {
            @Override
            public void onFail(int state, String message) {

            }

            @Override
            public void onSuccess(TeamEditBean bean) {
                RxBus.get().post("group_guidang_success", "");
                IMManager.deleteConversation(conversationId);
                if (getmSetArchivedGroupView() != null) {
                    getmSetArchivedGroupView().setGroupArchived(conversationId);
                }
            }
        });
    }


    /**
     * Unarchiving posts "group_guidang_quxiao" and notifies the same SetArchivedGroupView through
     * cancelGroupArchived. Unlike postarchive, it does not call IMManager, so any local
     * conversation state is left as it is.
     */
    public void postunarchive(Context context, String conversationId) {
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        IMApiBase.postTeamUnArchive(context, map, new DefaultObserver<TeamEditBean>() {
            @Override
            public void onFail(int state, String message) {

            }

            @Override
            public void onSuccess(TeamEditBean bean) {
                RxBus.get().post("group_guidang_quxiao", "");
                if (getmSetArchivedGroupView() != null) {
                    getmSetArchivedGroupView().cancelGroupArchived(conversationId);
                }
            }
        });
    }


    /**
     * Sends an empty parameter map. The bean goes to the view without the null checks used in
     * getGroupInfo, so GetGroupAllView receives whatever DefaultObserver delivers.
     */
    public void getMyGroupAll(Context context) {
        Map<String, String> map = new HashMap<>();
        IMApiBase.getGroupAll(context, map, new DefaultObserver<TeamCreatBean>() {
            @Override
            public void onFail(int state, String message) {

            }

            @Override
            public void onSuccess(TeamCreatBean bean) {
                if (getmGetGroupAllView() != null) {
                    getmGetGroupAllView().getGroupAll(bean);
                }
            }
        });
    }

    /**
     * This method and getGroupMyJoin1 call different IMApiBase endpoints but both report through
     * GetGroupMyJoinView.getGroupJoinSuccess. A view that calls both cannot tell which response
     * arrived.
     */
    public void getGroupMyJoin(Context context) {
        Map<String, String> map = new HashMap<>();
        IMApiBase.getGroupMyJoin(context, map, new DefaultObserver<TeamCreatBean>() {
            @Override
            public void onFail(int state, String message) {

            }

            @Override
            public void onSuccess(TeamCreatBean bean) {
                if (getmGetGroupMyJoinView() != null) {
                    getmGetGroupMyJoinView().getGroupJoinSuccess(bean);
                }
            }
        });

    }

    /**
     * Same flow as getGroupMyJoin, but it uses the getGroupMyJoin1 endpoint. The result goes to
     * the same view callback.
     */
    public void getGroupMyJoin1(Context context) {
        Map<String, String> map = new HashMap<>();
        IMApiBase.getGroupMyJoin1(context, map, new DefaultObserver<TeamCreatBean>() {
            @Override
            public void onFail(int state, String message) {

            }

            @Override
            public void onSuccess(TeamCreatBean bean) {
                if (getmGetGroupMyJoinView() != null) {
                    getmGetGroupMyJoinView().getGroupJoinSuccess(bean);
                }
            }
        });

    }

    /**
     * Reports to GetGroupMyCreateView, which unbindView handles last.
     */
    public void getMyCreatGroup(Context context) {
        Map<String, String> map = new HashMap<>();
        IMApiBase.getGroupMyCreate(context, map, new DefaultObserver<TeamCreatBean>() {
            @Override
            public void onFail(int state, String message) {

            }

            @Override
            public void onSuccess(TeamCreatBean bean) {
                if (getmGetGroupMyCreateView() != null) {
                    getmGetGroupMyCreateView().getGroupMyCreateSuccess(bean);
                }
            }
        });
    }

    /**
     * conversationId goes straight to IMApiBase.joinToGroup instead of through a parameter map.
     */
    public void joinToGroup(Context context, String conversationId) {
        IMApiBase.joinToGroup(context, conversationId, new DefaultObserver<BaseBean>() {

            @Override
            public void onFail(int state, String message) {

            }

            @Override
            public void onSuccess(BaseBean bean) {
                // "join_conversation" is posted before the join view is told, so bus subscribers
                // see the join even when no JoinToGroupView is registered.
                RxBus.get().post("join_conversation", "");
                if (getmJoinToGroupView() != null) {
                    getmJoinToGroupView().joinToGroupSuccess(bean);
                }
            }
        });
    }

    /**
     * Loads a conversation's member list. A failure shows a fixed toast and nothing else.
     */
    public void getGroupList(Context context, String conversationId) {
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        IMApiBase.getTeamAddDellist(context, map, new DefaultObserver<TeamADListBean>() {
            @Override
            public void onFail(int state, String message) {
                ToastUtils.showToast("失败");
            }

            @Override
            public void onSuccess(TeamADListBean bean) {
                // A null bean, missing data, or a null or empty member list ends the callback
                // silently. The view is called only with at least one member, so for an empty
                // group getGroupListSuccess never runs.
                if (bean == null || bean.getData() == null || bean.getData().getMembers() == null
                        || bean.getData().getMembers().isEmpty()) {
                    return;
                }
                if (getmGetGroupListView() != null) {
                    getmGetGroupListView().getGroupListSuccess(bean);
                }
            }
        });
    }

    /**
     * userIds is sent as one string under "user_ids", the same key inviteToGroup uses. A failure
     * shows a fixed toast, and only a success reaches the delete view.
     */
    public void deleteMermbers(Context context, String conversationId, String userIds) {
        Map<String, String> map = new HashMap<>();
        map.put("user_ids", userIds);
        map.put("conversation_id", conversationId);
        IMApiBase.postTeamDelList(context, map, new DefaultObserver<TeamNewBean>() {
            @Override
            public void onFail(int state, String message) {
                ToastUtils.showToast("删除失败");
            }

            @Override
            public void onSuccess(TeamNewBean bean) {
                if (getmDeleteGroupMembersView() != null) {
                    getmDeleteGroupMembersView().deleteMembersSuccess(bean);
                }
            }
        });
    }

    /**
     * The raw Map holds mixed value types: conversation_type as Integer, user_ids as an ArrayList
     * and the rest as Strings. user_ids must not be null, because isEmpty() is called on it
     * directly.
     */
    public void createGroup(Context context, int conversation_type, String purpose, ArrayList<String> user_ids, String name) {
        Map map = new HashMap<>();
        map.put("conversation_type", conversation_type);
        map.put("purpose", purpose);
        // An empty id list leaves the "user_ids" key out of the request entirely, rather than
        // sending an empty list.
        if (!user_ids.isEmpty()) {
            map.put("user_ids", user_ids);
        }

        // The name checks run after the map is built but before the progress dialog and the
        // request. A rejected name shows a toast, returns early and sends nothing.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("群名不能为空");
            return;
        }
        if (name.length()<1) {
            ToastUtils.showToast("群名过短");
            return;
        }
        // Names up to 21 characters pass, by String.length(). For example, a 21-character name is
        // sent, while a 22-character one shows a toast and returns.
        if (name.length()>21) {
            ToastUtils.showToast("群名过长");
            return;
        }
        map.put("name", name);
        // This overload of showProgress takes only the context, unlike the three-argument call in
        // inviteToGroup.
        MyProgressUtil.showProgress(context);
        IMApiBase.postTeamCreatList(context, map, new DefaultObserver<TeamNewBean>() {
            @Override
            public void onFail(int state, String message) {

            }

            @Override
            public void onSuccess(TeamNewBean teamNewBean) {
                if (getCreateGroupView() != null) {
                    getCreateGroupView().createGroupSuccess(teamNewBean);
                }
            }
        });
    }

    /**
     * position is not sent to the server. The final parameter is captured by the callback and
     * handed back to setManagerSuccess, so the view can update the row at that index.
     */
    public void setGroupManager(Context context, String conversationId, String userIds, final int position) {
        IMApiBase.setGroupManager(context, conversationId, userIds, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int state, String message) {

            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (getGroupManagerView() != null) {
                    getGroupManagerView().setManagerSuccess(position);
                }
            }
        });
    }

    /**
     * This mirrors setGroupManager: position passes unchanged from the call to
     * cancelManacerSuccess, and only a success reaches the view.
     */
    public void cancelGroupManager(Context context, String conversationId, String userIds, final int position) {
        IMApiBase.cancelGroupManager(context, conversationId, userIds, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int state, String message) {

            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (getCancelGroupManagerView() != null) {
                    getCancelGroupManagerView().cancelManacerSuccess(position);
                }
            }
        });
    }
    /**
     * audioOnly is passed through to the max-count endpoint. The progress dialog is shown before
     * the request is made.
     */
    public void getVideoMemberCount( Context context, boolean audioOnly) {
        MyProgressUtil.showProgress(context);
        IMApiBase.getVideoconferenceMaxCount(context, audioOnly, new DefaultObserver<VideoMemberCountBean>() {
            @Override
            public void onFail(int state, String message) {

            }

            @Override
            public void onSuccess(VideoMemberCountBean videoCountBean) {
                // The view gets only the max_occupants value from the response data, and only when
                // the bean, its data and the view are all present.
                if (getVideoMemberCountView() != null && videoCountBean != null && videoCountBean.getData() != null) {
                    getVideoMemberCountView().getCountSuccess(videoCountBean.getData().getMax_occupants());
                }
            }
        });
    }
    /**
     * Clears the referent of each registered WeakReference, but keeps the wrapper objects
     * themselves. After this, every getter returns null, so any response still in flight finishes
     * without reaching a view. References that were never set or already collected are skipped by
     * the getter checks.
     */
    @Override
    public void unbindView() {
        if (getInviteToGroupView() != null) {
            inviteToGroupView.clear();
        }
        if (getContactsListView() != null) {
            this.mContactListViewRef.clear();
        }
        if (getmGroupInfoView() != null) {
            this.mGroupInfoView.clear();
        }
        if (getmLeaveGroupView() != null) {
            this.mLeaveGroupView.clear();
        }
        if (getmSetGroupSoundView() != null) {
            this.mSetGroupSoundView.clear();
        }
        if (getmSetArchivedGroupView() != null) {
            this.mSetArchivedGroupView.clear();
        }
        if (getmGetGroupAllView() != null) {
            this.mGetGroupAllView.clear();
        }
        if (getmGetGroupMyJoinView() != null) {
            this.mGetGroupMyJoinView.clear();
        }
        if (getmGetCompayGroupAllView() != null) {
            this.mGetCompayGroupAllView.clear();
        }
        if(getmJoinToGroupView() != null) {
            this.mJoinToGroupView.clear();
        }
        if(getmGetGroupListView() != null) {
            this.mGetGroupListView.clear();
        }
        if(getmDeleteGroupMembersView() != null) {
            this.mDeleteGroupMembersView.clear();
        }
        if(getCreateGroupView() != null) {
            this.mCreateGroupView.clear();
        }
        if(getGroupManagerView() != null) {
            this.mSetGroupManagerView.clear();
        }
        if(getCancelGroupManagerView() != null) {
            this.mCancelGroupManagerView.clear();
        }

        if(getVideoMemberCountView() != null) {
            this.mVideoMemberCountView.clear();
        }
        if(getmGetGroupMyCreateView() != null) {
            this.mGetGroupMyCreateView.clear();
        }
    }

    /**
     * Teardown is the same as unbindView. Requests already in flight are not cancelled here; their
     * callbacks simply find no view.
     */
    @Override
    public void onDestory() {
        unbindView();
    }
}
