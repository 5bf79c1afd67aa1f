/*
 * Drives a three-tab header for choosing a province, then a city, then a district, where each tab
 * has a label and an underline indicator. Tapping a tab shows only that tab's indicator and passes
 * its index (0, 1 or 2) to the SupplierTitleClick listener. setProvinceData, setCityData and
 * setAreaData are used in that order. Each one writes the chosen name into its tab, moves the
 * indicator, and reveals the next tab with a 请选择 prompt. Choosing a province hides the district
 * tab again, and setting the district leaves all three indicators visible.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.hotel.R;

public class SupplierAreaTitle extends LinearLayout {
    private Context mContext;
    private RelativeLayout rl_province,rl_city,rl_area;
    private TextView txt_province,txt_city,txt_area;
    private View view_province,view_city,view_area;

    /**
     * Listener for tab taps. The click handlers below call it without checking for null, so it has
     * to be set before the user can tap a tab.
     */
    private SupplierTitleClick supplierTitleClick;

    public SupplierTitleClick getSupplierTitleClick() {
        return supplierTitleClick;
    }

    public void setSupplierTitleClick(SupplierTitleClick supplierTitleClick) {
        this.supplierTitleClick = supplierTitleClick;
    }

    public SupplierAreaTitle(Context context) {
        this(context,null);
    }

    public SupplierAreaTitle(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public SupplierAreaTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_supplier_area_title, this);
        rl_province = view.findViewById(R.id.rl_province);
        rl_city = view.findViewById(R.id.rl_city);
        rl_area = view.findViewById(R.id.rl_area);

        txt_province = view.findViewById(R.id.txt_province);
        txt_city = view.findViewById(R.id.txt_city);
        txt_area = view.findViewById(R.id.txt_area);

        view_province = view.findViewById(R.id.view_province);
        view_city = view.findViewById(R.id.view_city);
        view_area = view.findViewById(R.id.view_area);

        rl_province.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(0);
                supplierTitleClick.click(0);
            }
        });
        rl_city.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(1);
                supplierTitleClick.click(1);
            }
        });
        rl_area.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(2);
                supplierTitleClick.click(2);
            }
        });

    }

    /**
     * Any index other than 0, 1 or 2 leaves the indicators unchanged.
     */
    public void setSelect(int tab){
        switch (tab){
            case 0:
                view_province.setVisibility(VISIBLE);
                view_city.setVisibility(GONE);
                view_area.setVisibility(GONE);
                break;
            case 1:
                view_province.setVisibility(GONE);
                view_city.setVisibility(VISIBLE);
                view_area.setVisibility(GONE);
                break;
            case 2:
                view_province.setVisibility(GONE);
                view_city.setVisibility(GONE);
                view_area.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * 写入省
     * @param txt
     */
    public void setProvinceData(String txt){
        // Choosing a province restarts the lower levels. The city tab gets the prompt and the
        // indicator, and the district tab is hidden even if it showed an earlier choice.
        txt_province.setText(txt);
        view_province.setVisibility(GONE);
        rl_city.setVisibility(VISIBLE);
        txt_city.setText("请选择");
        view_city.setVisibility(VISIBLE);
        rl_area.setVisibility(GONE);
    }

    /**
     * 写入市
     * @param txt
     */
    public void setCityData(String txt){
        // Choosing a city opens the district tab with the prompt and moves the indicator there.
        // The province tab and its indicator are left as they are.
        txt_city.setText(txt);
        view_city.setVisibility(GONE);
        rl_area.setVisibility(VISIBLE);
        txt_area.setText("请选择");
        view_area.setVisibility(VISIBLE);
    }

    /**
     * 写入区县
     * @param txt
     */
    public void setAreaData(String txt){
        // Once the district is set, all three indicators are visible at the same time, unlike
        // setSelect, which shows only one.
        txt_area.setText(txt);
        view_area.setVisibility(VISIBLE);
        view_province.setVisibility(VISIBLE);
        view_city.setVisibility(VISIBLE);
    }

    public interface SupplierTitleClick{
        void click(int tab);
    }
}
