/*
 * Lists the helpers of one task with their attendance, work amount and evaluation status, and
 * opens WriteCommentActivity for helpers not yet evaluated. The task number comes from the intent
 * extras and is used both in the toolbar title and in the HttpCompanyApi.requestWorkerCommentList
 * call. Refresh and load-more are turned off, and the whole list is fetched from onResume. As a
 * result it is requested again each time the screen returns to the foreground, such as after a
 * comment has been written.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.CommentListBean;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.hotel.weight.ShapeTextView;
import com.bravivio.hotel.weight.ToolbarView;
import com.bravivio.hotel.weight.common.CommonListAdapter;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * 帮工评价
 */
public class WorkerCommentActivity extends BaseActivity {

    @BindView(R.id.toolbar_view)
    ToolbarView toolbarView;
    @BindView(R.id.ry_comment)
    CommonListLayout ryComment;

    /**
     * Stays null when the intent carries no extras, and the list request is still sent with that
     * value.
     */
    private String taskNumber;

    @Override
    protected int getViewId() {
        return R.layout.activity_worker_comment;
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskNumber = bundle.getString(Constants.BUNDLE_TASK_ID);
            toolbarView.setTitle(taskNumber + "帮工评价");
        }

        ryComment.configLayoutHolder(R.layout.item_worker_comment_layout, new CommonListAdapter.CommonListHolder<CommentListBean.ContentDTO>() {
            @Override
            public void convert(BaseViewHolder baseViewHolder, CommentListBean.ContentDTO o) {
                ImageView avatarIv = baseViewHolder.getView(R.id.iv_avatar);
                GlideUtil.showCircle(o.getHelperAvatar(), avatarIv);
                baseViewHolder.setText(R.id.tv_name, o.getHelperName());
                ScaleRatingBar scaleRatingBar = baseViewHolder.getView(R.id.rating_bar);
                String point;
                // salaryType picks the unit label: 2 gives hours, 3 gives days, and 1 or any other
                // value gives points.
                switch (o.getSalaryType()) {
                    case 1:
                    default:
                        point = "点数";
                        break;
                    case 2:
                        point = "工时";
                        break;
                    case 3:
                        point = "天数";
                        break;
                }
                baseViewHolder.setText(R.id.tv_attendance_statistics, "出勤天数：" + o.getAttendanceDays() + "\t\t" + point + "：" + o.getHelperUserPoint());
                ShapeTextView commentView = baseViewHolder.getView(R.id.st_comment);
                // An evaluateStatus of 1 means not yet evaluated: the button reads "评价" in the
                // accent colour and the rating is hidden. Any other value greys the button as
                // "已评价" and shows the rating.
                if (o.getEvaluateStatus() == 1) {
                    commentView.setText("评价");
                    commentView.setStrokeColor(ColorUtils.getColor(R.color.colorAccent));
                    commentView.setTextColor(ColorUtils.getColor(R.color.colorAccent));
                    scaleRatingBar.setVisibility(View.GONE);
                } else {
                    commentView.setText("已评价");
                    commentView.setStrokeColor(ColorUtils.getColor(R.color.color_black_15));
                    commentView.setTextColor(ColorUtils.getColor(R.color.color_black_25));
                    scaleRatingBar.setVisibility(View.VISIBLE);
                }
                // The rating is set even when the bar is hidden, so it is already current whenever
                // the row is shown as evaluated.
                scaleRatingBar.setRating(o.getTotalLevel());
                baseViewHolder.addOnClickListener(R.id.st_comment);
            }
        });
        ryComment.setItemDecoration(94, 0, ColorUtils.getColor(R.color.line_color), 1);
        ryComment.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The row is read from the list layout's adapter by position, not from the adapter
                // argument.
                CommentListBean.ContentDTO contentDTO = (CommentListBean.ContentDTO) ryComment.getCommonListAdapter().getData().get(position);
                if (view.getId() == R.id.st_comment) {
                    // Only rows still at status 1 open the editor. The helper id is passed as a
                    // string under BUNDLE_ID, together with this screen's task number.
                    if (contentDTO.getEvaluateStatus() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString(Constants.BUNDLE_ID, String.valueOf(contentDTO.getHelperUserId()));
                        bundle.putString(Constants.BUNDLE_TASK_ID, taskNumber);
                        ActivityUtils.startActivity(bundle, WriteCommentActivity.class);
                    }
                }
            }
        });
        // Refresh and load-more are both disabled, since the whole list arrives in one response.
        ryComment.setEnableRefresh(false);
        ryComment.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestWorkerCommentList();
    }

    private void requestWorkerCommentList() {
        HttpCompanyApi.requestWorkerCommentList(taskNumber, new DefaultObserver<CommentListBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(CommentListBean bean) {
                // Null or empty content shows the empty state. Otherwise the rows replace whatever
                // was shown before, so each onResume reload leaves no duplicate rows.
                if (bean.getContent() == null || bean.getContent().size() == 0) {
                    ryComment.showEmpty();
                    return;
                }
                ryComment.showContent();
                ryComment.setNewData(bean.getContent());
            }
        });
    }
}
