/*
 * Shows a panel of job filter groups (salary, education, publish time, work years, station,
 * renewal), each held by an AutoLineLayout. initView inflates the panel and hides the station and
 * renewal sections. getParamsSuccess fills each group's labels, the getters read the current
 * choices, setSelect restores earlier choices and reset clears them all. initView must run first,
 * since every other method dereferences the fields it sets.
 */
package com.bravivio.clouderwork.widget.job;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.job.JobParamsBean;

public class JobFilterView extends LinearLayout{

    private View view;
    private AutoLineLayout mSalaryLineLayout;
    private AutoLineLayout mEduAutoLineLayout;
    private AutoLineLayout mPublishAutoLineLayout;
    private AutoLineLayout mWorkyearAutoLineLayout;
    private LinearLayout mStationView;
    private AutoLineLayout mStationAutoLineLayout;
    private LinearLayout mRenewalView;
    private AutoLineLayout mRenewalAutoLineLayout;

    public JobFilterView(Context context) {
        this(context,null);
    }

    public JobFilterView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }
    public JobFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * Only the station_ll and renewal_ll containers are hidden; their label groups are still
     * filled, read, set and cleared like the visible ones.
     */
    public void initView(){
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_job_filter,null);
        mSalaryLineLayout = view.findViewById(R.id.auto_salary_ll);
        mEduAutoLineLayout = view.findViewById(R.id.auto_edu_ll);
        mPublishAutoLineLayout = view.findViewById(R.id.auto_publish_ll);
        mWorkyearAutoLineLayout = view.findViewById(R.id.auto_year_ll);
        mStationAutoLineLayout = view.findViewById(R.id.auto_station_ll);
        mRenewalAutoLineLayout = view.findViewById(R.id.auto_renewal_ll);
        mStationView = view.findViewById(R.id.station_ll);
        mRenewalView = view.findViewById(R.id.renewal_ll);
        mStationView.setVisibility(GONE);
        mRenewalView.setVisibility(GONE);
        addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
    }



   /**
    * Each group is filled only when its list is non-null, so a group missing from the response
    * keeps the labels it already had. A null params object changes nothing.
    */
   public void getParamsSuccess(JobParamsBean paramsBean){
       if (paramsBean.getParams() != null) {
           if (paramsBean.getParams()!=null&&paramsBean.getParams().getExpected_salary()!=null){
               mSalaryLineLayout.setLables(paramsBean.getParams().getExpected_salary(),false);
           }
           if(paramsBean.getParams().getEducation_requirements()!=null){
               mEduAutoLineLayout.setLables(paramsBean.getParams().getEducation_requirements(),false);
           }
           if (paramsBean.getParams().getOffer_publish()!=null){
               mPublishAutoLineLayout.setLables(paramsBean.getParams().getOffer_publish(),false);
           }
           if (paramsBean.getParams().getWorking_years()!=null){
               mWorkyearAutoLineLayout.setLables(paramsBean.getParams().getWorking_years(),false);
           }
           if (paramsBean.getParams().getResident_period()!=null){
               mStationAutoLineLayout.setLables(paramsBean.getParams().getResident_period(),false);
           }
           if (paramsBean.getParams().getRenewal()!=null){
               mRenewalAutoLineLayout.setLables(paramsBean.getParams().getRenewal(),false);
           }
       }
   }


    public int getSelectEduId(){
        return mEduAutoLineLayout.getSelected();
    }
    public int getSelectPublishId(){
        return mPublishAutoLineLayout.getSelected();
    }
    public int getSelectWorkYearId(){
        return mWorkyearAutoLineLayout.getSelected();
    }
    public int getSelectStationId(){
        return mStationAutoLineLayout.getSelected();
    }
    public int getSelectRenewalId(){
        return mRenewalAutoLineLayout.getSelected();
    }

    /**
     * Both salary bounds come from the single selected salary bean; with nothing selected they
     * return -1, the same value as SEARCH_DEFAULT in JobSearchTitlePopup.
     */
    public int getSelectSalaryMin(){
        return mSalaryLineLayout.getSelectBean()!=null?mSalaryLineLayout.getSelectBean().getMin_salary():-1;
    }
    public int getSelectSalaryMax(){
        return mSalaryLineLayout.getSelectBean()!=null?mSalaryLineLayout.getSelectBean().getMax_salary():-1;
    }


    /**
     * Salary is restored from its min and max pair rather than an id; the other groups each take
     * one id.
     */
    public void setSelect(int selectMinId,int selectMaxID,int eduId,int pulishId,int workyearId,int stationId,int renewalId){
        mSalaryLineLayout.setSelctSalary(selectMinId,selectMaxID);
        mEduAutoLineLayout.setselct(eduId);
        mPublishAutoLineLayout.setselct(pulishId);
        mWorkyearAutoLineLayout.setselct(workyearId);
        mStationAutoLineLayout.setselct(stationId);
        mRenewalAutoLineLayout.setselct(renewalId);
    }

    /**
     * Clears every group, hidden ones included.
     */
    public void reset(){
        mSalaryLineLayout.clearSelected();
        mEduAutoLineLayout.clearSelected();
        mPublishAutoLineLayout.clearSelected();
        mWorkyearAutoLineLayout.clearSelected();
        mStationAutoLineLayout.clearSelected();
        mRenewalAutoLineLayout.clearSelected();
    }

}
