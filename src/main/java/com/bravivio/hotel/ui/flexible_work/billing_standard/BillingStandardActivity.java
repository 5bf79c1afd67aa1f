/*
 * Shows a read-only, two-level list of billing standards. Each outer row is a work type holding
 * its own nested list of works, and each inner row shows a billing-style badge plus up to three
 * level prices. initWidgetView sets up both row binders, turns off refresh and paging, and only
 * then starts the single request. On success, the outer list is filled, or the empty state is
 * shown. Each outer row's binder then passes that row's children to its own nested list.
 */
package com.bravivio.hotel.ui.flexible_work.billing_standard;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.BillingStandardBean;
import com.bravivio.hotel.weight.ShapeTextView;
import com.bravivio.hotel.weight.common.CommonListAdapter;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class BillingStandardActivity extends BaseActivity {

    @BindView(R.id.ry_billing)
    CommonListLayout ryBilling;


    @Override
    protected int getViewId() {
        return R.layout.activity_billing_standard;
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // Outer binder: for each work type, it sets the type name and hands that type's works to
        // the row's nested CommonListLayout.
        ryBilling.configLayoutHolder(R.layout.item_billing_standard, new CommonListAdapter.CommonListHolder<BillingStandardBean.ContentDTO>() {
            @Override
            public void convert(BaseViewHolder baseViewHolder, BillingStandardBean.ContentDTO item) {
                CommonListLayout ryItemBilling = baseViewHolder.getView(R.id.ry_item_billing);
                // The inner holder is configured again every time an outer row is bound, so a
                // reused row view gets its holder before the new children are set at the end of
                // this convert.
                ryItemBilling.configLayoutHolder(R.layout.item_billing_standard_item, new CommonListAdapter.CommonListHolder<BillingStandardBean.ContentDTO.ChildrenWorkVoListDTO>() {
                    @Override
                    public void convert(BaseViewHolder baseViewHolder, BillingStandardBean.ContentDTO.ChildrenWorkVoListDTO childrenWorkVoListDTO) {
                        TextView tv_grade_one = baseViewHolder.getView(R.id.tv_grade_one);
                        TextView tv_grade_two = baseViewHolder.getView(R.id.tv_grade_two);
                        TextView tv_grade_three = baseViewHolder.getView(R.id.tv_grade_three);
                        baseViewHolder.setText(R.id.tv_work,childrenWorkVoListDTO.getWorkName());
                        ShapeTextView tvBillingStyle = baseViewHolder.getView(R.id.tv_billing_style);
                        // unit is the suffix added after every price; the default branch leaves it
                        // empty and changes only the badge text.
                        String unit ="";
                        // Salary type codes 1, 2 and 3 each set the badge label, text color and
                        // background color and pick the matching unit; any other code shows "--".
                        switch (childrenWorkVoListDTO.getSalaryType()){
                            case 1:
                                tvBillingStyle.setText("按点数");
                                tvBillingStyle.setTextColor(Color.parseColor("#00B88F"));
                                tvBillingStyle.setBackgroundColor(Color.parseColor("#1A00B88F"));
                                unit="点";
                                break;
                            case 2:
                                tvBillingStyle.setText("按小时");
                                tvBillingStyle.setTextColor(Color.parseColor("#F46A00"));
                                tvBillingStyle.setBackgroundColor(Color.parseColor("#FFECE4"));
                                unit="时";
                                break;
                            case 3:
                                tvBillingStyle.setText("按天");
                                tvBillingStyle.setTextColor(Color.parseColor("#016DFF"));
                                tvBillingStyle.setBackgroundColor(Color.parseColor("#E7F2FF"));
                                unit="天";
                                break;
                            default:
                                tvBillingStyle.setText("--");
                                break;
                        }
                        // The level count decides how many of the three fixed grade views show.
                        // Each shown view reads "name：cost元/unit"; for example, a level named A
                        // with cost 12 under salary type 2 reads "A：12元/时".
                        switch (childrenWorkVoListDTO.getLevelVoList().size()){
                            case 0:
                                // Every handled case sets all three visibilities explicitly,
                                // because a reused row view may still carry the previous row's
                                // visibility.
                                tv_grade_one.setVisibility(View.GONE);
                                tv_grade_two.setVisibility(View.GONE);
                                tv_grade_three.setVisibility(View.GONE);
                                break;
                            case 1:
                                tv_grade_one.setVisibility(View.VISIBLE);
                                tv_grade_two.setVisibility(View.GONE);
                                tv_grade_three.setVisibility(View.GONE);
                                tv_grade_one.setText(childrenWorkVoListDTO.getLevelVoList().get(0).getLevelName()+"："+childrenWorkVoListDTO.getLevelVoList().get(0).getUnitCost()+"元/"+unit);

                                break;
                            case 2:
                                tv_grade_one.setVisibility(View.VISIBLE);
                                tv_grade_two.setVisibility(View.VISIBLE);
                                tv_grade_three.setVisibility(View.GONE);
                                tv_grade_one.setText(childrenWorkVoListDTO.getLevelVoList().get(0).getLevelName()+"："+childrenWorkVoListDTO.getLevelVoList().get(0).getUnitCost()+"元/"+unit);
                                tv_grade_two.setText(childrenWorkVoListDTO.getLevelVoList().get(1).getLevelName()+"："+childrenWorkVoListDTO.getLevelVoList().get(1).getUnitCost()+"元/"+unit);

                                break;
                            case 3:
                                tv_grade_one.setVisibility(View.VISIBLE);
                                tv_grade_two.setVisibility(View.VISIBLE);
                                tv_grade_three.setVisibility(View.VISIBLE);
                                tv_grade_one.setText(childrenWorkVoListDTO.getLevelVoList().get(0).getLevelName()+"："+childrenWorkVoListDTO.getLevelVoList().get(0).getUnitCost()+"元/"+unit);
                                tv_grade_two.setText(childrenWorkVoListDTO.getLevelVoList().get(1).getLevelName()+"："+childrenWorkVoListDTO.getLevelVoList().get(1).getUnitCost()+"元/"+unit);
                                tv_grade_three.setText(childrenWorkVoListDTO.getLevelVoList().get(2).getLevelName()+"："+childrenWorkVoListDTO.getLevelVoList().get(2).getUnitCost()+"元/"+unit);
                                break;

                        }
                    }
                });
                baseViewHolder.setText(R.id.tv_type, item.getWorkTypeName());
                // The child data is set after the holder above is configured, so the nested rows
                // are bound with it.
                ryItemBilling.setNewData(item.getChildrenWorkVoList());
            }
        });

        // The list is loaded once, with no pull-to-refresh or paging.
        ryBilling.setEnableRefresh(false);
        ryBilling.setEnableLoadMore(false);
        // The request goes out only after both holders are configured, so rows can be bound as
        // soon as data arrives.
        requestBillingStandard();
    }

    /**
     * Fetches the billing standards once; the result goes straight into ryBilling, which owns all
     * displayed state.
     */
    private void requestBillingStandard() {
        HttpCompanyApi.requestBillingStandard(new DefaultObserver<BillingStandardBean>() {
            @Override
            public void onSuccess(BillingStandardBean billingStandardBean) {
                // Null content and an empty list both show the empty state. Otherwise the content
                // view is shown first and the outer list is then replaced.
                if (billingStandardBean.getContent() == null || billingStandardBean.getContent().size() == 0) {
                    ryBilling.showEmpty();
                } else {
                    ryBilling.showContent();
                    ryBilling.setNewData(billingStandardBean.getContent());
                }
            }

            @Override
            public void onFail(int code, String error) {

            }
        });


    }
}
