/*
 * Shows a user's points history as one flat list of typed rows, with a points progress summary
 * above it. After super.onCreateView, initView sets up the RecyclerView with an adapter built on
 * mList and a sticky item decoration. reqData starts two independent requests. getData flattens
 * the monthly records in mList into header, item and separator rows and then notifies the adapter.
 * getPerIntegralDetail passes the profile score and level into integralProgressView. The two
 * callbacks touch different views, so it does not matter which finishes first.
 */
package com.bravivio.clouderwork.view.fragment.integral;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.adapter.integral.adapter.IntegralRecordAdapter;
import com.bravivio.clouderwork.view.adapter.integral.adapter.IntegralRecordBean;
import com.bravivio.clouderwork.view.adapter.integral.adapter.IntegralRecordEnum;
import com.bravivio.clouderwork.view.adapter.integral.sticky.ExampleStickyView;
import com.bravivio.clouderwork.view.adapter.integral.sticky.StickyItemDecoration;
import com.bravivio.clouderwork.widget.IntegralProgressView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.IntegralRecordDataBean;
import com.bravivio.tt.retrofit.model.clouderwork.PerIntegralPreviewBean;
import com.bravivio.tt.retrofit.net.api.integral.IntegralApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IntegralRecordFragment extends IntegralBaseFragment {

    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.record_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.integral_progress_view)
    IntegralProgressView integralProgressView;


    /**
     * Row list that getData appends to in display order; the adapter is created over it in
     * initView, and new rows appear only after notifyDataSetChanged runs.
     */
    private List<IntegralRecordBean> mList = new ArrayList<>();
    private IntegralRecordAdapter integralRecordAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_integral_record;
    }

    public static IntegralRecordFragment newInstance(){
        return new IntegralRecordFragment();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView uses the bound recyclerView, so it runs only after super.onCreateView has
        // produced the root view returned below.
        super.onCreateView(inflater, container, savedInstanceState);
        initView();
        return mRootView;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void reqData() {
        getData();
        getPerIntegralDetail();
    }

    private void initView() {
        integralRecordAdapter = new IntegralRecordAdapter(getActivity(), mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new StickyItemDecoration(new ExampleStickyView()));
        recyclerView.setAdapter(integralRecordAdapter);
    }

    /**
     * Builds rows per month: a MONTH header, then each detail as ITEM_FOR_MONTH with LINE_V
     * between consecutive items, then LINE_E, then LINE_H unless it is the last month. Two months
     * with three and one details give MONTH, ITEM, LINE_V, ITEM, LINE_V, ITEM, LINE_E, LINE_H,
     * MONTH, ITEM, LINE_E: eleven rows.
     */
    private void getData() {
        IntegralApi.getIntegralRecord(getActivity(), new DefaultObserver<IntegralRecordDataBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(IntegralRecordDataBean integralRecordDataBean) {
                // A null body, a null result or an empty result leaves mList and the adapter
                // untouched.
                if(integralRecordDataBean == null || integralRecordDataBean.getResult() == null
                        || integralRecordDataBean.getResult().isEmpty()){
                    return;
                }

                for (int j = 0; j < integralRecordDataBean.getResult().size(); j++){
                    IntegralRecordDataBean.ResultBean resultBean = integralRecordDataBean.getResult().get(j);
                    IntegralRecordBean integralRecordBean = new IntegralRecordBean();
                    integralRecordBean.setType(IntegralRecordEnum.MONTH.value());
                    integralRecordBean.setMonth(resultBean.getMonth());
                    integralRecordBean.setTotal(resultBean.getTotal());

                    // Only the first month in the response can be flagged as current. Its
                    // "yyyy-MM" string is compared by year and month index, and Date.getMonth and
                    // Calendar.MONTH both count January as 0.
                    if(j == 0){
                        DateFormat bf= new SimpleDateFormat("yyyy-MM");
                        try {
                            Date dt = bf.parse(resultBean.getMonth());
                            Calendar cal = Calendar.getInstance();
                            // Date.getYear counts years from 1900, hence the +1900 before
                            // comparing with Calendar.YEAR.
                            if(dt.getYear() + 1900 == cal.get(Calendar.YEAR) && dt.getMonth() == cal.get(Calendar.MONTH)){
                                integralRecordBean.setCurrentMonth(true);
                            }
                        }catch (Exception ex){
                            // A month string that fails to parse, or is null, ends up here; that
                            // row stays not current and the loop carries on.
                            Log.d("IntegralRecordFragment", ex.getMessage());
                        }
                    }

                    mList.add(integralRecordBean);
                    if(resultBean.getDetails() != null && !resultBean.getDetails().isEmpty()){
                        for (int i = 0; i < resultBean.getDetails().size(); i++){
                            IntegralRecordDataBean.ResultBean.DetailsBean detailsBean = resultBean.getDetails().get(i);
                            IntegralRecordBean integralRecordBean1 = new IntegralRecordBean();
                            integralRecordBean1.setType(IntegralRecordEnum.ITEM_FOR_MONTH.value());
                            integralRecordBean1.setDate(detailsBean.getDate());
                            integralRecordBean1.setScore(detailsBean.getScore());
                            integralRecordBean1.setText(detailsBean.getText());
                            mList.add(integralRecordBean1);

                            // n details produce n-1 LINE_V rows, with none after the last item.
                            if(i != resultBean.getDetails().size() - 1){
                                IntegralRecordBean integralRecordBean2 = new IntegralRecordBean();
                                integralRecordBean2.setType(IntegralRecordEnum.LINE_V.value());
                                mList.add(integralRecordBean2);
                            }
                        }
                    }
                    // Added for every month, including one with no details, so a bare header is
                    // still followed by an end row.
                    IntegralRecordBean integralRecordBean4 = new IntegralRecordBean();
                    integralRecordBean4.setType(IntegralRecordEnum.LINE_E.value());
                    mList.add(integralRecordBean4);

                    // With j < size - 1, the last month gets no separator, so a single-month
                    // result gets none at all.
                    if(integralRecordDataBean.getResult().size() != 1 && j < (integralRecordDataBean.getResult().size() - 1)){
                        IntegralRecordBean integralRecordBean3 = new IntegralRecordBean();
                        integralRecordBean3.setType(IntegralRecordEnum.LINE_H.value());
                        mList.add(integralRecordBean3);
                    }
                }
                // One notify after the whole response has been appended, not one per row.
                integralRecordAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getPerIntegralDetail() {
        // Identifies the user by the uuid held in SharedPreferencesUtil.
        IntegralApi.getPerIntegralPreview(getContext(), SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<PerIntegralPreviewBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(PerIntegralPreviewBean perIntegralPreviewBean) {
                // If any level down to the profile is missing, the progress view keeps whatever it
                // showed before.
                if(perIntegralPreviewBean == null || perIntegralPreviewBean.getResult() == null
                        || perIntegralPreviewBean.getResult().getProfile() == null){
                    return;
                }
                integralProgressView.initData(perIntegralPreviewBean.getResult().getProfile().getScore(),
                        perIntegralPreviewBean.getResult().getProfile().getNext_score(),
                        perIntegralPreviewBean.getResult().getProfile().getLevel(),
                        perIntegralPreviewBean.getResult().getProfile().getLevel_name());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
