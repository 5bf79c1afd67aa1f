/*
 * Runs one form screen for both adding a new goods item and editing an existing one, with the mode
 * taken from the "type" extra that open or openEdit puts in the intent. In add mode, checkNull
 * validates the form and createGoodSpu posts the item. Then either the spec screen opens, when the
 * spec checkbox is on, or createGoodSku creates one default SKU and shows a settings dialog; both
 * dialog buttons lead to the done screen. In edit mode, getGoodsInfo loads the item into
 * mGoodInfoBean and the form, and updateGoodSpu merges the form into that bean. It sends an update
 * only when a field changed or the images were touched. Picked unit, brand, category and images
 * arrive through onActivityResult, and RxBus events registered in onCreate and dropped in
 * onDestroy close the screen or remove an image.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.dialog.GoodsInfoSettingsDialog;
import com.bravivio.clouderwork.widget.ImagePickerGridView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.GoodsSpecAddActivity;
import com.bravivio.im.activity.GoodsUnitActivity;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.CommonSelectedBean;
import com.bravivio.tt.retrofit.model.shop.GoodInfoBean;
import com.bravivio.tt.retrofit.model.shop.GoodsAddSkuBean;
import com.bravivio.tt.retrofit.model.shop.GoodsAddSpuBean;
import com.bravivio.tt.retrofit.model.shop.GoodsBrandCategoryInfoBean;
import com.bravivio.tt.retrofit.model.shop.GoodsSkuBean;
import com.bravivio.tt.retrofit.model.shop.SkuResultBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GoodsAddActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        GoodsInfoSettingsDialog.OnGoodsAttrDialogListener, ImagePickerGridView.OnPickerImageChangeListener {

    private EditText mEtGoodsName;
    private ImagePickerGridView mImagePicker;
    private TextView mTvGoodsUnit;
    private TextView mTvGoodsCategory;
    private CheckBox mCbSpec;
    private TextView mTvNext;
    private LinearLayout mLlGoodsAdd;
    private LinearLayout mLlGoodsEdit;
    private TextView mTvEdit;
    private TextView mTvEditSku;
    /**
     * Stays empty until a category is picked in onActivityResult; in edit mode an empty value
     * means the loaded category is kept.
     */
    private String mCategoryId = "";
    /**
     * These three codes come back through the last branch of onActivityResult, which checks them
     * only after the image codes 100 and 200.
     */
    private final static int BRAND_REQUEST_CODE = 2001;
    private final static int CATEGORY_REQUEST_CODE = 2002;
    private final static int UNIT_REQUEST_CODE = 2000;
    private TextView mTvGoodsBrand;
    private EditText mEtGoodsOrigin;
    /**
     * Mirrors the spec checkbox through setSpedCbStatus; createGoodSpu sends it as has_attr and
     * uses it to choose between the spec screen and a default SKU.
     */
    private boolean mSpecOpen;
    /**
     * Read from the intent in initData and passed on to the SKU dialog and the done screen.
     */
    private GoodsAddDoneActivity.GoodsType mType;
    private String mGoodId;
    /**
     * Edit-mode copy of the loaded item, null until getGoodsInfo succeeds. updateGoodSpu writes
     * form values into it, so after a save it holds what was last sent rather than what the server
     * first returned.
     */
    private GoodInfoBean.ResultBean mGoodInfoBean;
    private TextView mTvSpec;
    /**
     * Set once images are picked or changed, or after an edit save fails. It forces an edit save to
     * hit the server even when no text field changed.
     */
    private boolean isPickImage;

    /**
     * Starts the screen in add mode with no item id.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, GoodsAddActivity.class);
        intent.putExtra("type", GoodsAddDoneActivity.GoodsType.ADD);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in edit mode; goodId is read in initData and used to load the item.
     */
    public static void openEdit(Context context, String goodId) {
        Intent intent = new Intent(context, GoodsAddActivity.class);
        intent.putExtra("type", GoodsAddDoneActivity.GoodsType.EDIT);
        intent.putExtra("goodId", goodId);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes editDone and onDeletePickImage; it must be paired with the unregister in
        // onDestroy.
        RxBus.get().register(this);
    }

    /** The base calls this before initData, so the views initData shows exist by then. */
    @Override
    protected void initWidgetView() {
        mEtGoodsName = (EditText) findViewById(R.id.et_goods_name);
        mTvGoodsCategory = (TextView) findViewById(R.id.tv_goods_type);
        mTvGoodsCategory.setOnClickListener(this);
        mImagePicker = (ImagePickerGridView) findViewById(R.id.image_picker);
        mImagePicker.init(this, this);
        mTvGoodsBrand = (TextView) findViewById(R.id.tv_goods_brand);
        mTvGoodsBrand.setOnClickListener(this);
        mTvGoodsUnit = (TextView) findViewById(R.id.tv_goods_unit);
        mTvGoodsUnit.setOnClickListener(this);
        mEtGoodsOrigin = (EditText) findViewById(R.id.et_goods_origin);
        mCbSpec = (CheckBox) findViewById(R.id.cb_spec);
        mCbSpec.setOnCheckedChangeListener(this);
        mTvNext = (TextView) findViewById(R.id.tv_next);
        mTvNext.setOnClickListener(this);
        mLlGoodsAdd = (LinearLayout) findViewById(R.id.ll_goods_add);
        mLlGoodsEdit = (LinearLayout) findViewById(R.id.ll_goods_edit);
        mTvEdit = (TextView) findViewById(bravivio.imui.R.id.tv_edit);
        mTvEdit.setOnClickListener(this);
        mTvEditSku = (TextView) findViewById(R.id.tv_edit_sku);
        mTvEditSku.setOnClickListener(this);

        mTvSpec = (TextView) findViewById(R.id.tv_spec);
        // Syncs mSpecOpen and the button label with the checkbox's starting state, before any
        // change event fires.
        setSpedCbStatus();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mType = (GoodsAddDoneActivity.GoodsType) getIntent().getSerializableExtra("type");
            // Any type other than ADD takes the edit branch, and so does a missing extra.
            if (mType == GoodsAddDoneActivity.GoodsType.ADD) {
                setTitle("新增商品");
                mLlGoodsAdd.setVisibility(View.VISIBLE);
                mLlGoodsEdit.setVisibility(View.GONE);
            } else {
                setTitle("编辑商品");
                mLlGoodsAdd.setVisibility(View.GONE);
                mLlGoodsEdit.setVisibility(View.VISIBLE);
                mGoodId = getIntent().getStringExtra("goodId");
                // The load is asynchronous, so the form stays empty until fillData runs in the
                // success callback.
                getGoodsInfo();
            }
        }
        setTopLineVisible(View.GONE);
    }

    /**
     * Spec use can't be toggled when editing, so the checkbox is hidden and a text shows has_attr,
     * where 1 counts as enabled. Up to three stored image URLs become SUCCESS beans, which hold a
     * URL rather than a local path. The picker is left untouched when the item has no images.
     */
    private void fillData(GoodInfoBean.ResultBean data) {

        mEtGoodsName.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        mTvGoodsCategory.setText(TextUtils.isEmpty(data.getCategory_name()) ? "" : data.getCategory_name());
        mTvGoodsBrand.setText(TextUtils.isEmpty(data.getBrand_name()) ? "" : data.getBrand_name());
        mTvGoodsUnit.setText(TextUtils.isEmpty(data.getUnit_name()) ? "" : data.getUnit_name());
        mEtGoodsOrigin.setText(!TextUtils.isEmpty(data.getPlace_name()) ? data.getPlace_name() : "");

        mCbSpec.setVisibility(View.GONE);
        mTvSpec.setVisibility(View.VISIBLE);
        mTvSpec.setText(data.getHas_attr() == 1 ? "已启用" : "已禁用");
        List<ImagePickerGridView.PickerImageBean> imageBeanList = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getHeadimage())) {
            imageBeanList.add(buildImagePickerBean(data.getHeadimage(), ImagePickerGridView.Status.SUCCESS));
        }
        if (!TextUtils.isEmpty(data.getSecondimage())) {
            imageBeanList.add(buildImagePickerBean(data.getSecondimage(), ImagePickerGridView.Status.SUCCESS));
        }
        if (!TextUtils.isEmpty(data.getThirdimage())) {
            imageBeanList.add(buildImagePickerBean(data.getThirdimage(), ImagePickerGridView.Status.SUCCESS));
        }
        if (!imageBeanList.isEmpty()) {
            mImagePicker.setData(imageBeanList);
        }
        // Recomputes mSpecOpen from the now hidden checkbox, which is not used by the edit save.
        setSpedCbStatus();
    }

    private void getGoodsInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mGoodId);
        // A failure is ignored, so mGoodInfoBean stays null and later edit saves only toast a
        // failure.
        ShopApi.getGoodsInfo(map, new DefaultObserver<GoodInfoBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(GoodInfoBean goodInfoBean) {
                if (goodInfoBean == null || goodInfoBean.getResult() == null) {
                    return;
                }
                mGoodInfoBean = goodInfoBean.getResult();
                fillData(goodInfoBean.getResult());
            }
        });
    }

    /**
     * Builds the add request from the current form text; place_name is sent only when non-empty,
     * while the other fields are always present.
     */
    private void createGoodSpu() {
        final String name = mEtGoodsName.getText().toString();
        final String unit = mTvGoodsUnit.getText().toString();
        final String brandName = mTvGoodsBrand.getText().toString();
        final String place = mEtGoodsOrigin.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("category_id", mCategoryId);
        map.put("name", name);
        map.put("has_attr", mSpecOpen ? 1 : 0);
        map.put("unit_name", unit);
        map.put("brand_name", brandName);
        if (!TextUtils.isEmpty(place)) {
            map.put("place_name", place);
        }
        ArrayList<ImagePickerGridView.PickerImageBean> pickerImageBeans = mImagePicker.getPickImages();
        if (pickerImageBeans != null && !pickerImageBeans.isEmpty()) {
            // images without an uploaded URL are skipped; the rest fill head/second/third in order
            int failCount = 0;
            for (int i = 0; i < pickerImageBeans.size(); i++) {
                String imageUrl = pickerImageBeans.get(i).getImageUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    failCount++;
                    continue;
                }
                // Slot index is i minus the URL-less images seen so far. For three picks where the
                // first has no URL: i=0 is skipped and failCount becomes 1, i=1 goes to headimage,
                // i=2 goes to secondimage, and thirdimage is not sent. Usable images after the
                // third are dropped.
                if (i - failCount == 0) {
                    map.put("headimage", imageUrl);
                } else if (i - failCount == 1) {
                    map.put("secondimage", imageUrl);
                } else if (i - failCount == 2) {
                    map.put("thirdimage", imageUrl);
                }
            }
        }
        MyProgressUtil.showProgress(this);
        ShopApi.createGoodSpu(map, new DefaultObserver<GoodsAddSpuBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(GoodsAddSpuBean goodSpuBean) {
                if (goodSpuBean == null || goodSpuBean.getResult() == null) {
                    ToastUtils.showToast("新增商品失败");
                    return;
                }
                // With specs on, the new id and item number go to the spec screen. Otherwise a
                // single SKU is created and this screen continues in createGoodSku.
                if (mSpecOpen) {
                    GoodsSpecAddActivity.open(GoodsAddActivity.this,
                            goodSpuBean.getResult().getId(), goodSpuBean.getResult().getItem_no());
                } else {
                    createGoodSku(goodSpuBean.getResult().getId());
                }
            }
        });
    }

    /**
     * When next is true, a save continues to stock settings. When it is false, a save toasts and
     * posts GOODS_ADD_EDIT_DONE, which reaches editDone and finishes this screen.
     */
    private void updateGoodSpu(final boolean next) {
        if (mGoodInfoBean == null) {
            ToastUtils.showToast("保存失败");
            return;
        }
        // Same object as mGoodInfoBean, held in a final local so the callbacks below can use it.
        final GoodInfoBean.ResultBean infoBean = mGoodInfoBean;
        boolean isChange = false;
        final String name = mEtGoodsName.getText().toString();
        final String unit = mTvGoodsUnit.getText().toString();
        final String brandName = mTvGoodsBrand.getText().toString();
        final String place = mEtGoodsOrigin.getText().toString();
        if (!name.equals(mGoodInfoBean.getName())) {
            isChange = true;
            mGoodInfoBean.setName(name);
        }
        if (!unit.equals(mGoodInfoBean.getUnit_name())) {
            isChange = true;
            mGoodInfoBean.setUnit_name(unit);
        }
        if (!brandName.equals(mGoodInfoBean.getBrand_name())) {
            isChange = true;
            mGoodInfoBean.setBrand_name(brandName);
        }
        // An empty mCategoryId means no category was picked on this screen, so the loaded
        // category_id is kept.
        if (!TextUtils.isEmpty(mCategoryId) && !mCategoryId.equals(mGoodInfoBean.getCategory_id())) {
            isChange = true;
            mGoodInfoBean.setCategory_id(mCategoryId);
        }
        if (!place.equals(mGoodInfoBean.getPlace_name())) {
            isChange = true;
            mGoodInfoBean.setPlace_name(place);
        }
        // With no field change and no image activity, the network is skipped: next goes straight
        // to stock settings with the loaded attribute groups, and a plain save just closes.
        if (!isChange && !isPickImage) {
            if (next) {
                ArrayList<SkuResultBean.ResultBean.AttrGroupBean> attrGroups = new ArrayList<>();
                attrGroups.addAll(infoBean.getAttr_group());
                GoodsInStockSettingsActivity.open(this, infoBean.getId(), attrGroups, GoodsAddDoneActivity.GoodsType.EDIT);
            } else {
                finish();
            }
            return;
        }
        MyProgressUtil.showProgress(this);
        Map<String, Object> map = new HashMap<>();
        // Every value comes from the merged bean, so unchanged fields are resent with their loaded
        // values; has_attr is never editable here.
        map.put("category_id", mGoodInfoBean.getCategory_id());
        map.put("name", mGoodInfoBean.getName());
        map.put("has_attr", mGoodInfoBean.getHas_attr());
        map.put("unit_name", mGoodInfoBean.getUnit_name());
        map.put("brand_name", mGoodInfoBean.getBrand_name());
        map.put("place_name", mGoodInfoBean.getPlace_name());
        map.put("id", mGoodInfoBean.getId());

        // Uses the same URL-to-slot mapping as createGoodSpu.
        ArrayList<ImagePickerGridView.PickerImageBean> pickerImageBeans = mImagePicker.getPickImages();
        if (pickerImageBeans != null && !pickerImageBeans.isEmpty()) {
            int failCount = 0;
            for (int i = 0; i < pickerImageBeans.size(); i++) {
                String imageUrl = pickerImageBeans.get(i).getImageUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    failCount++;
                    continue;
                }
                if (i - failCount == 0) {
                    map.put("headimage", imageUrl);
                } else if (i - failCount == 1) {
                    map.put("secondimage", imageUrl);
                } else if (i - failCount == 2) {
                    map.put("thirdimage", imageUrl);
                }
            }
        }
        ShopApi.updateGoodSpu(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                // The bean already holds the new values, so a retry would find no change; the flag
                // makes the next save send the request again.
                isPickImage = true;
            }

            @Override
            public void onSuccess(BaseBean goodSpuBean) {
                if (next) {
                    ArrayList<SkuResultBean.ResultBean.AttrGroupBean> attrGroups = new ArrayList<>();
                    attrGroups.addAll(infoBean.getAttr_group());
                    GoodsInStockSettingsActivity.open(GoodsAddActivity.this, infoBean.getId(), attrGroups, GoodsAddDoneActivity.GoodsType.EDIT);
                } else {
                    ToastUtils.showToast("编辑成功");
                    RxBus.get().post("GOODS_ADD_EDIT_DONE", "");
                }
            }
        });
    }

    /**
     * Sends one SKU that carries only the SPU id, then shows the SKUs the server returns in the
     * settings dialog. A failure or an empty result only shows the generic add-failed toast.
     */
    private void createGoodSku(String spuId) {

        List<GoodsSkuBean> skuBeans = new ArrayList<>();
        GoodsSkuBean goodsSkuBean = new GoodsSkuBean();
        goodsSkuBean.setSpu_id(spuId);
        skuBeans.add(goodsSkuBean);
        ShopApi.createGoodSku(skuBeans, new DefaultObserver<GoodsAddSkuBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("新增商品失败");
            }

            @Override
            public void onSuccess(GoodsAddSkuBean baseBean) {
                if (baseBean.getResult() == null || baseBean.getResult().isEmpty()) {
                    ToastUtils.showToast("新增商品失败");
                    return;
                }
                ArrayList<GoodsSkuBean> skuBeans = new ArrayList<>();
                skuBeans.addAll(baseBean.getResult());
                GoodsInfoSettingsDialog.newInstance(spuId, skuBeans, mType)
                        .setOnGoodsAttrDialogListener(GoodsAddActivity.this)
                        .showDialog(GoodsAddActivity.this);
            }
        });

    }

    /**
     * The button reads as the next-step label when specs are on, and as the save-stock label
     * otherwise.
     */
    private void setSpedCbStatus() {
        mSpecOpen = mCbSpec.isChecked();
        mTvNext.setText(getString(mCbSpec.isChecked() ? R.string.goods_add_next : R.string.goods_add_save_stock));
    }

    /**
     * Checks title, category text and unit in that order, and stops at the first empty one with
     * its own toast. Brand and origin are optional.
     */
    private boolean checkNull() {
        String goodName = mEtGoodsName.getText().toString();
        String goodCategory = mTvGoodsCategory.getText().toString();
        String goodUnit = mTvGoodsUnit.getText().toString();
        if (TextUtils.isEmpty(goodName)) {
            ToastUtils.showToast("请输入商品标题");
            return false;
        }
        if (TextUtils.isEmpty(goodCategory)) {
            ToastUtils.showToast("请选择商品分类");
            return false;
        }
        if (TextUtils.isEmpty(goodUnit)) {
            ToastUtils.showToast("请选择记件单位");
            return false;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setSpedCbStatus();
    }

    @Override
    public void onClick(View v) {
        // tv_next exists only in add mode; tv_edit and tv_edit_sku exist only in edit mode and
        // differ only in whether stock settings open after the save.
        if (v.getId() == R.id.tv_next) {
            if (!checkNull()) {
                return;
            }
            createGoodSpu();
        } else if (v.getId() == bravivio.imui.R.id.tv_edit) {
            if (!checkNull()) {
                return;
            }
            updateGoodSpu(false);
        } else if (v.getId() == R.id.tv_edit_sku) {
            if (!checkNull()) {
                return;
            }
            updateGoodSpu(true);
        } else if (v.getId() == R.id.tv_goods_unit) {
            GoodsUnitActivity.open(this, UNIT_REQUEST_CODE);
        } else if (v.getId() == R.id.tv_goods_brand) {
            ChooseBrandActivity.open(this, BRAND_REQUEST_CODE);
        } else if (v.getId() == R.id.tv_goods_type) {
            ChooseCategoryActivity.open(this, CATEGORY_REQUEST_CODE);
        }
    }

    /**
     * New local files become UPLOADING beans that are shown first and then uploaded. The flag
     * makes a later edit save go through even if no text changed.
     */
    private void updatePickImages(ArrayList<String> filePaths) {
        ArrayList<ImagePickerGridView.PickerImageBean> imageBeans = new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            imageBeans.add(buildImagePickerBean(filePaths.get(i), ImagePickerGridView.Status.UPLOADING));
        }
        mImagePicker.update(imageBeans);
        mImagePicker.uploadFiles(imageBeans);
        isPickImage = true;
    }

    /**
     * Each bean gets a fresh random UUID as its id. For UPLOADING the argument is stored as a
     * local path; any other status stores it as a remote URL.
     */
    private ImagePickerGridView.PickerImageBean buildImagePickerBean(String imagePath, ImagePickerGridView.Status status) {
        ImagePickerGridView.PickerImageBean bean = new ImagePickerGridView.PickerImageBean();
        bean.setImageUuid(UUID.randomUUID().toString());
        if (status == ImagePickerGridView.Status.UPLOADING) {
            bean.setImagePath(imagePath);
        } else {
            bean.setImageUrl(imagePath);
        }
        bean.setStatus(status);
        return bean;
    }

    /**
     * Finishing here means Back from the done screen does not return to the filled form.
     */
    private void addSuccess() {
        ToastUtils.showToast("添加商品成功");
        GoodsAddDoneActivity.open(GoodsAddActivity.this, mType);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 returns a list of file paths under "uri". Code 200 carries no list and reads
        // the path the picker stored, and it is skipped when that path is empty or the file does
        // not exist.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            ArrayList<String> filePaths = data.getStringArrayListExtra("uri");
            updatePickImages(filePaths);
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            String cameraPhonoPath = mImagePicker.getPathUrl();
            if (TextUtils.isEmpty(cameraPhonoPath)) {
                return;
            }
            File file = new File(cameraPhonoPath);
            if (!file.exists()) {
                return;
            }
            // Copies the camera shot into the system album before it is added to the grid and
            // uploaded.
            FileUtils.syncPicToSystemAlbum(mContext, cameraPhonoPath);
            ArrayList<String> filePaths = new ArrayList<>();
            filePaths.add(cameraPhonoPath);
            updatePickImages(filePaths);
        } else {
            // These branches don't check resultCode; a null intent returns early, and otherwise
            // the extras are read as given.
            if (UNIT_REQUEST_CODE == requestCode) {
                if (data == null) {
                    return;
                }
                String unit = data.getStringExtra("unit");
                mTvGoodsUnit.setText(!TextUtils.isEmpty(unit) ? unit : "");
            } else if (BRAND_REQUEST_CODE == requestCode) {
                if (data == null) {
                    return;
                }
                GoodsBrandCategoryInfoBean result = (GoodsBrandCategoryInfoBean) data.getSerializableExtra("result");
                if (result != null) {
                    mTvGoodsBrand.setText(!TextUtils.isEmpty(result.getName()) ? result.getName() : "");
                }
            } else if (CATEGORY_REQUEST_CODE == requestCode) {
                if (data == null) {
                    return;
                }
                CommonSelectedBean result = (CommonSelectedBean) data.getSerializableExtra("result");
                if (result != null) {
                    mTvGoodsCategory.setText(!TextUtils.isEmpty(result.getName()) ? result.getName() : "");
                    // This is the only place mCategoryId is set; it feeds both createGoodSpu and
                    // the change check in updateGoodSpu.
                    mCategoryId = result.getId();
                }
            }
        }
    }

    /**
     * Canceling and confirming the SKU dialog both treat the add as finished.
     */
    @Override
    public void onDialogCancle() {
        addSuccess();
    }

    @Override
    public void onDialogOk() {
        addSuccess();
    }

    /**
     * GOODS_ADD_EDIT_DONE is posted by updateGoodSpu and by the done screen, so any open form
     * finishes.
     */
    @Subscribe(tags = {@Tag("GOODS_ADD_EDIT_DONE")})
    public void editDone(String s) {
        finish();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Any change reported by the picker, including a removal, marks the images as touched for the
     * edit save.
     */
    @Override
    public void onPickerImageChange() {
        isPickImage = true;
    }

    /**
     * The position arrives as a String and is parsed here; a non-numeric value throws
     * NumberFormatException.
     */
    @Subscribe(tags = {@Tag("GOODS_ADD_PIC_DELETE")})
    public void onDeletePickImage(String position) {
        mImagePicker.removeImage(Integer.parseInt(position));
    }
}
