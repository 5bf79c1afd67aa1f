/*
 * Lets the user pick group-chat members from the friend list and hands the chosen ids and names
 * back to the launching screen. onCreate seeds the selection from the intent's "addid" and
 * "addname" arrays, binds the presenter and asks it for friends; onMembersCompleted then fills
 * allUserList (the full list) and groupUserList (the rows on screen). Ticking a checkbox updates
 * inCartMap1, and notifyData rebuilds addid and addname from it, resizes the selection header and
 * redraws the grid of chosen names. Typing in the search box narrows allUserList into
 * groupUserList. The confirm button returns the selection with result code 54137.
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
import com.bravivio.clouderwork.utils.CharacterParser;
import com.bravivio.clouderwork.utils.FirstLetterUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class TeamListActivity extends BaseActivity implements IContactsListView {

    /**
     * Header that holds the chosen names; its height grows by rows as more members are picked.
     */
    @BindView(R.id.reLayoutMenu)
    RelativeLayout reLayoutMenu;

    /**
     * Its margins are moved by notifyData so it sits after the last chosen name.
     */
    @BindView(R.id.reLayoutMenu1)
    RelativeLayout reLayoutMenu1;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows groupUserList; it is created in initRecycler and used by every later list refresh.
     */
    private TeamListActivity.AddGroupMemberAdapter addGroupMemberAdapter;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    private ContactsPresenter contactsPresenter;
    @BindView(R.id.grid_list)
    GridView grid_list;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.img_allcosle)
    ImageView imgAllcosle;
    /**
     * Starting header height, read once in onCreate and used as the one-row unit when the header
     * grows.
     */
    private int height;

    /**
     * The same list object is handed to the adapter, so it is always changed in place with clear
     * and addAll, never reassigned.
     */
    private List<TeamAndFriendBean> groupUserList = new ArrayList<>();
    /**
     * Full friend list, minus the one member removed in onMembersCompleted; both search and
     * notifyData read from it.
     */
    private List<TeamAndFriendBean> allUserList = new ArrayList<>();
    /**
     * addid and addname are kept in step, so index i of each refers to the same member.
     */
    private ArrayList<String> addid = new ArrayList<String>();
    private ArrayList<String> addname = new ArrayList<String>();
    private final int ResultCode = 54137;
    /**
     * User id to true for each ticked member; unticking removes the key, so a missing key means
     * not selected.
     */
    private HashMap<String, Boolean> inCartMap1 = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read before anything resizes the header, so it holds the layout's own height.
        height = reLayoutMenu.getLayoutParams().height;
        // Arrays.asList and .length below need both extras to be present.
        String[] addname1 = getIntent().getStringArrayExtra("addname");
        String[] addid1 = getIntent().getStringArrayExtra("addid");
        setTitle("添加群聊成员");
        setRightTitle("确定", getResources().getColor(R.color.red_4), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // An empty selection cannot be confirmed; the user stays on the screen.
                if (addid.size() == 0) {
                    ToastUtils.showToast("请先添加成员");
                } else {
                    Intent intent = new Intent();
                    // Both arrays keep list order, so the caller can pair ids and names by index.
                    intent.putExtra("addid", addid.toArray(new String[addid.size()]));
                    intent.putExtra("addname", addname.toArray(new String[addname.size()]));
                    setResult(ResultCode, intent);
                    finish();
                }
            }
        });
        // Clear-all button: empties the search, the selection and the tick map, restores the
        // header height and margin, and shows the full list again.
        imgAllcosle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                addid.clear();
                addname.clear();
                inCartMap1.clear();
                ViewGroup.LayoutParams linearParams = reLayoutMenu.getLayoutParams();
                linearParams.height = height;
                reLayoutMenu.setLayoutParams(linearParams);
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 10 is the same left margin notifyData uses when nothing is selected.
                layoutParams1.leftMargin = 10;
                reLayoutMenu1.setLayoutParams(layoutParams1);
                iv_search.setVisibility(View.VISIBLE);
                groupUserList.clear();
                groupUserList.addAll(allUserList);
                addGroupMemberAdapter.notifyDataSetChanged();

                // addname is empty here, so the grid is reset to show no names.
                TeamListAdapter ad = new TeamListAdapter(TeamListActivity.this, addname);
                grid_list.setAdapter(ad);
            }
        });
        // Preselected members are marked in inCartMap1 so their rows render ticked once the friend
        // list arrives.
        addname.addAll(Arrays.asList(addname1));
        if (addid1.length > 0) {
            for (String s : addid1) {
                addid.add(s);
                inCartMap1.put(s, true);
            }

        }
        if (addname1.length > 0) {
            TeamListAdapter ad = new TeamListAdapter(TeamListActivity.this, addname);
            grid_list.setAdapter(ad);
            iv_search.setVisibility(View.GONE);

        }
        // The presenter must exist before grouplist calls it.
        bindPresenter();
        grouplist();
        initRecycler();
        initClick();
    }


    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addGroupMemberAdapter = new TeamListActivity.AddGroupMemberAdapter(groupUserList);
        addGroupMemberAdapter.bindToRecyclerView(recyclerView);
        addGroupMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.my_avatar:
                        // position indexes groupUserList, the filtered list, so it matches the row
                        // that was tapped.
                        IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), groupUserList.get(position).getUser_id());
                        break;
                }
            }
        });

        addGroupMemberAdapter.setEmptyView(R.layout.empty_view);
    }



    private void initClick(){
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the search box shows the full list again.
                if (s.length() > 0) {
                    String str_s = etSearch.getText().toString().trim();
                    List<TeamAndFriendBean> user_temp = new ArrayList<>();
                    CharacterParser finder= CharacterParser.getInstance();
                    String uesrname;
                    String result="";
                    for (TeamAndFriendBean user : allUserList){
                        uesrname= user.getNickname() + user.getName().toString();
                        try {
                            finder.setResource(str_s.toString());
                            result=finder.getSpelling();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A user matches on initials or full spelling first; otherwise on a plain
                        // substring of nickname followed by name.
                        if (contains(user,result)){
                            user_temp.add(user);
                        }else {
                            if (uesrname.contains(str_s)){
                                user_temp.add(user);
                            }
                        }
                        // The shown list is replaced after each user, so after the last one it
                        // holds every match.
                        groupUserList.clear();
                        groupUserList.addAll(user_temp);
                        addGroupMemberAdapter.notifyDataSetChanged();
                    }
                }else {
                    groupUserList.clear();
                    groupUserList.addAll(allUserList);
                    addGroupMemberAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }






    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_list;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Results come back through onMembersCompleted.
     */
    private void grouplist() {
        contactsPresenter.getFriendsList(mContext);
    }


    /**
     * Two-stage match: first the search is run as a case-insensitive regex against the initials of
     * nickname plus name (nickname alone when name is empty); if that fails and the search is two
     * or more characters long, it is run against the full spelling. For example, "zs" is tried
     * against the initials, and only then against the spelling.
     */
    private boolean contains(TeamAndFriendBean group, String search) {
        boolean flag = false;

        String firstLetters = null;
        try {
            if ("".equals(group.getName())) {
                firstLetters = FirstLetterUtil.getFirstLetter(group.getNickname());
            } else {
                firstLetters = FirstLetterUtil.getFirstLetter(group.getNickname()+group.getName().toString());
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Log.d("firstLetters=", firstLetters);
        try {
            // The search is compiled as a regex, so characters such as '.' or '*' act as regex
            // syntax; an invalid pattern is logged and leaves flag false.
            Pattern firstLetterMatcher = Pattern.compile(search, Pattern.CASE_INSENSITIVE);
            flag = firstLetterMatcher.matcher(firstLetters).find();
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }


        if (!flag) {
            //首字母匹配不满足
            CharacterParser finder = null;
            try {
                finder = CharacterParser.getInstance();
                if ("".equals(group.getName())) {
                    finder.setResource(group.getNickname());
                } else {
                    finder.setResource(group.getNickname()+group.getName().toString());
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // A one-character search skips the full-spelling stage and counts as no match here.
            if (search.length() < 2) {
                //全拼，小于两个字符不查询
                flag = false;
            } else {
                try {
                    Pattern pattern2 = Pattern.compile(search, Pattern.CASE_INSENSITIVE);
                    Matcher matcher2 = pattern2.matcher(finder.getSpelling());
                    flag = matcher2.find();
                } catch (PatternSyntaxException e) {
                    e.printStackTrace();
                }
                Log.d("搜索逻辑=", "全拼匹配=" + flag);
            }
        }
        return flag;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources when the screen goes away.
        contactsPresenter.onDestory();
    }




    /**
     * Each row shows avatar, name, online dot and a checkbox whose state lives in inCartMap1.
     */
    class AddGroupMemberAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {
        public AddGroupMemberAdapter(List<TeamAndFriendBean> data) {
            super(R.layout.groupselectitem, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, TeamAndFriendBean item) {
            CircleImageView avatar = (CircleImageView) helper.getView(R.id.my_avatar);
            TextView tv_team_name = (TextView) helper.getView(R.id.tv_team_name);
            CheckBox checkBox = (CheckBox) helper.getView(R.id.btn_check);
            RelativeLayout  online_circle=helper.getView(R.id.online_circle);
            // Detaching the old listener first stops setChecked below from firing it for whatever
            // item this recycled row showed before.
            checkBox.setOnCheckedChangeListener(null);
            if (item.getWorkonline() == 1) {
                online_circle.setBackgroundResource(R.drawable.circle_shape);
            } else {
                online_circle.setBackgroundResource(R.drawable.circle_shape1);
            }
            // Company users see only the name; others see the nickname, greyed, followed by the
            // name in brackets when one exists.
            if (UserProvider.isCompany()) {
                tv_team_name.setText(item.getName());
            } else {
                if ("".equals(item.getName())) {
                    tv_team_name.setText(item.getNickname().toString());
                } else {
                    String str = "<font color='#73000000'>" + item.getNickname() + "</font>(" + item.getName() + ")";
                    tv_team_name.setText(Html.fromHtml(str));
                }
            }
            GlideUtils.loadImageCircle(item.getAvatar(), avatar);
            // The tick state is read from the map, not the view, so recycled rows show the right
            // state.
            Boolean isChecked = inCartMap1.get(item.getUser_id());
            if (isChecked != null && isChecked) {
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);
            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        inCartMap1.put(item.getUser_id(), isChecked);
                    } else {
                        inCartMap1.remove(item.getUser_id());
                    }
                    // Redraws the rows, then rebuilds the selection lists and the header.
                    AddGroupMemberAdapter.this.notifyDataSetChanged();
                    notifyData();
                }
            });

        }
    }


    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> mBean) {
        // A null result is treated as an empty list.
        if (mBean == null) {
            mBean = new ArrayList<>();
        }
        // Only the first member with staff type 1001 is removed; the break stops the loop after
        // that one removal.
        for (Iterator<TeamAndFriendBean> iterator = mBean.iterator(); iterator.hasNext(); ) {
            TeamAndFriendBean usersBean = iterator.next();
            //通过迭代器调用集合的删除操作
            if (usersBean.getStaff_type() == 1001) {
                iterator.remove();
                break;
            }
        }
        allUserList.clear();
        groupUserList.clear();
        // Both lists start with the same content; search later narrows only groupUserList.
        allUserList.addAll(mBean);
        groupUserList.addAll(mBean);
        addGroupMemberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> friends) {

    }

    @Override
    public void bindPresenter() {
        contactsPresenter = new ContactsPresenter();
        contactsPresenter.setContactsListView(this);
    }

    @Override
    public void unbindPresenter() {

    }
    /**
     * Walks allUserList, so addid and addname follow list order, not tick order; each member's
     * name is used, or the nickname when the name is empty.
     */
    private void notifyData() {
        addname.clear();
        addid.clear();
        for (int i = 0; i < allUserList.size(); i++) {
            Boolean isChecked = inCartMap1.get(allUserList.get(i).getUser_id());
            if (isChecked != null && isChecked) {
                TeamAndFriendBean inCart = allUserList.get(i);
                if ("".equals(inCart.getName())) {
                    addname.add(inCart.getNickname());
                } else {
                    addname.add(inCart.getName());
                }

                addid.add(inCart.getUser_id());
            }
        }//遍历allUserList，把inCartMap1中被选中的成员加入addname和addid
        if (addname.size() > 0) {
            iv_search.setVisibility(View.GONE);
        } else {
            iv_search.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams linearParams = reLayoutMenu.getLayoutParams(); //取控件reLayoutMenu当前的布局参数
        // The header gains a row for every five names: 0–4 one row, 5–9 two, 10–14 three, 15 or
        // more four. Each extra row adds the one-row height less 30, e.g. 7 names give
        // height*2-30.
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
        ScreenUtil se = new ScreenUtil(this);
        int width = se.getScreenWidth();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a 1080-pixel screen, one column is 1080/6 = 180; 3 names give 180*3-50 = 490, and 7
        // names give 180*2-50 = 310 with topMargin 100 on the second row.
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
        // A new adapter is built from the rebuilt addname list, so the grid matches the selection.
        TeamListAdapter ad = new TeamListAdapter(TeamListActivity.this, addname);
        grid_list.setAdapter(ad);
    }
}
