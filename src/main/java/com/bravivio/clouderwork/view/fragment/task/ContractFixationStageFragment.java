/*
 * Builds a staged contract: a name, a requirement and a growing list of milestone rows, each with
 * its own name, amount and day field. addMilestone inflates a row, registers its fields in skyList
 * and its day field in mDayList, and wires removal and date picking; the Add button adds a row
 * only when no field is empty. Every text change runs setNextText, which enables the activity's
 * Next control only when the name, the requirement and every row field are filled. postRxBus posts
 * these as a sticky event and clears the other contract event types.
 */
package com.bravivio.clouderwork.view.fragment.task;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.WheelUtil;
import com.bravivio.clouderwork.utils.rxbus.ContractBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.task.ContractFixationActivity;
import com.bravivio.hotel.R;

import java.util.ArrayList;
import java.util.List;

public class ContractFixationStageFragment extends Fragment implements TextWatcher {

    private ContractFixationActivity protocolContractActivity;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_require)
    EditText etRequire;
    @BindView(R.id.ll_layout_milestone)
    LinearLayout llLayoutMilestone;

    private View viewLabel;
    private long startTime;

    private String mName;
    private String mRequire;

    /**
     * Day fields only, in row order; the date picker reads the previous entry to choose its start
     * date.
     */
    List<EditText> mDayList = new ArrayList<>();

    /**
     * Count of rows present, raised in addMilestone and lowered on removal; a value of 1 gives the
     * new row the fixed icon instead of the delete icon.
     */
    int stoneNum;

    /**
     * Every row's three fields, in row order. indexOfEmptyField scans it, and the live list is posted as
     * is.
     */
    List<EditText> skyList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_stage, null);
        ButterKnife.bind(this, mView);
        initView();
        // initView runs first, so the name set there triggers setNextText while skyList is still
        // empty; the first row is added afterwards.
        addMilestone();

        return mView;
    }
    private void initView() {
        protocolContractActivity = (ContractFixationActivity) getActivity();

        etName.addTextChangedListener(this);
        etRequire.addTextChangedListener(this);
        startTime = System.currentTimeMillis();
        etName.setText(protocolContractActivity.JobName);
    }

    public void postRxBus() {
        RxBus.getDefault().postSticky(new ContractBean.StageEvent(mName, mRequire, skyList));

        RxBus.getDefault().removeStickyEvent(ContractBean.OnceEvent.class);
        RxBus.getDefault().removeStickyEvent(ContractBean.HourlyEvent.class);
    }

    public void addMilestone() {

        stoneNum++;

        final View mView = ContextUtils.inflate(getActivity(), R.layout.layout_contract_stage);
        final TextView tvTitle = mView.findViewById(bravivio.imsdk.R.id.tv_title);
        final EditText etStageName = mView.findViewById(R.id.et_stage_name);
        final EditText etStageMoney = mView.findViewById(R.id.et_stage_money);
        final EditText etStageDay = mView.findViewById(R.id.et_stage_day);
        TextView tvMulber = mView.findViewById(R.id.tv_mulber);
        viewLabel = mView.findViewById(R.id.view_label);

        etStageName.addTextChangedListener(this);
        etStageMoney.addTextChangedListener(this);
        etStageDay.addTextChangedListener(this);

        skyList.add(etStageName);
        skyList.add(etStageMoney);
        skyList.add(etStageDay);
        mDayList.add(etStageDay);


        // The title number is the child count plus one at the time of adding, e.g. two rows
        // present gives the new row the number 3; titles are not renumbered after a removal.
        tvTitle.setText("里程碑" + (llLayoutMilestone.getChildCount() + 1));
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the row titled with number 1 is kept; any other row's view and all its
                // fields leave both lists, so indexOfEmptyField and the date lookup no longer see
                // them, and then Next is re-evaluated.
                if (!tvTitle.getText().toString().equals("里程碑1")) {
                    llLayoutMilestone.removeView(mView);
                    skyList.remove(etStageName);
                    skyList.remove(etStageMoney);
                    skyList.remove(etStageDay);
                    mDayList.remove(etStageDay);
                    stoneNum--;
                    setNextText();
                }
            }
        });

        etStageDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The first row's picker starts at the current time; any other row starts at
                // midnight of the previous row's day, found by locating this field in mDayList and
                // parsing entry j - 1.
                if (llLayoutMilestone.getChildAt(0).equals(mView)) {
                    startTime = System.currentTimeMillis();
                } else {
                    for (int j = 0; j < mDayList.size(); j++) {
                        if (etStageDay.equals(mDayList.get(j))) {
                            startTime = DateUtil.getStringDate(mDayList.get(j - 1).getText().toString() + " 00:00:00");
                        }
                    }
                }
                WheelUtil.showTimeSelect(getActivity(), view, startTime, new WheelUtil.TimeSelectInterface() {
                    @Override
                    public void onTimeSelect(String year, String month, String day) {
                        etStageDay.setText(year + "-" + month + "-" + day);
                        setNextText();
                    }
                });
            }
        });

        // Chosen from the count before this row is added: with fewer than nine existing rows the
        // view keeps its space while hidden, with nine or more it is removed from layout.
        if (llLayoutMilestone.getChildCount() < 9) {
            tvMulber.setVisibility(View.INVISIBLE);
        } else {
            tvMulber.setVisibility(View.GONE);
        }

        Drawable drawable;
        if (stoneNum == 1) {
            drawable = getResources().getDrawable(R.drawable.release_icon_fixed);
        } else {
            drawable = getResources().getDrawable(R.drawable.release_icon_delete);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(drawable, null, null, null);

        llLayoutMilestone.addView(mView);
    }

    @OnClick(R.id.tv_add)
    public void onClick() {

        // Example: with two rows, skyList holds six fields; if only the second row's amount is
        // empty, index 4 comes back and that field takes focus.
        int present = indexOfEmptyField();

        if (present != -1) {
            skyList.get(present).setFocusable(true);
            skyList.get(present).setFocusableInTouchMode(true);
            skyList.get(present).requestFocus();

        } else {
            addMilestone();
            // The new row's fields start empty, so Next is disabled right away instead of waiting
            // for a text change.
            protocolContractActivity.setNextText(false);

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        setNextText();

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void setNextText() {
        mName = etName.getText().toString();
        mRequire = etRequire.getText().toString();

        if (TextUtils.isEmpty(mName) || TextUtils.isEmpty(mRequire) || indexOfEmptyField() != -1) {
            protocolContractActivity.setNextText(false);
        } else {
            protocolContractActivity.setNextText(true);
        }
    }

    public int indexOfEmptyField() {
        int size = skyList.size();
        // Returns the index of the first empty field in skyList order, or -1 when all are filled,
        // including when the list is empty.
        for (int i = 0; i < size; i++) {
            String fieldText = skyList.get(i).getText().toString();
            if (TextUtils.isEmpty(fieldText)) {
                return i;
            }
        }
        return -1;
    }
}
