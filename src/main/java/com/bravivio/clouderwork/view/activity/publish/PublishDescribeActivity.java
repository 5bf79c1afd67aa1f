/*
 * First step of the publish flow: collects a project title and description, and enables next once
 * both are non-empty, while their lengths are checked only when next is tapped. Valid input is
 * posted on RxBus as a sticky DescribeEvent, and PublishPlanActivity is started with request code
 * 210. A CloseEvent subscription opened in onCreate finishes this screen whenever a close is
 * posted, and onDestroy disposes it.
 */
package com.bravivio.clouderwork.view.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.rxbus.PublishBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PublishDescribeActivity extends BaseActivity implements TextWatcher{



    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edit_describe_title)
    TextView editTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    /**
     * Held so onDestroy can dispose the CloseEvent subscription opened in initRxBus.
     */
    private Disposable rxSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initIndicator();
        initView();
        initRxBus();
    }

    private void initRxBus() {
        // Delivery is moved to the main thread, so finish runs there whatever thread posted the
        // event.
        rxSubscription = RxBus.getDefault().toObservable(PublishBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.CloseEvent>() {
                    @Override
                    public void accept(PublishBean.CloseEvent mEvent){
                        finish();
                    }
                });
    }

    private void initView() {
        // Both fields share this activity as watcher, so an edit in either one re-runs showGoNext
        // through onTextChanged.
        editTitle.addTextChangedListener(this);
        etDescribe.addTextChangedListener(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_publish_describe;
    }

    //初始化indicator
    private void initIndicator(){
        int width =  ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        // Integer division runs before the multiply, so a 1080 px screen gives 1080 / 5 * 3 = 648,
        // and 1081 px also gives 648; the bar spans three fifths of the width.
        lp.width = width / 5 * 3;
        mViewIndicator.setLayoutParams(lp);
        mViewIndicator.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_back, R.id.tv_close, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_close:
                // This screen is subscribed too, so posting close finishes it along with every
                // other subscribed screen.
                RxBus.getDefault().post(new PublishBean.CloseEvent("关闭"));
                break;
            case R.id.tv_next:
                String mDescribe = etDescribe.getText().toString().trim();
                String mTitle = editTitle.getText().toString().trim();
                // Lengths are counted after trim, so "  a " counts as 1 and is rejected; the
                // description is checked first, so only its toast shows when both fields are out
                // of range.
                if(mDescribe.length() < 2 || mDescribe.length() > 5000) {
                    ToastUtils.showToast("项目描述应在2-5000字");
                    return;
                }
                if(mTitle.length() < 4 || mTitle.length() > 50){
                    ToastUtils.showToast("项目标题应在4-50字");
                    return;
                }
                RxBus.getDefault().postSticky(new PublishBean.DescribeEvent(mDescribe,mTitle));
                Intent intent = new Intent(this,PublishPlanActivity.class);
                startActivityForResult(intent,210);
                break;


        }

    }

    public void showGoNext(){
        String mTitle = editTitle.getText().toString().trim();
        String mDescribe = etDescribe.getText().toString().trim();
        // Enabling needs only non-empty trimmed text, so a one-character description enables next
        // but is still rejected by the length check in onClick.
        tvNext.setSelected(!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mDescribe));
        tvNext.setEnabled(!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mDescribe));
        // Grey background while the trimmed title is empty, white once it has text.
        editTitle.setBackgroundResource(TextUtils.isEmpty(mTitle) ? R.color.hui6: bravivio.imui.R.color.white);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the next step under code 210 reveals the close button, whatever its
        // result code.
        if (requestCode == 210){
            tvClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setResult(210);
        if(rxSubscription!=null&&!rxSubscription.isDisposed())
            rxSubscription.dispose();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        showGoNext();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
