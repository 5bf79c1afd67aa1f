/*
 * Holds the views of one flash list row, filled in by FlashHolder_ViewBinding from their ids, and
 * puts a click listener on the row's root view in initView.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.zaime.FlashBean;

public class FlashHolder extends BaseHolder<FlashBean.DataBean.ListsBean> {
    @BindView(R.id.text_flash_date)
    TextView textFlashDate;
    @BindView(R.id.text_flash_what_day)
    TextView textFlashWhatDay;
    @BindView(R.id.text_flash_time)
    TextView textFlashTime;
    @BindView(R.id.text_flash_title)
    TextView textFlashTitle;
    @BindView(R.id.text_flash_content)
    TextView textFlashContent;
    @BindView(R.id.cheb_flash_unfold)
    CheckBox chebFlashUnfold;
    @BindView(R.id.text_flash_share)
    TextView textFlashShare;

    public FlashHolder(View itemContentView) {
        super(itemContentView);
    }

    public void initView() {
        super.initView();


        // Registered on mView, the whole row, once per holder instead of on every setData call.
        mView.setOnClickListener(new OnViewListener());
    }


    public void setData(FlashBean.DataBean.ListsBean mData) {
        super.setData(mData);

    }



    //对点击事件进行监听的内部类


    private class OnViewListener implements View.OnClickListener {

        public void onClick(View v) {

        }
    }


}
