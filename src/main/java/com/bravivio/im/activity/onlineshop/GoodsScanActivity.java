/*
 * Runs the goods-entry scan screen and returns the shopping cart to the screen that started it.
 * The static open methods ask for the camera permission first and start this activity for a result
 * only when it is granted. The entry type and any existing cart list arrive as intent extras, and
 * the cart count is shown on start. When the confirm button is handled, each cart entry gets its
 * skuId copied from its SKU bean, and the whole list is returned under "result" with RESULT_OK.
 * The window keeps the screen on and draws behind a transparent status bar, with a placeholder
 * view sized to the status bar height.
 */
package com.bravivio.im.activity.onlineshop;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.bravivio.hotel.R;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.tt.retrofit.model.shop.AddGoodsCarBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class GoodsScanActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private LinearLayout mLlManualInput;
    private RelativeLayout mRlShoppingCar;
    private TextView mTvShoppingCarNum;
    private ImageView mIvOk;
    private RelativeLayout rl_root;
    private View mFakeStatusBar;

    //商品录入类型
    private int type;

    //购物车数据
    private ArrayList<AddGoodsCarBean> mShoppingCarDatas = new ArrayList<>();

    /**
     * Opens the screen without a cart list; initIntent then replaces the missing extra with an
     * empty list, so the count starts at 0.
     */
    public static void open(final AppCompatActivity activity, int type, int requestCode) {
        open(activity, type, requestCode, null);
    }

    /**
     * Uses a combined permission request for CAMERA; the activity starts only in the granted
     * branch, and requestCode routes the returned cart to the caller's onActivityResult. On denial
     * a dialog tells the user to enable the permission in app settings. The cart list travels as a
     * Serializable extra and is read back in initIntent with getSerializableExtra.
     */
    public static void open(final AppCompatActivity activity, final int type, final int requestCode, final ArrayList<AddGoodsCarBean> mShoppingCarDatas) {
        //权限申请
        new RxPermissions(activity).requestEachCombined(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    Intent intent = new Intent(activity, GoodsScanActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("shoppingCarDatas", mShoppingCarDatas);

                    activity.startActivityForResult(intent, requestCode);
                } else {
                    PermissionDialog.showPermissionDialog(activity, "拍照权限被拒绝,请前往应用设置中开启");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from turning off while this window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_goods_scan);

        // initIntent runs first because updateShoppingCarNum reads mShoppingCarDatas. initView
        // runs before initStatusBar because the status bar step resizes mFakeStatusBar.
        initIntent();
        initView();
        initStatusBar();
        updateShoppingCarNum();
    }

    private void initIntent() {
        // Falls back to entry type 1 when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        mShoppingCarDatas = (ArrayList<AddGoodsCarBean>) getIntent().getSerializableExtra("shoppingCarDatas");
        // The extra is null when the screen was opened through the three-argument open. An empty
        // list lets size() and the confirm loop run without a null check.
        if (mShoppingCarDatas == null) {
            mShoppingCarDatas = new ArrayList<>();
        }
    }

    /**
     * On API 21 and up the status bar becomes transparent and content is laid out under it. On API
     * 19 and 20 the translucent-status flag is used instead. Below 19 the window and the
     * placeholder are left unchanged.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                win.setStatusBarColor(Color.TRANSPARENT);
                // LAYOUT_FULLSCREEN lets content extend behind the status bar. LAYOUT_STABLE keeps
                // the insets steady while system bars change.
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            // The placeholder takes exactly the status bar height in pixels, so content below it
            // starts under the bar instead of being covered. For example, a 72 px bar gives a 72
            // px placeholder.
            int statusHeight = ImmersionBar.getStatusBarHeight(this);
            ViewGroup.LayoutParams fakeStatusBarLayoutParams = mFakeStatusBar.getLayoutParams();
            fakeStatusBarLayoutParams.height = statusHeight;
            mFakeStatusBar.setLayoutParams(fakeStatusBarLayoutParams);
        }
    }

    private void initView() {

    }

    private void finishFailed(String msg) {
        Log.e("======", "finishFailed:" + msg);
    }

    /**
     * Logs the scanned text and passes it on as the code to look up in getGoodsInfo.
     */
    private void finishSuccess(String resultTxt) {
        Log.e("======", "finishSuccess:" + resultTxt);

        getGoodsInfo(resultTxt);
    }

    /**
     * 查询码对应的具体商品信息
     */
    private void getGoodsInfo(final String resultCode) {

    }

    private void updateShoppingCarNum() {
        // Prefixing with "" turns the int count into a String. This picks setText(CharSequence)
        // instead of the overload that would treat the int as a string resource id.
        mTvShoppingCarNum.setText("" + mShoppingCarDatas.size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_ok: {

                // Guards against a null list so the confirm path can still return an empty result.
                if (mShoppingCarDatas == null) {
                    mShoppingCarDatas = new ArrayList<>();
                }
                //每一个对象添加SkuId
                for (int i = 0; i < mShoppingCarDatas.size(); i++) {
                    AddGoodsCarBean addGoodsCarBean = mShoppingCarDatas.get(i);
                    // Every entry needs a non-null SKU bean here, because getId() is called on it
                    // directly.
                    addGoodsCarBean.setSkuId(addGoodsCarBean.getGoodsSkuBean().getId());
                }

                //结果返回
                Intent intent = new Intent();
                // The caller reads the list under "result" once it receives RESULT_OK.
                intent.putExtra("result", mShoppingCarDatas);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the root layout's child views before the activity is torn down.
        rl_root.removeAllViews();
        super.onDestroy();
    }
}
