/*
 * A row of equal-width attribute-group tabs, each opening one shared GoodsManagerPop that lists
 * the group's values after a leading "all" entry, while the chosen value is kept per tab. initView
 * adds one title view per group, tagged with its index as a String, and fills mChildBeansMap under
 * the same keys before creating the popup anchored to this bar. A tab click stores that index in
 * mIndex and calls showPop, which builds rows marked against the saved choice. The popup callbacks
 * read mIndex to flip the tab arrow, record the picked row in mSelectItem, retitle the tab and
 * notify OnPopSelectListener.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.CommonSelectedBean;
import com.bravivio.tt.retrofit.model.shop.SkuResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSkuAttrView extends LinearLayout implements View.OnClickListener {
    private GoodsManagerPop mPop;
    private Context mContext;
    private ArrayList<SkuResultBean.ResultBean.AttrGroupBean> mAttrGroupBeans;
    /**
     * Keyed by tab index as a String ("0", "1", …); each list begins with a built-in entry whose
     * id is "-1" and stands for all values.
     */
    private Map<String, List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean>> mChildBeansMap = new HashMap<>();
    /**
     * Last row chosen for each tab index; a tab with no entry is treated as "-1", the all entry,
     * when showPop marks rows.
     */
    private Map<String, CommonSelectedBean> mSelectItem = new HashMap<>();
    /**
     * Index of the tab whose popup is open; onClick sets it before showPop, and each popup
     * callback parses it back to an int.
     */
    private String mIndex;
    private OnPopSelectListener mOnPopSelectListener;

    public GoodsSkuAttrView(Context context) {
        this(context, null);
    }

    public GoodsSkuAttrView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsSkuAttrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public Map<String, CommonSelectedBean> getSelectItem() {
        return mSelectItem;
    }

    public void setOnPopSelectListener(OnPopSelectListener listener) {
        this.mOnPopSelectListener = listener;
    }

    /**
     * A null or empty list adds no tabs, but the popup is still created.
     */
    public void initView(ArrayList<SkuResultBean.ResultBean.AttrGroupBean> attrGroupBeans) {
        if (attrGroupBeans != null && !attrGroupBeans.isEmpty()) {
            mAttrGroupBeans = new ArrayList<>();
            mAttrGroupBeans.addAll(attrGroupBeans);
            for (int i = 0; i < attrGroupBeans.size(); i++) {
                View childView = LayoutInflater.from(mContext).inflate(R.layout.view_goods_sku_attr_title, null, false);
                TextView titleTv = (TextView) childView.findViewById(R.id.tv_menu_spec);
                titleTv.setText("全部" + attrGroupBeans.get(i).getClassX());
                // The String index goes in the tag so onClick can read it back and use it as the
                // key for both maps.
                childView.setTag(String.valueOf(i));
                childView.setOnClickListener(this);
                // Zero width plus weight 1 splits the bar evenly, so three groups get one third of
                // the width each.
                LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                params.weight = 1.0f;
                addView(childView, params);

                List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> arrtBeans = attrGroupBeans.get(i).getAttrs();
                // A group with null attrs still gets a tab but no map entry, so showPop returns
                // without opening anything for it.
                if (arrtBeans != null) {
                    List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> attrsBeanList = new ArrayList<>();
                    // For a group named Color with attrs Red and Blue, the rows become [全部Color,
                    // Red, Blue], with the first row's id "-1".
                    SkuResultBean.ResultBean.AttrGroupBean.AttrsBean defaultAttrBean = new SkuResultBean.ResultBean.AttrGroupBean.AttrsBean();
                    defaultAttrBean.setId("-1");
                    defaultAttrBean.setName("全部" + attrGroupBeans.get(i).getClassX());
                    attrsBeanList.add(defaultAttrBean);
                    for (int j = 0; j < arrtBeans.size(); j++) {
                        attrsBeanList.add(arrtBeans.get(j));
                    }
                    mChildBeansMap.put(String.valueOf(i), attrsBeanList);
                }
            }
        }
        initPop();
    }

    private void setTitle(int index, String title) {
        // getChildAt relies on the tab views sitting in the same order as the group indexes used
        // by initView.
        TextView titleTv = (TextView) getChildAt(index).findViewById(R.id.tv_menu_spec);
        titleTv.setText(title);
    }

    private void setImageViewRes(int index, boolean isExp) {
        TextView titleTv = (TextView) getChildAt(index).findViewById(R.id.tv_menu_spec);
        if (isExp) {
            Tools.setTextDrawable(mContext, R.drawable.search_order_arrow_up, titleTv, 2);
        } else {
            Tools.setTextDrawable(mContext, R.drawable.search_order_arrow_down, titleTv, 2);
        }
    }

    private void initPop() {
        // Full width, content height, anchored to the whole bar rather than the tapped tab.
        mPop = new GoodsManagerPop(mContext, this, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPop.setListPopListener(new GoodsManagerPop.ListPopListener() {
            @Override
            public void show() {
                setImageViewRes(Integer.parseInt(mIndex), true);
            }

            @Override
            public void dismiss() {
                setImageViewRes(Integer.parseInt(mIndex), false);
            }

            @Override
            public void selectItem(int position) {
                List<CommonSelectedBean> list = mPop.getDataList();
                // Guards the position against the list size; when the check fails, no choice is
                // stored, but the listener is still notified.
                if (list != null && list.size() > position) {
                    CommonSelectedBean selectedBean = list.get(position);
                    // Picking the all row stores id "-1" and resets the title to the 全部 text,
                    // which showPop then treats the same as no choice.
                    mSelectItem.put(mIndex, selectedBean);
                    setTitle(Integer.parseInt(mIndex), selectedBean.getName());
                }
                if (mOnPopSelectListener != null) {
                    mOnPopSelectListener.onPopSelect();
                }
            }
        });
    }

    private void showPop(String index) {
        ArrayList<CommonSelectedBean> mDatasCategory = new ArrayList<>();
        List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> datas = mChildBeansMap.get(index);
        if (datas == null) {
            return;
        }
        // If there is no stored choice or its id is empty, "-1" is used, so the all row gets the
        // mark; a stored Blue with id "12" marks only Blue.
        CommonSelectedBean commonSelectedBean = mSelectItem.get(index);
        String selectId = "";
        if (commonSelectedBean != null) {
            selectId = commonSelectedBean.getId();
        }
        if (TextUtils.isEmpty(selectId)) {
            selectId = "-1";
        }
        for (SkuResultBean.ResultBean.AttrGroupBean.AttrsBean entity : datas) {
            CommonSelectedBean item = new CommonSelectedBean();
            item.setId(entity.getId());
            item.setName(entity.getName());
            // selectId is never null here, so an attr with a null id simply compares false.
            item.setSelected(selectId.equals(entity.getId()));
            mDatasCategory.add(item);
        }
        // New row beans are built on each open, so a mark from one tab never carries over to
        // another.
        mPop.setRecyclerData(mDatasCategory);
        mPop.showAsDropDown(this);
    }

    @Override
    public void onClick(View v) {
        // mIndex must be set before showPop, because the popup's show callback parses it as soon
        // as the window appears.
        String index = v.getTag().toString();
        mIndex = index;
        showPop(index);
    }

    public interface OnPopSelectListener {
        void onPopSelect();
    }
}
