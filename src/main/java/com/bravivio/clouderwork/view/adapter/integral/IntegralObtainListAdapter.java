/*
 * Binds rows of point-earning tasks, each showing the detail text, the bonus score and a status
 * button. An unfinished task (finish == 0) gets a checked button with white text whose click
 * passes a WebUrl link to the OnItemClickListener. Any other finish value gets an unchecked grey
 * button with no click handler. The link is WebUrl.my_task when isTask() is true, and
 * WebUrl.work_xiaolv otherwise.
 */
package com.bravivio.clouderwork.view.adapter.integral;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.tt.retrofit.model.integral.IntegralTaskBean;

import java.util.List;

public class IntegralObtainListAdapter extends BaseQuickAdapter<IntegralTaskBean.ResultBean, BaseViewHolder> {
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public IntegralObtainListAdapter(List<IntegralTaskBean.ResultBean> data) {
        super(R.layout.adapter_integral_obtain_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralTaskBean.ResultBean data) {
        String detail;
        // A null or empty detail becomes "", so the row is cleared rather than keeping a recycled
        // row's text.
        if (TextUtils.isEmpty(data.getDetail())) {
            detail = "";
        } else {
            detail = data.getDetail();
        }
        helper.setText(R.id.tv_task_name, detail);
        // The bonus score is formatted into the integral_add string resource.
        helper.setText(R.id.tv_integral, mContext.getString(R.string.integral_add, data.getBonus_score()));
        CheckedTextView statusTv = helper.getView(bravivio.imsdk.R.id.tv_status);
        // Only 0 counts as unfinished. Every other value takes the completed branch, and both
        // branches fill the status with getRate().
        if (data.getFinish() == 0) {
            statusTv.setText(mContext.getString(R.string.integral_task_status, data.getRate()));
            statusTv.setTextColor(ContextCompat.getColor(mContext, bravivio.imui.R.color.white));
            statusTv.setChecked(true);
            statusTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the click happens, so a listener set after
                    // binding still receives clicks. If none is set, the click does nothing.
                    if (mOnItemClickListener != null) {
                        String link;
                        if (data.isTask()) {
                            link = WebUrl.my_task;
                        } else {
                            link = WebUrl.work_xiaolv;
                        }
                        mOnItemClickListener.onStatusBtnClick(link);
                    }
                }
            });
        } else {
            statusTv.setText(mContext.getString(R.string.integral_task_status_complete, data.getRate()));
            statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.hui12));
            statusTv.setChecked(false);
            // The handler is removed because this view may be recycled from an unfinished row that
            // still carried one.
            statusTv.setOnClickListener(null);
        }
    }


    public interface OnItemClickListener {
        void onStatusBtnClick(String link);
    }

}
