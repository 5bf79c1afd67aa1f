/*
 * Shows the "my" tab: the selected company's name and logo, the user name, a masked phone number
 * and the app version, plus entries that open company, account, password and report screens. Each
 * onResume reads the name and phone from MMKV and sends two requests. The current-company reply
 * marks the matching entry of the stored company list as selected and redraws the header, and the
 * company-list reply replaces the stored list. That stored list is the state shared with
 * initSelectCompany and the RxBus handlers, which are registered in onCreateView and unregistered
 * in onDestroyView.
 */
package com.bravivio.hotel.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.ui.activity.SkinManager;
import com.bravivio.hotel.ui.fragment.BaseImmersionFragment;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.im.common.IMRouter;
import com.bravivio.hotel.utils.MMKVUtils;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.CompanyListBean;
import com.bravivio.tt.retrofit.model.hotel.CurrentCompanyBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseImmersionFragment {

    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;


    @BindView(R.id.company_setting)
    RelativeLayout companySetting;

    @BindView(R.id.status_bar_view)
    View statusBarView;

    @BindView(R.id.tv_login_account)
    TextView tvLoginAccount;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @BindView(R.id.company_info_rl)
    RelativeLayout companyInfoRl;

    /**
     * Cleared on the first visible call of setUserVisibleHint; nothing in this class adds to it.
     */
    private Map<String, Object> waitForHandlerMsg = new HashMap<>();
    View mView;
    /**
     * True until the first time the fragment becomes visible.
     */
    private boolean isFirstCreate = true;
    private MyHandler myHandler = new MyHandler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_companymy, container, false);
        ButterKnife.bind(this, mView);
        // Sizes the placeholder view to the system status bar height so content starts below it.
        ImmersionBar.setStatusBarView(this, statusBarView);
        refreshSkinUI();
        // Pairs with the unregister in onDestroyView, once per created view.
        RxBus.get().register(this);
        return mView;
    }

    public void refreshSkinUI() {
        SkinManager.getInstance().getSkinType();
    }


    private void initSelectCompany() {
        // Every entry is scanned, so if several are flagged as selected the last one wins; with
        // none selected the header keeps its previous name and logo.
        if (MMKVUtils.getUserCompanyInfoList() != null) {
            for (int i = 0; i < MMKVUtils.getUserCompanyInfoList().size(); i++) {
                if (MMKVUtils.getUserCompanyInfoList().get(i).getSelect()) {
                    tvCompanyName.setText(MMKVUtils.getUserCompanyInfoList().get(i).getCompanyName());
                    // An empty or null logo URL shows the bundled default image; otherwise that
                    // image is passed to GlideUtil along with the URL.
                    if (!TextUtils.isEmpty(MMKVUtils.getUserCompanyInfoList().get(i).getCompanyLogo()))
                        GlideUtil.showImage(MMKVUtils.getUserCompanyInfoList().get(i).getCompanyLogo(), ivCompanyLogo, ResourceUtils.getDrawable(R.drawable.ic_default_company_logo));
                    else ivCompanyLogo.setImageResource(R.drawable.ic_default_company_logo);

                }

            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {


            // Only the first visible call clears the pending map; later ones call handlerMsg.
            if (isFirstCreate) {
                isFirstCreate = false;
                waitForHandlerMsg.clear();
            } else {
                // 处理消息
                handlerMsg();
            }

        }
    }

    @OnClick({R.id.current_company,
            R.id.company_info_rl,
            R.id.company_setting, R.id.delete_account,
            R.id.rlReport, R.id.rl_modify_pwd})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.current_company:
                ActivityUtils.startActivity(CompanySelectActivity.class);
                break;

            case R.id.delete_account:
                ActivityUtils.startActivity(CancelAccountTipActivity.class);
                break;

            case R.id.rl_modify_pwd:
                ActivityUtils.startActivity(ModifyPwdActivity.class);
                break;

            case R.id.rlReport:

                // The stored login token is appended as the token query parameter.
                String url = "https://report.example/history?token=" + SPUtils.getInstance().getString(Constants.SP_TOKEN);

                IMRouter.startWorkLineWebActivity(getContext(), url);

                break;

            case R.id.company_info_rl:

                startActivity(new Intent(getContext(), CompanyDataActivity.class));

                break;

            case R.id.company_setting:
                startActivity(new Intent(getContext(), Setting2Activity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // handlerMsg runs here only while the fragment is visible, in line with
        // setUserVisibleHint's later calls.
        if (isVisible())
            handlerMsg();

        // The two requests run independently, and whichever answers last decides what the stored
        // list holds: getCompanyList replaces it whole, while getCurrentCompany rewrites only the
        // select flags.
        getCurrentCompany();
        getCompanyList();
        // The immersion bar is set up 500 ms after resume through the fragment's own handler.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initImmersionBar();
            }
        }, 500);

        String username = MMKVUtils.getString(MMKVUtils.mmapId, MMKVUtils.USERNAME);
        String phone = MMKVUtils.getString(MMKVUtils.mmapId, MMKVUtils.PHONE);
        LogUtils.i("myLog phone: "+ phone);
        tvName.setText(username);
        try {
            // Mask the middle digits of the phone number
            phone = phone.substring(0, 3)+" **** "+phone.substring(7, 11);
        } catch (Exception e) {
            LogUtils.i("myLog error: " + e.getMessage());
            e.printStackTrace();
        }
        // A value shorter than 11 characters, or null, makes the masking throw; the exception is
        // logged and the value read from MMKV is shown unmasked.
        tvLoginAccount.setText(phone);

        tvVersion.setText(AppUtils.getAppVersionName());
    }

    @Subscribe(tags = {@Tag("refreshSkin")})
    public void refreshSkin(String msg) {
        refreshSkinUI();
    }

    /** A company switch elsewhere (the data centre's popup) has stored the chosen company as selected. */
    @Subscribe(tags = {@Tag("select_company")})
    public void selectCompany(String companyId) {
        // The id argument is not read; the header is rebuilt from the stored list's select flags.
        initSelectCompany();
    }


    private void getCurrentCompany() {

        HttpCompanyApi.requestCurrentCompany(getContext(), new DefaultObserver<CurrentCompanyBean>() {
            @Override
            public void onSuccess(CurrentCompanyBean bean) {
                // Content is the current company's id; a nonzero code or null content leaves
                // everything unchanged.
                if (bean.getCode() == 0) {
                    if (bean.getContent() != null) {
                        List<CompanyListBean.ContentDTO> userCompanyInfoList = MMKVUtils.getUserCompanyInfoList();
                        // With no stored list there is nothing to mark, so the header is not
                        // touched.
                        if (userCompanyInfoList == null) return;
                        for (int i = 0; i < userCompanyInfoList.size(); i++) {
                            // Every entry whose id matches is selected and every other is cleared,
                            // so the stored list ends with the server's choice.
                            if (TextUtils.equals(userCompanyInfoList.get(i).getCompanyId(), bean.getContent())) {
                                userCompanyInfoList.get(i).setSelect(true);
                            } else userCompanyInfoList.get(i).setSelect(false);
                        }
                        // Saved before initSelectCompany, which reads the list back from MMKV
                        // rather than using this local copy.
                        MMKVUtils.setUserCompanyInfo(userCompanyInfoList);
                        initSelectCompany();
                    }
                }
            }

            // Failures are ignored; the header keeps what the stored list last produced.
            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    private void getCompanyList() {
        HttpCompanyApi.requestCompanyList(getContext(), new DefaultObserver<CompanyListBean>() {

            @Override
            public void onSuccess(CompanyListBean dataDTO) {
                // Only a zero code with content replaces the stored list, and nothing is redrawn
                // here, so the new data appears on the next initSelectCompany call.
                if (dataDTO.getCode() == 0) {
                    if (dataDTO.getContent() != null) {
                        MMKVUtils.setUserCompanyInfo(dataDTO.getContent());
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }


    private void handlerMsg() {
    }

    static class MyHandler extends Handler {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so refreshSkin and selectCompany stop
        // receiving events once the view is gone.
        RxBus.get().unregister(this);
        super.onDestroyView();

    }
}
