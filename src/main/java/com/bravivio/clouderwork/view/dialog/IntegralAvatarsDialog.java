/*
 * Shows the avatar boxes available up to a given level in a grid, previews a tapped one on the
 * user's avatar and saves it on request. newInstance passes the avatar URL, the current box URL
 * and the level; onCreate reads them, and initView builds a four-column grid and starts initData,
 * which loads the list through IntegralApi. Tapping a grid item sets clickAvatarBoxUrl and the
 * preview, while the use button, visible only when that differs from realAvatarBoxUrl, posts it to
 * the server. realAvatarBoxUrl moves to the tapped box only after a successful update, when the
 * registered listener is also told.
 */
package com.bravivio.clouderwork.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.adapter.integral.IntegralAvatarsAdapter;
import com.bravivio.hotel.R;
import com.bravivio.imui.view.AvatarWithBoxView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.integral.IntegralAvatarsBean;
import com.bravivio.tt.retrofit.net.api.integral.IntegralApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分
 */
public class IntegralAvatarsDialog extends BaseFragmentDialog implements View.OnClickListener {

    private ImageView mBtnClose;
    private RecyclerView mRecyclerView;
    private IntegralAvatarsAdapter integralAvatarsAdapter;
    private List<IntegralAvatarsBean.ResultEntity> mDatas;
    /**
     * Avatar image drawn under the box; set once from the arguments and not changed afterwards.
     */
    private String avatarUrl = "";
    /**
     * Box URL currently saved on the server; compared with each entry's URL and with
     * clickAvatarBoxUrl.
     */
    private String realAvatarBoxUrl = "";
    private LinearLayout empty_view;
    /**
     * Box URL last tapped in the grid and sent by the use button; empty until a tap.
     */
    private String clickAvatarBoxUrl = "";
    private TextView mBtnUse;
    private AvatarWithBoxView avatar_box_view;
    /**
     * Highest lv an entry may have to be listed; the default 0 keeps only entries with lv 0 or
     * below.
     */
    private int level = 0;

    public static IntegralAvatarsDialog newInstance(String avatarUrl, String avatarUrlBox,int level) {
        IntegralAvatarsDialog fragment = new IntegralAvatarsDialog();
        Bundle args = new Bundle();
        args.putString("avatarUrl", avatarUrl);
        args.putString("avatarUrlBox", avatarUrlBox);
        args.putInt("level", level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            avatarUrl = getArguments().getString("avatarUrl");
            realAvatarBoxUrl = getArguments().getString("avatarUrlBox");
            level = getArguments().getInt("level", 0);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_integral_avatars, null);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        empty_view = view.findViewById(R.id.empty_view);
        mBtnClose = view.findViewById(R.id.btn_close);
        mBtnUse = view.findViewById(R.id.btn_use);
        avatar_box_view = view.findViewById(R.id.avatar_box_view);
        mBtnClose.setOnClickListener(this);
        mBtnUse.setOnClickListener(this);
        // Four items per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Loading starts as soon as the views exist, so the grid fills in after the dialog is
        // built.
        initData();
        return view;
    }

    private void initData() {
        // The preview starts from the saved box.
        avatar_box_view.updateAvatarAndBox(realAvatarBoxUrl, avatarUrl);
        MyProgressUtil.showProgress(getContext());
        IntegralApi.getAvatarsList(getContext(), new DefaultObserver<IntegralAvatarsBean>() {
            @Override
            public void onSuccess(IntegralAvatarsBean integralAvatarsBean) {
                // mDatas is rebuilt on each success; a null response leaves the grid as it was.
                mDatas = new ArrayList<>();
                if (integralAvatarsBean != null) {
                    List<IntegralAvatarsBean.ResultEntity> results = integralAvatarsBean.getResult();
                    for (IntegralAvatarsBean.ResultEntity resultEntity : results) {
                        // Keeps entries whose lv is at most level: with level 3 and entries of lv
                        // 1, 2 and 5, only the first two remain.
                        if (resultEntity.getLv() <= level){
                            mDatas.add(resultEntity);
                        }
                    }
                    IntegralAvatarsBean.ResultEntity useEntity = null;
                    // Finds the first entry matching the saved box and moves it to index 0 so it
                    // leads the grid, e.g. [A, B, C] with B saved becomes [B, A, C]; with no match
                    // the order is kept.
                    for (int i = 0; i < mDatas.size(); i++) {
                        IntegralAvatarsBean.ResultEntity resultEntity = mDatas.get(i);
                        if (realAvatarBoxUrl.equals(resultEntity.getUrl())) {
                            useEntity = resultEntity;
                            break;
                        }
                    }
                    if (useEntity != null) {
                        mDatas.remove(useEntity);
                        mDatas.add(0, useEntity);
                    }
                    initAdapter();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * The first call creates the adapter and its tap listener; later calls only replace its data.
     */
    private void initAdapter() {
        if (integralAvatarsAdapter == null) {
            integralAvatarsAdapter = new IntegralAvatarsAdapter(getContext(), mDatas);
            mRecyclerView.setAdapter(integralAvatarsAdapter);
            integralAvatarsAdapter.setOnChooseAvatarUpdate(new IntegralAvatarsAdapter.OnChooseAvatarUpdate() {
                @Override
                public void onUpdate(String url) {
                    clickAvatarBoxUrl = url;
                    // The use button appears only for a box other than the saved one; tapping the
                    // saved box again hides it.
                    if (!clickAvatarBoxUrl.equals(realAvatarBoxUrl)) {
                        mBtnUse.setVisibility(View.VISIBLE);
                    } else {
                        mBtnUse.setVisibility(View.INVISIBLE);
                    }
                    avatar_box_view.updateAvatarBox(clickAvatarBoxUrl);
                }
            });
        } else {
            integralAvatarsAdapter.replaceData(mDatas);
        }
        // The tapped and saved selections are both reset to the saved box and the use button
        // hidden, so a reload drops any unsaved tap.
        integralAvatarsAdapter.setClickChooseUrl(realAvatarBoxUrl);
        integralAvatarsAdapter.setRealChooseUrl(realAvatarBoxUrl);
        mBtnUse.setVisibility(View.INVISIBLE);
        // An empty filtered list hides the grid and shows the empty view instead.
        if (mDatas.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        } else{
            mRecyclerView.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                // dismissAllowingStateLoss closes the dialog without throwing if the fragment
                // state has already been saved.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_use:
                // Sends the tapped box URL under the key "url".
                MyProgressUtil.showProgress(getActivity());
                HashMap<String, String> map = new HashMap<>();
                map.put("url", clickAvatarBoxUrl);
                IntegralApi.avatarUpdate(getActivity(), map, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showToast("头像修改成功");
                        // Only after success does the tapped box become the saved one, keeping the
                        // adapter, button and preview in step with the server.
                        realAvatarBoxUrl = clickAvatarBoxUrl;
                        integralAvatarsAdapter.setRealChooseUrl(realAvatarBoxUrl);
                        mBtnUse.setVisibility(View.INVISIBLE);
                        avatar_box_view.updateAvatarBox(clickAvatarBoxUrl);
                        if (onAvatarBgUpdateListener != null) {
                            onAvatarBgUpdateListener.onUpdate(realAvatarBoxUrl);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
                break;
        }
    }

    private OnAvatarBgUpdateListener onAvatarBgUpdateListener;

    /**
     * No listener is required; without one the update still completes and only the notification is
     * skipped.
     */
    public void setOnAvatarBgUpdateListenere(OnAvatarBgUpdateListener onAvatarBgUpdateListener) {
        this.onAvatarBgUpdateListener = onAvatarBgUpdateListener;
    }

    public interface OnAvatarBgUpdateListener {
        void onUpdate(String avatar);
    }

}
