/*
 * Shows the bids submitted for one job and, in a header above them, freelancers recommended for
 * that job who can be invited. showData loads the proposals, then setAdapter sorts them and copies
 * the job details from the launching intent onto each one. A second request then fetches
 * recommendations, and setRecommand attaches a header and hands the list its adapter. When there
 * are no proposals, the recommended users become the list rows; otherwise up to six of them appear
 * as header cards built by setUser. Pull-to-refresh and any RxBus CloseEvent both rerun showData,
 * and onDestroy releases the bus subscription.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.rxbus.ContractBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.adapter.main.EasyHeaderFooterAdapter;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.clouderwork.view.holder.main.BidHolder;
import com.bravivio.clouderwork.view.holder.main.NotBidHolder;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ProposalBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobsRecommandFreelancreBean;
import com.bravivio.tt.retrofit.model.clouderwork.ProposalListBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未中标项目
 */

public class BidAcitvity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Rebuilt by setAdapter from the proposals on each load. In setRecommand it is replaced by a
     * NotBidHolder adapter of recommended users when that proposal list is empty.
     */
    public BaseRecyclerAdapter mAdapter;

    public String mJobId;
    public String mJobName;
    /**
     * Points at the user-card row of the header most recently inflated by setRecommand; setUser
     * fills this row, so it is null until the first header is built.
     */
    private LinearLayout llLayoutUser;
    public boolean isItemMore;
    /**
     * Server error_code from the close check in isCloseData; it stays -1 until that request
     * succeeds.
     */
    public int mError_code = -1;
    /**
     * Job returned with the proposal list, exposed through getJobBean and cleared in onDestroy.
     */
    private JobBean jobBean;

    /**
     * Held so that onDestroy can dispose the CloseEvent subscription.
     */
    private Disposable rxSubscription;// rxbus

    /**
     * Job passed in by the caller as a Serializable extra. setAdapter copies its fields onto every
     * proposal; when it is absent those fields stay empty or zero.
     */
    private JobBean project;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first so that mJobId and project are read from the intent before showData
        // sends and uses them.
        initView();
        showData();
        initRxBus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initRxBus() {
        // Each CloseEvent posted on the bus reloads the proposals and recommendations on the main
        // thread, since showData ends up changing views.
        rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.CloseEvent>() {
                    @Override
                    public void accept(ContractBean.CloseEvent mEvent) {
                        showData();
                    }
                });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_nobid;
    }


    private void initView() {
        Intent intent = getIntent();
        mJobId = intent.getStringExtra("job_id");
        mJobName = intent.getStringExtra("job_name");
        project = (JobBean) intent.getSerializableExtra("project");
        // A missing job_name gives an empty title rather than null.
        setTitle(mJobName == null ? "" : mJobName);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void onRefresh() {
        showData();
    }


    /**
     * Fills the header's card row with at most six recommended users; with a null or empty list
     * the row is left as it was. Example: 9 users give 6 cards plus a "more" tile, and 4 users
     * give 4 cards and no tile.
     */
    public void setUser(List<UserProfileBean> mBean) {
        if (mBean == null || mBean.size() == 0) {
            return;
        }
        llLayoutUser.removeAllViews();


        int size = 0;
        if (mBean.size() > 6) {
            size = 6;
        } else {
            size = mBean.size();
        }
        for (int i = 0; i < size; i++) {
            View mView = ContextUtils.inflate(this, R.layout.adapter_bid_head_itme);
            ImageView imgHeader = (ImageView) mView.findViewById(R.id.img_header);
            TextView tvUserName = (TextView) mView.findViewById(R.id.tv_user_name);
            TextView tvState = (TextView) mView.findViewById(R.id.tv_state);
            TextView tScopesName = (TextView) mView.findViewById(R.id.tv_scopes_name);
            LinearLayout llLayoutSkilled = (LinearLayout) mView.findViewById(R.id.ll_layout_skilled);
            Button btHire = (Button) mView.findViewById(R.id.bt_hire);
            GlideUtils.loadImageCircle(mBean.get(i).getAvatar(), imgHeader);
            tvUserName.setText(mBean.get(i).getName());
            tvState.setText(mBean.get(i).getTitle());

            // Only users with at least one scope get a scope name and skill tags. setScopes
            // depends on this, because it reads the first scope without checking the list length.
            if (mBean.get(i).getScopes().size() > 0) {
                tScopesName.setText(mBean.get(i).getScopes().get(0).getName());
                setScopes(llLayoutSkilled, mBean.get(i).getScopes());
            }
            //邀请
            int finalI1 = i;
            // The stored CheckBox preference defaults to "false", so the confirmation dialog
            // appears until the user ticks its checkbox once; after that the invite is sent
            // directly.
            btHire.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SharedPreferencesUtil.instance().getString("CheckBox", "false").equals("false")) {
                        showDialog(btHire, mBean.get(finalI1), mBean.get(finalI1).getFtype(), mBean.get(finalI1).getId());

                    } else {
                        inviteUser(btHire, mBean.get(finalI1).getFtype(), mBean.get(finalI1).getId());
                    }
                }
            });
            // Tapping anywhere else on the card opens that user's profile, passing the user's id,
            // name and ftype.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> mHashMap = new HashMap<>();
                    mHashMap.put("打开方式", "投标详情平台推荐");
                    StartActivityUtil.gotoUserprofileDetil(BidAcitvity.this, mBean.get(finalI1).getId(), mBean.get(finalI1).getName(), true, mBean.get(finalI1).getFtype());
                }
            });
            // Users already invited get the greyed "已邀请" label and no click handler, which
            // replaces the listener set above, so the button cannot send a second invite.
            if (mBean.get(i).is_invite() == true) {
                btHire.setText("已邀请");
                btHire.setBackgroundResource(R.drawable.but_discover_on);
                btHire.setTextColor(getResources().getColor(R.color.hui5));
                btHire.setOnClickListener(null);
            }
            llLayoutUser.addView(mView);
        }

        // The "more" tile appears when the list holds six or more users, so exactly six users also
        // get it. The tile opens the full user list for this job, passing the same job id and
        // name.
        if (mBean.size() >= 6) {
            View mMoreView = ContextUtils.inflate(this, R.layout.adapter_bid_head_more_itme);
            mMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BidAcitvity.this, BidNoUserAcitvity.class);
                    intent.putExtra("job_id", mJobId);
                    intent.putExtra("job_name", mJobName);
                    startActivity(intent);
                }
            });
            llLayoutUser.addView(mMoreView);
        }


    }

    /**
     * Confirmation dialog for one invite. The name is recoloured from index 3, the length of the
     * "邀请 " prefix, up to 3 plus the name's length; for a 4-character name that covers characters
     * 3 to 7.
     */
    private void showDialog(Button btHire, UserProfileBean userProfileBean, String ftype, String id) {
        View layout = ContextUtils.inflate(this, R.layout.dialog_contract_invitation);
        AlertDialog dialog = new AlertDialog(this, layout);
        CircleImageView imgHeader = (CircleImageView) layout.findViewById(R.id.img_header);
        TextView tvTitle = (TextView) layout.findViewById(bravivio.imsdk.R.id.tv_title);
        TextView tvDescribe = (TextView) layout.findViewById(R.id.tv_describe);
        CheckBox cbSelect = (CheckBox) layout.findViewById(R.id.cb_select);
        GlideUtils.loadImageCircle(userProfileBean.getAvatar(), imgHeader);
        tvTitle.setText(userProfileBean.getTitle());
        String inviteText = "邀请 " + userProfileBean.getName() + " 参与此项目";
        ContextUtils.reseTextColour(tvDescribe, inviteText, getResources().getColor(R.color.hui2), 3, 3 + userProfileBean.getName().length());
        layout.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking the checkbox stores "true", which makes later hire taps in setUser skip
                // this dialog; leaving it unticked stores nothing.
                if (cbSelect.isChecked()) {
                    SharedPreferencesUtil.instance().saveString("CheckBox", "true");
                }
                inviteUser(btHire, ftype, id);
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /**
     * Sends one invitation for mJobId. With ftype "f" the id goes out as user_id, and with any
     * other value as team_id; ftype must not be null, since equals is called on it.
     */
    void inviteUser(Button btHire, String ftype, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", mJobId);
        if (ftype.equals("f")) {
            map.put("user_id", id);
        } else {
            map.put("team_id", id);
        }
        // Failures get no handling. On success the button is marked as invited and the activity is
        // then closed with finish().
        ClouderWorkApi.post_proposal_invite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("邀请成功");
                btHire.setText("已邀请");
                btHire.setBackgroundResource(R.drawable.but_discover_on);
                btHire.setTextColor(getResources().getColor(R.color.hui5));
                finish();
            }
        });
    }

    /**
     * Shows up to three skill tags, taken only from the first scope's values. The list must be
     * non-null and non-empty, since get(0) is read directly. Example: values [a, b, c, d] give
     * tags a, b and c.
     */
    public void setScopes(LinearLayout llLayoutSkilled, List<UserProfileBean.ScopesBean> mBean) {
        if (mBean == null) {
            return;
        }
        llLayoutSkilled.removeAllViews();
        int size = 0;
        if (!(mBean.get(0).getValue().size() > 3)) {
            size = mBean.get(0).getValue().size();
        } else {
            size = 3;
        }

        for (int i = 0; i < size; i++) {
            TextView mView = (TextView) ContextUtils.inflate(this, R.layout.layout_bid_scopes);
            mView.setText(mBean.get(0).getValue().get(i));
            llLayoutSkilled.addView(mView);
        }
    }

    /**
     * 判断此工程是否关闭
     */
    private void isCloseData() {
        final Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id", mJobId);

        // Only a successful response updates mError_code; a failure leaves the previous value in
        // place.
        ClouderWorkApi.get_jobs_checkclose(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean mBean) {
                mError_code = mBean.getError_code();
            }
        });
    }

    public JobBean getJobBean() {
        return jobBean;
    }

    /**
     * Loads up to 200 proposals. The recommended users are requested inside the proposals' success
     * callback, so setAdapter has always built mAdapter before setRecommand reads its item count.
     */
    public void showData() {
        final Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id", mJobId);
        params.put("pagesize", "200");
        ClouderWorkApi.get_proposals(params, new DefaultObserver<ProposalListBean>() {
            @Override
            public void onFail(int code, String msg) {

                // Only the refresh spinner is stopped here; the list keeps whatever it showed
                // before.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(ProposalListBean mBean) {
                jobBean = mBean.getJob();
                setAdapter(mBean.getProposals());
                if (mBean.getProposals().size() > 0) {
                    // The same params map is reused for the second request. It asks for six
                    // recommendations when proposals exist, which is as many as setUser shows, and
                    // 200 when there are none, because then they become the list rows.
                    params.put("pagesize", "6");
                } else {
                    params.put("pagesize", "200");
                }
                ClouderWorkApi.get_jobs_freelancers_recommand_no(params, new DefaultObserver<JobsRecommandFreelancreBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        // A failed request, or a response with a non-zero error_code, is handled
                        // as no recommendations, so the header is still rebuilt and the spinner
                        // stopped.
                        setRecommand(null);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccess(JobsRecommandFreelancreBean mBean) {
                        if (mBean.getError_code() == 0) {
                            setRecommand(mBean.getUsers());
                        } else {
                            setRecommand(null);
                        }
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Inflates a new header on every call and points llLayoutUser at its card row before setUser
     * fills it. With an empty proposal adapter, the users become list rows, the card row is
     * cleared and the bid detail block is hidden. Otherwise the users go into header cards, and
     * the ll_header block is hidden when there are none.
     */
    private void setRecommand(List<UserProfileBean> users) {
        if (mRecyclerView == null) {
            return;
        }
        View mHeader = ContextUtils.inflate(this, R.layout.layout_bid_head);

        LinearLayout llHeader = (LinearLayout) mHeader.findViewById(R.id.ll_header);
        LinearLayout bidHeaderLayout = (LinearLayout) mHeader.findViewById(R.id.bid_head_detilelayout);
        llLayoutUser = (LinearLayout) mHeader.findViewById(R.id.ll_layout_user);

        // This must run after setAdapter has set mAdapter; an item count of 0 means the job has no
        // proposals.
        if (mAdapter.getItemCount() == 0) {
            mAdapter = new BaseRecyclerAdapter<>(new ArrayList<>(), R.layout.adapter_notbid_itme, NotBidHolder.class);
            if (users != null && users.size() > 0) {
                mAdapter.addAll(users);
            }
            // The RecyclerView is given this wrapping adapter, which carries the header; the inner
            // adapter holds only the rows.
            EasyHeaderFooterAdapter headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
            headerFooterAdapter.removeHeader();
            llHeader.setVisibility(View.VISIBLE);
            llLayoutUser.removeAllViews();
            bidHeaderLayout.setVisibility(View.GONE);
            headerFooterAdapter.setHeader(mHeader);

            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(headerFooterAdapter);
        } else {
            EasyHeaderFooterAdapter headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
            headerFooterAdapter.removeHeader();
            if (users == null || users.size() == 0) {
                llHeader.setVisibility(View.GONE);
            } else {
                llHeader.setVisibility(View.VISIBLE);
            }
            setUser(users);
            headerFooterAdapter.setHeader(mHeader);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(headerFooterAdapter);
        }
    }


    /**
     * Sorts the proposals, flags refused or revoked ones with setItemMore(true) and copies the
     * job's name, period, cover, price text and id onto each. It then wraps them in a BidHolder
     * adapter; setRecommand is what gives that adapter to the view.
     */
    public void setAdapter(List<ProposalBean> mList) {
        if (mRecyclerView == null) {
            return;
        }


        mList = sortOrder(mList);

        String projectName = "";
        int projectPeriod = 0;
        String projectCover = "";
        String projectPrice = "";
        String projectId = "";
        if (project != null) {
            projectName = project.getName();
            projectPeriod = project.getPeriod();
            projectCover = project.getCover();
            // Price text: with budgets 100 and 500 it becomes "￥100-￥500", and with only a max of
            // 500 it becomes "￥500". With no budgets, or only a min budget, it stays empty.
            if (!TextUtils.isEmpty(project.getMin_budget()) && !TextUtils.isEmpty(project.getMax_budget())) {
                projectPrice = String.format("￥%s-￥%s", project.getMin_budget(), project.getMax_budget());
            } else if (TextUtils.isEmpty(project.getMin_budget()) && TextUtils.isEmpty(project.getMax_budget())) {
                //nothing
            } else if (TextUtils.isEmpty(project.getMin_budget())) {
                projectPrice = String.format("￥%s", project.getMax_budget());
            }
            projectId = project.getId();
        }

        for (int i = 0; i < mList.size(); i++) {
            // getStatus must be non-null for every proposal, both here and in sortOrder.
            if (mList.get(i).getStatus().equals("refuse") || mList.get(i).getStatus().equals("revoke")) {
                mList.get(i).setItemMore(true);
            }
            mList.get(i).setProjectPeriod(projectPeriod);
            mList.get(i).setProjectName(projectName);
            mList.get(i).setProjectCover(projectCover);
            mList.get(i).setProjectPrice(projectPrice);
            mList.get(i).setProjectId(projectId);
        }

        mAdapter = new BaseRecyclerAdapter<>(mList, R.layout.adapter_bid_itme, BidHolder.class);
    }

    /**
     * Sorts the list in place into three tiers and returns the same list object. "interview" or
     * "active" come first, then any other status, then "refuse" or "revoke". Collections.sort is
     * stable, so the order within a tier is kept. Example: [revoke, offer, active, refuse] becomes
     * [active, offer, revoke, refuse].
     */
    private List<ProposalBean> sortOrder(List<ProposalBean> mList) {
        Collections.sort(mList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                ProposalBean proposal1 = (ProposalBean) o1;
                ProposalBean proposal2 = (ProposalBean) o2;
                boolean proposal1_isTop = false;
                boolean proposal2_isTop = false;
                if (proposal1.getStatus().equals("interview") || proposal1.getStatus().equals("active")) {
                    proposal1_isTop = true;
                }
                if (proposal2.getStatus().equals("interview") || proposal2.getStatus().equals("active")) {
                    proposal2_isTop = true;
                }

                if (proposal1_isTop && proposal2_isTop) {
                    return 0;
                } else if (!proposal1_isTop && proposal2_isTop) {
                    // A proposal that is not top goes after a top one, whatever its other status.
                    if (proposal1.getStatus().equals("refuse") || proposal1.getStatus().equals("revoke")) {
                        return 1;
                    } else {
                        return 1;
                    }

                } else if (proposal1_isTop && !proposal2_isTop) {
                    if (proposal2.getStatus().equals("refuse") || proposal2.getStatus().equals("revoke")) {
                        return -1;
                    } else {
                        return -1;
                    }
                } else {
                    // Neither proposal is top, so the flags are reused to mean refused or revoked,
                    // which sinks those proposals below every other status.
                    proposal1_isTop = false;
                    proposal2_isTop = false;
                    if (proposal1.getStatus().equals("refuse") || proposal1.getStatus().equals("revoke")) {
                        proposal1_isTop = true;
                    }
                    if (proposal2.getStatus().equals("refuse") || proposal2.getStatus().equals("revoke")) {
                        proposal2_isTop = true;
                    }
                    if (proposal1_isTop && proposal2_isTop) {
                        return 0;
                    } else if (!proposal1_isTop && proposal2_isTop) {
                        // p1 is not refused or revoked while p2 is, so p1 comes first; "offer"
                        // gets no separate place.
                        if (proposal1.getStatus().equals("offer")) {
                            return -1;
                        } else {
                            return -1;
                        }
                    } else if (proposal1_isTop && !proposal2_isTop) {
                        if (proposal2.getStatus().equals("offer")) {
                            return 1;
                        } else {
                            return 1;
                        }
                    } else {
                        return 0;
                    }
                }

            }
        });
        return mList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops a CloseEvent that arrives after the screen is gone from calling
        // showData.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        jobBean = null;
    }
}
