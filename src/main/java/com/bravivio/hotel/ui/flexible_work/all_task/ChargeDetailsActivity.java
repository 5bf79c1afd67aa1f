/*
 * Shows the cost breakdown of one task as per-helper rows, plus the head count and the total cost.
 * initWidgetView reads the task number from the intent, configures how each cost row is drawn and
 * turns off refresh and paging. It then makes a single request whose reply fills both the list and
 * the totals.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.TaskChargeDetailBean;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.hotel.weight.ToolbarView;
import com.bravivio.hotel.weight.common.CommonListAdapter;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class ChargeDetailsActivity extends BaseActivity {



    @BindView(R.id.tv_salary_people_num)
    TextView tvSalaryPeopleNum;
    @BindView(R.id.tv_salary_total)
    TextView tvSalaryTotal;
    @BindView(R.id.ry_detail)
    CommonListLayout ryDetail;

    @BindView(R.id.toolbar_view)
    ToolbarView toolbarView;

    /**
     * Task number from the launching intent, used for the toolbar title and as the request key; it
     * stays null when there are no extras.
     */
    private String taskNumber;

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskNumber = extras.getString(Constants.BUNDLE_TASK_ID);
            toolbarView.setTitle(taskNumber+"费用明细");
        }

        ryDetail.configLayoutHolder(R.layout.item_charge_detail, new CommonListAdapter.CommonListHolder<TaskChargeDetailBean.ContentDTO.CostListDTO>() {
            @Override
            public void convert(BaseViewHolder helper, TaskChargeDetailBean.ContentDTO.CostListDTO item) {
                ImageView ivAvatar = (ImageView) helper.getView(R.id.iv_avatar);
                GlideUtil.showCircle(item.getHelperAvatar(), ivAvatar);
                helper.setText(R.id.tv_name, item.getHelperName());
                // Salary type picks the unit: 1 counts points, 2 hours, 3 days; for example, type
                // 2 with 8 points and unit cost 25 shows 8 hours at 25 per hour. Any other type
                // sets neither text.
                switch (item.getSalaryType()) {
                    case 1:
                        helper.setText(R.id.tv_salary_type, item.getPoints() + "个点");
                        helper.setText(R.id.tv_unit_cost, item.getUnitCost()+"元/点数");
                        break;
                    case 2:
                        helper.setText(R.id.tv_salary_type, item.getPoints() + "小时");
                        helper.setText(R.id.tv_unit_cost, item.getUnitCost() + "元/小时");
                        break;
                    case 3:
                        helper.setText(R.id.tv_salary_type, item.getPoints() + "天");
                        helper.setText(R.id.tv_unit_cost, item.getUnitCost() + "元/天");
                        break;
                }
                helper.setText(R.id.tv_salary_settlement, "￥"+item.getHelperCost());
            }
        });
        ryDetail.setItemDecoration(58, 0, ColorUtils.getColor(R.color.line_color), 1.0f);
        // The list is filled once from a single reply, so pull-to-refresh and load-more are turned
        // off.
        ryDetail.setEnableRefresh(false);
        ryDetail.setEnableLoadMore(false);
        requestTaskChargeDetail();
    }

    private void requestTaskChargeDetail() {
        HttpCompanyApi.requestTaskChargeDetail(taskNumber,new DefaultObserver<TaskChargeDetailBean>(){
            @Override
            public void onSuccess(TaskChargeDetailBean result) {
                // A null content, a null list or an empty list shows the empty view, and in that
                // case the totals are not updated.
                if (result.getContent()==null||result.getContent().getCostList()==null||result.getContent().getCostList().size()==0){
                    ryDetail.showEmpty();
                }else {
                    ryDetail.showContent();
                    ryDetail.setNewData(result.getContent().getCostList());
                    tvSalaryPeopleNum.setText(result.getContent().getTotalPeople()+"");
                    tvSalaryTotal.setText("￥"+result.getContent().getTotalCost());
                }


            }

            // A failure is ignored, so the list and totals stay as they were first shown.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_charge_details;
    }

}
