/*
 * Screen for entering a new supplier and submitting it to the shop API under the current company.
 * On creation it sets the owner to the logged-in user, shows the first status label and starts
 * loading the area tree in the background. Tapping a row opens a contact chooser (its result comes
 * back through onActivityResult with request code 100), a two-item status picker or a three-level
 * area popup. Each of these writes into fields that addSupplier reads later. addSupplier checks
 * the inputs in order, builds a parameter map and, on success, posts an RxBus event and finishes.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.popupwindow.ChoiceSupplierAreaPop;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.AreaDataBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddSupplierActivity extends BaseActivity {
    @BindView(R.id.txt_supplier_name)
    TextView txtSupplierName;
    @BindView(R.id.edt_supplier_name)
    EditText edtSupplierName;
    @BindView(R.id.edt_supplier_simple_name)
    EditText edtSupplierSimpleName;
    @BindView(R.id.txt_belong_tip)
    TextView txtBelongTip;
    @BindView(R.id.img_more1)
    ImageView imgMore1;
    @BindView(R.id.txt_belong_person)
    TextView txtBelongPerson;
    @BindView(R.id.rl_belong)
    RelativeLayout rlBelong;
    @BindView(R.id.txt_suppler_tip)
    TextView txtSupplerTip;
    @BindView(R.id.img_more2)
    ImageView imgMore2;
    @BindView(R.id.txt_suppler_status)
    TextView txtSupplerStatus;
    @BindView(R.id.txt_area_tip)
    TextView txtAreaTip;
    @BindView(R.id.img_more3)
    ImageView imgMore3;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.txt_address_detail)
    TextView txtAddressDetail;
    @BindView(R.id.edt_address_detail)
    EditText edtAddressDetail;
    @BindView(R.id.txt_suppler_contact)
    TextView txtSupplerContact;
    @BindView(R.id.edt_supplier_contact)
    EditText edtSupplierContact;
    @BindView(R.id.txt_suppler_phone)
    TextView txtSupplerPhone;
    @BindView(R.id.edt_supplier_phone)
    EditText edtSupplierPhone;
    @BindView(R.id.txt_suppler_mail)
    TextView txtSupplerMail;
    @BindView(R.id.edt_supplier_mail)
    EditText edtSupplierMail;
    @BindView(R.id.txt_suppler_wx)
    TextView txtSupplerWx;
    @BindView(R.id.edt_supplier_wx)
    EditText edtSupplierWx;
    @BindView(R.id.txt_suppler_qq)
    TextView txtSupplerQq;
    @BindView(R.id.edt_supplier_qq)
    EditText edtSupplierQq;
    @BindView(bravivio.imsdk.R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.edt_desc)
    EditText edtDesc;
    @BindView(R.id.txt_commit)
    TextView txtCommit;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;
    @BindView(R.id.rl_supplier_status)
    RelativeLayout rlSupplierStatus;

    /**
     * Owner of the new supplier. It starts as the logged-in user's name and uuid and is replaced
     * by whatever the contact chooser returns, which may be null.
     */
    private OrgBean orgBean;
    /**
     * Status labels in picker order, where index i matches status code i + 1. initView fills it
     * once, before anything reads from it.
     */
    private List<String> supplierList = new ArrayList<>();

    /**
     * Status code sent as supplierStatus, counted from 1: code 1 is the first label and code 2 the
     * second.
     */
    private int supplierStatus = 1;
    /**
     * Comma-joined value codes of the chosen province, city and district. It stays empty, and is
     * sent empty, until the area popup reports a choice.
     */
    private String cityInfo = "";
    /**
     * Area tree loaded by getAreadata. It is null until that request succeeds, and the area row
     * ignores taps while it is null or empty.
     */
    private AreaDataBean areaDataBean;
    /**
     * Last chosen indexes into the area tree, where -1 means nothing is chosen yet. They are
     * passed back to the popup so it reopens on the previous selection.
     */
    private int mProvincePosition = -1, mCityPosition = -1, mAreaPosition = -1;


    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, AddSupplierActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加供应商");
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Sets the owner to the current user by default, so a supplier can be submitted without
        // opening the contact chooser.
        orgBean = new OrgBean();
        orgBean.setName(IMToken.init().getUserName());
        orgBean.setUuid(SharedPreferencesUtil.instance().getUUid());

        // initView reads orgBean and supplierList, so it has to run after the owner is set.
        initView();

    }


    private void initView() {
        supplierList.add("未合作");
        supplierList.add("已合作");

        txtBelongPerson.setText(orgBean.getName());

        // supplierStatus starts at 1, so this shows the label at index 0.
        txtSupplerStatus.setText(supplierList.get(supplierStatus - 1));
        // This load runs asynchronously, and the area row does nothing until the response arrives.
        getAreadata();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_supplier;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick({R.id.rl_belong, R.id.rl_supplier_status, R.id.txt_commit, R.id.rl_area})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_belong:
                CommonUtil.hideInput(AddSupplierActivity.this);
                // Request code 100 is the one onActivityResult checks before taking the returned
                // OrgBean.
                ChoiceSupplierContactActivity.open(mContext, 100, orgBean);
                break;

            case R.id.rl_supplier_status:
                CommonUtil.hideInput(AddSupplierActivity.this);
                showSupplierStatus();
                break;
            case R.id.txt_commit:
                addSupplier();
                break;
            case R.id.rl_area:
                CommonUtil.hideInput(AddSupplierActivity.this);
                // Returns without showing a popup when the tree has not loaded or came back empty.
                if (areaDataBean == null || areaDataBean.getContent() == null || areaDataBean.getContent().isEmpty()) {
                    return;
                }
                ChoiceSupplierAreaPop choiceSupplierAreaPop = new ChoiceSupplierAreaPop(mContext);
                choiceSupplierAreaPop.setData(areaDataBean.getContent());
                choiceSupplierAreaPop.setSelectedPosition(mProvincePosition, mCityPosition, mAreaPosition);
                choiceSupplierAreaPop.setmCallBack(new ChoiceSupplierAreaPop.CallBack() {
                    @Override
                    public void click(int provicePosition, int cityPosition, int areaPosition) {
                        mProvincePosition = provicePosition;
                        mCityPosition = cityPosition;
                        mAreaPosition = areaPosition;
                        List<AreaDataBean.ContentBean> list = areaDataBean.getContent();
                        // Walks from the province to its city to that city's district using the
                        // returned indexes. For indexes 0, 2, 1 it joins the values of content[0],
                        // its children[2] and that child's children[1] with commas. The next line
                        // builds the shown text the same way from their labels.
                        cityInfo = list.get(provicePosition).getValue() + "," + list.get(provicePosition).getChildren().get(cityPosition).getValue() + "," + list.get(provicePosition).getChildren().get(cityPosition).getChildren().get(areaPosition).getValue();
                        txtArea.setText(list.get(provicePosition).getLabel() + "," + list.get(provicePosition).getChildren().get(cityPosition).getLabel() + "," + list.get(provicePosition).getChildren().get(cityPosition).getChildren().get(areaPosition).getLabel());
                    }
                });
                new XPopup.Builder(mContext)
                        .autoOpenSoftInput(true)
                        .asCustom(choiceSupplierAreaPop)
                        .show();
                break;
        }
    }


    private void showSupplierStatus() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the wheel index counted from 0, so picking the second label gives
                // status 2.
                supplierStatus=options1+1;
                txtSupplerStatus.setText(supplierList.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("供应商状态")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTitleColor(Color.parseColor("#d9000000"))
                .setSubmitColor(Color.parseColor("#FFFF6710"))
                .setCancelColor(Color.parseColor("#73000000"))
                .setTitleBgColor(0xFFFFFFFF)//标题栏背景色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setContentTextSize(15)
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(true)
                .build();
        // The single-column picker lists supplierList in order, which keeps each wheel index
        // matched to its status code.
        pvOptions.setPicker(supplierList);
        pvOptions.show();

    }

    /**
     * Runs the checks in order and stops at the first failure with a toast. Name (2-20 chars),
     * contact and a phone that passes ContextUtils.isPhone are required. Short name (2-10), mail
     * and remark (2-200) are checked only when filled in.
     */
    private void addSupplier() {
        if (TextUtils.isEmpty(edtSupplierName.getText().toString())) {
            Toast.makeText(mContext, "供应商名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Length counts Java chars, so a one-character name is rejected, and so is a 21-character
        // one.
        if (edtSupplierName.getText().toString().length() < 2 || edtSupplierName.getText().toString().length() > 20) {
            Toast.makeText(mContext, "供应商名称长度为2-20", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(edtSupplierSimpleName.getText().toString()) && (edtSupplierSimpleName.getText().toString().length() < 2 || edtSupplierSimpleName.getText().toString().length() > 10)) {
            Toast.makeText(mContext, "供应商简称长度为2-10", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edtSupplierContact.getText().toString())) {
            Toast.makeText(mContext, "供应商联系人不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edtSupplierPhone.getText().toString())) {
            Toast.makeText(mContext, "供应商联系人手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!ContextUtils.isPhone(edtSupplierPhone.getText().toString())) {
            Toast.makeText(mContext, "供应商联系人手机号格式不正确,请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!TextUtils.isEmpty(edtSupplierMail.getText().toString()) && !ContextUtils.isEmail(edtSupplierMail.getText().toString())) {
            Toast.makeText(mContext, "邮箱格式不正确,请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(edtDesc.getText().toString())) {
            if (edtDesc.getText().toString().length() < 2 || edtDesc.getText().toString().length() > 200) {
                Toast.makeText(mContext, "备注长度为2-200", Toast.LENGTH_SHORT).show();
                return;
            }
        }


        Map<String, Object> map = new HashMap<>();
        // Sends an empty uuid when the contact chooser returned no OrgBean.
        map.put("userUuid", orgBean == null ? "" : orgBean.getUuid());
        map.put("supplierName", edtSupplierName.getText().toString());
        map.put("shortName", edtSupplierSimpleName.getText().toString());
        map.put("supplierStatus", supplierStatus);
        // Sent empty when no area was chosen, because the area is not one of the required checks.
        map.put("city", cityInfo);
        map.put("addr", edtAddressDetail.getText().toString());
        map.put("simpleDes", edtDesc.getText().toString());
        map.put("linkName", edtSupplierContact.getText().toString());
        // The phone field is sent as celephone, and telephone is always sent empty.
        map.put("telephone", "");
        map.put("celephone", edtSupplierPhone.getText().toString());
        map.put("qq", edtSupplierQq.getText().toString());
        map.put("wechat", edtSupplierWx.getText().toString());
        map.put("email", edtSupplierMail.getText().toString());
        MyProgressUtil.showProgress(mContext);
        // Submits under the current company id. On failure the server message is shown as a toast
        // and the screen stays open, so the user can correct the input and commit again.
        ShopApi.supplierAndLinkman(map, UserProvider.getCompanyId(), new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onFail(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(BaseBeanTwo baseBean) {
                // Broadcasts the ADD_SUPPLIER_SUCCESS tag with an empty payload, then closes the
                // screen.
                RxBus.get().post("ADD_SUPPLIER_SUCCESS", "");
                finish();
            }
        });
    }

    /**
     * Requests the area tree once per screen. Failures are ignored, and a null body leaves
     * areaDataBean unchanged.
     */
    private void getAreadata() {
        ShopApi.getAreadata(new DefaultObserver<AreaDataBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(AreaDataBean baseBean) {
                if (baseBean == null) {
                    return;
                }
                areaDataBean = baseBean;
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent there is no chosen owner, so the current one is kept.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            // If the extra is absent, orgBean becomes null and the label keeps the old name.
            // addSupplier then sends an empty userUuid.
            orgBean = (OrgBean) data.getSerializableExtra("orgbean");
            if (orgBean == null) {
                return;
            }
            txtBelongPerson.setText(orgBean.getName());
        }


    }
}
