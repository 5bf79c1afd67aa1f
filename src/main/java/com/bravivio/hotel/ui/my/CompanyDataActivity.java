/*
 * Shows a company's profile: on creation it fetches the company info over HTTP behind a progress
 * dialog and fills the logo, full name, short name, trade and staff-size rows from the response.
 * Rows edited in other screens report back through onActivityResult, which writes the returned
 * text straight into the matching row without fetching again. The fetch never touches the head
 * icon, financing size or web URL rows. Runtime permission results are forwarded to
 * EasyPermissions, which calls back into this activity's PermissionCallbacks methods.
 */
package com.bravivio.hotel.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.ResourceUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.clouderwork.widget.SettingItemView;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.CompanyInfoDetailBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 企业资料
 */

public class CompanyDataActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.item_logo)
    SettingItemView itemLogo;
    @BindView(R.id.iv_logo_icon)
    ImageView ivLogoIcon;
    @BindView(R.id.item_full_name)
    SettingItemView itemFullName;
    @BindView(R.id.item_short_name)
    SettingItemView itemShortName;
    @BindView(R.id.item_head_icon)
    SettingItemView itemHeadIcon;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.item_trade)
    SettingItemView itemTrade;
    @BindView(R.id.item_financing_size)
    SettingItemView itemFinancingSize;
    @BindView(R.id.item_personnel_size)
    SettingItemView itemPersonnelSize;
    @BindView(R.id.item_web_url)
    SettingItemView itemWebUrl;
    private static final int PERMISSION_FOR_STOREAGE = 1000;


    @Override
    protected int getViewId() {
        return R.layout.activity_company_data;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private int choosePicType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("企业资料");
        // The fetch runs once per creation, so a recreated activity, such as after a rotation,
        // requests the data again.
        getCompanyData();
    }

    private void getCompanyData() {
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.requestCompanyInfo(this, new DefaultObserver<CompanyInfoDetailBean>() {
            @Override
            public void onFail(int code, String message) {
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(CompanyInfoDetailBean companyInfoDetailBean) {
                MyProgressUtil.hideProgress();
                // A null content leaves every row unchanged.
                if (companyInfoDetailBean.getContent() != null) {
                    // A null logo URL shows the bundled default logo directly; otherwise Glide
                    // loads the URL, and the same default drawable is passed along with it.
                    if (companyInfoDetailBean.getContent().getCompanyLogo() == null) {
                        ivLogoIcon.setImageResource(R.drawable.ic_default_company_logo);
                    } else {
                        GlideUtil.showImage(companyInfoDetailBean.getContent().getCompanyLogo(), ivLogoIcon, ResourceUtils.getDrawable(R.drawable.ic_default_company_logo));
                    }
                    itemFullName.setRightText(companyInfoDetailBean.getContent().getCompanyName());
                    itemShortName.setRightText(companyInfoDetailBean.getContent().getCompanyAbbreviation());
                    // Trade type is a nested object, so it is null-checked before its name is
                    // read; the plain name fields go to the rows as they are, even when null.
                    if (companyInfoDetailBean.getContent().getTradeType() != null) {
                        itemTrade.setRightText(companyInfoDetailBean.getContent().getTradeType().getTradeName());
                    }
                    itemPersonnelSize.setRightText(companyInfoDetailBean.getContent().getStaffSize());
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The trade picker result (request 101) is handled before the result-code check, so any
        // non-null Intent updates the row even when the result is not RESULT_OK. The two level
        // names are joined with a slash: Hotel and Resort give Hotel/Resort. A missing extra is
        // rendered by string concatenation as the text null.
        if (requestCode == 101 && data != null) {
            String tradeName = data.getStringExtra("hangye1");
            String tradeName2 = data.getStringExtra("hangye2");
            String tradeId = data.getStringExtra("hangye1Id");
            String tradeId2 = data.getStringExtra("hangye2Id");
            String str = tradeName + "/" + tradeName2;
            itemTrade.setRightText(str);
            return;
        }
        // Every other request code needs RESULT_OK before its extras are read.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10011://企业简称
                // The short-name and web-URL editors both return their text under the extra key
                // result, so only the request code tells them apart.
                String result = data.getStringExtra("result");
                itemShortName.setRightText(result);
                break;
            case 10012://企业网址
                String resultUrl = data.getStringExtra("result");
                itemWebUrl.setRightText(resultUrl);
                break;
            case 10010:
                String qpath = data.getStringExtra("uri");

                break;

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }


}
