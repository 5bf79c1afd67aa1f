/*
 * Shows the hotel's member statistics as six labelled figures in an OverviewLayout, fetched once
 * through HttpCompanyApi. initWidgetView finds the layout, and initData's success callback fills
 * it. The callback writes into vipOverview, so it relies on initWidgetView having run before the
 * reply arrives.
 */
package com.bravivio.hotel.ui.customer_portrait.vip_analysis;

import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.VipStatisticsBean;
import com.bravivio.hotel.weight.Overview;
import com.bravivio.hotel.weight.OverviewLayout;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员分析: the member counts of the hotel (all members, new today, yesterday and this month,
 * active and sleeping members).
 */
public class VipAnalysisActivity extends BaseActivity {
    private OverviewLayout vipOverview;

    @Override
    protected int getViewId() {
        return R.layout.activity_vip_analysis;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void initWidgetView() {
        // topBatTitle is inherited from BaseActivity, and setting it here names the screen in the
        // toolbar.
        topBatTitle.setText("会员分析");
        vipOverview = findViewById(R.id.vip_overview);
    }

    @Override
    protected void initData() {
        HttpCompanyApi.requestVipStatistics(new DefaultObserver<VipStatisticsBean>() {
            @Override
            public void onSuccess(VipStatisticsBean bean) {
                // A reply with no content returns early, which leaves the layout untouched rather
                // than showing zeros.
                if (bean.getContent() == null) {
                    return;
                }
                VipStatisticsBean.ContentDTO content = bean.getContent();
                // The order of the adds is the order of the list handed to setData with 3, so
                // reordering these lines moves the figures on screen.
                List<Overview> data = new ArrayList<>();
                data.add(new Overview("会员总数", content.getVipStatNumber()));
                data.add(new Overview("今日新增", content.getVipAddToDay()));
                data.add(new Overview("昨日新增", content.getVipAddYesterday()));
                data.add(new Overview("本月新增", content.getVipAddSameMonth()));
                data.add(new Overview("活跃会员", content.getVipActiveNumber()));
                data.add(new Overview("沉睡会员", content.getVipSleepNumber()));
                vipOverview.setData(data, 3);
            }

            // A failed request is dropped silently, with no message and no retry, and the layout
            // stays empty.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
