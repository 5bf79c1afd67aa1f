/*
 * Sends group notice add, fetch, update and delete requests through IMApiBase and reports each
 * outcome to one of two weakly held views. The edit view gets add, update and delete results, and
 * the notice view gets fetch results. Each request packs its arguments into a map keyed by request
 * field names and passes an anonymous observer. That observer looks up the view only when a
 * callback arrives. A view must be set before its request is made, and after unbindView any late
 * callback is dropped.
 */
package com.bravivio.im.presenter;

import android.content.Context;

import com.bravivio.im.presenter.view.GroupNoticeEditView;
import com.bravivio.im.presenter.view.GroupNoticeView;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.im.bean.GroupNoticeBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class GroupNoticeEditPresenter implements IUPBasePresenter {

    /**
     * Holds the edit view weakly, so a pending request does not stop it from being collected; it
     * receives add, update and delete results.
     */
    private WeakReference<GroupNoticeEditView> mGroupNoticeEditViewWeakReference;
    /**
     * Weak handle to the view that receives fetch results; it stays null until its setter runs.
     */
    private WeakReference<GroupNoticeView> mGroupNoticeViewWeakReference;

    /**
     * Returns null both before the setter is called and after the referent has been cleared or
     * collected, so every caller null-checks the result.
     */
    public GroupNoticeEditView getGroupNoticeEditViewWeakReference() {
        if (mGroupNoticeEditViewWeakReference != null) {
            return mGroupNoticeEditViewWeakReference.get();
        }
        return null;
    }

    /**
     * Each call wraps the argument in a fresh reference and replaces any earlier one; passing null
     * leaves a reference whose get returns null.
     */
    public void setGroupNoticeEditViewWeakReference(GroupNoticeEditView mGroupNoticeEditViewWeakReference) {
        this.mGroupNoticeEditViewWeakReference = new WeakReference<>(mGroupNoticeEditViewWeakReference);
    }

    public GroupNoticeView getGroupNoticeViewWeakReference() {
        if (mGroupNoticeViewWeakReference != null) {
            return mGroupNoticeViewWeakReference.get();
        }
        return null;
    }

    /**
     * Binds the fetch-result view; without it, getGroupNotice reports nothing.
     */
    public void setGroupNoticeViewWeakReference(GroupNoticeView mGroupNoticeViewWeakReference) {
        this.mGroupNoticeViewWeakReference = new WeakReference<>(mGroupNoticeViewWeakReference);
    }

    //添加公告
    public void addGroupNotice(Context context, String conversation_id, String notice_content,
                               int notify_type, String simply_notice_content) {
        // A raw map lets the int notify_type sit beside the string values.
        Map map = new HashMap();
        map.put("conversation_id", conversation_id);
        map.put("notice_content", notice_content);
        map.put("notify_type", notify_type);
        map.put("simply_notice_content", simply_notice_content);
        // The callbacks re-read the view on arrival, so a view unbound in the meantime gets
        // nothing; on failure only the message is passed on and the code is dropped.
        IMApiBase.addGroupNotice(context, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String message) {
                if (getGroupNoticeEditViewWeakReference() != null) {
                    getGroupNoticeEditViewWeakReference().onGroupNoticeAddFail(message);
                }
            }

            @Override
            public void onSuccess(BaseBean mBean) {
                if (getGroupNoticeEditViewWeakReference() != null) {
                    getGroupNoticeEditViewWeakReference().onGroupNoticeAddSuccess(mBean);
                }
            }
        });
    }

    //获取公告
    public void getGroupNotice(Context context, String conversation_id) {
        // Every value here is a string, so a typed map fits.
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", conversation_id);
        // Fetch results go to the notice view, not the edit view, so that view must be set for
        // this call to report anything.
        IMApiBase.getGroupNotice(context, map, new DefaultObserver<GroupNoticeBean>() {
            @Override
            public void onFail(int code, String message) {
                if (getGroupNoticeViewWeakReference() != null) {
                    getGroupNoticeViewWeakReference().onGroupNoticeInfoFail(message);
                }
            }

            @Override
            public void onSuccess(GroupNoticeBean mGroupNoticeBean) {
                if (getGroupNoticeViewWeakReference() != null) {
                    getGroupNoticeViewWeakReference().onGroupNoticeInfoSuccess(mGroupNoticeBean);
                }
            }
        });
    }

    //编辑公告
    public void updateGroupNotice(Context context, String conversation_id, String notice_id,
                                  String notice_content, int notify_type, String simply_notice_content) {
        // Carries the same fields as an add, plus notice_id, which names the notice to change.
        Map map = new HashMap();
        map.put("conversation_id", conversation_id);
        map.put("notice_id", notice_id);
        map.put("notice_content", notice_content);
        map.put("notify_type", notify_type);
        map.put("simply_notice_content", simply_notice_content);
        IMApiBase.updateGroupNotice(context, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String message) {
                if (getGroupNoticeEditViewWeakReference() != null) {
                    getGroupNoticeEditViewWeakReference().onGroupNoticeUpdateFail(message);
                }
            }

            @Override
            public void onSuccess(BaseBean mBaseBean) {
                if (getGroupNoticeEditViewWeakReference() != null) {
                    getGroupNoticeEditViewWeakReference().onGroupNoticeUpdateSuccess(mBaseBean);
                }
            }
        });
    }

    //删除公告
    public void delGroupNotice(Context context, String conversation_id, String notice_id) {
        // A delete needs only the conversation id and the notice id.
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", conversation_id);
        map.put("notice_id", notice_id);
        IMApiBase.delGroupNotice(context, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String message) {
                if (getGroupNoticeEditViewWeakReference() != null) {
                    getGroupNoticeEditViewWeakReference().onGroupNoticeDelFail(message);
                }
            }

            @Override
            public void onSuccess(BaseBean mBaseBean) {
                if (getGroupNoticeEditViewWeakReference() != null) {
                    getGroupNoticeEditViewWeakReference().onGroupNoticeDelSuccess(mBaseBean);
                }
            }
        });
    }

    /**
     * Clears both referents, so results of requests still in flight are dropped; calling a setter
     * again binds a new view.
     */
    @Override
    public void unbindView() {
        if (mGroupNoticeEditViewWeakReference != null) {
            mGroupNoticeEditViewWeakReference.clear();
        }
        if (mGroupNoticeViewWeakReference != null) {
            mGroupNoticeViewWeakReference.clear();
        }
    }

    /**
     * Teardown is the same as unbinding; nothing else is released here.
     */
    @Override
    public void onDestory() {
        this.unbindView();
    }
}
