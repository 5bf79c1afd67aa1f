/*
 * Shows the current company's approval templates as a three-column grid and opens web pages for
 * starting or reviewing approvals. onCreateView inflates the layout, wires the grid and the record
 * row in initView, then starts the template fetch. The fetch callback refills the list that the
 * adapter already holds and rebuilds recordUrl, which the record-row click handler reads later.
 */
package com.bravivio.im.activity.attendance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.attendance.adapter.ApplyAdapter;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.base.clouderwoek.TemPlateNameBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class ApplyFragment extends Fragment {
  /**
   * Shared with the adapter by reference, so onSuccess changes it in place; assigning a new list
   * here would leave the adapter showing the old one.
   */
  private List<TemPlateNameBean.ContentBean> contentBeanList = new ArrayList<>();
  private ApplyAdapter applyAdapter;
  private RecyclerView recyclerView;

  /**
   * Stays empty until a fetch returns templates, and while empty a tap on the record row does
   * nothing.
   */
  private String recordUrl = "";

  private RelativeLayout rl_apply_recode;

  public ApplyFragment() {
  }

  public static ApplyFragment newInstance() {
    ApplyFragment fragment = new ApplyFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View inflate = inflater.inflate(R.layout.fragment_attendance_apply, container, false);

    // Must run before initDatas, because the fetch callback calls
    // applyAdapter.notifyDataSetChanged().
    initView(inflate);
    initDatas();
    return inflate;
  }

  private void initDatas() {

    getData();
  }

  private void initView(View inflate) {
    recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler);
    rl_apply_recode = (RelativeLayout) inflate.findViewById(R.id.rl_apply_recode);

    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    applyAdapter = new ApplyAdapter(contentBeanList);
    recyclerView.setAdapter(applyAdapter);

    applyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the same list the adapter displays, so the tapped cell's template id is
        // put into the approval-start address.
        IMRouter.startWorkLineWebActivity(getContext(),
            String.format(WebUrl.initiateApproval, contentBeanList.get(position).getId()));
      }
    });

    rl_apply_recode.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        if (TextUtils.isEmpty(recordUrl)) {
          return;
        }
        IMRouter.startWorkLineWebActivity(getContext(), String.format(WebUrl.aPProvalInit, recordUrl));
      }
    });
  }

  private void getData() {
    HttpCompanyApi.templateList(UserProvider.getCompanyId(),
        new DefaultObserver<TemPlateNameBean>() {

          @Override public void onFail(int code, String msg) {

          }

          @Override public void onSuccess(TemPlateNameBean baseBean) {
            // A null or empty response returns early and keeps the previous list and recordUrl.
            // This also means the builder below gets at least one id, so trimming one character
            // cannot go below zero.
            if (baseBean == null || baseBean.getContent() == null || baseBean.getContent()
                .isEmpty()) {
              return;
            }
            contentBeanList.clear();
            contentBeanList.addAll(baseBean.getContent());
            applyAdapter.notifyDataSetChanged();

            // Comma-separated list of all template ids for the approval record page
            StringBuilder stringBuilder = new StringBuilder();

            for (TemPlateNameBean.ContentBean contentBean : contentBeanList) {
              stringBuilder.append(contentBean.getId() + ",");
            }

            // Drops the trailing comma; for ids 3 and 7 the builder holds "3,7," and recordUrl
            // becomes "3,7".
            recordUrl = stringBuilder.substring(0, stringBuilder.length() - 1);
          }
        });
  }
}
