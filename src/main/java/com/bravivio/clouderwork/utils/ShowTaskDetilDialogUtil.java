/*
 * Runs the bid flow that starts from a job-detail screen, using static helpers that need a Context
 * to inflate dialogs and start activities. showProjectBid opens a bottom sheet to choose a
 * personal or a team bid. The personal path goes getUserProfile, then the resume or authentication
 * dialogs or getBidNum, which checks the day's remaining bids and opens BidSendActivity. The team
 * path goes through getTeamInfo, which picks the next activity from the teams the current user
 * owns, the team's size and completeness, the job's pattern_id and its pay method.
 * showSubscribeDialog is separate: it shows used versus total bids and fills a two-column grid of
 * recommended jobs once a request returns. Every onFail callback in the class has an empty body,
 * so a failed request shows nothing.
 */
package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.clouderwork.view.activity.task.BidSendActivity;
import com.bravivio.clouderwork.view.activity.task.BidSendTeamActivity;
import com.bravivio.clouderwork.view.activity.task.TaskDetitleActivity;
import com.bravivio.clouderwork.view.activity.task.TeamBidAcitvity;
import com.bravivio.clouderwork.view.activity.task.TeamBidsActivity;
import com.bravivio.clouderwork.view.activity.task.TeamNotBidActivity;
import com.bravivio.clouderwork.view.activity.user.MyResumeActivity;
import com.bravivio.clouderwork.view.activity.wallet.MyAuthenticationActivity;
import com.bravivio.clouderwork.view.adapter.job.TenderRecommandAdapter;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.clouderwork.view.dialog.BottomDialog;
import com.bravivio.clouderwork.widget.recycleview.SpacesItemDecoration;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.TeamBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.JobsDetitleBean;
import com.bravivio.tt.retrofit.model.clouderwork.MyTeamBean;
import com.bravivio.tt.retrofit.model.clouderwork.RemainBean;
import com.bravivio.tt.retrofit.model.clouderwork.SubscribeBean;
import com.bravivio.tt.retrofit.model.clouderwork.TenderRecommandBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserProfileMsgBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields. Each method works only through its arguments, SharedPreferencesUtil for the
 * session token and uuid, and, in one branch, the RxBus sticky event.
 */
public class ShowTaskDetilDialogUtil {
    /**
     * 选择个人投标、团队投标
     *
     * @param context
     * @param jobsDetitleBean 数据源
     */
    public static void showProjectBid(final Context context, final JobsDetitleBean jobsDetitleBean) {

        // A null bean returns before any view is inflated. Everything below calls getJob() without
        // a null check, so a non-null bean must also carry a job.
        if (jobsDetitleBean == null) {
            return;
        }

        View view = ContextUtils.inflate(context, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(context, view);

        TextView gerenText = (TextView) view.findViewById(R.id.text_bid_personage);
        // A non-empty proposal_status means a personal bid was already sent. That row turns grey
        // (hui5) and gets the "already bid" suffix. Otherwise it keeps the normal colour (hui1)
        // and plain text.
        if (!TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_status())) {
            gerenText.setTextColor(context.getResources().getColor(R.color.hui5));
            gerenText.setText("个人投标（已投标）");
        } else {
            gerenText.setTextColor(context.getResources().getColor(R.color.hui1));
            gerenText.setText("个人投标");
        }

        TextView teamText = (TextView) view.findViewById(R.id.text_bid_team);
        // The team row only changes colour by proposal_team_status. Its text stays as the layout
        // defines it.
        if (!TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_team_status())) {
            teamText.setTextColor(context.getResources().getColor(R.color.hui5));
        } else {
            teamText.setTextColor(context.getResources().getColor(R.color.hui1));
        }

        view.findViewById(R.id.text_bid_personage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is checked again at click time, so a greyed row starts no request.
                // The sheet is dismissed either way, so tapping an already-bid option just closes
                // it.
                if (TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_status())) {
                    getUserProfile(context, SharedPreferencesUtil.instance().getSession_token(), jobsDetitleBean);
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard for the team row: getTeamInfo runs only when no team proposal status
                // is set.
                if (TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_team_status())) {
                    getTeamInfo(context, jobsDetitleBean);
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping outside the sheet also closes it, with no bid started.
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }

    /**
     * 团队信息拉取
     *
     * @param context
     * @param jobsDetitleBean 数据源
     */
    private static void getTeamInfo(final Context context, final JobsDetitleBean jobsDetitleBean) {

        // Sends the stored session token and t=all to get_team. The result drives every branch in
        // onSuccess.
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("t", "all");

        ClouderWorkApi.get_team(params, new DefaultObserver<MyTeamBean>() {
            @Override
            public void onSuccess(MyTeamBean mBean) {
                // A null response is dropped silently, with no activity started and no message
                // shown.
                if (mBean == null) return;
                // The non-empty branch handles users who belong to at least one team. An empty or
                // null list falls to the final else.
                if (mBean.getTeams() != null && mBean.getTeams().size() != 0) {//已创建团
                    TeamBean owmerTeam = null;
                    List<TeamBean> teamBeen = new ArrayList<TeamBean>();
                    //获取自己的团队，放到owmertTeam里
                    for (TeamBean teamBean : mBean.getTeams()) {
                        // A team counts as owned when its owner id equals the stored uuid.
                        // teamBeen collects every owned team, and owmerTeam ends as the last match
                        // in list order, so its id is the one passed on when several teams
                        // qualify.
                        if (teamBean.getOwner().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                            owmerTeam = teamBean;
                            teamBeen.add(teamBean);
                        }
                    }

                    // The user is in teams but owns none. TeamBidAcitvity opens with only job_id,
                    // the same as the no-team case at the end.
                    if (owmerTeam == null) {//不是团队长的情况
                        context.startActivity(new Intent(context, TeamBidAcitvity.class)
                                .putExtra("job_id", jobsDetitleBean.getJob().getId()));
                    } else {//团长情况
                        // With two or more owned teams, TeamBidsActivity gets the job id, the last
                        // owned team id, the pay method and isZhuchang (true when pattern_id is
                        // 9). The key is "isZhuchang" here, while the TeamNotBidActivity branches
                        // write "isZhuChang", so a reader must use the matching spelling.
                        if (teamBeen.size() > 1) {//拥有多个团队
                            context.startActivity(new Intent(context, TeamBidsActivity.class)
                                            .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                            .putExtra("team_id", owmerTeam.getId())
                                            .putExtra("paymethod", jobsDetitleBean.getJob().getPaymethod())
                                            .putExtra("isZhuchang", jobsDetitleBean.getJob().getPattern_id() == 9 ? true : false)
                            );
                        } else {//1个团队
                            // With exactly one owned team, bidding needs at least 2 members and
                            // completeness of 100. For example, total_num 3 with completeness 90,
                            // or total_num 1 with completeness 100, both go to TeamNotBidActivity.
                            if (owmerTeam.getTotal_num() < 2 || owmerTeam.getCompleteness() < 100) {//团队人数不足2人或者资料不完善不可投标状态
                                context.startActivity(new Intent(context, TeamNotBidActivity.class)
                                        .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                        .putExtra("team_id", owmerTeam.getId())
                                        .putExtra("paymethod", jobsDetitleBean.getJob().getPaymethod())
                                        .putExtra("isZhuChang", jobsDetitleBean.getJob().getPattern_id() == 9 ? true : false));
                            } else {
                                // For pattern_id 9 the team path also reads the sticky
                                // UserProfileBean from RxBus. If no sticky event has been posted,
                                // the branch ends without starting anything.
                                if (jobsDetitleBean.getJob().getPattern_id() == 9) {
                                    UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                                    if (userProfileBean != null) {
                                        // Only a client_verify of exactly "success" lets the
                                        // leader continue. Any other value goes to
                                        // TeamNotBidActivity below.
                                        if (userProfileBean.getClient_verify().equals("success")) {
                                            // A fixed-price job opens TeamBidAcitvity with the
                                            // owned team id. A pay method other than "fixed" or
                                            // "hour" matches neither test, so nothing starts.
                                            if (jobsDetitleBean.getJob().getPaymethod().equals("fixed")) {
                                                context.startActivity(new Intent(context, TeamBidAcitvity.class)
                                                        .putExtra("team_id", owmerTeam.getId())
                                                        .putExtra("job_id", jobsDetitleBean.getJob().getId()));

                                            } else if (jobsDetitleBean.getJob().getPaymethod().equals("hour")) {
                                                if (teamBeen.size() > 1)//拥有多个团队，去选择
                                                {
                                                    context.startActivity(new Intent(context, TeamBidsActivity.class)
                                                            .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                                            .putExtra("team_id", owmerTeam.getId())
                                                            .putExtra("isZhuchang", jobsDetitleBean.getJob().getPattern_id() == 9 ? true : false)
                                                    );

                                                } else {
                                                    // For an hourly job this starts BidSendTeamActivity
                                                    // with the job id, the team id and the isZhuchang
                                                    // flag.
                                                    context.startActivity(new Intent(context, BidSendTeamActivity.class)
                                                            .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                                            .putExtra("team_id", owmerTeam.getId())
                                                            .putExtra("isZhuchang", jobsDetitleBean.getJob().getPattern_id() == 9 ? true : false)
                                                    );
                                                }
                                            }
                                        } else {
                                            // A leader whose client_verify is not "success" lands
                                            // on TeamNotBidActivity, with the same extras as the
                                            // incomplete-team case.
                                            context.startActivity(new Intent(context, TeamNotBidActivity.class)
                                                    .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                                    .putExtra("paymethod", jobsDetitleBean.getJob().getPaymethod())
                                                    .putExtra("team_id", owmerTeam.getId())
                                                    .putExtra("isZhuChang", jobsDetitleBean.getJob().getPattern_id() == 9 ? true : false));
                                        }
                                    }
                                } else {
                                    // Jobs with any other pattern_id skip the verification check
                                    // but keep the same fixed/hour split. Again, a pay method
                                    // other than these two starts nothing.
                                    if (jobsDetitleBean.getJob().getPaymethod().equals("fixed")) {
                                        context.startActivity(new Intent(context, TeamBidAcitvity.class)
                                                .putExtra("team_id", owmerTeam.getId())
                                                .putExtra("job_id", jobsDetitleBean.getJob().getId()));

                                    } else if (jobsDetitleBean.getJob().getPaymethod().equals("hour")) {
                                        if (teamBeen.size() > 1)//拥有多个团队，去选择
                                        {
                                            context.startActivity(new Intent(context, TeamBidsActivity.class)
                                                    .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                                    .putExtra("team_id", owmerTeam.getId())
                                                    .putExtra("isZhuchang", jobsDetitleBean.getJob().getPattern_id() == 9 ? true : false)
                                            );

                                        } else {
                                            context.startActivity(new Intent(context, BidSendTeamActivity.class)
                                                    .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                                    .putExtra("team_id", owmerTeam.getId())
                                                    .putExtra("isZhuchang", jobsDetitleBean.getJob().getPattern_id() == 9 ? true : false)
                                            );
                                        }
                                    }
                                }

                            }

                        }

                    }
                } else {//未创建过团队
                    // A user with no teams at all is sent to TeamBidAcitvity with only job_id.
                    context.startActivity(new Intent(context, TeamBidAcitvity.class)
                            .putExtra("job_id", jobsDetitleBean.getJob().getId()));
                }
            }

            @Override
            public void onFail(int err, String errorMessage) {

            }
        });

    }

    /**
     * 获取用户信息
     *
     * @param context
     * @param session_token session_token
     */
    private static void getUserProfile(final Context context, String session_token, final JobsDetitleBean jobsDetitleBean) {

        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        // The progress indicator is shown before the request is sent.
        MyProgressUtil.showProgress(context);

        ClouderWorkApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onSuccess(UserProfileMsgBean userProfilesBean) {
                // pattern_id 9 jobs use a stricter rule: the resume must be 100 complete and an
                // id_number must be on file. Other jobs only need 70.
                if (jobsDetitleBean.getJob().getPattern_id() == 9) {//驻场项目单独处理

                    if (userProfilesBean.getProfile().getCompleteness() < 100) {
                        // A completeness of 0 gets its own dialog. Values from 1 to 99 get the
                        // progress-bar dialog, which is drawn on a 0–100 scale for this job type.
                        if (userProfilesBean.getProfile().getCompleteness() == 0) {
                            ShowTaskDetilDialogUtil.showResumeZeroDialog(context);
                        } else {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("投标", "简历不完善");
                            ShowTaskDetilDialogUtil.showResumeDialog(context, userProfilesBean.getProfile().getCompleteness(), jobsDetitleBean);
                        }

                    } else {
                        // An empty id_number means personal verification is missing. The
                        // authentication prompt replaces the bid flow.
                        if (TextUtils.isEmpty(userProfilesBean.getProfile().getId_number())) {
                            ShowTaskDetilDialogUtil.showAuthDialog(context, "你还没进行个人认证，完成认证后才可以报名驻场项目");
                        } else {
                            getBidNum(context, jobsDetitleBean, userProfilesBean);
                        }
                    }
                    // The return keeps pattern_id 9 jobs from also going through the 70 check
                    // below.
                    return;
                }
                // Example: completeness 65 shows the resume dialog with 65, 0 shows the zero
                // dialog, and 70 or more goes on to check the remaining bid count.
                if (userProfilesBean.getProfile().getCompleteness() < 70) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("投标", "简历不完善");
                    if (userProfilesBean.getProfile().getCompleteness() == 0) {
                        ShowTaskDetilDialogUtil.showResumeZeroDialog(context);
                    } else {
                        ShowTaskDetilDialogUtil.showResumeDialog(context, userProfilesBean.getProfile().getCompleteness(), jobsDetitleBean);
                    }

                } else {
                    ShowTaskDetilDialogUtil.getBidNum(context, jobsDetitleBean, userProfilesBean);
                }
            }

            @Override
            public void onFail(int err, String errorMessage) {

            }
        });

    }

    /**
     * 显示提示认证dialog
     *
     * @param message message
     */
    private static void showAuthDialog(final Context context, String message) {
        // Reuses the shared dialog_common layout with a custom title and an ok button relabelled
        // "去认证".
        View view = ContextUtils.inflate(context, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(context, view);
        TextView tvTitle = view.findViewById(R.id.tv_msg_title);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvTitle.setText(message);
        tvOk.setText("去认证");
        // Cancel only closes the dialog, and the bid flow stops there.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MyAuthenticationActivity and then closes the dialog. The user has to start
                // the bid again afterwards.
                context.startActivity(new Intent(context, MyAuthenticationActivity.class));
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }


    /**
     * 获取剩余投标数量
     *
     * @param context
     * @param userProfileMsgBean userProfileMsgBean
     */
    private static void getBidNum(final Context context, final JobsDetitleBean jobsDetitleBean, final UserProfileMsgBean userProfileMsgBean) {
        // The session token goes to get_proposal_remain directly rather than in a parameter map.
        ClouderWorkApi.get_proposal_remain(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<RemainBean>() {
            @Override
            public void onSuccess(RemainBean mRemainBean) {
                // A remaining count of 0 blocks the bid. The alert quotes the daily total, for
                // example count 10 gives "今日10次投标机会已全部用完".
                if (mRemainBean.getRemain() == 0) {
                    Tools.showAlertDialogCommon(context, "今日" + mRemainBean.getCount() + "次投标机会已全部用完", null, null, "我知道了", null, null);
                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("投标", "去投标");
                    // The bid screen is only opened when the context is a TaskDetitleActivity.
                    // From any other context, a positive remaining count does nothing.
                    if (context instanceof TaskDetitleActivity) {//个人投标的投标主页
                        TaskDetitleActivity taskDetitleActivity = (TaskDetitleActivity) context;
                        Intent intent = new Intent(context, BidSendActivity.class);
                        // The bottom bar is hidden before the snapshot so it is left out of the
                        // captured layout. It is made visible again at the end of this block.
                        taskDetitleActivity.bottomLayout.setVisibility(View.GONE);
                        taskDetitleActivity.taskAllLayout.setDrawingCacheEnabled(true);
                        // The drawing cache can be null. In that case nothing is stored,
                        // BitMapUtil.bitmap keeps whatever it held before, and drawing cache stays
                        // enabled.
                        Bitmap bitmap = taskDetitleActivity.taskAllLayout.getDrawingCache();
                        if (bitmap != null) {
                            // The cache is copied first, then the cache bitmap is recycled and
                            // caching turned off. The copy goes into the static BitMapUtil.bitmap
                            // instead of the intent.
                            Bitmap outbitmap = Bitmap.createBitmap(bitmap);
                            bitmap.recycle();
                            taskDetitleActivity.taskAllLayout.setDrawingCacheEnabled(false);
                            if (outbitmap != null) {
                                BitMapUtil.bitmap = outbitmap;
                            }
                        }
                        taskDetitleActivity.bottomLayout.setVisibility(View.VISIBLE);
                        // BidSendActivity receives the job id, the pay method and the profile's
                        // VIP type and vip_half flag.
                        intent.putExtra("job_id", jobsDetitleBean.getJob().getId());
                        intent.putExtra("paymethod", jobsDetitleBean.getJob().getPaymethod());
                        intent.putExtra("vip_type", userProfileMsgBean.getProfile().getVip_type());
                        intent.putExtra("vip_half", userProfileMsgBean.getProfile().isVip_half());
                        taskDetitleActivity.startActivity(intent);
                    }

                }

            }
            @Override
            public void onFail(int err, String errorMessage) {
            }
        });
    }

    /**
     * 显示简历为零dialog
     *
     * @param context
     */
    public static void showResumeZeroDialog(final Context context) {

        // Uses the dialog_whether_project layout. Its title view id comes from bravivio.imsdk.R,
        // not the app's R.
        View view = ContextUtils.inflate(context, R.layout.dialog_whether_project);
        final AlertDialog dialog = new AlertDialog(context, view);
        TextView tvTitle = (TextView) view.findViewById(bravivio.imsdk.R.id.tv_title);
        TextView tvNot = (TextView) view.findViewById(R.id.tv_not);
        TextView tvconfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tvDescribe = (TextView) view.findViewById(R.id.tv_describe);
        tvTitle.setText(context.getResources().getString(R.string.dialog_resume_title));

        ImageView imgTopBackground = (ImageView) view.findViewById(R.id.img_top_background);
        imgTopBackground.setImageResource(R.drawable.home_img_wanshan);
        tvNot.setText(context.getResources().getString(R.string.dialog_resume_cancel));
        tvconfirm.setText(context.getResources().getString(R.string.dialog_resume_confirm));
        tvDescribe.setText(context.getResources().getString(R.string.dialog_resume_describe));
        // Both the back icon and the "not now" button only dismiss the dialog.
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_not).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resume screen opens only when the context is a BaseActivity. The dialog is
                // dismissed in every case.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).startIntent(MyResumeActivity.class);
                }
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /**
     * 显示简历不完善提示
     *
     * @param context
     */
    public static void showResumeDialog(final Context context, int completeness, final JobsDetitleBean jobsDetitleBean) {
        // completeness is the raw profile value. In the non-9 branch it is reassigned to a clamped
        // display weight, while the true value is kept for the label.
        View view = ContextUtils.inflate(context, R.layout.dialog_bid_resume);
        final AlertDialog dialog = new AlertDialog(context, view);
        TextView tvNot = (TextView) view.findViewById(R.id.tv_not);
        TextView tvMinPercent = (TextView) view.findViewById(R.id.tv_min_percent);
        TextView tvMaxPercent = (TextView) view.findViewById(R.id.tv_max_percent);
        TextView tvLineMin = (TextView) view.findViewById(R.id.tv_line_min);
        TextView tvLineMax = (TextView) view.findViewById(R.id.tv_line_max);
        ImageView imgMinPresent = (ImageView) view.findViewById(R.id.img_min_present);
        ImageView imgMaxPresent = (ImageView) view.findViewById(R.id.img_max_present);
        TextView tvconfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView textLineBlue = (TextView) view.findViewById(R.id.text_line_blue);
        TextView textLineGrey = (TextView) view.findViewById(R.id.text_line_grey);
        TextView tvPercentBlue = (TextView) view.findViewById(R.id.tv_percent_blue);
        TextView tvPercentGrey = (TextView) view.findViewById(R.id.tv_percent_grey);

        // Two alternative bars live in one layout. Exactly one of them is made visible, depending
        // on the job's pattern_id.
        LinearLayout lLayoutHomeField = (LinearLayout) view.findViewById(R.id.llayout_home_field);//驻场项目的
        LinearLayout lLayoutCommon = (LinearLayout) view.findViewById(R.id.llayout_common);//其他普通项目的

        // For pattern_id 9 the bar is split by weight on a 100 scale, with zero widths so weights
        // decide the size. For example, completeness 40 gives blue 40 and grey 60, and the grey
        // label gets weight 55 (100 - 5 - 40).
        if (jobsDetitleBean.getJob().getPattern_id() == 9) {//驻场模式项目
            lLayoutHomeField.setVisibility(View.VISIBLE);
            lLayoutCommon.setVisibility(View.GONE);

            // ScreenUtil is initialised with the context before each dip2px call, which gives a
            // 3dp line height.
            ScreenUtil.instance(context);
            int viewLineHeightBlue = ScreenUtil.dip2px(3);
            LinearLayout.LayoutParams viewLineMinParam = new LinearLayout.LayoutParams(0, viewLineHeightBlue, completeness);
            textLineBlue.setLayoutParams(viewLineMinParam);


            LinearLayout.LayoutParams lineMinTextParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, completeness);
            tvPercentBlue.setLayoutParams(lineMinTextParam);

            ScreenUtil.instance(context);
            int viewLineHeightGrey = ScreenUtil.dip2px(3);
            LinearLayout.LayoutParams viewLineMaxParam = new LinearLayout.LayoutParams(0, viewLineHeightGrey, 100 - completeness);
            textLineGrey.setLayoutParams(viewLineMaxParam);


            LinearLayout.LayoutParams lineMaxTextParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 100 - 5 - completeness);
            tvPercentGrey.setLayoutParams(lineMaxTextParam);

            // The label on the grey side shows the true value, for example "40%".
            tvPercentGrey.setText(completeness + "%");


        } else {//普通项目

            lLayoutHomeField.setVisibility(View.GONE);
            lLayoutCommon.setVisibility(View.VISIBLE);

            // At 0 the minimum marker changes icon, the maximum marker and its label are hidden,
            // and the minimum line gets weight 0.
            if (completeness == 0) {
                imgMinPresent.setImageResource(R.drawable.home_icon_project_tanchuang_perfect_s);
                imgMaxPresent.setVisibility(View.GONE);
                tvMaxPercent.setVisibility(View.GONE);
                ScreenUtil.instance(context);
                int viewLineMinHeight = ScreenUtil.dip2px(3);
                LinearLayout.LayoutParams viewLineMinParam = new LinearLayout.LayoutParams(0, viewLineMinHeight, completeness);
                tvLineMin.setLayoutParams(viewLineMinParam);
            } else {
                // The real value is kept for the label, while the weight is clamped on a 70 scale.
                // Below 10 it is raised to 10 so the filled part stays visible, and 61–69 is
                // lowered to 60 so the remaining 70 - completeness part keeps at least 10.
                int trueCompleteness = completeness;
                if (completeness < 10) {
                    completeness = 10;
                } else if (completeness > 60 && completeness < 70) {
                    completeness = 60;
                }
                tvMaxPercent.setVisibility(View.VISIBLE);

                ScreenUtil.instance(context);
                int viewLineMinHeight = ScreenUtil.dip2px(3);
                // Example: a true value of 5 gives weights 10 and 60 with the label "5%". A true
                // value of 65 gives 60 and 10 with the label "65%".
                LinearLayout.LayoutParams viewLineMinParam = new LinearLayout.LayoutParams(0, viewLineMinHeight, completeness);
                tvLineMin.setLayoutParams(viewLineMinParam);


                LinearLayout.LayoutParams lineMinTextParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, completeness);
                tvMinPercent.setLayoutParams(lineMinTextParam);

                ScreenUtil.instance(context);
                int viewLineMaxHeight = ScreenUtil.dip2px(3);
                LinearLayout.LayoutParams viewLineMaxParam = new LinearLayout.LayoutParams(0, viewLineMaxHeight, 70 - completeness);
                tvLineMax.setLayoutParams(viewLineMaxParam);

                LinearLayout.LayoutParams lineMaxTextParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 70 - completeness);
                tvMaxPercent.setLayoutParams(lineMaxTextParam);

                tvMaxPercent.setText(trueCompleteness + "%");
            }
        }
        // The back icon, the "not now" button and the confirm button all close the dialog. Only
        // confirm also navigates.
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens the resume screen only for BaseActivity contexts, the same as in
                // the zero-completeness dialog.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).startIntent(MyResumeActivity.class);
                }
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /**
     * 分类订阅首页
     *
     * @param mRemainBean    数据源
     */
    public static void showSubscribeDialog(final Context context, SubscribeBean mSubscribeBean, final RemainBean
            mRemainBean, String  bidJob_id) {

        // A bottom sheet that shows the bid count and a list of recommended jobs. mSubscribeBean
        // is not read in this method.
        View view = ContextUtils.inflate(context, R.layout.dialog_subscription_new);
        final BottomDialog dialog = new BottomDialog(context, view);

        TextView tvAllNumber = (TextView) view.findViewById(R.id.tv_all_number);
        // The RecyclerView id also comes from bravivio.imsdk.R. Items are laid out two per row,
        // with a 16dp spacing value.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(bravivio.imsdk.R.id.recyclerView);
        TextView tvBidNumber = (TextView) view.findViewById(R.id.tv_bid_number);
        LinearLayout     btn_more= (LinearLayout) view.findViewById(R.id.btn_more);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, ScreenUtil.dip2px(16)));
        // Used bids are count - remain. For example, count 20 and remain 8 shows "12" and
        // "/20次投标", and since 12 is at least 10 the number turns grey (hui4) instead of blue
        // (lan).
        tvBidNumber.setText("" + (mRemainBean.getCount() - mRemainBean.getRemain()));
        tvAllNumber.setText("/" + mRemainBean.getCount() + "次投标");
        if ((mRemainBean.getCount() - mRemainBean.getRemain()) >= 10) {
            tvBidNumber.setTextColor(context.getResources().getColor(R.color.hui4));
        } else {
            tvBidNumber.setTextColor(context.getResources().getColor(R.color.lan));
        }

        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity and clears the
                // activities above it, instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        //投标获取推荐
        Map<String, String> map = new HashMap<>();
        // Recommendations are keyed by the job that was just bid on. The grid starts empty, and
        // the adapter is attached only when the response arrives, possibly after the sheet is
        // already showing.
        map.put("job_id", bidJob_id);
        ClouderWorkApi.tender_success_recommand(map, new DefaultObserver<TenderRecommandBean>() {
            @Override
            public void onSuccess(TenderRecommandBean tenderRecommandBean) {
                // A null response or a null job list returns early. That also skips the line that
                // makes btn_more visible.
                if (tenderRecommandBean == null || tenderRecommandBean.getJobs() == null) {
                    return;
                } else {
                    TenderRecommandAdapter tenderRecommandAdapter = new TenderRecommandAdapter(context, tenderRecommandBean.getJobs());
                    tenderRecommandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The tapped position indexes the response's job list, which opens
                            // that job's detail page and then closes the sheet.
                            StartActivityUtil.gotoJobDetil(context, String.valueOf(tenderRecommandBean.getJobs().get(position).getId()));
                            dialog.dismiss();
                        }
                    });
                    recyclerView.setAdapter(tenderRecommandAdapter);
                }
                btn_more.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(int err, String errorMessage) {

            }
        });
        // The request is sent before the sheet is shown. The window is resized to full screen
        // after show(), through the underlying dialog's window.
        dialog.builder().setCanceledOnTouchOutside(true).show();
        dialog.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }
}
