/*
 * Shows one evaluation tag as a checkbox and keeps EvaluateAcitvity's mTag collection in step with
 * its checked state. After every tap it asks the activity to re-check whether submitting is
 * possible.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.bravivio.clouderwork.view.activity.task.EvaluateAcitvity;
import com.bravivio.clouderwork.view.holder.BaseHolder;

import bravivio.imsdk.R;

/**
 * 评价标签选项
 */
public class EvaluateHolder extends BaseHolder<String> {

    /**
     * The id comes from bravivio.imsdk.R, which is imported here in place of the app's R.
     */
    @BindView(R.id.tv_content)
    CheckBox tvContent;

    public EvaluateHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
        tvContent.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(String mData) {
        super.setData(mData);
        tvContent.setText(mData);
    }

    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A CheckBox toggles before its click listener runs, so isChecked reports the new
            // state. The host must be EvaluateAcitvity for these casts to succeed.
            if (tvContent.isChecked())
                ((EvaluateAcitvity) mContext).mTag.add(mData);
            else
                ((EvaluateAcitvity) mContext).mTag.remove(mData);

            ((EvaluateAcitvity) mContext).isSubmit();
        }
    }

}
