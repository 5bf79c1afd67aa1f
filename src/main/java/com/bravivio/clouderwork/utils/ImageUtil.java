package com.bravivio.clouderwork.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;

/**
 * Status marks of a project row.
 */
public class ImageUtil {
    /**
     * The invitation mark shows when the user was invited to the project; the recommendation tag
     * shows the project's tag name when it has one.
     */
    public static void setProjectStatusImg(ImageView imgType, TextView recommentTv, JobBean jobBean) {
        imgType.setVisibility(jobBean.is_invite() ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(jobBean.getJob_tag_name())) {
            recommentTv.setVisibility(View.GONE);
        } else {
            recommentTv.setVisibility(View.VISIBLE);
            recommentTv.setText(jobBean.getJob_tag_name());
        }
    }
}
