/*
 * Shows a paged list of remind items from IMApiBase.getAllPoke in a RecyclerView with load-more.
 * reqData fetches the first page with an empty offset. Each later page passes the remind_id of the
 * last loaded item as its offset. A first-page response replaces the list and a later page appends
 * to it, and each response updates the unread badge on the host PokeAllActivity. RxBus events
 * either reload from the first page or only redraw rows. Subclasses can override getRtype to
 * request another kind of item.
 */
package com.bravivio.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.view.fragment.BaseFragmentLazy;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.PokeAllActivity;
import com.bravivio.im.adapter.PokeAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.tt.retrofit.base.clouderwoek.AllPokeBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class PokeForAllFragment extends BaseFragmentLazy implements PokeAdapter.OnClickListener {


    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The adapter holds this same list instance, so every change here must be followed by an
     * adapter notify.
     */
    private List<AllPokeBean.DataBean.RemindsBean> remindsBeanList = new ArrayList<>();
    private PokeAdapter allPokeAdapter;
    /**
     * Page size sent with every request.
     */
    private int limit = 20;
    /**
     * Inflated once and handed to the adapter whenever the list ends up empty.
     */
    private View emptyView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        return onCreateView(inflater, R.layout.fragment_all_poke, container);
    }

    @Override
    public void initView(View view) {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        allPokeAdapter = new PokeAdapter(remindsBeanList);
        allPokeAdapter.setClickListener(this);
        allPokeAdapter.bindToRecyclerView(rv);
        allPokeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Cursor paging: the next request starts after the remind_id of the last item
                // currently shown.
                getAllPoke(remindsBeanList.get(remindsBeanList.size() - 1).getRemind_id());
            }
        }, rv);
    }

    @Override
    public void reqData() {
        MyProgressUtil.showProgress(getContext());
        getAllPoke("");
    }

    /**
     * Sent as the type with every request; returns 1 here, and a subclass overrides this to list a
     * different set.
     */
    protected int getRtype() {
        return 1;
    }

    private void getAllPoke(String offset) {
        IMApiBase.getAllPoke(getContext(), offset, limit, getRtype(), new DefaultObserver<AllPokeBean>() {
            @Override
            public void onFail(int code, String msg) {
                // A failure leaves the list unchanged and puts the load-more footer into its
                // failed state.
                allPokeAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(AllPokeBean allPokeBean) {
                if (allPokeBean != null && allPokeBean.getData() != null && allPokeBean.getData().getReminds() != null) {
                    // An empty offset means a fresh first page, so old items are discarded instead
                    // of appended to.
                    if (TextUtils.isEmpty(offset)) {
                        remindsBeanList.clear();
                    }
                    remindsBeanList.addAll(allPokeBean.getData().getReminds());
                    allPokeAdapter.notifyDataSetChanged();
                    // For example, a first page returning zero reminds leaves the list empty, so
                    // the empty view is shown.
                    if (remindsBeanList.isEmpty()) {
                        allPokeAdapter.setEmptyView(emptyView);
                    }
                    if (getActivity() != null) {
                        ((PokeAllActivity) getActivity()).setUnReadTabBadge(allPokeBean.getData().getMe_unread_num());
                    }
                    // When isNext is false, loadMoreEnd stops further load-more requests;
                    // otherwise the footer resets so the next scroll can request again.
                    if (!allPokeBean.getData().isNext()) {
                        allPokeAdapter.loadMoreEnd();
                    } else {
                        allPokeAdapter.loadMoreComplete();
                    }
                } else {
                    // A response without data clears the list and zeroes the badge only on a
                    // first-page request; on a later page the existing items stay. Either way,
                    // paging ends.
                    if (TextUtils.isEmpty(offset)) {
                        remindsBeanList.clear();
                        allPokeAdapter.notifyDataSetChanged();
                        allPokeAdapter.setEmptyView(emptyView);
                        if (getActivity() != null) {
                            ((PokeAllActivity) getActivity()).setUnReadTabBadge(0);
                        }
                    }
                    allPokeAdapter.loadMoreEnd();
                }
            }
        });
    }

    /**
     * After a delete, the activity refreshes its badge by itself, and the list reloads from the
     * first page so it no longer shows the removed item.
     */
    @Subscribe(tags = {@Tag("UPDATE_CHUO_DELETE")})
    public void delectPoke(String messageId) {
        if (getActivity() != null && !TextUtils.isEmpty(messageId)) {
            ((PokeAllActivity) getActivity()).setUnReadTabBadge();
        }
        getAllPoke("");
    }

    /**
     * The read state changed on the server, so the list reloads from the first page.
     */
    @Subscribe(tags = {@Tag("HAVED_READ_CHUO")})
    public void havedReadPoke(String str) {
        getAllPoke("");
    }

    /**
     * Audio start and finish events only redraw the existing rows; no data is refetched.
     */
    @Subscribe(tags = {@Tag("AUDIO_START")})
    public void audioStart(Object err_msg) {
        allPokeAdapter.notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag("AUDIO_FINISH")})
    public void audioFinish(Object err_msg) {
        allPokeAdapter.notifyDataSetChanged();
    }

    /**
     * Null messages are ignored; otherwise the adapter updates the file name shown for that
     * message.
     */
    @Subscribe(tags = {@Tag("FILE_RENAME")})
    public void FILE_RENAME(Message message) {
        if (message != null) {
            allPokeAdapter.notifyMsgFileName(message);
        }
    }

    @Override
    public void clickUserinfo(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            IMRouter.staPersonDetail(getContext(), getChildFragmentManager(), userId);
        }
    }
}
