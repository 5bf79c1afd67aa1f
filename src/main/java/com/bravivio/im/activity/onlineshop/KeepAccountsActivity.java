/*
 * Records one income or expense entry, or edits an existing one, and submits it through ShopApi.
 * Callers start the screen with openCreate or openEdit. These pack the fee type and second-level
 * category into Intent extras, and in edit mode also the prefilled account, shop, handler, book
 * id, amount and remark; onCreate reads the extras before building the toolbar and views. Account,
 * shop and handler are chosen from lists fetched on demand through ShopApi, cached in fields and
 * shown in one shared options picker keyed by a type code, while the date comes from a separate
 * time picker. On save the chosen beans and typed fields are checked and collected into one map,
 * which goes to create_asset or, in edit mode, to assetEdit with the book id, and then the screen
 * closes.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.utils.EditTextLimitDotTextWatcher;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.DateUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.AssetEditResultBean;
import com.bravivio.tt.retrofit.model.shop.AssetRecordsDetailsBean;
import com.bravivio.tt.retrofit.model.shop.CategoryItemBean;
import com.bravivio.tt.retrofit.model.shop.IntentBeanKeepAccounts;
import com.bravivio.tt.retrofit.model.shop.MemberListBean;
import com.bravivio.tt.retrofit.model.shop.MoneyAccountBean;
import com.bravivio.tt.retrofit.model.shop.ShopListBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks for the four selector buttons and the save button in one onClick, dispatching on
 * the view id.
 */
public class KeepAccountsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvShow;
    private TextView mTvName;
    private Button mItemAccount;
    private Button mItemShop;
    private Button mItemWho;
    private Button mItemTime;
    private EditText mEtRemark;
    private Button mBtnSave;
    private EditText mEtAccount;
    private EditText mEtMoney;
    private EditText mEtShop;
    private EditText mEtWho;
    private EditText mEtTime;
    private TextView mItemShopRootLine;
    private LinearLayout mItemShopRoot;

    /**
     * A value of 2 titles the screen as income and any other value as expense; 1 also hides the
     * shop row and drops the shop requirement on save.
     */
    private int fee_type;
    private boolean is_edit_mode;//是否是编辑模式
    /**
     * These are filled only by openEdit's extras: editBookId is sent as book_id to assetEdit (0 if
     * absent), and editMoney and editRemark prefill the amount and remark fields.
     */
    private int editBookId;
    private String editMoney;
    private String editRemark;

    //二级分类
    private CategoryItemBean childItem;
    //账户
    private MoneyAccountBean.ResultEntity chooseAccount;
    //店铺
    private ShopListBean.ResultEntity.ShopsEntity chooseShop;
    //经手人
    private MemberListBean.ResultEntity chooseMember;

    /**
     * Index of the last picked row in each cached list, used as the picker's initial selection; it
     * stays 0 until the user picks, including in edit mode, where the prefilled bean was not taken
     * from any list.
     */
    private int chooseAccountPosition;
    private int chooseShopPosition;
    private int chooseMemberPosition;

    /**
     * Stays null until the time picker returns a date; while it is null, save sends no date key.
     */
    private Date chooseDate;

    /**
     * Cached after the first non-empty load so later taps reopen the picker without another
     * request; a null or empty list triggers a fresh fetch on the next tap.
     */
    private List<MoneyAccountBean.ResultEntity> moneyAccountList;
    private List<ShopListBean.ResultEntity.ShopsEntity> shopsList;
    private List<MemberListBean.ResultEntity> memberList;


    /**
     * Starts create mode; only the fee type and category are passed, so account, shop and date
     * start empty and initView makes the current user the handler.
     */
    public static void openCreate(Context context, int fee_type, CategoryItemBean childItem) {
        Intent intent = new Intent(context, KeepAccountsActivity.class);
        intent.putExtra("fee_type", fee_type);
        intent.putExtra("child_category", childItem);
        intent.putExtra("is_edit_mode", false);
        context.startActivity(intent);
    }

    /**
     * Starts edit mode from a flat bill bean, rebuilding the category, account, shop and member
     * beans with only the fields this screen shows or submits; a null bean opens nothing.
     */
    public static void openEdit(Context context, IntentBeanKeepAccounts intentBeanKeepAccounts) {
        if (intentBeanKeepAccounts == null) return;
        //二级类别
        CategoryItemBean childItem = new CategoryItemBean();
        childItem.setId(intentBeanKeepAccounts.getCategroyId());
        childItem.setIcon(intentBeanKeepAccounts.getCategroyIcon());
        childItem.setName(intentBeanKeepAccounts.getCategroyName());
        //账户
        MoneyAccountBean.ResultEntity account = new MoneyAccountBean.ResultEntity();
        account.setBank(intentBeanKeepAccounts.getAccountBankName());
        account.setCard_num(intentBeanKeepAccounts.getAccountBankNum());
        account.setAccount_type(intentBeanKeepAccounts.getAccountType());
        account.setShop_name(intentBeanKeepAccounts.getAccountShopName());
        account.setId(intentBeanKeepAccounts.getAccountId());
        //店铺
        ShopListBean.ResultEntity.ShopsEntity shop = new ShopListBean.ResultEntity.ShopsEntity();
        shop.setShop_sn(intentBeanKeepAccounts.getShopSn());
        shop.setShop_name(intentBeanKeepAccounts.getShopName());
        //经手人
        MemberListBean.ResultEntity member = new MemberListBean.ResultEntity();
        member.setUuid(intentBeanKeepAccounts.getMemberUuid());
        member.setName(intentBeanKeepAccounts.getMemberName());

        Intent intent = new Intent(context, KeepAccountsActivity.class);
        intent.putExtra("fee_type", intentBeanKeepAccounts.getFee_type());
        intent.putExtra("child_category", childItem);
        intent.putExtra("is_edit_mode", true);
        intent.putExtra("account", account);
        intent.putExtra("shop", shop);
        intent.putExtra("member", member);
        intent.putExtra("book_id", intentBeanKeepAccounts.getBook_id());
        // The stored amount goes through changeF2Y so the field shows the unit the user types in;
        // save converts it back with changeY2F.
        intent.putExtra("money", DecimalFormatUtils.changeF2Y(intentBeanKeepAccounts.getAmount()));
        intent.putExtra("remark", intentBeanKeepAccounts.getRemark());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent must run first: initToolBar reads fee_type and initView reads childItem,
        // is_edit_mode and the prefilled beans.
        initIntent();
        initToolBar();
        initView();
    }

    private void initToolBar() {
        setTitle(fee_type == 2 ? "记收入" : "记支出");
        setTopLineVisible(View.GONE);
    }

    private void initIntent() {
        // With no fee_type extra the screen falls back to 2 and opens as income.
        this.fee_type = getIntent().getIntExtra("fee_type", 2);
        childItem = (CategoryItemBean) getIntent().getSerializableExtra("child_category");
        is_edit_mode = getIntent().getBooleanExtra("is_edit_mode", false);
        // openCreate does not send these three extras, so in create mode they come back null.
        chooseAccount = (MoneyAccountBean.ResultEntity) getIntent().getSerializableExtra("account");
        chooseShop = (ShopListBean.ResultEntity.ShopsEntity) getIntent().getSerializableExtra("shop");
        chooseMember = (MemberListBean.ResultEntity) getIntent().getSerializableExtra("member");
        editMoney = getIntent().getStringExtra("money");
        editBookId = getIntent().getIntExtra("book_id",0);
        editRemark = getIntent().getStringExtra("remark");
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_keep_accounts;
    }


    private void initView() {
        mIvShow = findViewById(R.id.iv_show);
        mTvName = findViewById(bravivio.imsdk.R.id.tv_name);
        mItemAccount = findViewById(R.id.item_account);
        mItemAccount.setOnClickListener(this);
        mItemShop = findViewById(R.id.item_shop);
        mItemShop.setOnClickListener(this);
        mItemWho = findViewById(R.id.item_who);
        mItemWho.setOnClickListener(this);
        mEtRemark = findViewById(R.id.et_remark);
        mBtnSave = findViewById(bravivio.imui.R.id.btn_save);
        mBtnSave.setOnClickListener(this);

        mEtAccount = findViewById(R.id.et_account);
        mEtMoney = findViewById(R.id.et_money);
        mEtShop = findViewById(R.id.et_shop);
        mEtWho = findViewById(R.id.et_who);
        mEtTime = findViewById(R.id.et_time);
        mItemTime = findViewById(R.id.item_time);
        mItemTime.setOnClickListener(this);
        mItemShopRootLine = findViewById(R.id.item_shop_root_line);
        mItemShopRoot = findViewById(R.id.item_shop_root);//店铺的父布局

        // With no key listener these four fields cannot be typed into; their text is set only by
        // the pickers or the edit prefill, which keeps the shown text and the chosen bean in step.
        this.mEtAccount.setKeyListener(null);
        this.mEtShop.setKeyListener(null);
        this.mEtWho.setKeyListener(null);
        this.mEtTime.setKeyListener(null);

        mEtMoney.addTextChangedListener(new EditTextLimitDotTextWatcher(9, 2));

        // childItem is used with no null check, so both openCreate and openEdit must supply a
        // category.
        mTvName.setText(childItem.getName());
        GlideUtils.loadImage(childItem.getIcon(), R.drawable.bg_placeholder_gray, mIvShow);

        // Edit mode fills each field only when its value arrived and leaves the rest blank for the
        // user to pick.
        if (is_edit_mode) {
            if (chooseAccount != null) mEtAccount.setText(getAccountShow(chooseAccount));
            if (chooseShop != null) mEtShop.setText(chooseShop.getShop_name());
            if (chooseMember != null) mEtWho.setText(chooseMember.getName());
            if (!TextUtils.isEmpty(editMoney)) mEtMoney.setText(editMoney);
            if (!TextUtils.isEmpty(editRemark)) mEtRemark.setText(editRemark);
        } else {
            // 非编辑模式 默认自己为经手人
            MemberListBean.ResultEntity resultEntity = new MemberListBean.ResultEntity();
            // The handler is built from the logged-in user's name and UUID, so save sends that
            // UUID as employee unless another member is picked.
            resultEntity.setName(IMToken.init().getUserName());
            resultEntity.setUuid(IMToken.init().getUUID());
            chooseMember = resultEntity;
            mEtWho.setText(chooseMember.getName());
        }

        // fee_type 为 1 时不显示店铺条目
        if (fee_type == 1) {
            // The shop row and its divider line are hidden or shown together.
            mItemShopRoot.setVisibility(View.GONE);
            mItemShopRootLine.setVisibility(View.GONE);
        } else {
            mItemShopRoot.setVisibility(View.VISIBLE);
            mItemShopRootLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_time:
                showTimer();
                break;
            case R.id.item_who:
                getWhoList();
                break;
            case R.id.item_shop:
                getShopList();
                break;
            case R.id.item_account:
                getAccountList();
                break;
            // Save checks account, then amount, then shop, and stops with a toast at the first one
            // missing; only after all pass does it show progress and send a request.
            case bravivio.imui.R.id.btn_save:
                String account = mEtAccount.getText().toString();
                String money = mEtMoney.getText().toString();
                String shop = mEtShop.getText().toString();
                String remark = mEtRemark.getText().toString();
                // Both the visible account text and the chosen bean must be present.
                if (TextUtils.isEmpty(account) || chooseAccount == null) {
                    ToastUtils.showToast("请选择账户");
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast("请填写金额");
                    return;
                }
                // In edit mode chooseShop holds the prefilled bean from openEdit, so this check
                // passes as long as the shop name is shown.
                if (fee_type != 1 && (TextUtils.isEmpty(shop) || chooseShop == null)) {//fee_type 不为 1 时必须选择店铺
                    ToastUtils.showToast("请选择店铺");
                    return;
                }
                MyProgressUtil.showProgress(mContext);
                Map<String, Object> map = new HashMap<>();
                map.put("fee_type", fee_type);
                map.put("account", chooseAccount.getId());
                // For example "12.5" parses to 12.5; changeY2F converts it to fen and longValue
                // drops any fractional remainder before it is sent as amount.
                double moneyD = Double.parseDouble(money);
                long moneyL = DecimalFormatUtils.changeY2F(moneyD).longValue();
                map.put("amount", moneyL);//----分
                // With fee_type 1 no shop can be picked in create mode, so the key is left out
                // instead of being sent as null.
                if (chooseShop != null)
                    map.put("shop", chooseShop.getShop_sn());
                map.put("category", childItem.getId());
                // employee falls back to an empty string when there is no handler bean.
                map.put("employee", chooseMember != null ? chooseMember.getUuid() : "");
                map.put("remark", remark);
                // The date is sent as yyyy-MM-dd; edit mode never prefills chooseDate, so an
                // edited bill sends a date only when one is picked here.
                if (chooseDate != null)
                    map.put("date", DateUtil.getDateToString("yyyy-MM-dd", chooseDate));
                if (!is_edit_mode){
                    // On success the screen closes after a toast; onFail does nothing in this
                    // callback.
                    ShopApi.create_asset(map, new DefaultObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            ToastUtils.showToast("记账成功");
                            finish();
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
                }else {//账单编辑模式
                    // assetEdit receives the same fields as create plus book_id, which names the
                    // bill being changed.
                    map.put("book_id", editBookId);
                    ShopApi.assetEdit(map, new DefaultObserver<AssetEditResultBean>() {
                        @Override
                        public void onSuccess(AssetEditResultBean s) {
                            ToastUtils.showToast("修改成功");
                            AssetRecordsDetailsBean assetRecordsDetailsBean = s.getResult();
                            // The updated record is posted on RxBus under the BILL_UPDATE_DONE tag
                            // so that subscribers showing this bill can refresh before this screen
                            // closes.
                            RxBus.get().post("BILL_UPDATE_DONE", assetRecordsDetailsBean);
                            finish();
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    private void getWhoList() {
        // A cached non-empty list reopens the picker at once; otherwise the list is fetched and
        // picker type 0 opens from the response.
        if (memberList != null && memberList.size() > 0) {
            showPickerView(0);
            return;
        }
        MyProgressUtil.showProgress(mContext);
        ShopApi.member_list(new DefaultObserver<MemberListBean>() {
            @Override
            public void onSuccess(MemberListBean memberListBean) {
                memberList = memberListBean.getResult();
                // A null result stops here; an empty list reaches showPickerView, which returns
                // without showing anything because it built no items.
                if (memberList == null) return;
                showPickerView(0);
            }
            @Override
            public void onFail(int code, String msg) {}
        });
    }

    private void getShopList() {
        // Same cache-or-fetch pattern as getWhoList, using picker type 1.
        if (shopsList != null && shopsList.size() > 0) {
            showPickerView(1);
            return;
        }
        MyProgressUtil.showProgress(mContext);
        Map<String, Object> map = new HashMap<>();
        ShopApi.shop_list(map, new DefaultObserver<ShopListBean>() {
            @Override
            public void onSuccess(ShopListBean shopListBean) {
                // An empty or missing shop list brings up a dialog whose confirm button opens
                // BindShopActivity; the cache stays empty, so the next tap fetches again and finds
                // any shop bound in the meantime.
                shopsList = shopListBean.getResult().getShops();
                if (shopsList == null || shopsList.size() == 0) {
                    new IPhoneDialog.Builder()
                            .setContext(mContext)
                            .setTitleText("提示")
                            .setCenterText("没有可选店铺，请先绑定店铺")
                            .setCancelText("取消")
                            .setIosStyle(true)
                            .setEnsureColor("#FFF87C27")
                            .setCancelColor("#D9000000")
                            .setEnsureText("绑定店铺")
                            .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void ok() {
                                    BindShopActivity.open(mContext);
                                }
                            }).build();
                    return;
                }
                showPickerView(1);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void getAccountList() {
        // Same cache-or-fetch pattern, using picker type 2.
        if (moneyAccountList != null && moneyAccountList.size() > 0) {
            showPickerView(2);
            return;
        }
        MyProgressUtil.showProgress(mContext);
        ShopApi.money_accounts_list(new DefaultObserver<MoneyAccountBean>() {
            @Override
            public void onSuccess(MoneyAccountBean moneyAccountBean) {
                moneyAccountList = moneyAccountBean.getResult();
                // With no accounts the dialog's confirm button opens AddFundAccountTypeActivity;
                // the empty cache makes the next tap fetch again.
                if (moneyAccountList == null || moneyAccountList.size() == 0) {
                    new IPhoneDialog.Builder()
                            .setContext(mContext)
                            .setTitleText("提示")
                            .setCenterText("暂未创建账户，请创建后重试")
                            .setCancelText("取消")
                            .setIosStyle(true)
                            .setEnsureColor("#FFF87C27")
                            .setCancelColor("#D9000000")
                            .setEnsureText("创建账户")
                            .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void ok() {
                                    AddFundAccountTypeActivity.open(mContext);
                                }
                            }).build();
                    return;
                }

                showPickerView(2);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * type chooses which cached list feeds the picker: 0 members, 1 shops, 2 accounts. The caller
     * must already have loaded that list, because each branch reads it with no null check.
     */
    private void showPickerView(int type) {
        List<String> optionsItems = new ArrayList<>();
        String title = "";
        int choosePostion = 0;//默认选择
        if (type == 0) {
            choosePostion = chooseMemberPosition;
            title = "经手人";
            for (int i = 0; i <memberList.size() ; i++) {
                MemberListBean.ResultEntity resultEntity = memberList.get(i);
                optionsItems.add(resultEntity.getName());
            }
        }
        // This is a plain if rather than else-if, but type 0 matches neither branch below, so each
        // call reads exactly one list.
        if (type == 1) {
            choosePostion = chooseShopPosition;
            title = "所属店铺";
            for (int i = 0; i < shopsList.size(); i++) {
                ShopListBean.ResultEntity.ShopsEntity shopsEntity = shopsList.get(i);
                optionsItems.add(shopsEntity.getShop_name());
            }
        } else if (type == 2) {
            choosePostion = chooseAccountPosition;
            title = "账户";
            for (int i = 0; i < moneyAccountList.size(); i++) {
                MoneyAccountBean.ResultEntity resultEntity = moneyAccountList.get(i);
                optionsItems.add(getAccountShow(resultEntity));
            }
        }
        // With no items there is nothing to choose, so no picker is shown.
        if (optionsItems.size() == 0) {
            return;
        }
        // options1 indexes the same list that built optionsItems, one item per entry in the same
        // order, so it maps straight back to the bean; storing it makes the picker reopen on that
        // row.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type == 0){//经手人
                    chooseMember = memberList.get(options1);
                    chooseMemberPosition = options1;
                    mEtWho.setText(chooseMember.getName());
                }else if (type == 1) {//店铺
                    chooseShop = shopsList.get(options1);
                    chooseShopPosition = options1;
                    mEtShop.setText(chooseShop.getShop_name());
                } else if (type == 2) {//账户
                    chooseAccount = moneyAccountList.get(options1);
                    chooseAccountPosition = options1;
                    mEtAccount.setText(getAccountShow(chooseAccount));
                }
            }
        }).setCancelText("取消")
                .setCancelColor(Color.parseColor("#73000000"))
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#FF6710"))
                .setTitleText(title)
                .setTitleColor(Color.parseColor("#d9000000"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSelectOptions(choosePostion)
                .build();
        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * 根据账户type显示 账户信息
     */
    private String getAccountShow(MoneyAccountBean.ResultEntity resultEntity) {
        // The label is the bank name plus a detail in parentheses: the shop name for accounts of
        // type default, the card number for all others, or no parentheses when that detail is
        // empty. For example, bank "B" of type default with shop "S" gives "B(S)", while another
        // type with card number "1234" gives "B(1234)".
        String bank = resultEntity.getBank();
        String card_num = resultEntity.getCard_num();
        String shop_name = resultEntity.getShop_name();
        StringBuilder show = new StringBuilder();
        show.append(bank);
        if ("default".equals(resultEntity.getAccount_type())) {
            if (!TextUtils.isEmpty(shop_name)) {
                show.append("(");
                show.append(shop_name);
                show.append(")");
            }
        } else {//非默认账户
            if (!TextUtils.isEmpty(card_num)) {
                show.append("(");
                show.append(card_num);
                show.append(")");
            }
        }
        return show.toString();
    }

    /**
     * Only year, month and day are shown, starting at today's date. The chosen date is kept in
     * chooseDate, displayed as yyyy-MM-dd and sent the same way on save.
     */
    private void showTimer() {
        //可选时间范围的起点
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        //可选时间范围的终点
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 1, 1);
        // The picked date is stored in chooseDate and shown in the same yyyy-MM-dd form that save
        // sends; the hour, minute and second columns are hidden by setType.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                chooseDate = date;
                mEtTime.setText(DateUtil.getDateToString("yyyy-MM-dd", date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#73000000"))
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#FF6710"))
                .setTitleText("记账时间")
                .setTitleColor(Color.parseColor("#d9000000"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(Calendar.getInstance())//当前选中时间
                .build();
        // A new picker is built on every tap, so it always opens on the current date instead of
        // the last choice.
        pvTime.show();
    }

}
