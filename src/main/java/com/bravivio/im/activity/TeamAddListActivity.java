/*
 * Lets the user pick friends to invite into a group chat and hands the picks back to the calling
 * screen. onCreate reads the ids passed in the "addid" extra, sets up the presenter, the list and
 * the listeners, then asks the presenter for the friend list. That list arrives in
 * onMembersCompleted, which fills both the full list and the displayed list. Ticking a row's check
 * box records the user id in inCartMap1 and calls notifyData, which rebuilds the parallel name and
 * id lists from the full list, resizes the selection strip and redraws its grid. Typing filters
 * the displayed rows, the clear icon drops every pick, and the confirm button returns the names
 * and ids as the activity result.
 */
package com.bravivio.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SearchUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.TeamListAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.presenter.ContactsPresenter;
import com.bravivio.im.presenter.view.IContactsListView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TeamAddListActivity extends BaseActivity implements IContactsListView {

    /**
     * Rows currently shown. The adapter holds this same list object, so it is cleared and refilled
     * in place, then followed by notifyDataSetChanged, and never replaced.
     */
    private List<TeamAndFriendBean> groupUserList = new ArrayList<>();

    /**
     * Every friend from the last presenter result. Searches filter from it and notifyData walks
     * it.
     */
    private List<TeamAndFriendBean> allUserList = new ArrayList<>();

    /**
     * Names and ids of the current picks, kept as parallel lists of equal length in allUserList
     * order. notifyData rebuilds both, and the confirm button returns them.
     */
    private ArrayList<String> addname = new ArrayList<>();
    private ArrayList<String> addid = new ArrayList<>();
    /**
     * Ids received from the caller in the "addid" extra. onMembersCompleted uses them to mark
     * those friends.
     */
    private ArrayList<String> addid1 = new ArrayList<>();

    private ContactsPresenter contactsPresenter ;

    @BindView(R.id.et_search)
    AppCompatEditText etSearch;

    /**
     * Selection state keyed by user id. Only true entries are stored, since unticking removes the
     * key. Keying by id keeps picks intact while a search filters the rows.
     */
    private HashMap<String, Boolean> inCartMap1 = new HashMap<>();

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.reLayoutMenu)
    RelativeLayout reLayoutMenu;

    @BindView(R.id.reLayoutMenu1)
    RelativeLayout reLayoutMenu1;

    @BindView(R.id.grid_list)
    GridView grid_list;

    @BindView(R.id.img_allcosle)
    ImageView imgAllcosle;

    /**
     * Height of the selection strip as first laid out. notifyData and the clear action use it as
     * the one-row unit when resizing the strip.
     */
    private int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Read after ButterKnife.bind so the bound view is available.
        height = reLayoutMenu.getLayoutParams().height;
        // The caller is expected to supply this string array; each entry is copied into addid1.
        String[] addid2 = getIntent().getStringArrayExtra("addid");
        for (int i = 0; i < addid2.length; i++) {
            addid1.add(addid2[i]);
        }
        setTitle("邀请群聊成员");
        // Order matters: the presenter is created before getFriendsList is called on it, and the
        // adapter exists before onMembersCompleted can notify it.
        bindPresenter();
        initRecycler();
        initLisenter();
        contactsPresenter.getFriendsList(mContext);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(groupUserList);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the avatar open the person detail. The row position indexes
                // groupUserList, the list the adapter shows.
                if (view.getId() == R.id.my_avatar) {
                    IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), groupUserList.get(position).getUser_id());
                }
            }
        });
        // Shown while groupUserList is empty, for example before the friend list arrives or when a
        // search matches nobody.
        adapter.setEmptyView(R.layout.empty_view);
    }

    private void initLisenter() {
        setRightTitle("确定", getResources().getColor(R.color.red_4), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no picks, the button only shows a toast and the screen stays open.
                if (addname.size() == 0) {
                    ToastUtils.showToast("请先添加成员");
                } else {
                    Intent it = new Intent();
                    Bundle b = new Bundle();
                    // Both arrays come from the parallel lists, so index i of "addname" names the
                    // user at index i of "addid".
                    b.putStringArray("addname", addname.toArray(new String[addname.size()]));
                    b.putStringArray("addid", addid.toArray(new String[addid.size()]));
                    it.putExtras(b);
                    setResult(RESULT_OK, it);
                    finish();
                }

            }
        });

        imgAllcosle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lists and the map are emptied together, so every row shows unticked on its
                // next bind.
                addname.clear();
                addid.clear();
                inCartMap1.clear();
                // Restores the one-row height and the 10px left margin that notifyData also uses
                // for zero picks.
                ViewGroup.LayoutParams linearParams = reLayoutMenu.getLayoutParams();
                linearParams.height = height;
                reLayoutMenu.setLayoutParams(linearParams);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.leftMargin = 10;
                reLayoutMenu1.setLayoutParams(layoutParams);
                // Empties the search box and puts the full friend list back into the visible rows.
                etSearch.setText("");
                iv_search.setVisibility(View.VISIBLE);
                groupUserList.clear();
                groupUserList.addAll(allUserList);

                adapter.notifyDataSetChanged();
                // A fresh grid adapter over the now empty addname redraws the strip with no
                // entries.
                TeamListAdapter adapter = new TeamListAdapter(TeamAddListActivity.this, addname);
                grid_list.setAdapter(adapter);

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is lower-cased before matching.
                searchMember(s.toString().toLowerCase());
            }
        });

    }

    /**
     * Rebuilds groupUserList from allUserList. A non-empty query keeps users whose name or
     * nickname passes SearchUtils.isMatch, and an empty query restores everyone. Picks are
     * untouched because they live in inCartMap1.
     */
    private void searchMember(String str) {
        if (str.length() > 0) {
            groupUserList.clear();
            for (TeamAndFriendBean user : allUserList) {
                if (SearchUtils.isMatch(str, SearchUtils.getStringDetailBean(user.getName()))
                        || SearchUtils.isMatch(str, SearchUtils.getStringDetailBean(user.getNickname()))
                        ) {
                    groupUserList.add(user);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            groupUserList.clear();
            groupUserList.addAll(allUserList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_list;
    }

    /**
     * Binds one friend row: the name text, the avatar, the online dot and the pick check box.
     * Changes to the check box write inCartMap1 and refresh the strip.
     */
    class ListAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {

        public ListAdapter(List<TeamAndFriendBean> data) {
            super(R.layout.groupselectitem, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TeamAndFriendBean item) {
            CircleImageView avatar = helper.getView(R.id.my_avatar);
            TextView tv_team_name = helper.getView(R.id.tv_team_name);
            CheckBox checkBox = helper.getView(R.id.btn_check);
            CheckBox checkBox1 = helper.getView(R.id.btn_check1);
            RelativeLayout online_circle = helper.getView(R.id.online_circle);

            // Detaching the listeners before setChecked below stops a recycled row's old listener
            // from firing and changing the pick of the friend that row showed before.
            checkBox.setOnCheckedChangeListener(null);
            checkBox1.setOnCheckedChangeListener(null);

            // A work-online value of 1 gets circle_shape; any other value gets circle_shape1.
            if (item.getWorkonline() == 1) {
                online_circle.setBackgroundResource(R.drawable.circle_shape);
            } else {
                online_circle.setBackgroundResource(R.drawable.circle_shape1);
            }

            // In company mode only the name is shown. Otherwise an empty name falls back to the
            // nickname, and a non-empty name shows the nickname in a translucent color followed by
            // the name in brackets: nickname Ann with name Li gives "Ann(Li)".
            if (UserProvider.isCompany()) {
                tv_team_name.setText(item.getName());
            }else {
                if ("".equals(item.getName())){
                    tv_team_name.setText(item.getNickname().toString());
                }else {
                    String str = "<font color='" + "#73000000" + "'>" + item.getNickname() + "</font>" + "(" +item.getName()+")";
                    tv_team_name.setText(Html.fromHtml(str));
                }
            }
            GlideUtils.loadImageCircle(item.getAvatar(), avatar);
            // A missing key means not picked, so the null check comes before unboxing.
            Boolean isChecked = inCartMap1.get(item.getUser_id());
            if (isChecked != null && isChecked) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // Status 2000 is set in onMembersCompleted for the caller's ids. Such rows end up
            // showing btn_check1 with checkBox hidden, so they cannot be picked through checkBox's
            // listener. All other rows show checkBox.
            if (item.getStatus() == 2000) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox1.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
            }

            if (item.getStatus() == 2000) {
                checkBox1.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox1.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
            }

            // Ticking stores true for the user id, and unticking removes the key.
            // notifyDataSetChanged rebinds the rows, then notifyData rebuilds the picks and the
            // strip.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        inCartMap1.put(item.getUser_id(), isChecked);
                    } else {
                        inCartMap1.remove(item.getUser_id());
                    }
                    notifyDataSetChanged();
                    notifyData();
                }

            });

        }
    }

    /**
     * Created in initRecycler and shared by searchMember, onMembersCompleted and the clear action.
     */
    private ListAdapter adapter;

    /**
     * Bound by an id from the imsdk R class, unlike the other views here.
     */
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the presenter created in bindPresenter.
        contactsPresenter.onDestory();
    }

    /**
     * Prepares the fetched friends. It drops the first entry with staff type 1001, marks the
     * caller's ids with status 2000, then replaces both lists and refreshes. The list passed in is
     * itself modified.
     */
    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> mBean) {

        Iterator<TeamAndFriendBean> iterator = mBean.iterator();

        while (iterator.hasNext()){

            TeamAndFriendBean usersBean = iterator.next();

            if (usersBean.getStaff_type()==1001){
                // Removing through the iterator keeps the iteration valid. The break ends the scan
                // after the first match, so at most one entry is dropped.
                iterator.remove();
                break;
            }

        }

        // mark the users whose ids were passed in by the caller
        for (int i = 0; i < addid1.size(); i++) {
            // Checks every caller id against every friend, so each friend whose id appears in
            // addid1 gets status 2000. Caller ids with no matching friend are ignored.
            for (int j = 0; j < mBean.size(); j++) {
                if (mBean.get(j).getUser_id().equals(addid1.get(i))) {
                    mBean.get(j).setStatus(2000);
                }
            }
        }
        // Both lists receive the same bean objects, so the status set above shows whether or not a
        // search is active.
        allUserList.clear();
        groupUserList.clear();
        allUserList.addAll(mBean);
        groupUserList.addAll(mBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> friends) {

    }


    /**
     * Called from onCreate before the first request. It sets this activity as the presenter's view
     * so that results reach onMembersCompleted.
     */
    @Override
    public void bindPresenter() {
        contactsPresenter = new ContactsPresenter();
        contactsPresenter.setContactsListView(this);

    }

    @Override
    public void unbindPresenter() {

    }

    /**
     * Recomputes the picks from inCartMap1 by walking allUserList. Picks therefore come out in
     * friend-list order, and users hidden by a search still count. It then lays out the strip at
     * five picks per row, up to four rows.
     */
    private void notifyData() {
        addname.clear();
        addid.clear();
        for (int i = 0; i < allUserList.size(); i++) {
            Boolean isChecked = inCartMap1.get(allUserList.get(i).getUser_id());
            if (isChecked != null && isChecked) {
                TeamAndFriendBean inCart = allUserList.get(i);
                // An empty name falls back to the nickname, the same way the row text does outside
                // company mode.
                if ("".equals(inCart.getName())){
                    addname.add(inCart.getNickname());
                }else {
                    addname.add(inCart.getName());
                }
                addid.add(inCart.getUser_id());
            }
        }

        // The search icon hides once anything is picked.
        if (addname.size() > 0) {
            iv_search.setVisibility(View.GONE);
        } else {
            iv_search.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams linearParams = reLayoutMenu.getLayoutParams();
        // Strip height by pick count: 0–4 picks use height, 5–9 use height*2-30, 10–14 use
        // height*3-30, and 15 or more use height*4-30. With a height of 120 and 7 picks, the strip
        // is 120*2-30 = 210.
        if (addname.size() < 5) {
            linearParams.height = height;
            reLayoutMenu.setLayoutParams(linearParams);
        } else if (addname.size() > 4 && addname.size() < 10) {
            linearParams.height = height * 2 - 30;
            reLayoutMenu.setLayoutParams(linearParams);
        } else if (addname.size() > 9 && addname.size() < 15) {
            linearParams.height = height * 3 - 30;
            reLayoutMenu.setLayoutParams(linearParams);
        } else if (addname.size() > 14) {
            linearParams.height = height * 4 - 30;
            reLayoutMenu.setLayoutParams(linearParams);
        }

        new ScreenUtil(this);
        int width = ScreenUtil.getScreenWidth();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // reLayoutMenu1 is placed after the picks in the current row. Its left margin is width/6
        // times the picks in that row, minus 50, and its top margin grows by 100 per full row.
        // With a width of 1080 and 7 picks: 1080/6 = 180, then 180*(7-5)-50 = 310, with a top
        // margin of 100. The integer division happens before the multiply.
        if (addname.size() < 5) {
            if (addname.size() == 0) {
                layoutParams.leftMargin = 10;
            } else {

                layoutParams.leftMargin = width / 6 * addname.size() - 50;
                Log.d("width=", String.valueOf(layoutParams.leftMargin));


            }
        } else if (addname.size() > 4 && addname.size() < 10) {
            layoutParams.leftMargin = width / 6 * (addname.size() - 5) - 50;
            layoutParams.topMargin = 100;
        } else if (addname.size() > 9 && addname.size() < 15) {
            layoutParams.leftMargin = width / 6 * (addname.size() - 10) - 50;
            layoutParams.topMargin = 200;
        } else if (addname.size() > 14) {
            layoutParams.leftMargin = width / 6 * (addname.size() - 15) - 50;
            layoutParams.topMargin = 300;
        }
        reLayoutMenu1.setLayoutParams(layoutParams);

        // A new TeamListAdapter over addname replaces the grid's adapter on each call, redrawing
        // the picked names.
        TeamListAdapter adapter = new TeamListAdapter(this,
                addname);
        grid_list.setAdapter(adapter);

    }


}
