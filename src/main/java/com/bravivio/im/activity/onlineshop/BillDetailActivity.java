/*
 * Shows one bookkeeping record passed in the launching Intent and lets the user edit it or delete
 * it after confirming. open() stores the record under the "fundAccountBean" extra; onCreate
 * registers with RxBus, then initView reads that extra and fillData renders it into the bound text
 * views. Editing is handed to KeepAccountsActivity, and a later "BILL_UPDATE_DONE" bus event
 * replaces the held record and re-renders it. delete() sends the record's book id to the server
 * and, on success, broadcasts "BILL_DELETE_DONE" and closes the screen; the RxBus registration
 * made in onCreate is removed in onDestroy.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.DateUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.AssetRecordsDetailsBean;
import com.bravivio.tt.retrofit.model.shop.IntentBeanKeepAccounts;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class BillDetailActivity extends BaseActivity {
    @BindView(R.id.amount_title_tv)
    TextView mAmountTitleTv;
    @BindView(R.id.amount_tv)
    TextView mAmountTv;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;
    @BindView(R.id.account_tv)
    TextView mAccountTv;
    @BindView(R.id.operator_tv)
    TextView mOperatorTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    /**
     * The record on screen; it stays null when the Intent has no "fundAccountBean" extra, and then
     * fillData renders nothing and delete sends nothing.
     */
    private AssetRecordsDetailsBean mFundBean;

    /**
     * The record travels as a Serializable extra, and its key must match the one read back in
     * initView.
     */
    public static void open(Context context, AssetRecordsDetailsBean bean) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra("fundAccountBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets billUpdateDone receive edits made in KeepAccountsActivity;
        // onDestroy unregisters so the bus stops delivering to the finished activity.
        RxBus.get().register(this);
        setTitle("账单详情");
        setTopLineVisible(View.GONE);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            mFundBean = (AssetRecordsDetailsBean) getIntent().getSerializableExtra("fundAccountBean");
        }
        fillData();
    }

    private void fillData() {
        if (mFundBean!=null){
            // Only fee_type 1 is labelled as an expense and drawn in black; every other value,
            // including 0, is labelled as income and uses the income colour.
            if(mFundBean.getFee_type()==1){
                mAmountTitleTv.setText("支出");
                mAmountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_85));
            }else{
                mAmountTitleTv.setText("收入");
                mAmountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_income));
            }
            mAmountTv.setText(DecimalFormatUtils.changeF2Y(String.valueOf(mFundBean.getAmount()),true));
            // Each optional text field below falls back to an empty string when null or empty, so
            // no view shows "null".
            mCategoryTv.setText(TextUtils.isEmpty(mFundBean.getCategory())?"":mFundBean.getCategory());
            StringBuilder sbName=new StringBuilder();
            // The account label is the bank name plus a bracketed suffix: the default shop for
            // "default" accounts, otherwise the card number, and no brackets when that value is
            // empty. Example: bank "X" with card "1234" gives "X(1234)".
            if ("default".equals( mFundBean.getAccount_type())){
                //账户类型  default：默认账户
                sbName.append(TextUtils.isEmpty(mFundBean.getDefault_shop())?"":("("+mFundBean.getDefault_shop()+")"));
            }else{
                sbName.append(TextUtils.isEmpty(mFundBean.getAccount_card_num())?"":("("+mFundBean.getAccount_card_num()+")"));
            }
            mAccountTv.setText((TextUtils.isEmpty(mFundBean.getAccount_bank())?"":mFundBean.getAccount_bank())+sbName.toString());
            mOperatorTv.setText(TextUtils.isEmpty(mFundBean.getEmployee())?"":mFundBean.getEmployee());
            // The date is only passed to DateUtil when it is non-empty.
            mDateTv.setText(TextUtils.isEmpty(mFundBean.getDate())?"":DateUtil.formateStringDate2(mFundBean.getDate()));
        }
    }


    /**
     * The same endpoint is used for edits; is_delete true together with a one-element book_ids
     * array asks for this single record to be removed.
     */
    private void delete() {
        if(mFundBean!=null){
            int[] book_ids={mFundBean.getBook_id()};

            Map<String, Object> postMap = new HashMap<>();
            postMap.put("book_ids", book_ids);
            postMap.put("is_delete", true);
            MyProgressUtil.showProgress(this);
            ShopApi.assetEditsOrDeletes(postMap, new DefaultObserver<BaseBean>() {
                @Override
                public void onFail(int i, String s) {
                    ToastUtils.showToast(s);

                }

                @Override
                public void onSuccess(BaseBean baseBean) {
                    // Only error_code 0 counts as success; any other code shows the server message
                    // and keeps the screen open.
                    if (baseBean.getError_code() == 0) {
                        ToastUtils.showToast("删除成功");
                        // The deleted record is posted before finish() so that subscribers on
                        // other screens can drop it from their own lists.
                        RxBus.get().post("BILL_DELETE_DONE", mFundBean);
                        finish();
                    } else {
                        ToastUtils.showToast(baseBean.getError_msg());
                    }
                }
            });
        }

    }

    @OnClick({R.id.edit_tv, R.id.delete_tv})
    public void onClick(View view) {

        if (view.getId() == R.id.edit_tv) {
            // The edited result returns through the BILL_UPDATE_DONE event handled by
            // billUpdateDone, not through an activity result.
            IntentBeanKeepAccounts intentBeanKeepAccounts=new IntentBeanKeepAccounts(mFundBean);
            KeepAccountsActivity.openEdit(this,intentBeanKeepAccounts);
        } else if (view.getId() == R.id.delete_tv) {
            IPhoneDialog.Builder builder = new IPhoneDialog.Builder()
                    .setContext(this)
                    .setIosStyle(true)
                    .setTitleText("提示")
                    .setCenterText("请注意，账单详情一旦删除无法恢复，确定删除吗？")
                    .setCancelText("取消")
                    .setEnsureText("确定删除")
                    .setEnsureColor("#F5222D")
                    .setCancelColor("#D9000000")
                    .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void ok() {
                            // The record is deleted only after the user confirms; cancelling
                            // leaves it untouched.
                            delete();
                        }
                    });

            builder.build();
        }
    }

    /**
     * Runs when another screen posts BILL_UPDATE_DONE; it swaps in the updated record and redraws
     * every field, so the screen shows the edit without a reload.
     */
    @Subscribe(
            tags = {
                    @Tag("BILL_UPDATE_DONE")
            }
    )
    public void billUpdateDone(AssetRecordsDetailsBean fundAccountBean) {
        mFundBean=fundAccountBean;
        fillData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
