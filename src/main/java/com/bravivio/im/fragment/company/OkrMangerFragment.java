/*
 * Shows four OKR to-do counts and opens a web page when any of five views is tapped. Counts come
 * from reqData's getOkrTodoCount reply and are written into the four ButterKnife-bound TextViews.
 * The five clickable views are looked up by hand in initView and routed to this class's onClick.
 * Every tap uses moreUrl, which starts empty and is replaced only through setAllUrl, so it should
 * be set before the user can tap.
 */
package com.bravivio.im.fragment.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.view.fragment.BaseWorkLineFragmentLazy;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.fragment.company.utils.WorkLineProx;
import com.bravivio.tt.retrofit.base.clouderwoek.OkrTodoCountBean;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

/**
 * The fragment itself is the click listener for all five tap targets registered in initView.
 */
public class OkrMangerFragment extends BaseWorkLineFragmentLazy implements View.OnClickListener{
    private View view;
    /**
     * These views are assigned in initView with findViewById, not by ButterKnife, so
     * OkrMangerFragment_ViewBinding does not touch them.
     */
    private LinearLayout mLinTarget;
    private LinearLayout mLinWaitForCompleteOkr;
    private LinearLayout mLinWaitForCompleteTask;
    private LinearLayout mLinWaitForShenpi;
    private ImageView img_more;
    @BindView(R.id.txt_target)
    TextView txtTarget;
    @BindView(R.id.txt_wait_for_complete_okr)
    TextView txtWaitForCompleteOkr;
    @BindView(R.id.txt_wait_for_complete_task)
    TextView txtWaitForCompleteTask;
    @BindView(R.id.txt_wait_for_shenpi)
    TextView txtWaitForShenpi;
    @BindView(R.id.lin_parent)
    LinearLayout linParent;
    /**
     * The base web address for every tap, set from outside through setAllUrl.
     */
    private String moreUrl="";


    AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean;


    public void setOrgAppEntityTabVoBean(AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean) {
        this.orgAppEntityTabVoBean = orgAppEntityTabVoBean;
    }

    private WorkLineProx workLineProx;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view=super.onCreateView(inflater,R.layout.fragment_okr_manger, container);

        workLineProx=new WorkLineProx(getContext());

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaces the link used by every tap; it takes effect on the next click, since onClick reads
     * the field each time.
     */
    public void setAllUrl(String url){
        moreUrl=url;
    }

    @Override
    public void onClick(View v) {
        // img_more and lin_target share one branch, and both wait rows open the same page. Only
        // lin_wait_for_shenpi adds a query, so a moreUrl of "/okr" gives "/okr?isOvrify=1".
        switch (v.getId()){
            case R.id.img_more:
            case R.id.lin_target:
                IMRouter.startWorkLineWebActivity(getContext(), moreUrl);
                break;
            case R.id.lin_wait_for_complete_okr:
            case R.id.lin_wait_for_complete_task:
                IMRouter.startWorkLineWebActivity(getContext(), moreUrl);
                break;
            case R.id.lin_wait_for_shenpi:
                IMRouter.startWorkLineWebActivity(getContext(), moreUrl+"?isOvrify=1"   );
                break;
        }
    }

    @Override
    public void initView(View view) {
        // Each lookup needs its id in the layout; a missing id returns null and the next
        // setOnClickListener call throws.
        mLinTarget= view.findViewById(R.id.lin_target);
        mLinWaitForCompleteOkr= view.findViewById(R.id.lin_wait_for_complete_okr);
        mLinWaitForCompleteTask= view.findViewById(R.id.lin_wait_for_complete_task);
        mLinWaitForShenpi= view.findViewById(R.id.lin_wait_for_shenpi);
        img_more=view.findViewById(R.id.img_more);
        mLinTarget.setOnClickListener(this);
        mLinWaitForCompleteOkr.setOnClickListener(this);
        mLinWaitForCompleteTask.setOnClickListener(this);
        mLinWaitForShenpi.setOnClickListener(this);
        img_more.setOnClickListener(this);
    }




    @Override
    public void reqData() {
        HttpCompanyApi.getOkrTodoCount(new DefaultObserver<OkrTodoCountBean>() {
            @Override
            public void onSuccess(OkrTodoCountBean baseBean) {

                // On a null body or result, the four counts keep what they showed before.
                if(baseBean==null||baseBean.getResult()==null){
                    return;
                }
                // Appending "" turns each count into its text form, so a count of 3 shows as "3".
                txtTarget.setText(baseBean.getResult().getTarget()+"");
                txtWaitForCompleteOkr.setText(baseBean.getResult().getKr()+"");
                txtWaitForCompleteTask.setText(baseBean.getResult().getTask()+"");
                txtWaitForShenpi.setText(baseBean.getResult().getAudit()+"");
            }

            // Failures leave the previous counts on screen.
            @Override
            public void onFail(int code, String msg) {

            }
        });




    }


}
