/*
 * Shows one helper's settlement, broken down by work type, for the range chosen on the summary
 * screen. initWidgetView reads the helper's id, name and range from the intent extras, sets the
 * toolbar title, configures the rows and then requests the breakdown. A non-empty response fills
 * the avatar, name, total and list; an empty one shows only the list's empty state. A failed
 * request changes nothing on screen.
 */
package com.bravivio.hotel.ui.flexible_work.salary_settlement;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.SalarySettlementDetailBean;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.hotel.weight.ToolbarView;
import com.bravivio.hotel.weight.common.CommonListAdapter;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class SalarySettlementDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_view)
    ToolbarView toolbarView;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.ry_detail)
    CommonListLayout ryDetail;


    /**
     * Stays 0 when there are no extras, and Bundle.getInt also returns 0 for a missing key. begin
     * and end stay null without extras, and the request is still sent with these values.
     */
    private int helperUserId;

    private String begin;
    private String end;


    @Override
    protected int getViewId() {
        return R.layout.activity_salary_settlement_detail;
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();

        Bundle extras = getIntent().getExtras();
        if(extras != null){
            begin = extras.getString(Constants.BUNDLE_BEGIN);
            end = extras.getString(Constants.BUNDLE_END);
            helperUserId = extras.getInt(Constants.BUNDLE_ID);
            String helperName = extras.getString(Constants.BUNDLE_NAME);
            toolbarView.setTitle(helperName+"薪酬结算");
        }

        ryDetail.configLayoutHolder(R.layout.item_salary_settlement_detail_layout, new CommonListAdapter.CommonListHolder<SalarySettlementDetailBean.ContentDTO.WorkTypeSettlementVoListDTO>() {
            @Override
            public void convert(BaseViewHolder helper, SalarySettlementDetailBean.ContentDTO.WorkTypeSettlementVoListDTO item) {
                helper.setText(R.id.tv_type,item.getWorkName());
                // The salary type picks the unit labels: 1 is points, 2 is hours, 3 is days. For
                // example, type 2 with a value of 8 and a unit cost of 25 shows "8小时" and
                // "25元/小时". Any other type sets neither of these two texts.
                switch(item.getSalaryType()){
                    case 1:
                        helper.setText(R.id.tv_salary_type,item.getHelperUserPoint()+"个点");
                        helper.setText(R.id.tv_unit_cost,item.getUnitCost()+"元/点数");
                        break;
                    case 2:
                        helper.setText(R.id.tv_salary_type,item.getHelperUserPoint()+"小时");
                        helper.setText(R.id.tv_unit_cost,item.getUnitCost()+"元/小时");
                        break;
                    case 3:
                        helper.setText(R.id.tv_salary_type,item.getHelperUserPoint()+"天");
                        helper.setText(R.id.tv_unit_cost,item.getUnitCost()+"元/天");
                        break;
                }

                // The settlement cost is set for every row, whatever its salary type.
                helper.setText(R.id.tv_settlement_cost,"￥"+item.getSettlementCost());

            }
        });
        // Load-more and refresh are off, so the whole breakdown arrives in a single response.
        ryDetail.setItemDecoration(0, 0, ColorUtils.getColor(R.color.line_color), 1);
        ryDetail.setEnableLoadMore(false);
        ryDetail.setEnableRefresh(false);

        requestSalarySettlementDetail();
    }

    private void requestSalarySettlementDetail() {
        HttpCompanyApi.requestSalarySettlementDetail(begin, end, helperUserId, new DefaultObserver<SalarySettlementDetailBean>() {
            @Override
            public void onSuccess(SalarySettlementDetailBean data) {
                if(data.getContent() != null && data.getContent().getWorkTypeSettlementVoList() != null && data.getContent().getWorkTypeSettlementVoList().size() != 0){
                    ryDetail.showContent();
                    // The header fields are only filled when the breakdown has entries, so an
                    // empty result leaves the avatar, name and total as the layout defines them.
                    GlideUtil.showCircle(data.getContent().getHelperAvatar(),ivAvatar);
                    tvName.setText(data.getContent().getHelperName());
                    tvMoney.setText("￥"+data.getContent().getTotalCost());
                    ryDetail.setNewData(data.getContent().getWorkTypeSettlementVoList());
                }else{
                    ryDetail.showEmpty();
                }

            }

            // Left empty, so a failed request keeps the screen in its initial layout state.
            @Override
            public void onFail(int status, String message) {

            }
        });
    }
}
