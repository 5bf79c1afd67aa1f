/*
 * Displays one membership level passed in as a serializable "levels_bean" argument. It fills a
 * grid with the level's items and shows the level's minimum score. Grid clicks are forwarded to a
 * replaceable listener field, and a debounced click handler is bound to the coupon text through
 * the generated view binding.
 */
package com.bravivio.clouderwork.view.fragment.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.view.holder.member.MyClassAdapter;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.LevelBean;

import io.reactivex.disposables.Disposable;

/**
 * 我的等级
 */
public class MyClassFragment extends Fragment {

    @BindView(R.id.tv_member_grow_class)
    TextView tvGrowClass;
    @BindView(R.id.tv_member_grow_coupon)
    TextView tvGrowCoupon;
    @BindView(R.id.grv_member_integral_commodity)
    GridView mCommodityGridView;
    private MyClassAdapter mShareAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView =getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_ma_class,null);
        ButterKnife.bind(this, mView);
        // The argument must hold a LevelBean.LevelsBean under "levels_bean", because initView
        // dereferences it without a check.
        LevelBean.LevelsBean mLevelsBean = (LevelBean.LevelsBean) getArguments().getSerializable("levels_bean");
        initView(mLevelsBean);
        return mView;
    }

    private  void initView(LevelBean.LevelsBean mLevelsBean) {
        mShareAdapter = new MyClassAdapter(getActivity(),mLevelsBean.getItems());
        mCommodityGridView.setAdapter(mShareAdapter);
        mCommodityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are passed to the field at call time, so assigning a different listener
                // later changes the handling without re-registering on the grid.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(parent, view, position, id);
            }
        });
        // A minimum score of 0 shows "Start". Otherwise the number is shown with a suffix, for
        // example 500 gives "500 成长值".
        if (mLevelsBean.getMin_score()==0){
            tvGrowClass.setText("Start");
        }else {
            tvGrowClass.setText(mLevelsBean.getMin_score()+" 成长值");
        }
    }

    /**
     * Default listener that ignores clicks. Replace it to react to grid item selection.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    };

    /**
     * Wired by MyClassFragment_ViewBinding through a debouncing listener, not through a listener
     * set in this class.
     */
    @OnClick(R.id.tv_member_grow_coupon)
    public void onClick() {
    }

    private Disposable rxSubscription;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
