/*
 * Lets the user pick one of their companies from a list cached in MMKV. Tapping a group entry
 * opens an external web page that carries the session token. Tapping any other entry marks it
 * selected, saves the new flags and asks the server to switch to that company. The list read from
 * MMKV at tap time is kept in previousCompanyList so a failed switch can put it back. A successful
 * switch posts a select_company event on RxBus and, 500 ms later, finishes all activities and
 * starts SplashActivity.
 */
package com.bravivio.hotel.ui.my;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.SelectCompanyAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.activity.SplashActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.hotel.utils.MMKVUtils;
import com.bravivio.hotel.weight.CommonUnderlineDecoration;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.CompanyListBean;
import com.bravivio.tt.retrofit.model.hotel.SwitchCompanyBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.List;

/**
 * 企业选择
 */

public class CompanySelectActivity extends BaseActivity {
    @BindView(R.id.ry_select_company)
    RecyclerView rySelectCompany;

    @Override
    protected int getViewId() {
        return R.layout.activity_company_select;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private SelectCompanyAdapter selectCompanyAdapter;

    private List<CompanyListBean.ContentDTO> previousCompanyList;

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // The status bar takes the title bar's color, and fitsSystemWindows keeps content from
        // drawing under it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_0096FE)
                .fitsSystemWindows(true)
                .init();
        setTitle("选择企业");
        setTitleCor(R.color.white);
        setTitleBg(R.color.color_0096FE);
        setleftButton(R.drawable.ic_white_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        selectCompanyAdapter = new SelectCompanyAdapter();
        rySelectCompany.setLayoutManager(new LinearLayoutManager(mContext));
        rySelectCompany.addItemDecoration(new CommonUnderlineDecoration(ConvertUtils.dp2px(0f), ConvertUtils.dp2px(0f), ColorUtils.getColor(R.color.line_color), 1f));
        rySelectCompany.setAdapter(selectCompanyAdapter);
        // With nothing cached, the adapter keeps its empty data and the list shows no rows.
        if (MMKVUtils.getUserCompanyInfoList()!=null){
            selectCompanyAdapter.setNewData(MMKVUtils.getUserCompanyInfoList());
        }
        selectCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                List<CompanyListBean.ContentDTO> list = selectCompanyAdapter.getData();
                // Read before the loop changes any flag, as the restore point that switchCompany
                // uses on failure.
                previousCompanyList = MMKVUtils.getUserCompanyInfoList();
                // Only the tapped row is acted on and every other row loses its selected flag. A
                // tapped group row keeps whatever flag it had: with three rows and a tap on group
                // row 1, rows 0 and 2 are cleared and row 1 is unchanged.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        if (list.get(i).getIsGroup() == 1) {
                            // The token stored by SPUtils under Constants.SP_TOKEN is appended as
                            // the token query parameter; group rows send no switch request.
                            String UrlString="https://group-dashboard.example/?token=" + SPUtils.getInstance().getString(Constants.SP_TOKEN);
                            IMRouter.startExternalWebActivity(CompanySelectActivity.this, UrlString, list.get(i).getCompanyName());
                        } else {
                            list.get(i).setSelect(true);
                            // The request starts here, inside the loop, before the later rows are
                            // cleared and the list is saved.
                            switchCompany(selectCompanyAdapter.getData().get(position).getCompanyId());
                        }
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                // Both branches save the flags and refresh the adapter.
                MMKVUtils.setUserCompanyInfo(list);
                selectCompanyAdapter.setNewData(list);
            }
        });
    }

    /**
     * On failure the progress is hidden and the selection held before the tap is written back to
     * MMKV and the list.
     */
    private void switchCompany(String companyId) {
        MyProgressUtil.showProgress(this);
        HttpCompanyApi.requestSwitchCompany(this, companyId, new DefaultObserver<SwitchCompanyBean>() {
            @Override
            public void onFail(int code, String message) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(message);
                // Nothing is restored when no list was cached at tap time.
                if (previousCompanyList != null) {
                    MMKVUtils.setUserCompanyInfo(previousCompanyList);
                    selectCompanyAdapter.setNewData(previousCompanyList);
                }
            }

            @Override
            public void onSuccess(SwitchCompanyBean switchCompanyBean) {
                ToastUtils.showToast("选择成功");
                MyProgressUtil.hideProgress();
                // Subscribers registered for the select_company tag are notified; the payload is
                // an empty string.
                RxBus.get().post("select_company", "");
                // After 500 ms the whole activity stack is finished and SplashActivity is started;
                // finish() also ends this screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.finishAllActivities();
                        ActivityUtils.startActivity(SplashActivity.class);
                        finish();
                    }
                }, 500);

            }
        });
    }

}
