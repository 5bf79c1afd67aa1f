/*
 * Stars and unstars a conversation on the server, then mirrors the result into the local
 * conversation through IMManager and posts ATTENTION_OR_CANCEL with an empty payload so that
 * subscribers can refresh. The view is held weakly, and a response that arrives with no view set,
 * or after unbindView, skips both the local update and the post. setContactsAddView must therefore
 * be called before either request for its result to be applied.
 */
package com.bravivio.im.presenter;

import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.im.presenter.view.KeepAttentionView;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.tt.retrofit.base.clouderwoek.AddAttentionBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.lang.ref.WeakReference;

public class AttentionPresenter implements IUPBasePresenter {

    /**
     * Null until setContactsAddView is called; getAttentionView treats that the same as a view
     * that has been collected.
     */
    private WeakReference<KeepAttentionView> mAttentionView;
    public KeepAttentionView getAttentionView() {
        if (mAttentionView != null)
            return mAttentionView.get();
        return null;
    }
    public void setContactsAddView(KeepAttentionView friendView) {
        mAttentionView = new WeakReference<>(friendView);
    }
    @Override
    public void onDestory() {

    }

    @Override
    public void unbindView() {
        // Clearing makes later getAttentionView calls return null, so responses still in flight
        // stop at their view check.
        if (getAttentionView() != null) {
            mAttentionView.clear();
        }
    }

    public void conversatinoStarsAdd(Context context, String conversation_id){
        MyProgressUtil.showProgress(context);
        IMApiBase.conversatinoStarsAdd(context,
                conversation_id, new DefaultObserver<AddAttentionBean>() {
                    @Override
                    public void onSuccess(AddAttentionBean bean) {
                        if (null == getAttentionView()) {
                            return;
                        }
                        // Stores the star value returned by the server, whereas removal stores 0.
                        IMManager.updateConversation(conversation_id, bean.getData().getStarat());

                        RxBus.get().post("ATTENTION_OR_CANCEL","");

                    }
                    // A failure does nothing here, so the local conversation and the bus stay as
                    // they were.
                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }
                });

    }

    public void conversatinoStarsRemove(Context context, String conversation_id){
        MyProgressUtil.showProgress(context);
        IMApiBase.conversatinoStarsRemove(context,
                conversation_id, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (null == getAttentionView()) {
                            return;
                        }

                        IMManager.updateConversation(conversation_id, 0);

                        RxBus.get().post("ATTENTION_OR_CANCEL","");

                    }
                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }
                });

    }

}
