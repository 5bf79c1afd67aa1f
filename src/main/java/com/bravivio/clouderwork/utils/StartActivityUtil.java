/*
 * Static helpers that open the app's screens from any Context. Each one packs its arguments as
 * Intent extras under fixed keys, which the target activity reads. Several helpers first check
 * required ids with TextUtils.isEmpty, and when one is null or empty they show a toast instead of
 * navigating. gotoJobDetilValidate first runs an asynchronous project lookup and navigates only
 * from its success callback. gotoUserprofileDetil and gotoPersonDetil route by ftype to the person
 * screen or to the private team overload. No state is kept between calls.
 */
package com.bravivio.clouderwork.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bravivio.clouderwork.view.activity.person.PersonDetileActivity;
import com.bravivio.clouderwork.view.activity.person.TeamDetitleActivity;
import com.bravivio.clouderwork.view.activity.task.ContractActivity;
import com.bravivio.clouderwork.view.activity.task.ContractPayActivity;
import com.bravivio.clouderwork.view.activity.task.FunctionActivityShao;
import com.bravivio.clouderwork.view.activity.task.InvitationActivity;
import com.bravivio.clouderwork.view.activity.task.TaskDetilFlowActivity;
import com.bravivio.clouderwork.view.activity.task.TaskDetitleActivity;
import com.bravivio.clouderwork.view.activity.team.TeamDetilActivity;
import com.bravivio.clouderwork.view.activity.team.TeamInfoActivity;
import com.bravivio.clouderwork.view.activity.zone.DynamicDetitleActivity;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.ProjectInfoBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

public class StartActivityUtil {
    /**
     * 跳转到任务详情
     *
     * @param context
     * @param job_id
     */
    public static void gotoJobDetil(Context context, String job_id) {
        // TextUtils.isEmpty treats both null and "" as missing, so either one ends the call with a
        // toast and no screen is opened.
        if (TextUtils.isEmpty(job_id)) {
            ToastUtils.showToast("需要传入job_id");
            return;
        }
        Intent intent = new Intent(context, TaskDetitleActivity.class);
        intent.putExtra("job_id", job_id);
        context.startActivity(intent);
    }

    /**
     * 跳转到任务详情（先校验项目状态）
     *
     * @param context
     * @param job_id
     */
    public static void gotoJobDetilValidate(final Context context, final String job_id) {
        if (TextUtils.isEmpty(job_id)) {
            ToastUtils.showToast("需要传入job_id");
            return;
        }
        // The screen opens inside the observer rather than after this call returns, because the
        // project info arrives asynchronously; context and job_id are final so the anonymous
        // observer can capture them.
        IMApiBase.projectInfo(context, job_id, new DefaultObserver<ProjectInfoBean>() {
            @Override
            public void onSuccess(ProjectInfoBean projectInfoBean) {
                // Navigation happens only when the status is exactly "normal". A null bean, a null
                // job, an empty status or any other value such as "closed" all fall through to the
                // toast below.
                if (projectInfoBean != null && projectInfoBean.getJob() != null && !TextUtils.isEmpty(projectInfoBean.getJob().getStatus())
                        && "normal".equals(projectInfoBean.getJob().getStatus())) {
                    Intent intent = new Intent(context, TaskDetitleActivity.class);
                    intent.putExtra("job_id", job_id);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showToast("该项目已被对方私有或者关闭，无法查看");
                }
            }

            @Override
            public void onFail(int errCode, String message) {

            }
        });
    }

    /**
     * 跳转到任务订单详情
     *
     * @param context
     * @param job_id
     */
    public static void gotoJobFlowDetil(Context context, String job_id) {
        // Same guard as gotoJobDetil; only the target differs, TaskDetilFlowActivity instead of
        // TaskDetitleActivity.
        if (TextUtils.isEmpty(job_id)) {
            ToastUtils.showToast("需要传入job_id");
            return;
        }
        Intent intent = new Intent(context, TaskDetilFlowActivity.class);
        intent.putExtra("job_id", job_id);
        context.startActivity(intent);
    }

    /**
     * 个人、团队的详情
     *
     * @param context
     * @param user_id
     * @param isShowMore
     * @param ftype      f 个人，t 团队
     */
    public static void gotoUserprofileDetil(Context context, String user_id, String user_name, boolean isShowMore, String ftype) {
        // An empty ftype returns silently, without a toast, before user_id is even checked.
        if (TextUtils.isEmpty(ftype)) return;
        // isShowBottom is always passed as true from this entry point.
        gotoPersonDetil(context, user_id, user_name, isShowMore, true, ftype);
    }

    /**
     * 跳转到个人详情,团队详情
     *
     * @param context
     * @param user_id
     * @param isShowMore
     * @param ftype      f 个人，t 团队
     */
    public static void gotoPersonDetil(Context context, String user_id, String user_name, boolean isShowMore, boolean isShowBottom, String ftype) {
        if (TextUtils.isEmpty(user_id)) {
            ToastUtils.showToast("需要传入user_id");
            return;
        }
        // "f" opens the person screen with all four extras, and "t" hands off to the private team
        // overload, which drops isShowMore. Any other ftype value opens nothing and shows no
        // toast.
        if (ftype.equals("f")) {
            Intent intent = new Intent(context, PersonDetileActivity.class);
            intent.putExtra("user_id", user_id);
            intent.putExtra("user_name", user_name);
            intent.putExtra("isShowMore", isShowMore);
            intent.putExtra("isShowBottom", isShowBottom);
            context.startActivity(intent);
        } else if (ftype.equals("t")) {
            gotoTeamDetil(context, user_id, user_name, isShowBottom);
        }
    }


    /**
     * 跳转到团队详情
     *
     * @param context
     * @param user_id
     * @param isShowBottom
     */
    private static void gotoTeamDetil(Context context, String user_id, String user_name, boolean isShowBottom) {
        if (TextUtils.isEmpty(user_id)) {
            ToastUtils.showToast("需要传入user_id");
            return;
        }
        // This private four-argument overload opens TeamDetitleActivity keyed by user_id. The
        // public three-argument gotoTeamDetil further down opens TeamDetilActivity keyed by
        // team_id, and Java picks between them by argument list.
        Intent intent = new Intent(context, TeamDetitleActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("user_name", user_name);
        intent.putExtra("isShowBottom", isShowBottom);
        context.startActivity(intent);
    }

    /**
     * 跳转到 FunctionActivityShao，在 Activity 中以 startActivityForResult 打开
     *
     * @param context
     * @param functionStr
     */
    public static void gotoFunctionActivity(Context context, String... functionStr) {
        Intent intent = new Intent(context, FunctionActivityShao.class);
        // The varargs are copied into an ArrayList so they can travel in the Intent. With no
        // arguments the list is simply empty.
        ArrayList<String> list = new ArrayList<String>();
        for (String e : functionStr) {
            list.add(e);
        }
        intent.putExtra("functionStr", list);
        // Only an Activity can start another for a result. The caller's onActivityResult receives
        // request code 100, while any other Context starts the screen plainly and gets no result
        // back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 100);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到支付页面
     *
     * @param context
     * @param amount   金额
     * @param dtype
     * @param trade_no
     * @param pay_user
     * @param margin   保证金
     */
    public static void gotoPayActivity(Context context, double amount, final String dtype, String trade_no, String pay_user, double margin) {
        // Only the three strings are required. amount and margin are passed through unchecked, so
        // 0.0 or a negative value still reaches ContractPayActivity.
        if (TextUtils.isEmpty(dtype) || TextUtils.isEmpty(trade_no) || TextUtils.isEmpty(pay_user)) {
            ToastUtils.showToast("参数为空");
            return;
        }
        Intent intent = new Intent(context, ContractPayActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("dtype", dtype);
        intent.putExtra("trade_no", trade_no);
        intent.putExtra("pay_user", pay_user);
        intent.putExtra("margin", margin);
        context.startActivity(intent);
    }

    /**
     * 跳转到邀请人的界面
     *
     * @param context
     * @param ftype
     * @param user_id
     */
    public static void gotoInviteUser(Context context, String ftype, String user_id) {
        // Nothing is validated here; null ftype or user_id are stored as is.
        Intent intent = new Intent(context, InvitationActivity.class);
        intent.putExtra("ftype", ftype);
        intent.putExtra("user_id", user_id);
        context.startActivity(intent);
    }

    /**
     * 跳转到合同
     *
     * @param context
     * @param job_name
     * @param job_id
     * @param ftype
     * @param contract_id 合同id，为空时不传入
     */
    public static void gotoContract(Context context, String job_name, String job_id, String ftype, String contract_id) {
        Intent intent = new Intent(context, ContractActivity.class);
        intent.putExtra("job_name", job_name);
        intent.putExtra("job_id", job_id);
        intent.putExtra("ftype", ftype);
        // When contract_id is empty the extra is left out entirely, so the receiving screen sees
        // it as absent rather than as an empty string.
        if (!TextUtils.isEmpty(contract_id)) {
            intent.putExtra("contract_id", contract_id);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到登录页面
     *
     * @param context
     */
    public static void gotoLoginFirst(Context context) {
        // Login navigation is delegated wholly to LoginNewActivity.open.
        LoginNewActivity.open(context);
    }

    /**
     * 跳转到团队详情
     *
     * @param context
     * @param team_id
     */
    public static void gotoTeamDetil(Context context, String team_id, boolean is_owmer) {
        Intent intent = new Intent(context, TeamDetilActivity.class);
        intent.putExtra("team_id", team_id);
        // The extra key is "is_owner" even though the parameter is spelled is_owmer; the receiver
        // must read "is_owner".
        intent.putExtra("is_owner", is_owmer);
        context.startActivity(intent);
    }

    /**
     * 跳转到团队信息
     *
     * @param context
     * @param team_id
     */
    public static void gotoTeamInfo(Context context, String team_id, boolean isPreview) {
        // team_id is not checked here or in gotoDynamicDetitle below; a null id is forwarded
        // unchanged.
        Intent intent = new Intent(context, TeamInfoActivity.class);
        intent.putExtra("team_id", team_id);
        intent.putExtra("isPreview", isPreview);
        context.startActivity(intent);
    }

    /**
     * 跳转到动态详情
     *
     * @param context
     * @param message_id
     */
    public static void gotoDynamicDetitle(Context context, String message_id) {
        Intent intent = new Intent(context, DynamicDetitleActivity.class);
        intent.putExtra("message_id", message_id);
        context.startActivity(intent);
    }

    /**
     * 打开电子合同条款页面
     * @param context
     */
    public static void gotoContractElec(Context context) {
        // The terms page is a file bundled in the app's assets, shown through IMRouter's web
        // activity with "合同条款" as its title.
        IMRouter.startExternalWebActivity(context, "file:///android_asset/contract-elec.html", "合同条款");
    }
}
