/*
 * Shows a job search landing screen with two tag clouds: hot tags fetched through a JobPresenter
 * and history tags read back from it. initView creates the presenter and registers this fragment
 * as its hot-tag callback, so reqData must run after initView; getTagSuccess then fills the hot
 * layout. Each tag tap, and each saveHisData call, stores the tag as history and rebuilds the
 * history block through setHisData. The delete icon clears history the same way, and onDestroyView
 * releases the presenter.
 */
package com.bravivio.clouderwork.view.fragment.job;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bravivio.clouderwork.presenter.JobPresenter;
import com.bravivio.clouderwork.presenter.view.JobHotTagView;
import com.bravivio.clouderwork.widget.job.AutoLineLayout;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.job.JobParamsBean;

import java.util.List;

/**
 * 描述: 搜索主页fragment，显示历史搜索，热门搜索
 */
public class JobSearchMainFragment extends JobBaseFragment implements JobHotTagView, AutoLineLayout.OnTextClickListener, View.OnClickListener {


    @BindView(R.id.auto_his_ll)
    AutoLineLayout mHisLayout;


    @BindView(R.id.auto_hot_ll)
    AutoLineLayout mHotLayout;

    @BindView(R.id.del_iv)
    ImageView mDelIv;

    @BindView(R.id.his_rl)
    RelativeLayout mHisParent;

    /**
     * Created in initView; reqData, the click handlers and saveHisData all dereference it, so they
     * must not run before initView.
     */
    private JobPresenter mPresenter;

    private OnItemClickListener mOnItemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater,R.layout.fragment_search_job,container);
    }

    @Override
    public void initView(View parentView) {
        mPresenter = new JobPresenter();
        mPresenter.setJobHotTagView(this);
        mHisLayout.setCanSelect(false);
        mHotLayout.setCanSelect(false);
        mHisLayout.setOnTextClickListener(this);
        mHotLayout.setOnTextClickListener(this);
        mDelIv.setOnClickListener(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public void reqData() {
        mPresenter.getJobHotTag(getContext());
        setHisData();
    }

    /**
     * Rereads history from the presenter on every call instead of caching it, so the block
     * reflects any save or clear made just before.
     */
    private void setHisData(){
        List<JobParamsBean.ParamsBean.NameBean> mHisTags = mPresenter.getHisTag();
        // A null or empty list hides the whole mHisParent container, not only the tag layout.
        if(mHisTags == null || mHisTags.isEmpty()){
            mHisParent.setVisibility(View.GONE);
        }else {
            mHisParent.setVisibility(View.VISIBLE);
            mHisLayout.setLables(mHisTags,false,true);
        }
    }

    /**
     * Failures are ignored, so the hot layout keeps whatever it showed before.
     */
    @Override
    public void getTagFailed(int code, String msg) {

    }

    @Override
    public void getTagSuccess(List<JobParamsBean.ParamsBean.NameBean> data) {
        mHotLayout.setLables(data,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestory();
    }

    @Override
    public void onTextClick(JobParamsBean.ParamsBean.NameBean name) {
        // The listener is optional; the tag is still saved to history when none is set.
        if(mOnItemClickListener != null){
            mOnItemClickListener.onItemClick(name);
        }
        // Saved after the listener is notified, then history is rebuilt so the tapped tag shows at
        // once.
        mPresenter.saveHisTag(name);
        setHisData();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.del_iv){
            mPresenter.clearHisTag();
            setHisData();
        }
    }

    /**
     * Wraps a typed query in a NameBean holding only its name, so typed searches go into the same
     * history list as tapped tags.
     */
    public void saveHisData(String name){
        JobParamsBean.ParamsBean.NameBean nameBean = new JobParamsBean.ParamsBean.NameBean();
        nameBean.setName(name);
        mPresenter.saveHisTag(nameBean);
        setHisData();
    }

    public interface OnItemClickListener{
        void onItemClick(JobParamsBean.ParamsBean.NameBean name);
    }
}
