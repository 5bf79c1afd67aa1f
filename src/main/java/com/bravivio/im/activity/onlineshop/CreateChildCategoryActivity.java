/*
 * Form for creating or editing a child category under parent_category_id for a given fee_type,
 * with a name and an optional icon. open passes the settings as Intent extras, and onCreate reads
 * them before building the views; in edit mode the passed CategoryItemBean fills in the name and
 * icon. Save checks that the name is not empty, then calls add_new_category or edit_categories. On
 * success it posts an RxBus event tagged CATEGROY_CREATE_SUCCESS or CATEGROY_MODIFY_SUCCESS,
 * carrying fee_type and the category, and finishes. The icon list is fetched on the first icon tap
 * and reused after that.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.view.CreateCategoryIconListDialog;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.CategoryCreateBean;
import com.bravivio.tt.retrofit.model.shop.CategoryIconBean;
import com.bravivio.tt.retrofit.model.shop.CategoryItemBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 新增子Category
 */

public class CreateChildCategoryActivity extends BaseActivity implements View.OnClickListener {
    private Button mBtnSave;
    /**
     * Defaults to 2 when the extra is missing, and is sent unchanged in both requests.
     */
    private int fee_type;
    private int parent_category_id;
    private boolean edit_mode;
    private CategoryItemBean child_category_item;
    private ImageView mIvAddIcon;
    /**
     * Icon list cached after the first successful fetch; null until then.
     */
    private ArrayList<CategoryIconBean.ResultEntity> mDataIcons;
    private EditText mEtInputName;
    /**
     * Icon URL that will be sent with the request; null or empty means no icon and shows the
     * placeholder.
     */
    private String currentImgUrl;
    /**
     * Last icon picked in the dialog; its id preselects that icon when the dialog opens again.
     */
    private CategoryIconBean.ResultEntity chooseIconBean;

    /**
     * Create mode, with no existing item.
     */
    public static void open(Context mContext, int fee_type, int parent_category_id) {
        open(mContext, fee_type, parent_category_id, false, null);
    }

    /**
     * Launched with startActivity rather than for a result, so callers learn about a save through
     * the RxBus event.
     */
    public static void open(Context mContext, int fee_type, int parent_category_id, boolean edit_mode, CategoryItemBean child_category_item) {
        Intent mIntent = new Intent(mContext, CreateChildCategoryActivity.class);
        mIntent.putExtra("fee_type", fee_type);
        mIntent.putExtra("parent_category_id", parent_category_id);
        mIntent.putExtra("edit_mode", edit_mode);
        mIntent.putExtra("child_category_item", child_category_item);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent must run first because edit_mode and child_category_item are read below.
        // initView resets currentImgUrl to null, and in edit mode updateIcon then sets it to the
        // stored icon.
        initIntent();
        initView();
        if (edit_mode) {
            setTitle("修改类别");
            if (child_category_item != null) {
                updateIcon(child_category_item.getIcon());
                mEtInputName.setText(child_category_item.getName());
            }
        } else {
            setTitle("新建类别");
        }
    }

    private void initIntent() {
        fee_type = getIntent().getIntExtra("fee_type", 2);
        parent_category_id = getIntent().getIntExtra("parent_category_id", 0);
        edit_mode = getIntent().getBooleanExtra("edit_mode", false);
        child_category_item = (CategoryItemBean) getIntent().getSerializableExtra("child_category_item");
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_create_child_category;
    }

    private void initView() {
        mIvAddIcon = findViewById(R.id.iv_add_icon);
        mIvAddIcon.setOnClickListener(this);
        mBtnSave = findViewById(bravivio.imui.R.id.btn_save);
        mBtnSave.setOnClickListener(this);
        mEtInputName = findViewById(R.id.et_input_name);

        // Starts with the placeholder image and no icon URL.
        updateIcon(null);
    }

    /**
     * Stores the URL that save will send, and shows the placeholder whenever the URL is null or
     * empty.
     */
    private void updateIcon(String icon_url) {
        currentImgUrl = icon_url;
        if (TextUtils.isEmpty(icon_url)) {
            GlideUtils.loadImage(R.drawable.icon_account_create_category_add_icon, mIvAddIcon);
        } else {
            GlideUtils.loadImage(icon_url, mIvAddIcon);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == bravivio.imui.R.id.btn_save) {
            // Only an empty string is rejected; the name is sent as typed.
            String input = mEtInputName.getText().toString();
            if (TextUtils.isEmpty(input)) {
                ToastUtils.showToast("名称不能为空");
                return;
            }
            if (edit_mode) {
                editCategory(input);
            } else {
                createCategory(input);
            }
        } else if (id == R.id.iv_add_icon) {
            // A cached non-empty list is reused. Otherwise the list is fetched, and a successful
            // fetch is cached and shown even if it is empty.
            if (mDataIcons != null && mDataIcons.size() > 0) {
                showIconsDialog(mDataIcons);
            } else {
                MyProgressUtil.showProgress(mContext);
                ShopApi.category_icons(new DefaultObserver<CategoryIconBean>() {
                    @Override
                    public void onFail(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(CategoryIconBean result) {
                        if (result != null && result.getResult() != null) {
                            mDataIcons = result.getResult();
                            showIconsDialog(mDataIcons);
                        }
                    }
                });
            }
        }
    }

    private void showIconsDialog(ArrayList<CategoryIconBean.ResultEntity> datas) {
        // When no icon has been picked yet, 0 is passed as the preselected id; this is also the
        // case in edit mode, where chooseIconBean starts null.
        CreateCategoryIconListDialog dialog = CreateCategoryIconListDialog
                .newInstance(datas, chooseIconBean == null ? 0 : chooseIconBean.getId());
        dialog.setOnChooseListener(new CreateCategoryIconListDialog.OnChooseListener() {
            @Override
            public void onResult(CategoryIconBean.ResultEntity item) {
                chooseIconBean = item;
                updateIcon(item.getImg_url());
            }
        });
        dialog.showDialog(mAppActivity);
    }

    private void editCategory(String input) {
        MyProgressUtil.showProgress(mContext, false);
        // This requires child_category_item to be non-null. The item is updated before the
        // request, so the success event carries the new name and icon.
        child_category_item.setName(input);
        child_category_item.setIcon(currentImgUrl);

        Map<String, Object> mMap = new HashMap<>();
        // The category's own id goes under "category_id", and its parent under "parent_id".
        mMap.put("category_id", child_category_item.getId());
        mMap.put("parent_id", parent_category_id);
        mMap.put("name", input);
        mMap.put("icon", currentImgUrl);
        mMap.put("fee_type", fee_type);

        ShopApi.edit_categories(mMap, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean result) {
                ToastUtils.showToast("修改成功");
                // Subscribers receive fee_type and the locally updated item, not a server copy.
                RxBus.get().post("CATEGROY_MODIFY_SUCCESS",new RxBusBean.ShopCategoryEvent(fee_type,child_category_item));
                finish();
            }
        });
    }

    private void createCategory(String input) {
        MyProgressUtil.showProgress(mContext, false);

        Map<String, Object> mMap = new HashMap<>();
        mMap.put("parent_id", parent_category_id);
        // icon may be null when no icon was chosen.
        mMap.put("icon", currentImgUrl);
        mMap.put("name", input);
        mMap.put("fee_type", fee_type);

        ShopApi.add_new_category(mMap, new DefaultObserver<CategoryCreateBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(CategoryCreateBean result) {
                // A response without a result counts as bad data: a toast is shown and the screen
                // stays open.
                if (result != null && result.getResult() != null) {
                    ToastUtils.showToast("创建成功");
                    RxBus.get().post("CATEGROY_CREATE_SUCCESS",new RxBusBean.ShopCategoryEvent(fee_type,result.getResult()));
                    finish();
                } else {
                    ToastUtils.showToast("数据异常，请稍后再试");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
