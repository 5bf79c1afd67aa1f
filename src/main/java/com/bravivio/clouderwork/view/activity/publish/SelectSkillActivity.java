/*
 * Shows the skills passed in the launching intent as removable rows, lets the user edit them in
 * MoreSkillActivity, and hands the final list to PublishDescribeActivity as a sticky PublishBean
 * on RxBus. onCreate sizes the indicator, reads the extras and draws the rows, then subscribes to
 * ScopeEvent to build a highlighted title and to CloseEvent to finish. mListSkill is the shared
 * state. Row delete buttons change it, a KILL result from MoreSkillActivity replaces it, the next
 * button posts it, and setNextText enables next only while it is non-empty. Both subscriptions are
 * disposed in onDestroy.
 */
package com.bravivio.clouderwork.view.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.rxbus.PublishBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SelectSkillActivity extends BaseActivity {

    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(bravivio.imsdk.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_layout_skill)
    LinearLayout llLayoutSkill;
    @BindView(bravivio.imsdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    /**
     * Extras key under which the skill list arrives; initView reads the serializable value stored
     * under it.
     */
    public static String skills = "skills";
    /**
     * Request code for MoreSkillActivity. onActivityResult also compares resultCode with it, so
     * that screen must return with result code 110 for the list to be replaced.
     */
    public static int KILL = 110;
    private Disposable rxSubscription;
    private Disposable rxSubscription1;
    /**
     * Starts empty and is replaced by initView and onActivityResult. setSkill's delete listeners
     * change it in place.
     */
    ArrayList<String> mListSkill = new ArrayList<>();
    private boolean nextText;
    private String mSortName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIndicator();
        // initView runs before initRxBus so mSortName is set before the ScopeEvent handler
        // concatenates it and reads its length.
        initView();
        initRxBus();
    }


    private void initView() {
        Bundle bundle = this.getIntent().getExtras();
        mSortName = bundle.getString("name");
        // Replaces the empty default with the list passed by the caller; the unchecked cast
        // assumes an ArrayList of strings.
        mListSkill = (ArrayList<String>) bundle.getSerializable(skills);
        tvName.setText("更多技能");
        tvName.setTextColor(getResources().getColor(R.color.hui4));
        setSkill(mListSkill);
        setNextText();

    }

    protected int getViewId() {
        return R.layout.activity_select_skill;
    }

    private void initRxBus() {
        rxSubscription = RxBus.getDefault().toObservableSticky(PublishBean.ScopeEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.ScopeEvent>() {
                    @Override
                    public void accept(PublishBean.ScopeEvent mEvent) {
                        String name = mEvent.getName();
                        // The prefix "你选择了" is four characters, so the name starts at index 4, and
                        // the single "的" after it puts the sort name at name length + 5.
                        SpannableStringBuilder ss = new SpannableStringBuilder("你选择了" + name + "的" + mSortName + "，你可以要求服务方具备哪些技能");
                        // Example: a 2-character name is coloured over [4, 6); with a 3-character
                        // sort name, the next span covers [7, 10).
                        ss.setSpan(new ForegroundColorSpan(0xff54c1f6), 4, name.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(0xff54c1f6), name.length() + 5, name.length() + 5 + mSortName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTitle.setText(ss);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(throwable.getMessage());
                    }
                });
        // Uses toObservable rather than toObservableSticky, so this screen closes on CloseEvent
        // posts it is subscribed for, including its own tv_close post.
        rxSubscription1 = RxBus.getDefault().toObservable(PublishBean.CloseEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.CloseEvent>() {
                    @Override
                    public void accept(PublishBean.CloseEvent mEvent) {
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(throwable.getMessage());
                    }
                });

    }

    private void initIndicator() {
        int width = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        // Integer division runs before the multiply, giving two fifths of the width, e.g. 1080 / 5
        // * 2 = 432. SelectSortActivity uses one fifth.
        lp.width = width / 5 * 2;
        mViewIndicator.setLayoutParams(lp);
        mViewIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds every row from scratch. A null list returns early and leaves the existing rows in
     * place.
     */
    public void setSkill(List<String> mScopeBean) {
        if (mScopeBean == null) {
            return;
        }
        llLayoutSkill.removeAllViews();
        int size = mScopeBean.size();
        for (int i = 0; i < size; i++) {
            // Captured copy of the index for the delete listener, since the loop variable cannot
            // be used inside the anonymous class.
            int finalI = i;
            View mView = ContextUtils.inflate(this, R.layout.adapter_publish_sskill);
            TextView tvname = (TextView) mView.findViewById(bravivio.imsdk.R.id.tv_name);
            ImageView imgVideo = (ImageView) mView.findViewById(R.id.img_icon);
            imgVideo.setImageResource(R.drawable.release_icon_delete_two);
            tvname.setText(mScopeBean.get(i));
            imgVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by value, so with duplicates the first equal string goes. The list
                    // is then redrawn, so every row's captured index matches the shortened list
                    // again.
                    mListSkill.remove(mScopeBean.get(finalI));
                    setSkill(mListSkill);
                    setNextText();
                }
            });
            llLayoutSkill.addView(mView);
        }
    }


    @OnClick({R.id.img_back, R.id.tv_close, R.id.ll_more_skill, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_more_skill:
                Intent intent = new Intent(SelectSkillActivity.this, MoreSkillActivity.class);
                // Passes the current selection so MoreSkillActivity starts from it.
                intent.putStringArrayListExtra(MoreSkillActivity.skillList, mListSkill);
                startActivityForResult(intent, KILL);
                break;
            case R.id.tv_close:
                // Every CloseEvent subscriber receives this, including this activity, which then
                // finishes.
                RxBus.getDefault().post(new PublishBean.CloseEvent("关闭"));
                break;
            case R.id.tv_next:
                PublishBean mBean = new PublishBean();
                mBean.setSkill(mListSkill);
                // Posted sticky before PublishDescribeActivity starts, so that screen can pick up
                // the skill list after it subscribes.
                RxBus.getDefault().postSticky(mBean);
                Intent intentNext = new Intent(SelectSkillActivity.this, PublishDescribeActivity.class);
                // Request code 210 is what onActivityResult checks to reveal the close button.
                startActivityForResult(intentNext, 210);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the null-data check, so any return from the describe screen, even with no
        // data, shows the close button.
        if (requestCode == 210) {
            tvClose.setVisibility(View.VISIBLE);
        }
        if (data == null) {
            return;
        }
        // Only a KILL result replaces the list. Other codes, and a null data Intent, leave the
        // current selection unchanged.
        if (resultCode == KILL) {
            mListSkill = data.getStringArrayListExtra(MoreSkillActivity.skillList);
            setSkill(mListSkill);
            setNextText();
        }
    }


    public void setNextText() {
        // Selected and enabled follow the same non-empty test, so next looks and acts disabled
        // once the last skill is deleted.
        tvNext.setSelected(mListSkill.size() != 0);
        tvNext.setEnabled(mListSkill.size() != 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both subscriptions stops events from reaching views of a destroyed activity.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        if (rxSubscription1 != null && !rxSubscription1.isDisposed()) {
            rxSubscription1.dispose();
        }
    }

}
