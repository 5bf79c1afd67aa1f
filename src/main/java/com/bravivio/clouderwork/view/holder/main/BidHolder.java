package com.bravivio.clouderwork.view.holder.main;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.rxbus.ContractBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.task.BidAcitvity;
import com.bravivio.clouderwork.view.activity.task.ContractFixationActivity;
import com.bravivio.clouderwork.view.activity.task.ContractHourlyActivity;
import com.bravivio.clouderwork.view.dialog.BottomDialog;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ProposalBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.QuestionListBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidHolder extends BaseHolder<ProposalBean> {

    @BindView(R.id.img_head_portrait)
    ImageView imgHeadPortrait;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_money_labelText)
    TextView tvMoneyLabelText;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.day_layout)
    ViewGroup day_layout;
    @BindView(R.id.day_layout_line)
    View day_layout_line;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(bravivio.imsdk.R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_link)
    Button btLink;
    @BindView(R.id.bt_hire)
    Button btHire;
    @BindView(R.id.rllayout_bottom_all)
    RelativeLayout rlLayoutBottomAll;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.rllyaout_all)
    RelativeLayout rlLyaoutAll;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.llayout__more_all)
    RelativeLayout llayoutMoreAll;
    @BindView(R.id.tv_bid_time_more)
    TextView tvBidTimeMore;
    @BindView(R.id.adapter_bid_item_state)
    TextView mBidState;
    @BindView(R.id.img_collect)
    ImageView imgCollect;

    @BindView(R.id.adapter_bid_item_teamLayout)
    RelativeLayout teamLayout;
    @BindView(R.id.adapter_bid_item_teamnameText)
    TextView teamnameText;
    @BindView(R.id.adapter_bid_item_teamownerNameText)
    TextView teamownerNameText;
    @BindView(R.id.adapter_bid_item_teamowneravatarImg)
    CircleImageView teamowneravatarImg;


    public BidHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setData(ProposalBean data) {
        super.setData(data);
        setMoreView();
        tvMoney.setText("¥ " + mData.getAmount());
        tvDay.setText(mData.getPeriod() + "天");
        if (TextUtils.isEmpty(mData.getMessage())) {
            if (!TextUtils.isEmpty(mData.getUser().getOverview())) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(mData.getUser().getOverview());
            } else tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(mData.getMessage());
            tvContent.setVisibility(View.VISIBLE);

        }

        if (mData.getStatus().equals("hire") || mData.getStatus().equals("offer")) {
            btHire.setText("已雇佣");
            btHire.setTextColor(ContextCompat.getColor(mContext, R.color.hui4));
            btHire.setBackgroundResource(R.drawable.bg_bid_itme_hire_false);
            btHire.setOnClickListener(null);
        } else {
            btHire.setText("雇佣");
            btHire.setOnClickListener(new OnHireListener());
            btHire.setTextColor(ContextCompat.getColor(mContext, bravivio.imui.R.color.white));
            btHire.setBackgroundResource(R.drawable.bg_bid_itme_hire);
        }


        imgCollect.setVisibility(mData.isIs_favorite() ? View.VISIBLE : View.GONE);

        imgDown.setOnClickListener(new OnDownListener());
        btLink.setOnClickListener(new OnLinkListener());

        setIs_view();
        setBidStateView(mData.getStatus());

        if (mContext instanceof BidAcitvity) {
            BidAcitvity bidAcitvity = (BidAcitvity) mContext;
            if (bidAcitvity.getJobBean() != null) {
                JobBean jobBean = bidAcitvity.getJobBean();
                if (jobBean.getPaymethod() != null && jobBean.getPaymethod().equals("hour")) {
                    if (jobBean.getPattern_id() == 9) {
                        tvMoneyLabelText.setText("月薪");
                    } else {
                        tvMoneyLabelText.setText("时薪");
                    }
                    day_layout.setVisibility(View.GONE);
                    day_layout_line.setVisibility(View.GONE);
                } else {
                    tvMoneyLabelText.setText("报价");
                    day_layout.setVisibility(View.VISIBLE);
                    day_layout_line.setVisibility(View.VISIBLE);
                }
                if (jobBean.getPaymethod() != null && jobBean.getPaymethod().equals("hour") && mData.getUser().getFtype().equals("t")) {
                    tvContent.setVisibility(View.GONE);
                    teamLayout.setVisibility(View.VISIBLE);
                    teamnameText.setText("<" + mData.getUser().getName() + ">");
                    teamnameText.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (!mData.getStatus().equals("refuse") && !mData.getStatus().equals("revoke")) {
                                mData.setIs_view(true);
                                setIs_view();
                                StartActivityUtil.gotoPersonDetil(mContext, mData.getUser().getId(), mData.getUser().getName(), true, false, mData.getUser().getFtype());
                            }
                        }
                    });
                    teamownerNameText.setText(mData.getUser().getOwner().getName());
                    GlideUtils.loadImageCacheStrategy(mData.getUser().getOwner().getAvatar(), teamowneravatarImg);
                    GlideUtils.loadImageCircle(mData.getUser().getMember().getAvatar(), imgHeadPortrait);
                    tvUserName.setText(mData.getUser().getMember().getName());
                    tvUserName.setCompoundDrawables(null, null, null, null);
                } else {
                    GlideUtils.loadImageCircle(mData.getUser().getAvatar(), imgHeadPortrait);
                    tvUserName.setText(mData.getUser().getName());
                    if (mData.getUser().getFtype().equals("t") && "fixed".equals(jobBean.getPaymethod())) {
                        Tools.setTextDrawable(mContext, R.drawable.me_icon_tender_tag_team, tvUserName, 2);
                    } else {
                        tvUserName.setCompoundDrawables(null, null, null, null);
                    }
                    tvContent.setVisibility(View.VISIBLE);
                    teamLayout.setVisibility(View.GONE);

                }
            }

        }

    }

    private void setIs_view() {
        tvUserName.setTextColor(ContextCompat.getColor(mContext, mData.isIs_view() ? R.color.hui4 : R.color.hui1));
        tvMoney.setTextColor(ContextCompat.getColor(mContext, mData.isIs_view() ? R.color.hui4 : R.color.hui1));
        tvDay.setTextColor(ContextCompat.getColor(mContext, !mData.isIs_view() ? R.color.hui1 : R.color.hui4));
    }

    private void setMoreView() {
        if (mContext instanceof BidAcitvity) {
            final BidAcitvity bidAcitvity = (BidAcitvity) mContext;
            if (mData.getStatus().equals("refuse") || mData.getStatus().equals("revoke")) {
                tvBidTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llayoutMoreAll.setVisibility(View.GONE);
                        bidAcitvity.isItemMore = true;
                        bidAcitvity.mAdapter.notifyDataSetChanged();
                    }
                });
                if (mData.isItemMore()) {
                    llayoutMoreAll.setVisibility(View.VISIBLE);
                    viewBottomLine.setVisibility(View.GONE);
                    imgHeadPortrait.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                } else {
                    llayoutMoreAll.setVisibility(View.GONE);
                    viewBottomLine.setVisibility(View.GONE);
                    imgHeadPortrait.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                    rlLyaoutAll.setVisibility(View.GONE);
                }
                if (bidAcitvity.isItemMore) {
                    rlLyaoutAll.setVisibility(View.VISIBLE);
                    llayoutMoreAll.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    imgHeadPortrait.setVisibility(View.VISIBLE);
                    viewBottomLine.setVisibility(View.VISIBLE);
                }

            } else {
                rlLyaoutAll.setVisibility(View.VISIBLE);
                llayoutMoreAll.setVisibility(View.GONE);
                viewBottomLine.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                imgHeadPortrait.setVisibility(View.VISIBLE);
                viewBottomLine.setVisibility(View.VISIBLE);
            }
        }
    }


    private void setBidStateView(String bidState) {
        if (TextUtils.isEmpty(bidState)) {
            return;
        }
        switch (mData.getStatus()) {
            case "active":
                mBidState.setText("【待处理】");
                mBidState.setTextColor(ContextCompat.getColor(mContext, R.color.red_3));
                showTouchView();
                break;
            case "interview":
                mBidState.setText("【沟通中】");
                mBidState.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                showTouchView();
                break;
            case "refuse":
                mBidState.setText("【已拒绝】");
                showDisabledView();
                break;
            case "revoke":
                mBidState.setText("【被撤回】");
                showDisabledView();
                break;
            default:
                mBidState.setText("");
                showTouchView();
                break;
        }
    }

    private void showTouchView() {

        tvContent.setEnabled(true);
        teamLayout.setEnabled(true);
        rlLyaoutAll.setBackgroundResource(bravivio.imui.R.color.white);
        imgHeadPortrait.setOnClickListener(new OnViewListener());
        rlLayoutBottomAll.setVisibility(View.VISIBLE);
    }

    private void showDisabledView() {
        mBidState.setTextColor(ContextCompat.getColor(mContext, R.color.hui4));
        tvContent.setEnabled(false);
        teamLayout.setEnabled(false);
        rlLyaoutAll.setBackgroundResource(R.color.hui6);
        imgHeadPortrait.setOnClickListener(null);
        rlLayoutBottomAll.setVisibility(View.GONE);
    }


    private class OnHireListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            BidAcitvity bidAcitvity = (BidAcitvity) mContext;
            if (bidAcitvity.getJobBean() != null) {
                JobBean jobBean = bidAcitvity.getJobBean();
                if (jobBean.getPaymethod() != null && jobBean.getPaymethod().equals("fixed")) {
                    startIntent(ContractFixationActivity.class);
                } else {
                    startIntent(ContractHourlyActivity.class);
                }
                UserProfileBean mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                if (mUserProfileBean != null) {
                    RxBus.getDefault().postSticky(new ContractBean.BidJobEvent(mData.getUser(),
                            bidAcitvity.getJobBean(), bidAcitvity.mJobName, mUserProfileBean.getAvatar(), mUserProfileBean.getName()));
                }
            }


        }
    }

    /**
     * 设置rx的数据
     */
    private void setRxBus() {
        ContractBean.JobEvent jobEvent = RxBus.getDefault().getStickyEvent(ContractBean.JobEvent.class);
        UserProfileBean userEvent = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        String mTeamId = null;
        if (mData.getUser().getFtype().equals("t")) {
            mTeamId = mData.getUser().getId();
        }
        RxBus.getDefault().postSticky(new ContractBean.JobEvent(mData.getUser().getFtype(), jobEvent.job_id, jobEvent.JobName,
                mData.getUser().getId(), mTeamId, userEvent.getName(), mData.getUser().getName(), userEvent.getAvatar(),
                mData.getUser().getAvatar()));
    }


    private class OnDownListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            View view = ContextUtils.inflate(mContext, R.layout.dialog_bid_more_function);
            final BottomDialog dialog = new BottomDialog(mContext, view);
            final TextView tvCollect = (TextView) view.findViewById(R.id.tv_collect);
            TextView tvInappropriate = (TextView) view.findViewById(R.id.tv_inappropriate);
            if (mData.getStatus().equals("hire") || mData.getStatus().equals("offer")) {
                tvInappropriate.setVisibility(View.GONE);
            } else {
                tvInappropriate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showquestionContract();
                        dialog.dismiss();
                    }
                });
            }
            if (mData.isIs_favorite()) {
                tvCollect.setText("取消收藏");
                tvCollect.setSelected(true);
                tvCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteFavorite(tvCollect);
                        dialog.dismiss();
                    }
                });
            } else {
                tvCollect.setText("收藏");
                tvCollect.setSelected(false);
                tvCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postFavorite(tvCollect);
                        dialog.dismiss();
                    }
                });
            }

            dialog.builder().setCanceledOnTouchOutside(true).show();
        }
    }

    private void postFavorite(final TextView tvCollect) {
        Map<String, String> map = new HashMap<>();
        BidAcitvity bidAcitvity = (BidAcitvity) mContext;
        if (bidAcitvity.getJobBean() != null) {
            if (bidAcitvity.getJobBean().getPaymethod().equals("hour") && mData.getUser().getFtype().equals("t")) {
                map.put("t", "2");
                map.put("target_id", mData.getUser().getMember().getId());
            } else {
                if (mData.getUser().getFtype().equals("t")) {
                    map.put("t", "3");
                } else {
                    map.put("t", "2");
                }
                map.put("target_id", mData.getUser().getId());
            }
        }


        String session_token = SharedPreferencesUtil.instance().getSession_token();
        ClouderWorkApi.post_favorite(session_token, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                mData.setIs_favorite(true);
                imgCollect.setVisibility(View.VISIBLE);
            }
        });
    }


    private void deleteFavorite(final TextView tvCollect) {
        Map<String, String> map = new HashMap<>();
        BidAcitvity bidAcitvity = (BidAcitvity) mContext;
        if (bidAcitvity.getJobBean() != null) {
            if (bidAcitvity.getJobBean().getPaymethod().equals("hour") && mData.getUser().getFtype().equals("t")) {
                map.put("t", "2");
                map.put("target_id", mData.getUser().getMember().getId());
            } else {
                if (mData.getUser().getFtype().equals("t")) {
                    map.put("t", "3");
                } else {
                    map.put("t", "2");
                }
                map.put("target_id", mData.getUser().getId());
            }
        }

        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());

        ClouderWorkApi.delete_favorite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                mData.setIs_favorite(false);
                imgCollect.setVisibility(View.GONE);
            }


        });
    }


    /**
     * 获取拒绝原因列表并弹出选择器
     */
    private void showquestionContract() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("qtype", "proposal_refuse_c");
        ClouderWorkApi.get_question(map, new DefaultObserver<QuestionListBean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(QuestionListBean questionListBeans) {
                showQuestionSelector(questionListBeans, "不合适原因");
            }

        });
    }

    private void showQuestionSelector(final QuestionListBean questionListBean, String title) {
        final List<String> questionStrList = new ArrayList<>();
        for (int i = 0; i < questionListBean.getQuestions().size(); i++) {
            QuestionListBean.QuestionsBean questionsBean = questionListBean.getQuestions().get(i);
            questionStrList.add(questionsBean.getName());
        }
        final CharacterPickerWindow mOptions = new CharacterPickerWindow(mContext, title);
        mOptions.getPickerView().setPicker(questionStrList);
        mOptions.setSelectOptions(0, 0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                int question_id = questionListBean.getQuestions().get(options1).getQuestion_id();
                String name = questionListBean.getQuestions().get(options1).getName();
                put_proposals(name, question_id);
            }
        });
        mOptions.showAtLocation(((BidAcitvity) mContext).mRecyclerView, Gravity.BOTTOM, 0, 0);
    }

    private void put_proposals(String name, int question_id) {
        Map<String, Object> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("id", mData.getId());
        map.put("status", "refuse");
        map.put("question_id", question_id);
        map.put("message", name);
        ClouderWorkApi.put_proposals(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(BaseBean mBaseBean) {
                if (mContext instanceof BidAcitvity) {
                    BidAcitvity bid = (BidAcitvity) mContext;
                    bid.showData();
                }
                Tools.setIsRefreshMyProject(true);
            }

        });
    }

    private class OnLinkListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // 跳转到chat聊天窗口.

            if (mData != null && mData.getUser() != null && mData.getUser().getOwner() != null && !TextUtils.isEmpty(mData.getUser().getOwner().getId())) {
                IMRouter.startChatFromProject(mContext, mData.getUser().getOwner().getId(), IMRouter.MAIN_SITE_FROM,
                        ChatType.privat.value(), mData);
            } else if (mData != null && mData.getUser() != null && !TextUtils.isEmpty(mData.getUser().getId())) {
                IMRouter.startChatFromProject(mContext, mData.getUser().getId(), IMRouter.MAIN_SITE_FROM,
                        ChatType.privat.value(), mData);
            }

            String proposal_id = String.valueOf(mData.getId());
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            ClouderWorkApi.im_communication(proposal_id, session_token, new DefaultObserver<BaseBean>() {
                @Override
                public void onFail(int errorCode, String errorMsg) {

                }

                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (mData.getStatus().equals("active")) {
                        mData.setStatus("interview");
                        setBidStateView(mData.getStatus());
                    }


                }
            });

        }
    }


    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            postLook();
            BidAcitvity bidAcitvity = (BidAcitvity) mContext;
            if (bidAcitvity.getJobBean() != null) {
                mData.setIs_view(true);
                setIs_view();
                if (bidAcitvity.getJobBean().getPaymethod().equals("hour") && mData.getUser().getFtype().equals("t")) {
                    StartActivityUtil.gotoPersonDetil(mContext, mData.getUser().getMember().getId(),
                            mData.getUser().getMember().getName(), true, false, mData.getUser().getMember().getFtype());
                } else {
                    StartActivityUtil.gotoPersonDetil(mContext, mData.getUser().getId(), mData.getUser().getName(), true, false, mData.getUser().getFtype());
                }
            }
        }
    }

    private void postLook() {
        Map<String, String> map = new HashMap<>();
        if (mData.getUser().getFtype().equals("t")) {
            map.put("team_id", mData.getUser().getId());
        } else {
            map.put("user_id", mData.getUser().getId());
        }
        if (!TextUtils.isEmpty(((BidAcitvity) mContext).mJobId)) {
            map.put("job_id", ((BidAcitvity) mContext).mJobId);
        }
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ClouderWorkApi.post_proposal_view(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
            }
        });
        postLookPropo();
    }

    private void postLookPropo() {
        Map<String, String> map = new HashMap<>();
        map.put("proposal_id", mData.getId() + "");
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ClouderWorkApi.post_proposal_view(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
            }
        });
    }
}
