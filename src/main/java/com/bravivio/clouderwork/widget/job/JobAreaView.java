/*
 * Shows a two-column city picker: parent regions on the left and the children of the chosen parent
 * on the right. initView inflates the layout, binds both adapters, wires the click handlers and
 * then passes the city list through buildParentUnlimitedItem, which prepends a "全国" parent and
 * flags the starting selection. Selection lives in two places that must agree:
 * selectCityId/selectCityName with the two position indices, and each bean's select flag, which
 * the adapters render. Tapping a child records its id and name and notifies the listener. reset
 * and update look up an id across every parent, move the flags and scroll both lists. initView
 * must run before reset, update or any tap, because they use the adapters, lists and views it
 * creates.
 */
package com.bravivio.clouderwork.widget.job;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.job.JobAreaBean;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class JobAreaView extends LinearLayout {

    /**
     * Starts empty for adapter construction, then getAreaListSuccess replaces it with the list
     * returned by buildParentUnlimitedItem, which is the same object later held in citys.
     */
    private List<JobAreaBean.CitysBean> mAreaParentList = new ArrayList<>();
    /**
     * After setup this points at the children of the parent at parentSelectPosition; parent taps,
     * reset and update swap it to another parent's list.
     */
    private List<JobAreaBean.CitysBean.ChildrenBean> mAreaChildList = new ArrayList<>();
    private RecyclerView mRecyParent;
    private RecyclerView mRecyChild;
    private AreaParentAdapter mAreaParentAdapter;
    private AreaChildrenAdapter mAreaChildrenAdapter;
    private JobAreaListener mJobAreaListener;

    /**
     * -1 with an empty name means nothing has been chosen; buildParentUnlimitedItem treats an
     * empty name as "no choice" and falls back to defaultCityId.
     */
    private int selectCityId = -1;
    private String selectCityName = "";
    /**
     * Captured once at construction from JobSearchTitlePopup; used when a parent is tapped and
     * when no name has been set before the list is built.
     */
    private int defaultCityId = -1;
    private String defaultCityName = "";
    private List<JobAreaBean.CitysBean> citys;
    /**
     * Indices of the items whose select flag is currently true; each handler clears the flags at
     * these indices before moving them, so a stale index would leave an old item highlighted.
     */
    private int parentSelectPosition;
    private int childSelectPosition;

    public JobAreaView(Context context) {
        this(context,null);
    }

    public JobAreaView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public JobAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the shared static selection only here, so later changes to
        // JobSearchTitlePopup.SELECT_CITY_ID are not seen by an existing view.
        initDefaultCity();
    }

    /**
     * Any id above -1 is copied with its name; otherwise the default becomes -1 and "全国", the same
     * id the prepended item carries.
     */
    private void initDefaultCity() {
        if (JobSearchTitlePopup.SELECT_CITY_ID > -1) {
            defaultCityId = JobSearchTitlePopup.SELECT_CITY_ID;
            defaultCityName = JobSearchTitlePopup.SELECT_CITY_NAME;
        } else {
            defaultCityId = -1;
            defaultCityName = "全国";
        }
    }

    public void setJobAreaListener(JobAreaListener listener){
        this.mJobAreaListener = listener;
    }

    public int getSelectCityId() {
        return selectCityId;
    }

    public String getSelectCityName() {
        return selectCityName;
    }

    /**
     * Stores id and name only, with no change to flags or lists; called before initView, a
     * non-empty name makes buildParentUnlimitedItem match this id instead of the default.
     */
    public void setSelect(int id,String name) {
        this.selectCityId = id;
        this.selectCityName = name;
    }

    /**
     * Restores the saved default location, stored as ChildrenBean JSON, or -1 with an empty name
     * when none is stored. It then re-flags and scrolls both lists to that city in the same way
     * update does.
     */
    public void reset() {
        String defaultLocation = SharedPreferencesUtil.instance().getDefaultLocation();
        if (!TextUtils.isEmpty(defaultLocation)){
            JobAreaBean.CitysBean.ChildrenBean childrenBean = GsonUtils.fromJson(defaultLocation, JobAreaBean.CitysBean.ChildrenBean.class);
            selectCityId = childrenBean.getId();
            selectCityName = childrenBean.getName();
        }else {
            selectCityId = -1;
            selectCityName = "";
        }
        {
            // Old flags are cleared while the positions still point at them; resetting the
            // positions first would leave those items highlighted.
            mAreaParentList.get(parentSelectPosition).setSelect(false);
            mAreaChildList.get(childSelectPosition).setSelect(false);
            parentSelectPosition = 0;
            childSelectPosition = 0;
            // Starts from the first parent's children so that an id found nowhere ends with parent
            // 0 and its first child flagged.
            mAreaChildList = mAreaParentList.get(0).getChildren();
            search:
            for (int i = 0; i < mAreaParentList.size(); i++) {
                List<JobAreaBean.CitysBean.ChildrenBean> childrenBeans = mAreaParentList.get(i).getChildren();
                for (int j = 0; j < childrenBeans.size(); j++) {
                    // The break leaves both loops, so when several parents hold the id
                    // the first one wins; with no match both positions stay 0.
                    if (childrenBeans.get(j).getId() == selectCityId) {
                        childSelectPosition = j;
                        parentSelectPosition = i;
                        mAreaChildList = childrenBeans;
                        break search;
                    }
                }
            }
            mAreaParentList.get(parentSelectPosition).setSelect(true);
            mAreaChildList.get(childSelectPosition).setSelect(true);
            mAreaParentAdapter.notifyDataSetChanged();
            // setNewData is needed because mAreaChildList may now be a different list object than
            // the one the adapter holds; notifyDataSetChanged alone would redraw the old list.
            mAreaChildrenAdapter.setNewData(mAreaChildList);
            mRecyParent.scrollToPosition(parentSelectPosition);
            mRecyChild.scrollToPosition(childSelectPosition);
        }
    }

    /**
     * A height above 0 fixes the panel height; 0 or less fills the parent. Both adapters start on
     * empty lists and receive real data from getAreaListSuccess at the end, after the listeners
     * exist.
     */
    public void initView(List<JobAreaBean.CitysBean> citys, int height) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_job_area, null);
        mRecyParent = view.findViewById(R.id.recy_parent);
        mRecyChild = view.findViewById(R.id.recy_child);

        mRecyParent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAreaParentAdapter = new AreaParentAdapter(mAreaParentList);
        mAreaParentAdapter.bindToRecyclerView(mRecyParent);


        mRecyChild.setLayoutManager(new LinearLayoutManager(getContext()));
        mAreaChildrenAdapter = new AreaChildrenAdapter(mAreaChildList);
        mAreaChildrenAdapter.bindToRecyclerView(mRecyChild);


        mAreaParentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mAreaChildList still holds the previous parent's children here, so the old child
                // flag is cleared on the list where it was set.
                mAreaParentList.get(parentSelectPosition).setSelect(false);
                mAreaChildList.get(childSelectPosition).setSelect(false);
                parentSelectPosition = position;
                mAreaParentList.get(parentSelectPosition).setSelect(true);
                mAreaParentAdapter.notifyDataSetChanged();
                mAreaChildList = mAreaParentList.get(position).getChildren();
                // The child index returns to 0, but no child is flagged, so no check mark shows
                // until a child is tapped.
                childSelectPosition = 0;
                mAreaChildrenAdapter.setNewData(mAreaChildList);

                // A parent tap discards the previous child choice: the selection reverts to the
                // construction-time default and the listener is not called. For example, with B/7
                // chosen, tapping another parent makes getSelectCityId return defaultCityId.
                selectCityId = defaultCityId;
                selectCityName = defaultCityName;
            }
        });


        mAreaChildrenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAreaChildList.get(childSelectPosition).setSelect(false);
                childSelectPosition = position;
                mAreaChildList.get(childSelectPosition).setSelect(true);
                mAreaChildrenAdapter.notifyDataSetChanged();
                // Id and name are stored before the listener fires, so onCitySelected can read
                // them through the getters.
                selectCityId = mAreaChildList.get(childSelectPosition).getId();
                selectCityName = mAreaChildList.get(childSelectPosition).getName();
                if (mJobAreaListener != null){
                    mJobAreaListener.onCitySelected();
                }
            }
        });
        this.addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,height>0?height:LayoutParams.MATCH_PARENT));
        this.getAreaListSuccess(citys);
    }

    /**
     * A null or empty list leaves both lists untouched. parentSelectPosition may already have been
     * moved to the matched parent by buildParentUnlimitedItem, so the right column opens on that
     * parent; null children become an empty list.
     */
    private void getAreaListSuccess(List<JobAreaBean.CitysBean> citys) {
        if (citys != null && !citys.isEmpty()) {
            mAreaParentList = buildParentUnlimitedItem(citys);
            mAreaParentAdapter.setNewData(mAreaParentList);

            List<JobAreaBean.CitysBean.ChildrenBean> childrenBeans = mAreaParentList.get(parentSelectPosition).getChildren();
            if (childrenBeans == null) {
                childrenBeans = new ArrayList<>();
            }
            mAreaChildList = childrenBeans;
            mAreaChildrenAdapter.setNewData(childrenBeans);
        }
    }

    /**
     * Relies on citys, which buildParentUnlimitedItem assigns. An id found in no parent leaves
     * both positions as they were.
     */
    public void update(int id, String name) {
        selectCityId = id;
        selectCityName = name;
        // Flags are cleared on the current lists before the search moves the positions; citys and
        // mAreaParentList are the same list object here.
        mAreaChildList.get(childSelectPosition).setSelect(false);
        mAreaParentList.get(parentSelectPosition).setSelect(false);

        boolean isMatch = false;
        for (int i = 0; i < citys.size(); i++) {
            List<JobAreaBean.CitysBean.ChildrenBean> childrenBeans = citys.get(i).getChildren();
            for (int j = 0; j < childrenBeans.size(); j++) {
                if (childrenBeans.get(j).getId() == id) {
                    parentSelectPosition = i;
                    childSelectPosition = j;
                    mAreaChildList = childrenBeans;
                    isMatch = true;
                    break;
                }
            }
            if (isMatch) {
                break;
            }
        }

        // The children are read again from the parent at the final position, so with no match they
        // come from the parent that was selected before.
        mAreaChildList = citys.get(parentSelectPosition).getChildren();
        // Id -1 always flags parent 0 and its first child, wherever the search ended.
        if (id == -1) {
            citys.get(0).setSelect(true);
            citys.get(0).getChildren().get(0).setSelect(true);
        } else {
            citys.get(parentSelectPosition).setSelect(true);
            // Guards the child index in case the matched parent's list is null or shorter than the
            // index.
            if (mAreaChildList != null && mAreaChildList.size() > childSelectPosition) {
                mAreaChildList.get(childSelectPosition).setSelect(true);
            }
        }

        mAreaParentAdapter.notifyDataSetChanged();
        mAreaChildrenAdapter.setNewData(mAreaChildList);

        mRecyParent.scrollToPosition(parentSelectPosition);
        mRecyChild.scrollToPosition(childSelectPosition);
    }

    /**
     * Puts a "全国" parent with id -1 at index 0 of the caller's list, changing it in place. Every
     * parent with null children gets a single "全国" child with id -1. A list whose first item is
     * already id 0 "全国" comes back untouched: no selection is marked.
     * Example: [A(no children), B(5, 7)] with target 7 becomes [全国, A, B], and the match lands on
     * parent 2, child 1.
     */
    private List<JobAreaBean.CitysBean> buildParentUnlimitedItem(List<JobAreaBean.CitysBean> citys) {
        if (citys == null || citys.isEmpty()) {
            return new ArrayList<>();
        }
        if (citys.get(0).getId() == 0 && "全国".equals(citys.get(0).getName())) {
            this.citys = citys;
            return citys;
        } else {
            JobAreaBean.CitysBean citysBean = new JobAreaBean.CitysBean();
            citysBean.setId(-1);
            citysBean.setName("全国");

            citys.add(0, citysBean);
            int cityChildId;
            // A name set through setSelect wins; otherwise the construction-time default id is
            // looked up.
            if (TextUtils.isEmpty(selectCityName)) {
                cityChildId = defaultCityId;
            } else {
                cityChildId = selectCityId;
            }

            boolean isMatch = false;
            for (int i = 0; i < citys.size(); i++) {
                List<JobAreaBean.CitysBean.ChildrenBean> childrenBeans = citys.get(i).getChildren();
                if (childrenBeans == null) {
                    childrenBeans = new ArrayList<>();
                    childrenBeans.add(0, getChildUnlimitedItem());
                    citys.get(i).setChildren(childrenBeans);
                }

                for (int j = 0; j < childrenBeans.size(); j++) {
                    // The first match ends both loops and overwrites selectCityId and
                    // selectCityName. With no match, both keep their earlier values and the
                    // positions are left unchanged.
                    if (childrenBeans.get(j).getId() == cityChildId) {
                        parentSelectPosition = i;
                        childSelectPosition = j;
                        mAreaChildList = childrenBeans;
                        isMatch = true;
                        selectCityId = childrenBeans.get(j).getId();
                        selectCityName = childrenBeans.get(j).getName();
                        break;
                    }
                }
                if (isMatch) {
                    break;
                }
            }


            // This tests selectCityId, not cityChildId: with no name set and no match, it stays
            // -1, so index 0 gets flagged.
            if (selectCityId == -1) {
                citys.get(0).setSelect(true);
                citys.get(0).getChildren().get(0).setSelect(true);
            } else {
                citys.get(parentSelectPosition).setSelect(true);
                if (citys.get(parentSelectPosition).getChildren() != null && citys.get(parentSelectPosition).getChildren().size() > childSelectPosition) {
                    citys.get(parentSelectPosition).getChildren().get(childSelectPosition).setSelect(true);
                }
            }

            // Scrolling happens before getAreaListSuccess hands the new list to the adapters.
            mRecyParent.scrollToPosition(parentSelectPosition);
            mRecyChild.scrollToPosition(childSelectPosition);
            this.citys = citys;
            return citys;
        }
    }

    /**
     * The placeholder child shares id -1 with the prepended parent, so picking it reports the same
     * -1 selection.
     */
    private JobAreaBean.CitysBean.ChildrenBean getChildUnlimitedItem() {
        JobAreaBean.CitysBean.ChildrenBean childrenBean = new JobAreaBean.CitysBean.ChildrenBean();
        childrenBean.setId(-1);
        childrenBean.setName("全国");
        return childrenBean;
    }

    /**
     * Styling follows only the bean's select flag: a flagged parent gets a white background and
     * main text, others get main_bg and color_black_65. The adapter never changes flags.
     */
    private class AreaParentAdapter extends BaseQuickAdapter<JobAreaBean.CitysBean, BaseViewHolder> {

        public AreaParentAdapter(List<JobAreaBean.CitysBean> data) {
            super(R.layout.adater_job_area_parent, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JobAreaBean.CitysBean item) {
            LinearLayout areaParentLl = helper.getView(R.id.area_parent_ll);
            TextView nameTv = (TextView) helper.getView(R.id.area_name_tv);
            if (item.isSelect()) {
                areaParentLl.setBackgroundColor(ContextCompat.getColor(JobAreaView.this.getContext(), bravivio.imui.R.color.white));
                nameTv.setTextColor(ContextCompat.getColor(JobAreaView.this.getContext(), R.color.main));
            } else {
                areaParentLl.setBackgroundColor(ContextCompat.getColor(JobAreaView.this.getContext(), R.color.main_bg));
                nameTv.setTextColor(ContextCompat.getColor(JobAreaView.this.getContext(), R.color.color_black_65));
            }
            helper.setText(R.id.area_name_tv, item.getName());
        }
    }


    /**
     * Only a flagged child shows the check icon in main text colour; all others hide it and use
     * color_black_65.
     */
    private class AreaChildrenAdapter extends BaseQuickAdapter<JobAreaBean.CitysBean.ChildrenBean, BaseViewHolder> {

        public AreaChildrenAdapter(List<JobAreaBean.CitysBean.ChildrenBean> data) {
            super(R.layout.adater_job_area_child, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JobAreaBean.CitysBean.ChildrenBean item) {
            TextView nameTv = (TextView) helper.getView(R.id.area_name_tv);
            ImageView checkIv = (ImageView) helper.getView(R.id.check_iv);
            if (item.isSelect()) {
                nameTv.setTextColor(ContextCompat.getColor(JobAreaView.this.getContext(), R.color.main));
                checkIv.setVisibility(VISIBLE);
            } else {
                nameTv.setTextColor(ContextCompat.getColor(JobAreaView.this.getContext(), R.color.color_black_65));
                checkIv.setVisibility(GONE);
            }
            helper.setText(R.id.area_name_tv, item.getName());
        }
    }

    /**
     * Invoked only after a child tap, once the selected id and name are stored.
     */
    public interface JobAreaListener{
        void onCitySelected();
    }
}
