/*
 * Second step of the publish flow: collects a minimum and a maximum budget and a project duration
 * picked from a fixed list of day counts. Each budget field's listeners keep a clear icon, a drawn
 * label and a size-styled hint in step with its focus and content, and every change re-runs
 * setNextText to decide whether next is enabled. On a next tap, isParams checks the amounts and
 * OverviewActivity is started with the raw texts as extras under request code 210. As in the
 * previous step, a CloseEvent subscription finishes the screen and is disposed in onDestroy.
 */
package com.bravivio.clouderwork.view.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.rxbus.PublishBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CustomEditText;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PublishPlanActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(bravivio.imsdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    @BindView(R.id.ed_little_budget)//最少金额
    CustomEditText edLittleBudget;
    @BindView(R.id.tv_select_day)
    TextView tvSelectDay;
    @BindView(R.id.ed_more_budget)//最多金额
    CustomEditText edMoreBudget;
    @BindView(R.id.tv_next)
    TextView tvNext;
    //选择项目周期
    List<String> mList = new ArrayList<>();
    private Disposable rxSubscription;

    /**
     * Replaced by a new window on every tap of the day selector.
     */
    private CharacterPickerWindow mPickerWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("预算和工期");

        // Filled in onCreate, before any click can open the picker, which reads this list by
        // index.
        mList.add("5");
        mList.add("10");
        mList.add("15");
        mList.add("30");
        mList.add("60");
        mList.add("90");

        initIndicator();
        initEditText();
        initRxBus();

        // Both fields start empty, so their initial hints are set here at 16 dp.
        setHintSize(edLittleBudget, getResources().getString(R.string.publish_little_budget));
        setHintSize(edMoreBudget, getResources().getString(R.string.publish_budget_more));

    }

    private void initRxBus() {
        rxSubscription = RxBus.getDefault().toObservable(PublishBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.CloseEvent>() {
                    @Override
                    public void accept(PublishBean.CloseEvent mEvent){
                        finish();
                    }
                });
    }

    //设置提示文字大小
    private void setHintSize(TextView tv, String text) {
        SpannableString ss = new SpannableString(text);
        // The second argument makes 16 a dip size, and the span covers the whole string, so the
        // hint draws at 16 dp whatever the field's own text size is.
        AbsoluteSizeSpan mSpan = new AbsoluteSizeSpan(16, true);
        ss.setSpan(mSpan, 0, ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setHint(new SpannedString(ss));
    }


    private void initEditText(){
        edLittleBudget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors focus into the field's hasFoucs flag, which onTextChanged reads so the
                // clear icon appears only while the field is focused.
                edLittleBudget.hasFoucs = hasFocus;
                if (hasFocus) {
                    edLittleBudget.setClearIconVisible(edLittleBudget.getText().length() > 0);
                    // On gaining focus, a field that already holds text shows its clear icon and
                    // label at once instead of waiting for the next edit.
                    setEditVisible(edLittleBudget,getResources().getString(R.string.publish_little_budget),edLittleBudget.getText().length()>0 ?true:false);
                }else{
                    edLittleBudget.setClearIconVisible(false);
                }
            }
        });

        edMoreBudget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                edMoreBudget.hasFoucs = hasFocus;
                if (hasFocus) {
                    edMoreBudget.setClearIconVisible(edMoreBudget.getText().length() > 0);
                    setEditVisible(edMoreBudget,getResources().getString(R.string.publish_budget_more),edMoreBudget.getText().length()>0 ?true:false);
                }else{
                    edMoreBudget.setClearIconVisible(false);
                }
            }
        });

        edLittleBudget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the text and the cursor end from before each edit into the field's
                // cursorPos and inputAfterText, and skips this while its resetText flag is set.
                if(!edLittleBudget.resetText){
                    edLittleBudget.cursorPos= edLittleBudget.getSelectionEnd();
                    edLittleBudget.inputAfterText= s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(edLittleBudget.hasFoucs)
                    edLittleBudget.setClearIconVisible(s.length() > 0);
                // Every edit, focused or not, switches between label and hint and recomputes
                // whether next is enabled.
                setEditVisible(edLittleBudget,getResources().getString(R.string.publish_little_budget),s.length()>0? true:false);
                setNextText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edMoreBudget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(!edMoreBudget.resetText){
                    edMoreBudget.cursorPos= edMoreBudget.getSelectionEnd();
                    edMoreBudget.inputAfterText= s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(edMoreBudget.hasFoucs)
                    edMoreBudget.setClearIconVisible(s.length() > 0);
                setEditVisible(edMoreBudget,getResources().getString(R.string.publish_budget_more),s.length()>0? true:false);
                setNextText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * With b true the field shows s as its drawn label, is marked selected and loses its hint;
     * with b false the label is emptied, the selection is cleared and s comes back as a 16 dp
     * hint.
     */
    public void setEditVisible(CustomEditText edit, String s, boolean b){
        if(b){
            edit.setDrawText(s);
            edit.setSelected(true);
            edit.setHint("");
        }else{
            edit.setDrawText("");
            edit.setSelected(false);
            setHintSize(edit, s);
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_publish_plan;
    }

    //初始化indicator
    private void initIndicator(){
        int width =  ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        // Four fifths of the screen for this step: 1080 px gives 1080 / 5 * 4 = 864, with the
        // division truncating before the multiply.
        lp.width = width / 5 * 4;
        mViewIndicator.setLayoutParams(lp);
        mViewIndicator.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_back, R.id.tv_close, R.id.tv_select_day, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_close:
                RxBus.getDefault().post(new PublishBean.CloseEvent("关闭"));
                break;
            case R.id.tv_select_day:
                // The picker lists mList and reports the chosen row as options1, so choosing the
                // fourth row sets the text to "30" and re-runs setNextText.
                mPickerWindow = new CharacterPickerWindow(this);
                mPickerWindow.getPickerView().setPicker(mList);
                mPickerWindow.showAtLocation(view, Gravity.TOP, 0, 0);
                mPickerWindow.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvSelectDay.setTextColor(getResources().getColor(R.color.hui1));
                        tvSelectDay.setText(mList.get(options1));
                        setNextText();
                    }
                });
                break;
            case R.id.tv_next:
                handleNext();
                break;

        }

    }

    private void handleNext() {
        String mLittle = edLittleBudget.getText().toString();
        String mMore = edMoreBudget.getText().toString();
        // isParams parses with Integer.parseInt, so text that is not an int, such as "12a" or a
        // value past 2147483647, throws; the exception ends the step here with no toast and no
        // navigation.
        try {
            if (!isParams(mLittle, mMore)) {
                return;
            }
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        // Texts are passed untrimmed: the maximum goes under "max", the minimum under "least" and
        // the selector text under "day".
        Intent intent = new Intent(this, OverviewActivity.class);
        intent.putExtra("max", mMore);
        intent.putExtra("least", mLittle);
        intent.putExtra("day", tvSelectDay.getText().toString());
        startActivityForResult(intent,210);
    }

    private boolean isParams(String mLittle, String mMore) {
        int little = 0;
        int more = 0;

        // An empty field counts as 0 and skips its checks; a minimum of "99" is rejected, while
        // "100" passes.
        if (!TextUtils.isEmpty(mLittle)) {
            little = Integer.parseInt(mLittle);
            //最小金额不能小于100
            if (little < 100) {
                ToastUtils.showToast("最小金额不能小于100");
                return false;
            }
        }

        if (!TextUtils.isEmpty(mMore)) {
            more = Integer.parseInt(mMore);
        }

        // The order check needs both fields: minimum "500" with maximum "300" is rejected, while
        // an empty maximum with any minimum of at least 100 passes.
        if (!TextUtils.isEmpty(mMore) && !TextUtils.isEmpty(mLittle) && more < little) {
            ToastUtils.showToast("最大金额不能小于最小金额");
            return false;
        }
        return true;
    }

    public void setNextText(){
        String mDay = tvSelectDay.getText().toString();
        String mMoreBudget = edMoreBudget.getText().toString();
        String mLittleBudget =  edLittleBudget.getText().toString();
        // Next is enabled only when the selector no longer reads 请选择 and at least one budget has
        // text; for example, day "15" with only a maximum of "800" enables it.
        if((!mDay.equals("请选择") && !TextUtils.isEmpty(mLittleBudget))
                || (!mDay.equals("请选择") && !TextUtils.isEmpty(mMoreBudget))){
            tvNext.setSelected(true);
            tvNext.setEnabled(true);
        }else {
            tvNext.setSelected(false);
            tvNext.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from OverviewActivity under code 210 reveals the close button, whatever the
        // result code.
        if (requestCode == 210){
            tvClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets result code 210 for PublishDescribeActivity, whose onActivityResult checks only the
        // request code.
        setResult(210);
        if(rxSubscription!=null&&!rxSubscription.isDisposed())
            rxSubscription.dispose();
    }

}
