/*
 * Shows the member's medals in two grids, one for medals whose mtype is 1 and one for all other
 * medals. onCreateView inflates the layout, binds the views, reads the "achievement_i" argument
 * and then starts the medal request using the stored session token. On success, showMedalList
 * sorts the returned medals into the two lists and gives each grid its own AchievementAdapter.
 * When achievement_i is not 0, only medals not yet earned are kept.
 */
package com.bravivio.clouderwork.view.fragment.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.holder.member.AchievementAdapter;
import com.bravivio.clouderwork.widget.NonScrollGridView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.MedalBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 成就
 */
public class AchievementFragment extends Fragment {
    @BindView(R.id.text_member_coupon_conversion)
    TextView textConversion;
    @BindView(R.id.text_member_coupon)
    TextView textMemberCoupon;
    @BindView(R.id.gridview_member_achievement_lifelong)
    NonScrollGridView mGridViewLifelong;
    @BindView(R.id.gridview_member_achievement_particularly)
    NonScrollGridView mGridViewParticularly;

    private AchievementAdapter mAchievementAdapter;
    /**
     * Selects the filter: 0 keeps every medal, and any other value keeps only medals whose is_get
     * is false. It is read in onCreateView, before the request whose callback uses it.
     */
    private int achievement_i;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_mumber_achievement, null);
        ButterKnife.bind(this, mView);
        // The fragment needs an arguments Bundle. A missing key gives getInt's default of 0, which
        // shows every medal.
        achievement_i = getArguments().getInt("achievement_i");
        initView();
        initData();
        return mView;
    }


    public void initView() {
    }

    private void initData() {
        MyProgressUtil.showProgress(getActivity());
        ClouderWorkApi.get_member_medal(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<MedalBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(MedalBean mMedalBean) {
                showMedalList(mMedalBean.getMedals());
            }
        });
    }

    private void showMedalList(List<MedalBean.MedalsBean> medals) {
        int size = medals.size();
        // With an empty list, neither grid gets an adapter, so both stay blank.
        if (size == 0) {
            return;
        }
        // 终生动章内容
        List<MedalBean.MedalsBean> achievementAll = new ArrayList<>();
        // 长期动章内容
        List<MedalBean.MedalsBean> achievementNotAll = new ArrayList<>();
        //判断 勋章类型使用
        for (int i = 0; i < size; i++) {
            // Example with medals (mtype 1, earned), (mtype 2, not earned) and (mtype 1, not
            // earned): with 0, the lifelong grid gets the first and third and the other grid gets
            // the second. With any other value, the lifelong grid gets only the third and the
            // other grid gets the second.
            if (achievement_i == 0) { // 显示全部 勋章列表
                if (medals.get(i).getMtype() == 1) {
                    achievementAll.add(medals.get(i));
                } else {
                    achievementNotAll.add(medals.get(i));
                }
            } else { // 显示未达成列表
                if (!medals.get(i).isIs_get()) {
                    if (medals.get(i).getMtype() == 1) {
                        achievementAll.add(medals.get(i));
                    } else {
                        achievementNotAll.add(medals.get(i));
                    }
                }
            }

        }
        // The same field is reused for both adapters, so afterwards it only refers to the adapter
        // of the second grid.
        mAchievementAdapter = new AchievementAdapter(getActivity(), achievementAll);
        mGridViewLifelong.setAdapter(mAchievementAdapter);
        mAchievementAdapter = new AchievementAdapter(getActivity(), achievementNotAll);
        mGridViewParticularly.setAdapter(mAchievementAdapter);
    }
}
