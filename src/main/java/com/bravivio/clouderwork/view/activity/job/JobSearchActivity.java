/*
 * Runs a job keyword search. A history or suggestion fragment and a results fragment share one
 * container, and pageStatus decides which one is shown. A keyword comes either from the keyboard's
 * search action or from an item tapped in JobSearchMainFragment. Both paths pass the keyword and
 * the selected city to JobSearchVpFragment and switch to the results page. The city starts from
 * JobSearchTitlePopup's static selection and can be changed through JobLocationActivity. That
 * result re-runs the search and writes the static selection back. Clearing the input returns to
 * the main fragment.
 */
package com.bravivio.clouderwork.view.activity.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.fragment.job.JobSearchMainFragment;
import com.bravivio.clouderwork.view.fragment.job.JobSearchVpFragment;
import com.bravivio.clouderwork.widget.job.JobSearchTitlePopup;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.KeyBoardUtils;
import com.bravivio.tt.retrofit.model.job.JobAreaBean;
import com.bravivio.tt.retrofit.model.job.JobParamsBean;

public class JobSearchActivity extends BaseActivity implements
        JobSearchMainFragment.OnItemClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.input_et)
    ClearEditText mClearEditText;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(bravivio.imsdk.R.id.location_tv)
    TextView mLocationTv;

    public static void startJobSearchActivity(Context context) {
        Intent intent = new Intent(context, JobSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both fragments live for the whole life of the activity and are only hidden or shown, never
     * replaced.
     */
    private JobSearchMainFragment mJobSearchMainFragment;
    private JobSearchVpFragment mJobSearchFragment;
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private int pageStatus;//0首页1搜索结果
    /**
     * -1 means no specific city. It is passed as the area id for both searching and the location
     * picker.
     */
    private int selectCityId = -1;
    private String selectCityName;
    private JobAreaBean.CitysBean.ChildrenBean defaultCity;
    private JobAreaBean.CitysBean.ChildrenBean selectCity;


    @Override
    protected int getViewId() {
        return R.layout.activity_search_job;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        mClearEditText.setOnEditorActionListener(this);

        mJobSearchFragment = new JobSearchVpFragment();
        mJobSearchMainFragment = new JobSearchMainFragment();
        mJobSearchMainFragment.setOnItemClickListener(this);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both fragments are added to the same container. changeContent then hides whichever one
        // does not match pageStatus, which is 0 at start.
        transaction.add(R.id.fragment_ll, mJobSearchFragment);
        transaction.add(R.id.fragment_ll, mJobSearchMainFragment);
        transaction.commitAllowingStateLoss();
        changeContent();

        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied field changes the page. Typing on its own does not search; the
                // keyboard's search action does that.
                if (s.length() == 0) {
                    pageStatus = 0;
                    changeContent();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initArea();
    }

    private void initArea() {

        // A non-negative id comes from JobLocationActivity.selectCity or from onActivityResult.
        // Otherwise the id falls back to -1 with a fixed label.
        if (JobSearchTitlePopup.SELECT_CITY_ID > -1) {
            selectCityId = JobSearchTitlePopup.SELECT_CITY_ID;
            selectCityName = JobSearchTitlePopup.SELECT_CITY_NAME;
        } else {
            selectCityId = -1;
            selectCityName = "全国";
        }
        mLocationTv.setText(selectCityName);
        // The results fragment receives the area id up front, so a search started from a history
        // item uses the current city.
        if (mJobSearchFragment != null) {
            mJobSearchFragment.setAreaId(selectCityId);
        }
    }


    private void changeContent() {
        // Each switch uses a new transaction. hide/show keeps both fragments and their state
        // alive, and the keyboard is closed after every switch.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (pageStatus == 0) {
            transaction.hide(mJobSearchFragment).show(mJobSearchMainFragment);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.hide(mJobSearchMainFragment).show(mJobSearchFragment);
            transaction.commitAllowingStateLoss();
        }
        KeyBoardUtils.closeKeybord(this);
    }

    /**
     * An empty keyword leaves the page as it is. The method always returns true, so onEditorAction
     * reports the action as handled.
     */
    private boolean search(String searchName) {
        if (mJobSearchFragment != null) {
            if (!TextUtils.isEmpty(searchName)) {
                // Old results are cleared before the new search, so lists from two keywords never
                // mix.
                mJobSearchFragment.clearData();
                mJobSearchFragment.searchData(searchName,selectCityId);
                pageStatus = 1;
                changeContent();
            }
        }
        return true;
    }

    @OnClick({R.id.location_tv, R.id.input_et, R.id.cancel_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_tv) {
            finish();
        } else if (view.getId() == bravivio.imsdk.R.id.location_tv) {
            showArea();
        }
    }

    @Override
    public void onItemClick(JobParamsBean.ParamsBean.NameBean nameBean) {
        // Null items and items with empty names are ignored.
        if (nameBean == null || TextUtils.isEmpty(nameBean.getName())) {
            return;
        }
        String inputSearchKey = nameBean.getName();
        if (mJobSearchFragment != null) {
            mJobSearchFragment.setSearchKeyword(inputSearchKey);
        }
        search(inputSearchKey);
        // Setting non-empty text does not trigger the reset in the TextWatcher. The cursor is then
        // placed at the end.
        mClearEditText.setText(inputSearchKey);
        mClearEditText.setSelection(inputSearchKey.length());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; other actions return false so the system processes
        // them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String inputSearchKey = mClearEditText.getText().toString();
            // trim is used only for the emptiness check. The untrimmed text is what gets saved to
            // history and searched. History is saved here and not for tapped items.
            if (inputSearchKey != null && !TextUtils.isEmpty(inputSearchKey.trim())) {
                if (mJobSearchFragment != null) {
                    mJobSearchFragment.setSearchKeyword(inputSearchKey);
                }
                if (mJobSearchMainFragment != null) {
                    mJobSearchMainFragment.saveHisData(inputSearchKey);
                }
                return search(inputSearchKey);
            } else {
                Toast.makeText(this, "未输入搜索关键字", Toast.LENGTH_SHORT)
                        .show();
            }
        }
        return false;
    }

    public void showArea() {
        // Passes this activity, so the result comes back to onActivityResult under request code
        // 100.
        JobLocationActivity.startJobLocationView(this, selectCityId, selectCityName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Back navigation delivers null data, and other codes fail this check; in both cases
            // the city stays the same.
            if (resultCode == 200 && requestCode == 100) {
                selectCityId = data.getIntExtra("selectCityId", -1);
                selectCityName = data.getStringExtra("selectCityName");
                JobSearchTitlePopup.SELECT_CITY_ID = selectCityId;
                JobSearchTitlePopup.SELECT_CITY_NAME = selectCityName;
                // Re-runs the current keyword for the new city. With empty input, only the area id
                // and the label change.
                String keyword = mClearEditText.getText().toString();
                if (mJobSearchFragment != null) {
                    mJobSearchFragment.setSearchKeyword(keyword);
                    mJobSearchFragment.setAreaId(selectCityId);
                }
                search(keyword);

                // A null or empty name from the result falls back to defaultCity's name or the
                // fixed label.
                if (!TextUtils.isEmpty(selectCityName)) {
                    mLocationTv.setText(selectCityName);
                } else {
                    mLocationTv.setText(defaultCity != null ? defaultCity.getName() : "全国");
                }
            }
        }
    }
}
