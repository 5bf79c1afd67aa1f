/*
 * Shows or hides a colored text tag for a group conversation, picking its label, background and
 * text color from the conversation type and, for personal team groups, from the business type
 * string. The tag appears only for company users.
 */
package com.bravivio.clouderwork.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravivio.clouderwork.UserProvider;
import com.bravivio.hotel.R;
import com.bravivio.imsdk.enumdef.ChatBussType;
import com.bravivio.imsdk.enumdef.ChatType;

public class GroupTagUtils {

    /**
     * 设置群的类型
     */
    public static void setTag(TextView tagView, int conversationType, String bussType) {
        if (null == tagView) {
            return;
        }
        // 首先默认都不显示
        tagView.setVisibility(View.GONE);
        if (!UserProvider.isCompany()) { // 个人用户不显示
            return;
        }

        // Org-wide team groups always get the 全员 tag. Personal team groups get 项目 or 部门 only when
        // bussType equals the project or department value, and any other value leaves the tag
        // hidden from the earlier GONE.
        if (conversationType == ChatType.groupTeamOrg.value()) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setBackgroundResource(R.drawable.bg_tag_f46a00);
            tagView.setTextColor(tagView.getContext().getResources().getColor(R.color.color_tag_f46a00));
            tagView.setText("全员");
        } else if (conversationType == ChatType.groupTeamPersonal.value()) {
            // An empty bussType ends here with the tag still GONE.
            if (TextUtils.isEmpty(bussType)) {
                return;
            }
            if (ChatBussType.project.value().equals(bussType)) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setBackgroundResource(R.drawable.bg_tag_41aef0);
                tagView.setTextColor(tagView.getContext().getResources().getColor(R.color.color_tag_41aef0));
                tagView.setText("项目");
            } else if (ChatBussType.department.value().equals(bussType)) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setBackgroundResource(R.drawable.bg_tag_f9b725);
                tagView.setTextColor(tagView.getContext().getResources().getColor(R.color.color_tag_f9b725));
                tagView.setText("部门");
            }
        }
    }
}
