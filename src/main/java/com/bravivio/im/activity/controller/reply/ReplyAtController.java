/*
 * Connects the reply screen's @ button with the member picker. showPop starts the picker for the
 * activity's conversation under request 10086. atSelectListResult takes the Intent that comes back
 * and passes the chosen members to the input view.
 */
package com.bravivio.im.activity.controller.reply;

import android.content.Intent;
import android.view.View;

import com.bravivio.im.activity.ChooseAtListActivity;
import com.bravivio.im.activity.ReplyMessageActivity;
import com.bravivio.tt.retrofit.model.im.ChooseAtUserInfoBean;

import java.util.ArrayList;

/**
 * "@" in a thread reply: opens the member picker of the conversation (request 10086) and puts the
 * chosen members ("ChooseUserResult") into the input.
 */
public class ReplyAtController {
    private final ReplyMessageActivity mActivity;

    public ReplyAtController(ReplyMessageActivity activity) {
        this.mActivity = activity;
    }

    public void showPop(View view) {
        ChooseAtListActivity.open(mActivity, mActivity.getConversationId(), 10086);
    }

    /**
     * A null Intent, a missing list or a missing input view leaves the input unchanged. The extra
     * is cast without a check, so it must hold an ArrayList of ChooseAtUserInfoBean.
     */
    public void atSelectListResult(Intent data) {
        if (data == null) {
            return;
        }
        ArrayList<ChooseAtUserInfoBean> list = (ArrayList<ChooseAtUserInfoBean>) data.getSerializableExtra("ChooseUserResult");
        if (list != null && mActivity.getChatInputView() != null) {
            mActivity.getChatInputView().atSelectList(list);
        }
    }
}
