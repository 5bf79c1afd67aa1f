/*
 * Shows a paged ranking of integral scores that can be filtered by organisation and by a week,
 * month or year period. onCreateView binds the views, and initView wires a horizontal organisation
 * list and a vertical ranking list with load-more, then starts two independent requests. The weeks
 * response fills the year, month and week lists, points each cursor at its newest entry and makes
 * the first ranking request. Tab and arrow clicks stay inert until those lists are filled. Every
 * ranking request reads the shared fields currentOrgUuid, integralRankMode, integralRankModeValue
 * and page, so each handler updates them before calling getDepartmentsRank.
 */
package com.bravivio.clouderwork.view.fragment.integral;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.view.adapter.integral.adapter.IntegralRankAdapter;
import com.bravivio.clouderwork.view.adapter.integral.adapter.IntegralRankDepartAdapter;
import com.bravivio.clouderwork.view.adapter.integral.adapter.IntegralRankMode;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.DepartsmentRankBean;
import com.bravivio.tt.retrofit.model.clouderwork.IntegralCompanyOrg;
import com.bravivio.tt.retrofit.model.integral.IntegralWeeksBean;
import com.bravivio.tt.retrofit.net.api.integral.IntegralApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class IntegralRankingFragment extends Fragment {

    @BindView(R.id.txt_weekly)
    TextView txtWeekly;
    @BindView(R.id.txt_month)
    TextView txtMonth;
    @BindView(R.id.txt_year)
    TextView txtYear;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_select_time)
    TextView txtSelectTime;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.txt_company_num)
    TextView txtCompanyNum;
    @BindView(R.id.txt_rank)
    TextView txtRank;
    @BindView(R.id.rank_detail_rl)
    LinearLayout rankDetailRl;
    @BindView(R.id.recyclerView_rank)
    RecyclerView recyclerView_rank;
    /**
     * Horizontal organisation list; its id comes from a different R class than the other bindings.
     */
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;

    private Unbinder unbinder;

    private IntegralRankAdapter integralRankAdapter;
    private View view;
    /**
     * Matches the uuid of the whole-company entry that getOrg puts at index 0; getDepartmentsRank
     * compares against it to pick the head-count label.
     */
    private String currentOrgUuid = "company";
    //页码
    private int page = 1;
    private int pageSize = 20;
    /**
     * integralRankMode holds one IntegralRankMode value; integralRankModeValue is the period sent
     * with it: a year alone, a year plus a two-digit month such as "07", or a year plus a week
     * number.
     */
    private String integralRankMode;
    private String integralRankModeValue;

    /**
     * All three lists end at the current period: three years ending at the current one, months
     * "01" up to the current month, and the first N week entries, where N is the current week
     * number.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<IntegralWeeksBean.ResultBean.DatesBean> weeksList = new ArrayList<>();
    private List<IntegralCompanyOrg.ResultBean.ChildrenBean> orgDataList = new ArrayList<>();
    private List<DepartsmentRankBean.ResultBean.RanksBean> ranksBeanList = new ArrayList<>();


    private IntegralRankDepartAdapter integralRankDepartAdapter;

    /**
     * Indices into yearList, monthList and weeksList; the arrow methods keep each one between 0
     * and its list's size - 1.
     */
    private int currentYear;
    private int currentMonth;
    private int currentWeek;
    private IntegralWeeksBean mIntegralWeeksBean;

    public IntegralRankingFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment IntegralRankingFragment.
     */
    public static IntegralRankingFragment newInstance() {
        return new IntegralRankingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_integral_ranking, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Runs once per view creation, after ButterKnife has bound the fields, because it configures
     * both adapters on the bound RecyclerViews.
     */
    private void initView() {
        //默认周积分排名
        integralRankMode = IntegralRankMode.WEEK.value();
        txtWeekly.setSelected(true);
        txtMonth.setSelected(false);
        txtYear.setSelected(false);

        //部门排名列表
        integralRankDepartAdapter = new IntegralRankDepartAdapter(orgDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(integralRankDepartAdapter);

        integralRankDepartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one organisation is selected at a time: every flag is cleared before the
                // tapped one is set. Page goes back to 1 so the new organisation's ranks replace
                // the old list.
                for (IntegralCompanyOrg.ResultBean.ChildrenBean childrenBean : orgDataList) {
                    childrenBean.setSelect(false);
                }
                orgDataList.get(position).setSelect(true);
                integralRankDepartAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(position + 2);
                currentOrgUuid = orgDataList.get(position).getUuid();
                page = 1;
                //刷新数据
                getDepartmentsRank();
            }
        });
        //排行列表
        integralRankAdapter = new IntegralRankAdapter(ranksBeanList);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        recyclerView_rank.setLayoutManager(linearLayoutManager1);
        recyclerView_rank.setAdapter(integralRankAdapter);

        // Load-more increments page before requesting; onFail decrements it again so a retry asks
        // for the same page.
        integralRankAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //数据加载
                page++;
                getDepartmentsRank();
            }
        }, recyclerView_rank);
        getData();
    }

    /**
     * Both calls are asynchronous and unordered; only the weeks callback triggers the first
     * ranking request, so the organisation list may appear before or after it.
     */
    private void getData() {
        getOrg();
        getWeeks("");
    }


    @OnClick({R.id.txt_year, R.id.txt_month, R.id.txt_weekly, R.id.img_left, R.id.img_right})
    public void click(View view) {
        // The lists are filled only by a successful getWeeks response, so until then every get
        // below would fail on an empty list; clicks are simply dropped.
        if (yearList.isEmpty() || monthList.isEmpty() || weeksList.isEmpty()) {
            return;
        }
        // Every branch resets page to 1 so the new period's results replace the current list
        // rather than being appended.
        switch (view.getId()) {
            case R.id.img_left:
                page = 1;
                //退
                selectTimeForward();
                break;
            case R.id.img_right:
                page = 1;
                //进
                selectTimeBehind();
                break;
            case R.id.txt_month:
                //月
                page = 1;
                integralRankMode = IntegralRankMode.MONTH.value();
                txtWeekly.setSelected(false);
                txtMonth.setSelected(true);
                txtYear.setSelected(false);
                //初始化位置
                changeTypeInitTime();
                //设置月
                txtSelectTime.setText(yearList.get(currentYear) + "." + monthList.get(currentMonth));
                //设置网络请求数据
                integralRankModeValue = yearList.get(currentYear) + monthList.get(currentMonth);
                getDepartmentsRank();
                break;
            case R.id.txt_weekly:
                //周
                page = 1;
                integralRankMode = IntegralRankMode.WEEK.value();
                txtWeekly.setSelected(true);
                txtMonth.setSelected(false);
                txtYear.setSelected(false);
                //初始化位置
                changeTypeInitTime();
                //设置周
                txtSelectTime.setText(weeksList.get(currentWeek).getStart() + "-" + weeksList.get(currentWeek).getEnd());
                //设置网络请求数据
                integralRankModeValue = yearList.get(currentYear) + weeksList.get(currentWeek).getWeek();
                getDepartmentsRank();
                break;
            case R.id.txt_year:
                //年
                page = 1;
                integralRankMode = IntegralRankMode.YEAR.value();
                txtWeekly.setSelected(false);
                txtMonth.setSelected(false);
                txtYear.setSelected(true);
                //初始化位置
                changeTypeInitTime();
                //设置年
                txtSelectTime.setText(yearList.get(currentYear));
                //设置网络请求数据
                integralRankModeValue = yearList.get(currentYear);
                getDepartmentsRank();
                break;
        }

    }

    /**
     * 点击向前箭头
     */
    private void selectTimeForward() {
        // Steps one period back in the active mode only when the cursor is above 0; at the oldest
        // entry nothing changes and no request is sent.
        if (integralRankMode.equals(IntegralRankMode.WEEK.value())) {
            if (currentWeek > 0) {
                currentWeek--;
                txtSelectTime.setText(weeksList.get(currentWeek).getStart() + "-" + weeksList.get(currentWeek).getEnd());
                integralRankModeValue = yearList.get(currentYear) + weeksList.get(currentWeek).getWeek();
                getDepartmentsRank();
            }
        } else if (integralRankMode.equals(IntegralRankMode.MONTH.value())) {
            if (currentMonth > 0) {
                currentMonth--;
                txtSelectTime.setText(yearList.get(currentYear) + "." + monthList.get(currentMonth));
                integralRankModeValue = yearList.get(currentYear) + monthList.get(currentMonth);
                getDepartmentsRank();
            }
        } else if (integralRankMode.equals(IntegralRankMode.YEAR.value())) {
            if (currentYear > 0) {
                currentYear--;
                txtSelectTime.setText(yearList.get(currentYear));
                integralRankModeValue = yearList.get(currentYear);
                getDepartmentsRank();
            }
        }
    }

    /**
     * 点击向后箭头
     */
    private void selectTimeBehind() {
        // Mirrors selectTimeForward with the upper bound size - 1; since every list ends at the
        // current period, the arrow can never move past the present.
        if (integralRankMode.equals(IntegralRankMode.WEEK.value())) {
            if (currentWeek < weeksList.size() - 1) {
                currentWeek++;
                txtSelectTime.setText(weeksList.get(currentWeek).getStart() + "-" + weeksList.get(currentWeek).getEnd());
                integralRankModeValue = yearList.get(currentYear) + weeksList.get(currentWeek).getWeek();
                getDepartmentsRank();
            }
        } else if (integralRankMode.equals(IntegralRankMode.MONTH.value())) {
            if (currentMonth < monthList.size() - 1) {
                currentMonth++;
                txtSelectTime.setText(yearList.get(currentYear) + "." + monthList.get(currentMonth));
                integralRankModeValue = yearList.get(currentYear) + monthList.get(currentMonth);
                getDepartmentsRank();
            }
        } else if (integralRankMode.equals(IntegralRankMode.YEAR.value())) {
            if (currentYear < yearList.size() - 1) {
                currentYear++;
                txtSelectTime.setText(yearList.get(currentYear));
                integralRankModeValue = yearList.get(currentYear);
                getDepartmentsRank();
            }
        }
    }

    /**
     * 切换年,月,周后,切换到当前位置
     */
    private void changeTypeInitTime() {
        // The last index of each list is the current year, month or week.
        currentYear = yearList.size() - 1;
        currentMonth = monthList.size() - 1;
        currentWeek = weeksList.size() - 1;
    }

    /**
     * 获取公司机构
     */
    private void getOrg() {
        IntegralApi.getIntegralCompanyOrg(getContext(), new DefaultObserver<IntegralCompanyOrg>() {
            @Override
            public void onSuccess(IntegralCompanyOrg integralCompanyOrg) {

                // A missing result leaves the organisation list empty and calls loadMoreEnd on the
                // ranking adapter.
                if (integralCompanyOrg == null || integralCompanyOrg.getResult() == null) {
                    //没有更多数据了
                    integralRankAdapter.loadMoreEnd();
                    return;
                }
                // Inserts a synthetic whole-company entry with uuid "company" at index 0,
                // selected, ahead of the returned children; clear() first keeps repeated calls
                // from duplicating entries.
                IntegralCompanyOrg.ResultBean.ChildrenBean childrenBean = new IntegralCompanyOrg.ResultBean.ChildrenBean();
                childrenBean.setGroupName("全公司");
                childrenBean.setUuid("company");
                orgDataList.clear();
                orgDataList.add(childrenBean);
                orgDataList.addAll(integralCompanyOrg.getResult().getChildren());
                orgDataList.get(0).setSelect(true);
                integralRankDepartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 获取周
     *
     * @param date 年份,空字符串表示当前年
     */
    private void getWeeks(String date) {
        // The only call passes an empty string. The response's current block supplies the year,
        // month and week number from which all three period lists are rebuilt.
        IntegralApi.getWeeks(getContext(), date, new DefaultObserver<IntegralWeeksBean>() {
            @Override
            public void onSuccess(IntegralWeeksBean integralWeeksBean) {

                if (integralWeeksBean == null || integralWeeksBean.getResult() == null || integralWeeksBean.getResult().getCurrent() == null) {
                    return;
                }
                mIntegralWeeksBean = integralWeeksBean;
                // Resets to week mode to match the week label set below, without changing the tab
                // selection.
                integralRankMode = IntegralRankMode.WEEK.value();
                // The empty string forces string concatenation, so the week number is appended to
                // the year without padding, unlike months.
                integralRankModeValue = integralWeeksBean.getResult().getCurrent().getYear() + "" + integralWeeksBean.getResult().getCurrent().getWeek();

                //获取最近三年数据
                yearList.clear();
                monthList.clear();
                weeksList.clear();
                // Three entries: two years back, one year back, and the current year.
                yearList.add((integralWeeksBean.getResult().getCurrent().getYear() - 2) + "");
                yearList.add((integralWeeksBean.getResult().getCurrent().getYear() - 1) + "");
                yearList.add((integralWeeksBean.getResult().getCurrent().getYear()) + "");
                currentYear = yearList.size() - 1;
                // Months are zero-padded to two characters: 3 becomes "03", 11 stays "11".
                for (int i = 1; i <= integralWeeksBean.getResult().getCurrent().getMonth(); i++) {
                    if (i < 10) {
                        monthList.add("0" + i);
                    } else {
                        monthList.add(i + "");
                    }
                }
                currentMonth = monthList.size() - 1;
                // Copies the first getWeek() entries of dates, so dates must hold at least that
                // many; the last copied entry is the current week.
                for (int i = 0; i < integralWeeksBean.getResult().getCurrent().getWeek(); i++) {
                    weeksList.add(mIntegralWeeksBean.getResult().getDates().get(i));
                }
                currentWeek = weeksList.size() - 1;

                //设置日期
                txtSelectTime.setText(weeksList.get(currentWeek).getStart() + "-" + weeksList.get(currentWeek).getEnd());
                getDepartmentsRank();

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 请求排行
     */
    private void getDepartmentsRank() {

        // Progress is shown only for a fresh list, not for load-more pages.
        if (page == 1) {
            MyProgressUtil.showProgress(getContext());
        }

        IntegralApi.getDepartmentsRank(getContext(), page, pageSize, currentOrgUuid, integralRankMode, integralRankModeValue, new DefaultObserver<DepartsmentRankBean>() {
            @Override
            public void onSuccess(DepartsmentRankBean departsmentRankBean) {

                if (departsmentRankBean == null || departsmentRankBean.getResult() == null) {
                    return;
                }
                // The same staff_count field is labelled as company or department size depending
                // on the selected organisation.
                if (currentOrgUuid.equals("company")) {
                    txtCompanyNum.setText("公司人数:" + departsmentRankBean.getResult().getStaff_count());
                } else {
                    txtCompanyNum.setText("部门人数:" + departsmentRankBean.getResult().getStaff_count());
                }
                //排名处理 txtRank
                String rank = "我的排名：第 " + departsmentRankBean.getResult().getUser_rank() + " 名";
                //前7个颜色  后两个颜色 。中间设为粗体
                SpannableStringBuilder spanRank = new SpannableStringBuilder(rank);
                spanRank.setSpan(new ForegroundColorSpan(Color.parseColor("#a6000000")), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanRank.setSpan(new ForegroundColorSpan(Color.parseColor("#a6000000")), spanRank.length() - 2, spanRank.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanRank.setSpan(new ForegroundColorSpan(Color.parseColor("#ffab9266")), 7, spanRank.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spanRank.setSpan(styleSpan, 7, spanRank.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtRank.setText(spanRank);

                //排行列表处理
                if (departsmentRankBean.getResult().getRanks() == null || departsmentRankBean.getResult().getRanks().isEmpty()) {
                    if (page == 1) {
                        ranksBeanList.clear();
                    }
                    integralRankAdapter.loadMoreEnd(true);
                    integralRankAdapter.notifyDataSetChanged();
                    return;
                }
                // Page 1 hands the list back to the adapter through setNewData; later pages append
                // to the same list and only notify.
                if (page == 1) {
                    ranksBeanList.clear();
                    ranksBeanList.addAll(departsmentRankBean.getResult().getRanks());
                    integralRankAdapter.setNewData(ranksBeanList);
                } else {
                    ranksBeanList.addAll(departsmentRankBean.getResult().getRanks());
                    integralRankAdapter.notifyDataSetChanged();
                }

                // Loading stops once the accumulated rows equal the total count in the response;
                // otherwise the footer resets so scrolling can request the next page.
                if (ranksBeanList.size() == departsmentRankBean.getCount()) {
                    integralRankAdapter.loadMoreEnd(true);
                } else {
                    integralRankAdapter.loadMoreComplete();
                }
                if (page == 1) {
                    recyclerView_rank.scrollToPosition(0);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Marks the footer as failed so the user can retry the same page; page is
                // rolled back so the retry's increment requests it again.
                if (page > 1) {
                    page--;
                }
                integralRankAdapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView; a new binding is made the next time the
        // view is created.
        unbinder.unbind();
    }

}
