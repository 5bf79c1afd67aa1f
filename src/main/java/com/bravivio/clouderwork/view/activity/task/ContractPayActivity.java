/*
 * Drives payment of a contract or deposit amount: the launching Intent supplies the price, dtype,
 * trade number, payer name and the user's balance (margin). It loads the member's red packets
 * (coupons) and shows how many have a use threshold the price meets. The user chooses a channel
 * (balance by default) and may pick a coupon through CouponActivity for result. Confirming posts
 * channel, dtype, trade number and optional redpack_id to the server. A balance payment completes
 * at once and broadcasts a CloseEvent over RxBus. Alipay continues in ZhiFuBaoPay and reports back
 * through payResult, while WeChat receives a PayReq. Any CloseEvent finishes this screen.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bravivio.clouderwork.alipay.Result;
import com.bravivio.clouderwork.alipay.ZhiFuBaoPay;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.rxbus.ContractBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.member.CouponActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.clouderwork.ChargeBean;
import com.bravivio.tt.retrofit.model.clouderwork.RedpackBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 托管合同款支付
public class ContractPayActivity extends BaseActivity implements ZhiFuBaoPay.ZhiFuBaoInterface {

  /**
   * Request code for the coupon picker; onActivityResult reads coupon data only for this code.
   */
  final public static int START_COUPON_IDENTIFYING=0X06;
  /**
   * Channel codes stored in pay_way; 0 there means no channel chosen yet.
   */
  final int Yue = 1;
  final int Ali = 2;
  final int WeiXin = 3;

  protected IWXAPI msgApi;
  protected ZhiFuBaoPay zhiFuBaoPay;

  @BindView(R.id.activity_contract_pay_yue) TextView payYue;
  @BindView(R.id.activity_contract_pay_ali) TextView payAli;
  @BindView(R.id.activity_contract_pay_weixin) TextView payWeixin;

  @BindView(R.id.activity_contract_payTitle) TextView payTitle;
  @BindView(R.id.activity_contract_payUser) TextView payUser;
  @BindView(R.id.activity_contract_payPrice) TextView payPrice;
  @BindView(R.id.activity_contract_payConfirm) TextView payConfirm;
  @BindView(R.id.text_pay_coupon)
  TextView textPayCoupon;//当前可用的优惠券数量或使用的优惠劵面额

  /**
   * 0 before any choice and -1 when the picker returns "no coupon"; both are treated as no coupon
   * when paying.
   */
  private int mCouponId;
  private int mCouponAmount;//优惠券抵扣的面额
  private double mPayPrice = 0d;//支付的总额(原价)
  private double mPayCouponPrice;//优惠后的支付价格
  private RedpackBean mCouponBean;//优惠券的实体类
  private int pay_way;
  private String mDtype;
  /**
   * Account balance from the Intent; balance payments are refused when it is below the amount due.
   */
  private double mMargin;
  private String mTrade_no;
  private String mPay_user;
  /**
   * Subscription to CloseEvent, disposed in onDestroy.
   */
  private Disposable rxSubscription;
  private HashMap<String, String> mParams;

  @Override
  protected boolean isShowToolbar() {
    return true;
  }

  @Override
  protected int getViewId() {
    return R.layout.activity_contract_pay;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    zhiFuBaoPay = new ZhiFuBaoPay(this);
    zhiFuBaoPay.setZhiFuBaoInterface(this);
    // The subscription starts before the views are filled, and the price is read in initView
    // before the coupon request is sent, so the coupon count compares against the real amount.
    initRxBus();
    initView();
    showRedpackData();
  }

  /**
   * 显示红包
   */
  private void showRedpackData() {
    mParams = new HashMap<>();
    mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
    mParams.put("t","1");
    ClouderWorkApi.get_member_redpack(mParams, new DefaultObserver<RedpackBean>() {
      @Override
      public void onFail(int code, String msg) {
      }

      @Override
      public void onSuccess(RedpackBean mRedpackBean) {
        // An empty list shows the no-coupon text; otherwise the response is kept so the count can
        // be rebuilt after the picker returns without a coupon.
        if (mRedpackBean == null || mRedpackBean.getData().size() == 0) {
          showNotCouponView();
        } else {
          mCouponBean = mRedpackBean;
          reseRedpackData(mRedpackBean.getData());
          return;
        }
      }
    });
  }

  /**显示无可用的优惠券时的view*/
  private void showNotCouponView(){
    textPayCoupon.setText("无可用优惠劵");
    textPayCoupon.setTextColor(ContextCompat.getColor(this, R.color.pay_coupon_not_text));
  }

  /**显示有可用的优惠券时没有使用的view*/
  private void showTrueCouponView(int mCouponTrueNum){
    textPayCoupon.setText(mCouponTrueNum+"个可用");
    textPayCoupon.setTextColor(ContextCompat.getColor(this, R.color.lan));
  }

  /**显示有可用的优惠券时有使用的view*/
  private void showOptCouponView(int mCouponAmount){
    textPayCoupon.setText("- ¥"+mCouponAmount);
    textPayCoupon.setTextColor(ContextCompat.getColor(this, R.color.lan));
    // Example: price 100.0 with a 20 coupon shows "¥ 80.0".
    payPrice.setText("¥ " + (mPayPrice-mCouponAmount));//显示优惠后的价格
  }

  /**
   * 重置红包的数量以及初始化时候的数量视图显示
   * @param redpackList
   */
  private void reseRedpackData(List<RedpackBean.DataBean> redpackList) {
    // Counts coupons whose minimum spend is at most the price. Example: price 50 with thresholds
    // 30 and 60 gives 1 usable coupon.
    int mCouponTrueNum=0;
    for (int i = 0, size = redpackList.size(); i < size; i++) {
      if (mPayPrice >= redpackList.get(i).getUse_amount()) {
       mCouponTrueNum++;
      }
    }
    if(mCouponTrueNum==0){
      showNotCouponView();
    }else {
      showTrueCouponView(mCouponTrueNum);
    }
  }

  private void initView() {
    setTitle("托管合同款");

    Intent intent = getIntent();
    // Missing amount or margin extras default to 0.
    mPayPrice = intent.getDoubleExtra("amount", 0);
    mDtype = intent.getStringExtra("dtype");
    mTrade_no = intent.getStringExtra("trade_no");
    mPay_user = intent.getStringExtra("pay_user");
    mMargin = intent.getDoubleExtra("margin", 0);

    // The text already in the layout serves as the format template, then the label prefix is drawn
    // in gray.
    String title = String.format(payTitle.getText().toString(), "【合同】" + mPay_user);
    ContextUtils.setStrColorForTextView(payTitle, title, "支付项：", getResources().getColor(R.color.hui4));
    String username = String.format(payUser.getText().toString(), "【托管】" + "示例企业");
    ContextUtils.setStrColorForTextView(payUser, username, "收款方：", getResources().getColor(R.color.hui4));
    payPrice.setText("¥ " + mPayPrice);

    // equals is called on the extra, so the caller must always pass dtype; "deposit" retitles the
    // screen.
    if (mDtype.equals("deposit")) {
      setTitle("充值");
    }
    // pay_way starts at 0, so this first call never takes the early return and always draws the
    // channel icons.
    selectPayWay(Yue);
  }

  private void initRxBus() {
    // Results are observed on the main thread because finish touches the activity; any component
    // that posts CloseEvent closes this screen.
    rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ContractBean.CloseEvent>() {
          @Override
          public void accept(ContractBean.CloseEvent mEvent) {
            finish();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
          }
        });
  }

  @OnClick({R.id.activity_contract_pay_yue, R.id.activity_contract_pay_ali, R.id.activity_contract_pay_weixin, R.id.activity_contract_payConfirm,R.id.text_pay_coupon})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.activity_contract_pay_yue:
        selectPayWay(Yue);
        break;
      case R.id.activity_contract_pay_ali:
        selectPayWay(Ali);
        break;
      case R.id.activity_contract_pay_weixin:
        selectPayWay(WeiXin);
        break;
      case R.id.activity_contract_payConfirm:
        post_margin_deposit();
        break;
      case R.id.text_pay_coupon:
        // The picker receives the price so it can filter coupons, and the current coupon id (0
        // means none) so it can mark it.
        Intent intent = new Intent(this, CouponActivity.class);
        intent.putExtra("pay_start",1);
        intent.putExtra("pay_amount", mPayPrice);//支付金额
        intent.putExtra("coupon_id", mCouponId);//当前使用的红包id-0表示未使用
        startActivityForResult(intent, START_COUPON_IDENTIFYING);
        break;
      default:
        break;
    }
  }

  void post_margin_deposit() {
    // Only possible before any channel is chosen; initView normally selects balance first.
    if (pay_way == 0) {
      ToastUtils.showToast("请选择支付方式");
      return;
    }

    String session_token = SharedPreferencesUtil.instance().getSession_token();
    Map<String, Object> params = new HashMap<String, Object>();
    if (pay_way == Yue) {
      // Example: margin 80 and price 100 fails without a coupon but passes with a 30 coupon, since
      // 80 ≥ 70.
      if (mCouponId == 0 || mCouponId == -1) {//表示没有使用优惠券
        if (mMargin < mPayPrice) {
          ToastUtils.showToast("余额不足");
          return;
        }
      } else {//表示使用优惠券了
        if (mMargin < (mPayPrice - mCouponAmount)) {
          ToastUtils.showToast("余额不足");
          return;
        }
      }
      params.put("channel","balance");
    }else if (pay_way == Ali) {
      params.put("channel","alipay");
    } else if (pay_way == WeiXin) {
      params.put("channel", "weixin");
    }
    // redpack_id is sent only when a real coupon id is chosen.
    if(mCouponId==0 || mCouponId==-1){//优惠券的id为-1时,代表不使用优惠券

    }else {
      params.put("redpack_id", mCouponId);//优惠券的id
    }
    params.put("dtype", mDtype);
    params.put("trade_no", mTrade_no);
    params.put("session_token", session_token);

    ClouderWorkApi.post_margin_deposit(params, new DefaultObserver<ChargeBean>() {
      @Override
      public void onFail(int code, String msg) {
      }

      @Override
      public void onSuccess(ChargeBean mBean) {
        // The refresh flag is set on any successful server reply, before the Alipay or WeChat step
        // has completed.
        Tools.setIsRefreshMyProject(true);
        if (pay_way == Yue) {
          ToastUtils.showToast("支付成功");
          // A balance payment is already settled by the server, so the broadcast closes this
          // screen and any other CloseEvent listener.
          RxBus.getDefault().post(new ContractBean.CloseEvent());
        } else if (pay_way == Ali) {
          aliPay(mBean);
        } else {
          weixinPay(mBean);
        }
      }
    });
  }

  void aliPay(ChargeBean chargeBean) {
    // The outcome returns through payResult, because this activity registered itself as the
    // ZhiFuBaoPay callback.
    zhiFuBaoPay.pay(chargeBean.getUrl());
  }

  void weixinPay(ChargeBean chargeBean) {
    boolean isPaySupported;

    // Checks run in order: WeChat must be installed, then its API level must reach the threshold
    // below, and only then is the request sent.
    boolean isWX = msgApi.isWXAppInstalled();
    if (isWX == false) {
      ToastUtils.showToast("请先安装微信");
      return;
    }

    // 微信版本需支持支付接口
    if (msgApi.getWXAppSupportAPI() >= 570425345) {
      isPaySupported = true;
    } else {
      isPaySupported = false;
    }

    if (isPaySupported == false) {
      ToastUtils.showToast("暂不支持微信支付，请下载或更新微信");
      return;
    }

    PayReq request = Tools.getWinXinPayReq(chargeBean);
    // The WeChat result is not handled in this activity.
    msgApi.sendReq(request);
  }

  void selectPayWay(int way) {
    // Re-selecting the current channel does nothing, so the icons are not rebuilt.
    if (way == pay_way) {
      return;
    } else {
      pay_way = way;
    }

    Drawable drawable_yue = getResources().getDrawable(R.drawable.me_icon_contract_yue);
    Drawable drawable_zhifubao = getResources().getDrawable(R.drawable.me_icon_contract_zhifubao);
    Drawable drawable_weixin = getResources().getDrawable(R.drawable.me_icon_contract_weixin);
    // 这一步必须要做,否则不会显示.
    drawable_yue.setBounds(0, 0, drawable_yue.getMinimumWidth(), drawable_yue.getMinimumHeight());
    drawable_zhifubao.setBounds(0, 0, drawable_zhifubao.getMinimumWidth(), drawable_zhifubao.getMinimumHeight());
    drawable_weixin.setBounds(0, 0, drawable_weixin.getMinimumWidth(), drawable_weixin.getMinimumHeight());

    // Each row keeps its channel icon on the left; only the selected row also gets the right-hand
    // mark.
    setSelectWay(payYue, way == Yue, drawable_yue);
    setSelectWay(payAli, way == Ali, drawable_zhifubao);
    setSelectWay(payWeixin, way == WeiXin, drawable_weixin);
  }

  void setSelectWay(TextView textView, boolean isSelect, Drawable leftDrawable) {
    if (isSelect) {
      // setCompoundDrawables uses the bounds as given, so they are set here as they are for the
      // left icons.
      Drawable drawable = getResources().getDrawable(R.drawable.me_icon_contract_pay);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

      textView.setCompoundDrawables(leftDrawable, null, drawable, null);
    } else {
      textView.setCompoundDrawables(leftDrawable, null, null, null);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The own subscription is disposed before posting, so the CloseEvent below reaches other
    // listeners but not this closing activity.
    if (rxSubscription != null && !rxSubscription.isDisposed()) {
      rxSubscription.dispose();
    }

    RxBus.getDefault().post(new ContractBean.CloseEvent());
  }

  @Override
  public void payResult(String result) {
    // Result parses the raw Alipay reply string to expose resultStatus.
    Result resultObj = new Result(result);
    String resultStatus = resultObj.resultStatus;

    // 判断resultStatus 为“9000”则代表支付成功
    if (TextUtils.equals(resultStatus, "9000")) {
      ToastUtils.showToast("支付成功!");
      RxBus.getDefault().post(new ContractBean.CloseEvent());
    } else if (TextUtils.equals(resultStatus, "8000")) {
      ToastUtils.showToast("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,请稍后刷新!");
    } else {
      ToastUtils.showToast("支付失败或取消");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case START_COUPON_IDENTIFYING:
        // With no returned Intent the previous coupon choice stays as it was.
        if (data != null) {
          mCouponAmount = data.getIntExtra("coupon_amount", 0);//获取当前优惠券的面额
          mCouponId = data.getIntExtra("coupon_id", 0);//当前的优惠券id
          // -1 clears any coupon price, so the original amount is shown again.
          if(mCouponId==-1){//若为不使用优惠券时,显示原来的价格
            payPrice.setText("¥ " + mPayPrice);
          }
          // Example: id 5 with amount 20 shows "- ¥20" and the reduced price; amount 0 or id ≤ 0
          // recounts usable coupons from the saved response.
          if(mCouponAmount==0||mCouponId<=0){//没有选择可用的优惠券
            if (mCouponBean != null) {
              reseRedpackData(mCouponBean.getData());
            } else {
              showNotCouponView();
            }
          }else {
            showOptCouponView(mCouponAmount);//显示已用的优惠券的面额
          }
        }
        break;
      default:
        break;
    }
  }
}
