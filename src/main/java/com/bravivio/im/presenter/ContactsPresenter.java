/*
 * Loads the user's contact data through IMApiBase: members, joined conversations, followed users
 * and temporary contacts. Each result goes to whichever of four weakly held views is attached.
 * Callers register views with the setters and then call a loader. Single-request loaders use
 * DefaultObserver callbacks, while getData and the two getFriendAnd... loaders zip several REST
 * calls and pass the combined results to the private handlers on the UI thread. Every handler
 * looks its view up again when the result arrives, so a view cleared by unbindView or collected
 * receives nothing. invitePhoneUser adds a friend by phone and reports through the add view and an
 * RxBus event.
 */
package com.bravivio.im.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.bravivio.im.presenter.view.IContactsAddView;
import com.bravivio.im.presenter.view.IContactsListView;
import com.bravivio.im.presenter.view.IMyAttentionUserView;
import com.bravivio.im.presenter.view.IUserContactsView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.im.AddUserBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.dao.bean.MyAttentionCollect;
import com.bravivio.tt.retrofit.model.dao.bean.MyFriendBeanCollect;
import com.bravivio.tt.retrofit.model.dao.bean.MyGroupBeanCollect;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsPresenter implements IUPBasePresenter {

    /**
     * Each view is held weakly, so the presenter does not keep a destroyed screen alive. Every
     * getter below returns null before its setter runs, after unbindView clears it, or once the
     * view is collected.
     */
    private WeakReference<IContactsAddView> mContactViewRef;
    private WeakReference<IContactsListView> mContactListViewRef;
    private WeakReference<IUserContactsView> mIUserContactsViewRef;
    private WeakReference<IMyAttentionUserView> myAttentionUserViewRef;

    public void setMyAttentionUserView(IMyAttentionUserView myAttentionUserView){
        myAttentionUserViewRef = new WeakReference<>(myAttentionUserView);
    }

    public IMyAttentionUserView getAttentionUserView(){
        return myAttentionUserViewRef==null?null:myAttentionUserViewRef.get();
    }

    public void setUserContactsView(IUserContactsView iUserContactsView){
        mIUserContactsViewRef = new WeakReference<>(iUserContactsView);
    }

    public IUserContactsView getUserContactsView(){
       return mIUserContactsViewRef == null?null:mIUserContactsViewRef.get();
    }


    public void setContactsAddView(IContactsAddView addView) {
        mContactViewRef = new WeakReference<>(addView);
    }

    public IContactsAddView getContactsAddView() {
        return mContactViewRef == null ? null : mContactViewRef.get();
    }

    public void setContactsListView(IContactsListView listView) {
        mContactListViewRef = new WeakReference<>(listView);
    }

    public IContactsListView getContactsListView() {
        return mContactListViewRef == null ? null : mContactListViewRef.get();
    }


    /**
     * Clears the referents but keeps the WeakReference objects, so the getters return null
     * afterwards; a later setter call rebinds with a fresh reference.
     */
    @Override
    public void unbindView() {
        if(mContactViewRef!=null){
            mContactViewRef.clear();
        }
        if(mContactListViewRef!=null){
            mContactListViewRef.clear();
        }
        if(mIUserContactsViewRef!=null){
            mIUserContactsViewRef.clear();
        }
        if(myAttentionUserViewRef!=null){
            myAttentionUserViewRef.clear();
        }
    }

    /**
     * Teardown is the same as unbinding; requests already sent still call back but find no view.
     */
    @Override
    public void onDestory() {
        unbindView();
    }

    /**
     * isFinish is not used in this method; it is only passed through unchanged to onAddFail or
     * onAddCompleted.
     */
    public void invitePhoneUser(Context context, String phone, final boolean isFinish) {
        Map<String, String> requestBody = new HashMap<>();
        MyProgressUtil.showProgress(context);
        // Removes every whitespace character, so "12 34 56" is sent as "123456"; a null or empty
        // phone goes into the map unchanged instead of reaching replaceAll.
        requestBody.put("phones", !TextUtils.isEmpty(phone) ? phone.replaceAll("\\s*", "") : phone);
        IMApiBase.addFriend(context, requestBody, new DefaultObserver<AddUserBean>() {

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Failures reach only the add view; no RxBus event is posted and no toast is
                // shown.
                if (getContactsAddView() != null) {
                    getContactsAddView().onAddFail(isFinish);
                }
            }

            @Override
            public void onSuccess(AddUserBean o) {
                // The event and the success toast come only when error_code is 0 (the event only
                // while an add view is still attached). onAddCompleted below is called for any
                // error_code.
                if (o.getError_code() == 0) {
                    if (getContactsAddView() != null) {
                        // Posts the added users under the "add_contact_success" tag for other
                        // RxBus subscribers, before onAddCompleted is called.
                        RxBus.get().post("add_contact_success", o.getData().getUsers());
                    }
                }
                if (getContactsAddView() != null) {
                    // The server's error_code and msg are forwarded as received, with an empty
                    // string as the third argument.
                    getContactsAddView().onAddCompleted(o.getError_code(), o.getMsg(), "", isFinish);
                }
                if (o.getError_code() == 0) {
                    ToastUtils.showToast("添加好友成功");
                }
            }
        });
    }

    //查询临时会话
    public void getUserContactsList(Context context) {
        // Offset 0 and limit 0 are sent as strings, the same paging values every loader here uses
        // for member and contact lists.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("offset", "0");
        requestMap.put("limit", "0");
        IMApiBase.getUserContactsList(context, requestMap, new DefaultObserver<MyFriendBeanCollect>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (getUserContactsView() != null) {
                    getUserContactsView().onFail();
                }
            }

            @Override
            public void onSuccess(MyFriendBeanCollect friendsBean) {
                // Routes through getFriendTemporary, so an empty or missing user list is reported
                // as onFail, not as an empty onCompleted.
                getFriendTemporary(friendsBean);
            }
        });
    }

    //查询会话成员
    public void getFriendsList(Context context) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("offset", "0");
        requestMap.put("limit", "0");
        IMApiBase.getMemberList(context, requestMap, new DefaultObserver<MyFriendBeanCollect>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                // On failure the list view still gets an empty member list, never null, which
                // matches what getFriendSuccess delivers for missing data.
                if (getContactsListView() != null) {
                    getContactsListView().onMembersCompleted(new ArrayList<TeamAndFriendBean>());
                }
            }

            @Override
            public void onSuccess(MyFriendBeanCollect friendsBean) {
                getFriendSuccess(friendsBean);
            }
        });
    }

    /**
     * Convenience overload that always shows the loading dialog.
     */
    public void getData(final Context context) {
        getData(context, true);
    }

    /**
     * Fetches members and joined conversations in parallel and delivers both to the list view
     * together. The dialog is shown only when showLoadingDialog is true, but hideProgress runs on
     * both success and error.
     */
    public void getData(final Context context, boolean showLoadingDialog) {
        if (showLoadingDialog) {
            MyProgressUtil.showProgress(context);
        }
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("offset", String.valueOf(0));
        requestMap.put("limit", String.valueOf(0));
        Map<String, String> personRequestMap = new HashMap<>();
        // member_max 1 and max 1000 are the group query values used by all three zipped loaders.
        personRequestMap.put("member_max", String.valueOf(1));
        personRequestMap.put("max", String.valueOf(1000));
        // zip waits for one item from each source and fails as a whole if either request errors.
        // In that case the error consumer only hides the dialog and no view callback runs.
        Observable.zip(IMApiBase.IMRestApi.getMemberList(requestMap), IMApiBase.IMRestApi.getPubAndPriGroup
                        (personRequestMap),
                new BiFunction<MyFriendBeanCollect, MyGroupBeanCollect, Object>() {
                    // The combiner runs on the thread that delivered the last item, not the main
                    // thread, so view updates are posted with runOnUiThread. context must be an
                    // Activity; otherwise the cast throws and the error consumer runs.
                    @Override
                    public Object apply(final MyFriendBeanCollect myFriendBeanCollect, final
                    MyGroupBeanCollect myGroupBeanCollect) throws Exception {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getFriendSuccess(myFriendBeanCollect);
                                getGroupDataSuccess(myGroupBeanCollect);
                            }
                        });
                        // The returned value only signals completion to the subscriber; its
                        // content is ignored.
                        return "";
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // hideProgress is called even when the dialog was not shown.
                        MyProgressUtil.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MyProgressUtil.hideProgress();
                    }
                });


    }

    /**
     * Works like getData plus a third request for followed users. The dialog is always shown, and
     * results go to the list view first and then to the attention view.
     */
    public void getFriendAndGroupAndAttentionData(final Context context) {
        MyProgressUtil.showProgress(context);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("offset", String.valueOf(0));
        requestMap.put("limit", String.valueOf(0));
        Map<String, String> personRequestMap = new HashMap<>();
        personRequestMap.put("member_max", String.valueOf(1));
        personRequestMap.put("max", String.valueOf(1000));
        Observable.zip(IMApiBase.IMRestApi.getMemberList(requestMap), IMApiBase.IMRestApi
                        .getPubAndPriGroup(personRequestMap),
                IMApiBase.IMRestApi.getMyAttention(),
                new Function3<MyFriendBeanCollect, MyGroupBeanCollect, MyAttentionCollect, Object>() {
                    @Override
                    public Object apply(final MyFriendBeanCollect myFriendBeanCollect, final
                    MyGroupBeanCollect myGroupBeanCollect, final MyAttentionCollect myAttentionCollect)
                            throws
                            Exception {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getFriendSuccess(myFriendBeanCollect);
                                getGroupDataSuccess(myGroupBeanCollect);
                                getAttentionUsersSuccess(myAttentionCollect);
                            }
                        });
                        return "";
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MyProgressUtil.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MyProgressUtil.hideProgress();
                    }
                });
    }




    /**
     * Adds the temporary-contact request as a fourth zipped source; a failure of any one request
     * drops all four results.
     */
    public void getFriendAndGroupAndAttentionAndTemporary(final Context context) {
        MyProgressUtil.showProgress(context);

        Map<String, String> personRequestMap = new HashMap<>();
        personRequestMap.put("offset", String.valueOf(0));
        personRequestMap.put("limit", String.valueOf(0));
        Map<String, String> personRequestMap1 = new HashMap<>();
        personRequestMap1.put("member_max", String.valueOf(1));
        personRequestMap1.put("max", String.valueOf(1000));
        Map<String, String> temporayRequest = new HashMap<>();
        personRequestMap.put("offset", String.valueOf(0));
        personRequestMap.put("limit", String.valueOf(0));
        // personRequestMap is used for both getMemberList and getUserContactsList, so both are
        // sent offset 0 and limit 0.
        Observable.zip(IMApiBase.IMRestApi.getMemberList(personRequestMap),
                IMApiBase.IMRestApi.getPubAndPriGroup(personRequestMap1),
                IMApiBase.IMRestApi.getMyAttention(),
                IMApiBase.IMRestApi.getUserContactsList(personRequestMap),
                new Function4<MyFriendBeanCollect, MyGroupBeanCollect, MyAttentionCollect, MyFriendBeanCollect, Object>() {
                    @Override
                    public Object apply(final MyFriendBeanCollect myFriendBeanCollect, final MyGroupBeanCollect myGroupBeanCollect,
                                        final MyAttentionCollect attentionCollect,
                                        final MyFriendBeanCollect myFriendTemporary
                    ) throws Exception {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getFriendSuccess(myFriendBeanCollect);
                                getGroupDataSuccess(myGroupBeanCollect);
                                // Handlers run in this order on the UI thread: members, groups,
                                // temporary contacts, then followed users.
                                getFriendTemporary(myFriendTemporary);
                                getAttentionUsersSuccess(attentionCollect);
                            }
                        });
                        return "";
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MyProgressUtil.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MyProgressUtil.hideProgress();
                    }
                });
    }


    //临时会话，陌生人
    private void getFriendTemporary(MyFriendBeanCollect friendsBean) {
        // A null response, null data, null users or an empty list all count as failure for the
        // contacts view.
        if (friendsBean == null || friendsBean.getData() == null || friendsBean.getData().getUsers()
                == null || friendsBean.getData().getUsers().isEmpty()) {
            if(getUserContactsView()!=null){
                getUserContactsView().onFail();
            }
        } else {
            if(getUserContactsView()!=null){
                getUserContactsView().onCompleted(friendsBean.getData().getUsers());
            }

        }
    }


    private void getFriendSuccess(MyFriendBeanCollect friendsBean) {
        List<TeamAndFriendBean> list = null;
        if (friendsBean != null && friendsBean.getData() != null && friendsBean.getData().getUsers
                () != null && !friendsBean.getData().getUsers().isEmpty()) {
            list = friendsBean.getData().getUsers();
        }
        // The list view always receives a non-null list; missing or empty data becomes a new empty
        // ArrayList.
        if(list == null){
            list = new ArrayList<>();
        }
        if (getContactsListView() != null) {
            getContactsListView().onMembersCompleted(list);
        }
    }

    /**
     * Unlike getFriendSuccess, this passes null when the response, its data or its conversations
     * are missing; an empty list is passed through as is.
     */
    private void getGroupDataSuccess(MyGroupBeanCollect teamCreatBean) {
        List<TeamAndFriendBean> list = null;
        if (teamCreatBean != null && teamCreatBean.getData() != null && teamCreatBean.getData()
                .getConversations() != null) {
            list = teamCreatBean.getData().getConversations();
        }
        if (getContactsListView() != null) {
            getContactsListView().onJoinedConversationCompleted(list);
        }
    }


    private void getAttentionUsersSuccess(MyAttentionCollect myAttentionCollect) {
        // Only runs when an attention view is attached; the entries are then changed in place
        // before delivery.
        if(getAttentionUserView()!=null){
            for (TeamAndFriendBean attentionBean : myAttentionCollect
                    .getData().getConversations()) {
                // Each entry copies workonline from its creator. For conversation_type 0 or 1 the
                // creator's user_id is copied too, so a type 2 entry keeps its own user_id.
                attentionBean.setWorkonline(attentionBean.getCreator().getWorkonline());
                if (attentionBean.getConversation_type() == 0 || attentionBean
                        .getConversation_type() == 1) {
                    attentionBean.setUser_id(attentionBean.getCreator().getUser_id());
                }
            }
            Logger.d("被关注的人个数："+myAttentionCollect.getData().getConversations().size());
            getAttentionUserView().onMyAttentionUserSuccess(myAttentionCollect.getData()
                    .getConversations());
        }
    }




}
