/*
 * Lists the members of the team whose team_id arrives in the intent. showData fetches the team
 * profile, and setSuccess sorts each member into one place: owner and manage entries go to a
 * manager strip in a freshly inflated list header, non-members are counted there with up to five
 * avatars, and joined staff become the sorted rows of the ListView. The SectionIndexer methods map
 * those rows to their sort letter, which drives the sticky title, the side bar and the search
 * filter. A TeamInviteEvent on RxBus reloads everything until onDestroy disposes the subscription.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.team.TeamMemberAdapter;
import com.bravivio.clouderwork.widget.sort.CharacterParser;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.clouderwork.widget.sort.GroupMemberNewBean;
import com.bravivio.clouderwork.widget.sort.PinyinNewComparator;
import com.bravivio.clouderwork.widget.sort.SideBar;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProfileInsideBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamMemberActivity extends BaseActivity implements SectionIndexer {
    @BindView(R.id.title_layout_catalog)
    TextView titleLayoutCatalog;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_layout_no_friends)
    TextView titleLayoutNoFriends;
    @BindView(R.id.et_seek)
    ClearEditText etSeek;

    @BindView(R.id.tv_stay_join_num)
    TextView tvStayJoinNum;

    @BindView(R.id.ll_layout_join_header)
    LinearLayout llLayoutJoinHeader;


    @BindView(R.id.ll_layout_join)
    LinearLayout llLayoutJoin;


    @BindView(R.id.ll_layout_top)
    LinearLayout llLayoutTop;


    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.dialog)
    TextView dialog;
    private TeamMemberAdapter adapter;
    private CharacterParser characterParser;
    /**
     * Holds the full sorted staff list from the latest load; filtering never shrinks it, and the
     * SectionIndexer methods always read this list, not the filtered one.
     */
    private List<GroupMemberNewBean> SourceDateList;
    private PinyinNewComparator pinyinComparator;
    /**
     * Starts at -1 so the first onScroll call always differs from it and sets the sticky title
     * text.
     */
    private int lastFirstVisibleItem = -1;
    private Disposable rxSubscription;
    private String team_id;
    private boolean is_owner;

    private Gson gson = new Gson();
    /**
     * Raw members of the latest load; the invite button uses them, and the header click listeners
     * read them at the moment of the tap.
     */
    private List<TeamProfileInsideBean.ProfileBean.MembersBean> membersBean;

    /**
     * The list header is re-inflated on every load; this reference lets the old header be removed
     * before a new one is added, and lets filtering hide and restore it.
     */
    private View mHeaderListTeamMenber;


    @Override
    protected int getViewId() {
        return R.layout.activity_team_member;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because it reads team_id from the intent and creates the
        // comparator and parser that setSuccess uses.
        initView();
        showData();
        initRxBus();
    }

    private void initRxBus() {
        // Each TeamInviteEvent arrives on the main thread and triggers a full reload of the member
        // list.
        rxSubscription = RxBus.getDefault()
                .toObservable(RxBusBean.TeamInviteEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.TeamInviteEvent>() {
                    @Override
                    public void accept(RxBusBean.TeamInviteEvent mEvent) {
                        showData();
                    }
                });
    }

    public void showData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);
        ClouderWorkApi.get_team_profile_inside(params, new DefaultObserver<TeamProfileInsideBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(TeamProfileInsideBean mBean) {
                if (mBean == null) {
                    return;
                }
                // The title count comes from total_num in the profile, not from the number of list
                // rows.
                setTitle("团队成员(" + mBean.getProfile().getTotal_num() + ")");

                setSuccess(mBean);
            }
        });
    }

    public void setSuccess(TeamProfileInsideBean teamProfileBean) {
        membersBean = teamProfileBean.getProfile().getMembers();

        List<TeamProfileInsideBean.ProfileBean.MembersBean> newMembersBean = new ArrayList<>();
        // Removes the previous load's header before the reference is replaced; otherwise every
        // reload would stack one more header above the list.
        removeListHeader();
        mHeaderListTeamMenber = ContextUtils.inflate(this, R.layout.header_list_team_menber);

        // These locals shadow the bound fields with the same ids and point into the new header, so
        // the values set below land in the header that is added to the list.
        TextView tvStayJoinNum = mHeaderListTeamMenber.findViewById(R.id.tv_stay_join_num);

        LinearLayout llLayoutJoin = mHeaderListTeamMenber.findViewById(R.id.ll_layout_join);


        LinearLayout llLayoutJoinHeader = mHeaderListTeamMenber.findViewById(R.id.ll_layout_join_header);

        LinearLayout llLayoutMnageHeader = mHeaderListTeamMenber.findViewById(R.id.ll_layout_manage_header);


        llLayoutJoinHeader.removeAllViews();

        int num = 0;
        for (int i = 0; i < membersBean.size(); i++) {
            // finalI captures the index for the click listeners, which look up membersBean only
            // when tapped.
            final int finalI = i;
            // 已加入的普通成员进入列表，创建人、管理员和未加入的人显示在头部
            if (membersBean.get(i).isIs_member() && membersBean.get(i).getMtype().equals("staff")) {
                newMembersBean.add(membersBean.get(i));
            } else if (membersBean.get(i).getMtype().equals("owner") || membersBean.get(i).getMtype().equals("manage")) {
                View mManageView = ContextUtils.inflate(this, R.layout.layout_team_manage_header);

                ImageView tvAdminHeader = mManageView.findViewById(R.id.tv_admin_header);
                TextView tvAdminName = mManageView.findViewById(R.id.tv_admin_name);
                TextView tvAdminType = mManageView.findViewById(R.id.tv_admin_type);
                TextView tvAdminPosition = mManageView.findViewById(R.id.tv_member_position);

                GlideUtils.loadImageCircle(membersBean.get(i).getAvatar(), tvAdminHeader);
                tvAdminName.setText(membersBean.get(i).getName());
                // The position text stays unset when scopes is null.
                if (membersBean.get(i).getScopes() != null) {
                    tvAdminPosition.setText(membersBean.get(i).getScopes().getName());

                }

                if (membersBean.get(i).getMtype().equals("owner")) {
                    tvAdminType.setText("创建人");
                } else if (membersBean.get(i).getMtype().equals("manage")) {
                    tvAdminType.setText("管理员");
                }
                tvAdminHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartActivityUtil.gotoPersonDetil(TeamMemberActivity.this, membersBean.get(finalI).getId(), membersBean.get(finalI).getName(), true, false, "f");

                    }
                });
                llLayoutMnageHeader.addView(mManageView);
            } else {
                // Only non-members are counted as pending, and the count covers all of them even
                // though the number of avatars is capped.
                if (!membersBean.get(i).isIs_member()) {
                    num++;
                    // The child count is checked before adding, so counts 0 through 4 each add one
                    // avatar and at most five appear; with eight pending, num is 8 but only five
                    // avatars show.
                    if (llLayoutJoinHeader.getChildCount() <= 4) {
                        View mView = ContextUtils.inflate(this, R.layout.layout_team_join_header);
                        ImageView imgJoinHeader = mView.findViewById(R.id.img_join_header);
                        GlideUtils.loadImageCircle(membersBean.get(i).getAvatar(), imgJoinHeader);
                        imgJoinHeader.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StartActivityUtil.gotoPersonDetil(TeamMemberActivity.this, membersBean.get(finalI).getId(), membersBean.get(finalI).getName(), true, false, "f");


                            }
                        });
                        llLayoutJoinHeader.addView(mView);
                    }
                }
            }
        }
        // The pending row becomes visible and clickable only for the owner, and only when at least
        // one non-member exists; tapping it opens TeamStayJoinActivity for the same team.
        if (!(num == 0) && is_owner) {
            llLayoutJoin.setVisibility(View.VISIBLE);
            tvStayJoinNum.setText(num + "人");
            llLayoutJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TeamMemberActivity.this, TeamStayJoinActivity.class).putExtra("team_id", team_id));
                }
            });
        }
        // With no staff rows there is nothing to index, so the catalog title and the side bar are
        // hidden.
        if (newMembersBean.size() == 0) {
            titleLayoutCatalog.setVisibility(View.GONE);
            sidrbar.setVisibility(View.GONE);
        } else {
            titleLayoutCatalog.setVisibility(View.VISIBLE);
            sidrbar.setVisibility(View.VISIBLE);
        }


        // getPositionForSection returns the first index that has a given letter, so the sticky
        // title is right only if rows sharing a letter are adjacent after this sort.
        SourceDateList = filledData(newMembersBean);

        Collections.sort(SourceDateList, pinyinComparator);

        // A new adapter is built on every load. The header is added before setAdapter because
        // older ListView versions accept headers only before an adapter is set.
        adapter = new TeamMemberAdapter(this, SourceDateList);
        mListView.addHeaderView(mHeaderListTeamMenber);

        mListView.setAdapter(adapter);


        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (totalItemCount < 2) {//当listView加载满的时候才进行滑动操作
                    return;
                }
                // ListView positions count the header, so the header count is subtracted to get an
                // index into SourceDateList; while the header is on top the result is negative and
                // is clamped to 0.
                int dataPosition = firstVisibleItem - mListView.getHeaderViewsCount();
                int section = getSectionForPosition(Math.max(dataPosition, 0));
                // The next row's section is read only if that row exists; otherwise the current
                // section is reused, so the last row never pushes the title.
                int nextSection = dataPosition + 1 < SourceDateList.size()
                        ? getSectionForPosition(dataPosition + 1) : section;
                int nextSecPosition = getPositionForSection(+nextSection);
                // Runs only when the first visible row changes. A row with letter 'B' is section
                // 66, so getPositionForSection(66) finds the first 'B' row, whose letter becomes
                // the title.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                            .getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    titleLayoutCatalog.setText(SourceDateList.get(
                            getPositionForSection(section)).getSortLetters());
                }
                // When the next row starts a new section, the title is pushed up by the overlap;
                // with a 40px title and a first child whose bottom is at 25px, topMargin becomes
                // -15.
                if (nextSecPosition == dataPosition + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                                .getLayoutParams();
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });

    }

    private void removeListHeader() {
        if (mHeaderListTeamMenber != null) {
            mListView.removeHeaderView(mHeaderListTeamMenber);
        }
    }

    private void initView() {
        team_id = getIntent().getStringExtra("team_id");
        is_owner = getIntent().getBooleanExtra("is_owner", false);
        setTitle("团队成员(" + 0 + ")");
        // Only the owner gets the invite button.
        if (is_owner) {
            setRightTitle("邀请", 0xFF00B5FF, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies each member into a UserProfileBean for TeamInviteActivity. If no load
                    // has finished, membersBean is null, the for-each throws a
                    // NullPointerException that the catch swallows, and an empty list is sent.
                    List<UserProfileBean> userProfileBeanList = new ArrayList<>();
                    try {
                        for (TeamProfileInsideBean.ProfileBean.MembersBean membersBean : membersBean) {
                            UserProfileBean userProfileBean = new UserProfileBean();
                            userProfileBean.setAccept_at(membersBean.getAccept_at() + "");
                            userProfileBean.setId(membersBean.getId());
                            userProfileBean.setAvatar(membersBean.getAvatar());
                            userProfileBean.setMtype(membersBean.getMtype());
                            userProfileBean.setCompleteness(membersBean.getCompleteness());
                            userProfileBean.setName(membersBean.getName());
                            userProfileBean.setIs_member(membersBean.isIs_member());
                            userProfileBean.setOverview(membersBean.getOverview());
                            userProfileBean.setSkills(membersBean.getSkills());
                            userProfileBeanList.add(userProfileBean);
                        }
                    } catch (Exception e) {

                    }

                    Intent intentPut = new Intent(TeamMemberActivity.this, TeamInviteActivity.class);
                    intentPut.putExtra("membersBean", (Serializable) userProfileBeanList);
                    intentPut.putExtra("team_id", team_id);
                    startActivity(intentPut);
                }
            });
        }

        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinNewComparator();

        sidrbar.setTextView(dialog);
        // 设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Ignores touches before the first load, or when the adapter holds no rows.
                if (adapter == null || adapter.getCount() == 0) {
                    return;
                }
                // The adapter position is shifted by the header count because ListView selection
                // positions include headers; -1 means no row has that letter, so nothing moves.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position + mListView.getHeaderViewsCount());
                }

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // 根据输入框输入值的改变来过滤搜索
        etSeek.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The sticky title is hidden while a filter is typed, since the visible rows may be
                // filtered.
                titleLayout.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);

                // Runs on every change, including when the text is cleared, which restores the
                // full list.
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Turns staff members into display entries: copies avatar, scopes, name and id, and takes the
     * first character of getSelling's result, uppercased, as the sort letter. If getSelling gives
     * "wang" the letter is "W"; if it gives "1a" the letter is "#".
     */
    private List<GroupMemberNewBean> filledData(List<TeamProfileInsideBean.ProfileBean.MembersBean> date) {
        List<GroupMemberNewBean> mSortList = new ArrayList<>();
        for (int i = 0, size = date.size(); i < size; i++) {
            GroupMemberNewBean sortModel = new GroupMemberNewBean();

            sortModel.setAvatar(date.get(i).getAvatar());
            sortModel.setScopes(date.get(i).getScopes());

            sortModel.setName(date.get(i).getName());
            sortModel.setId(date.get(i).getId());
            String sortString = characterParser.getSelling(date.get(i).getName()).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Returns early until the first load sets SourceDateList; the adapter does not exist
        // before then either.
        List<GroupMemberNewBean> filterDateList = new ArrayList<GroupMemberNewBean>();
        if (SourceDateList == null) {
            return;
        }
        // Empty text restores the whole list and the header; the header is removed first so it is
        // never added twice.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
            titleLayoutNoFriends.setVisibility(View.GONE);
            if (mHeaderListTeamMenber != null) {
                removeListHeader();
                mListView
                        .addHeaderView(mHeaderListTeamMenber);
            }
        } else {
            // The header is hidden while filtering. A row matches if its name contains the text,
            // ignoring case, or if getSelling of the name starts with the text exactly as typed.
            removeListHeader();
            for (GroupMemberNewBean sortModel : SourceDateList) {
                String name = sortModel.getName();
                if (name.toUpperCase().indexOf(
                        filterStr.toUpperCase()) != -1
                        || characterParser.getSelling(name).startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // When the filter is empty, filterDateList is SourceDateList itself, so the sort above
        // reorders the source in place before it goes to the adapter.
        adapter.updateListView(filterDateList);
        // When nothing matches, the empty label is shown and the header is dropped, leaving the
        // list area blank.
        if (filterDateList.size() == 0) {
            titleLayoutNoFriends.setVisibility(View.VISIBLE);
            if (mHeaderListTeamMenber != null) {
                mListView.removeHeaderView(mHeaderListTeamMenber);
            }
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Returns the char code of the row's sort letter, for example 67 for 'C'; position indexes
     * SourceDateList.
     */
    @Override
    public int getSectionForPosition(int position) {
        return SourceDateList.get(position).getSortLetters().charAt(0);
    }


    /**
     * Scans SourceDateList in order and returns the first index whose sort letter equals the
     * section code, or -1 if none does.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < SourceDateList.size(); i++) {

            String sortStr = SourceDateList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscription stops later TeamInviteEvents from calling showData on a
        // destroyed activity.
        if (rxSubscription != null && rxSubscription.isDisposed() == false) {
            rxSubscription.dispose();
        }
    }

}
