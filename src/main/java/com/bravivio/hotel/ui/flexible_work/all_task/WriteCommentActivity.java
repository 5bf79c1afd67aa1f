/*
 * Lets the user rate one helper on one task and posts the rating to the server. initWidgetView
 * reads the task number and helper id from the intent extras and sets up three lists: one overall
 * star row, five ability star rows, and a wrapping grid of tags the user can toggle. It then
 * starts two independent requests. One fills the helper header with avatar, name and attendance,
 * and the other fills the tag grid. Every rating listener writes into the shared
 * subWriteCommentJson. The submit click reads that object and the selected tags, serializes them,
 * and closes the screen when the server returns code 0.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.CommonBean;
import com.bravivio.hotel.bean.NegateConditionListBean;
import com.bravivio.hotel.bean.SubWriteCommentJson;
import com.bravivio.hotel.bean.WriteCommentDetailBean;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.hotel.weight.ShapeTextView;
import com.bravivio.hotel.weight.common.CommonListAdapter;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：   写评价
 */
public class WriteCommentActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_attendance_statistics)
    TextView tvAttendanceStatistics;
    @BindView(R.id.ry_work_type)
    CommonListLayout ryWorkType;
    @BindView(R.id.ry_core_condition)
    CommonListLayout ryCoreCondition;
    @BindView(R.id.ry_exclusion_condition)
    CommonListLayout ryExclusionCondition;

    /**
     * Both ids come from the intent extras as strings and stay null if there are no extras;
     * helperUserId is parsed to an int only at submit time.
     */
    private String helperUserId;
    private String taskNumber;

    /**
     * The one request body that all rating listeners write into and the submit handler reads; the
     * submit check treats a level of 0 as not rated.
     */
    private SubWriteCommentJson subWriteCommentJson = new SubWriteCommentJson();

    @Override
    protected int getViewId() {
        return R.layout.activity_write_comment;
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // Without extras both ids stay null, and the detail request is still sent with null
        // values.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            taskNumber = b.getString(Constants.BUNDLE_TASK_ID);
            helperUserId = b.getString(Constants.BUNDLE_ID);

        }

        // The list has a single row, so this adapter binds exactly one overall rating bar.
        List<String> workType = new ArrayList<>();
        workType.add("总体");
        ryWorkType.configLayoutHolder(R.layout.item_star_comment, new CommonListAdapter.CommonListHolder<String>() {
            @Override
            public void convert(BaseViewHolder holder, String item) {
                ScaleRatingBar ratingBar = holder.getView(R.id.rating_bar);
                ScaleRatingBar ratingBar_total = holder.getView(R.id.rating_bar_total);
                TextView tv_desc = holder.getView(R.id.tv_desc);
                // The shared item layout holds two rating bars; this row hides the plain one and
                // shows the total bar, while the core rows below use the plain bar.
                ratingBar.setVisibility(View.GONE);
                ratingBar_total.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_name, item);
                ratingBar_total.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                        // The cast truncates any fraction, so a rating of 3.5 becomes 3 and shows
                        // 一般; any level outside 1..5, such as 0, blanks the description.
                        int level = (int) rating;
                        if (level == 1) {
                            tv_desc.setText("非常差");
                        } else if (level == 2) {
                            tv_desc.setText("差");
                        } else if (level == 3) {
                            tv_desc.setText("一般");
                        } else if (level == 4) {
                            tv_desc.setText("好");
                        } else if (level == 5) {
                            tv_desc.setText("非常好");
                        } else {
                            tv_desc.setText("");
                        }
                        // This stores the same value as level, so clearing the overall bar writes 0
                        // back.
                        subWriteCommentJson.setTotalLevel(Integer.parseInt(String.valueOf(level)));
                    }
                });
            }
        });
        ryWorkType.setEnableRefresh(false);
        ryWorkType.setEnableLoadMore(false);
        ryWorkType.setNewData(workType);


        // The order of these five labels must match the switch on adapter position below: 0 is
        // study ability, 1 is service, 2 is teamwork, 3 is careful patience and 4 is
        // communication. Reordering one without the other stores ratings under the wrong field.
        List<String> coreList = new ArrayList<>();
        coreList.add("学习能力");
        coreList.add("服务意识");
        coreList.add("团队合作");
        coreList.add("细致耐心");
        coreList.add("沟通能力");
        ryCoreCondition.configLayoutHolder(R.layout.item_star_comment, new CommonListAdapter.CommonListHolder<String>() {
            @Override
            public void convert(BaseViewHolder holder, String item) {

                ScaleRatingBar ratingBar = holder.getView(R.id.rating_bar);

                holder.setText(R.id.tv_name, item);
                ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                        int level = (int) rating;
                        if (level == 1) {
                            holder.setText(R.id.tv_desc, "非常差");
                        } else if (level == 2) {
                            holder.setText(R.id.tv_desc, "差");
                        } else if (level == 3) {
                            holder.setText(R.id.tv_desc, "一般");
                        } else if (level == 4) {
                            holder.setText(R.id.tv_desc, "好");
                        } else if (level == 5) {
                            holder.setText(R.id.tv_desc, "非常好");
                        } else {
                            holder.setText(R.id.tv_desc, "");
                        }
                        // The position is read when the rating changes, not when the row is bound,
                        // so it reflects the holder's current row. A position outside 0..4, such
                        // as -1 for a detached holder, falls to the default case and stores
                        // nothing.
                        int position = holder.getAbsoluteAdapterPosition();
                        switch (position) {
                            case 0:
                                subWriteCommentJson.setStudyAbilityLevel(Integer.parseInt(String.valueOf(level)));
                                break;
                            case 1:
                                subWriteCommentJson.setServiceRealizeLevel(Integer.parseInt(String.valueOf(level)));
                                break;
                            case 2:
                                subWriteCommentJson.setTeamCooperationLevel(Integer.parseInt(String.valueOf(level)));
                                break;
                            case 3:
                                subWriteCommentJson.setCarefulPatienceLevel(Integer.parseInt(String.valueOf(level)));
                                break;
                            case 4:
                                subWriteCommentJson.setCommunicationSkillsLevel(Integer.parseInt(String.valueOf(level)));
                                break;
                            default:
                                break;
                        }

                    }
                });
            }
        });
        ryCoreCondition.setEnableRefresh(false);
        ryCoreCondition.setEnableLoadMore(false);
        ryCoreCondition.setNewData(coreList);


        //流式布局
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        // Tags are laid out left to right and wrap onto new lines, left aligned.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        ryExclusionCondition.configLayoutHolder(R.layout.item_exclusion_condition_layout, (BaseViewHolder holder, NegateConditionListBean.ContentDTO item) -> {

            ShapeTextView tvContent = holder.getView(R.id.tv_content);
            tvContent.setText(item.getWelfareName());
            // The item's select flag alone decides the colors, so every rebind repaints a tag from
            // its data: grey when unselected, highlighted when selected.
            if (!item.getSelect()) {
                tvContent.setTextColor(ColorUtils.getColor(R.color.color_black_45));
                tvContent.setBackgroundColor(Color.parseColor("#F0F1F4"));
            } else {
                tvContent.setTextColor(ColorUtils.getColor(R.color.F2326E));
                tvContent.setBackgroundColor(Color.parseColor("#FEF5F8"));
            }


        }, layoutManager);
        ryExclusionCondition.setEnableRefresh(false);
        ryExclusionCondition.setEnableLoadMore(false);
        ryExclusionCondition.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The loop flips only the clicked item, so each click toggles one tag and several
                // tags can be selected together. Passing the same list back to setNewData rebinds
                // the rows so their colors change.
                List<NegateConditionListBean.ContentDTO> commonListBeans = ryExclusionCondition.getCommonListAdapter().getData();
                for (int i = 0; i < commonListBeans.size(); i++) {

                    if (i == position) {
                        commonListBeans.get(position).setSelect(!commonListBeans.get(position).getSelect());
                    }
                }

                ryExclusionCondition.setNewData(commonListBeans);
            }
        });


        // Neither request waits for the other; the tag grid stays empty until its response
        // arrives.
        requestWriteCommentDetail();
        requestNegateConditionList();
    }

    @OnClick({R.id.tv_submit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:

                // Submission is refused only when all six levels are 0; selected tags alone do not
                // count as a rating.
                if (
                        (subWriteCommentJson.getTotalLevel() == 0)
                                &&
                                (subWriteCommentJson.getStudyAbilityLevel() == 0)
                                &&
                                (subWriteCommentJson.getServiceRealizeLevel() == 0)
                                &&
                                (subWriteCommentJson.getTeamCooperationLevel() == 0)
                                &&
                                (subWriteCommentJson.getCarefulPatienceLevel() == 0)
                                &&
                                (subWriteCommentJson.getCommunicationSkillsLevel() == 0)

                ) {
                    ToastUtils.showShort("请至少选择一项进行评价!");
                } else {
                    List<Integer> helperUserIdList = new ArrayList<>();
                    // Integer.parseInt throws NumberFormatException here if helperUserId is null
                    // or not numeric.
                    helperUserIdList.add(Integer.parseInt(helperUserId));

                    subWriteCommentJson.setHelperUserIdList(helperUserIdList);
                    subWriteCommentJson.setTaskNumber(taskNumber);
                    List<Integer> negateTermIdLists = new ArrayList<>();
                    List<NegateConditionListBean.ContentDTO> commonListBeans = ryExclusionCondition.getCommonListAdapter().getData();
                    // Collects the ids of selected tags in list order; when none are selected an
                    // empty list is sent.
                    for (int i = 0; i < commonListBeans.size(); i++) {
                        if (commonListBeans.get(i).getSelect()) {
                            negateTermIdLists.add(commonListBeans.get(i).getId());
                        }
                    }
                    subWriteCommentJson.setNegateTermIdList(negateTermIdLists);

                    // The shared object is serialized with Gson and sent as a JSON string body;
                    // its levels keep whatever the listeners last wrote.
                    requestSubWriteComment(GsonUtils.toJson(subWriteCommentJson));
                }
                break;
        }

    }

    /**
     * 获取任务的执行人
     */
    private void requestWriteCommentDetail() {
        HttpCompanyApi.requestWriteCommentDetail(taskNumber, helperUserId, new DefaultObserver<WriteCommentDetailBean>() {
            @Override
            public void onSuccess(WriteCommentDetailBean writeCommentDetailBean) {

                // A null content leaves the header showing the layout defaults; failures are
                // ignored in onFail.
                if (writeCommentDetailBean.getContent() != null) {
                    GlideUtil.showCircle(writeCommentDetailBean.getContent().getHelperAvatar(), ivAvatar);
                    tvName.setText(writeCommentDetailBean.getContent().getHelperName());
                    String sort = "点数";
                    // Chooses the label for the second figure by salary type: 2 gives 工时, 3 gives
                    // 天数, and 1 or any other value keeps 点数.
                    switch (writeCommentDetailBean.getContent().getSalaryType()) {
                        case 1:
                            sort = "点数";
                            break;
                        case 2:
                            sort = "工时";
                            break;
                        case 3:
                            sort = "天数";
                            break;
                        default:
                            break;
                    }
                    // For example, attendanceDays 5, salary type 2 and helperUserPoint 40 give
                    // 出勤天数：5, two tabs, then 工时：40.
                    tvAttendanceStatistics.setText("出勤天数：" + writeCommentDetailBean.getContent().getAttendanceDays() + "\t\t" + sort + "：" + writeCommentDetailBean.getContent().getHelperUserPoint());
                }
            }

            // A failed request shows nothing and leaves the header as it is.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * 获取特殊排除条件列表
     */
    private void requestNegateConditionList() {
        HttpCompanyApi.requestNegateConditionList(new DefaultObserver<NegateConditionListBean>() {
            @Override
            public void onSuccess(NegateConditionListBean negateConditionListBean) {

                if (negateConditionListBean.getContent() != null) {
                    // A null or empty content keeps the tag grid as it is, which is empty unless
                    // data was set earlier.
                    if (negateConditionListBean.getContent().size() != 0) {
                        ryExclusionCondition.setNewData(negateConditionListBean.getContent());
                    }
                }
            }

            // On failure the tag grid stays empty, and submitting then sends an empty tag id list.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }


    /**
     * 提交评价信息
     */
    private void requestSubWriteComment(String jsData) {
        HttpCompanyApi.requestSubWriteComment(jsData, new DefaultObserver<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {

                // Only code 0 closes the screen. Any other code shows the server message and keeps
                // the screen open with the ratings intact, so the user can submit again.
                if (commonBean.getCode() == 0) {
                    ToastUtils.showShort("提交成功");
                    finish();
                } else {
                    ToastUtils.showShort(commonBean.getMessage());
                }
            }

            // Transport failures are silent; the screen stays open with no message.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
