/*
 * Lets the user pick members of a group conversation and hands their user ids back to the
 * launching activity for removal. The member list comes from GroupPresenter.getGroupList, which
 * calls back into getGroupListSuccess. That callback fills allUserList, the full list minus
 * owners, and groupUserList, the list shown in the RecyclerView, which the search box refilters.
 * Checking a row records the user id in selectUser, and notifyData then rebuilds the selected
 * names and ids from allUserList and resizes the header grid that shows them. The toolbar's delete
 * action asks for confirmation and returns the ids through setResult.
 */
package com.bravivio.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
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
import com.bravivio.clouderwork.utils.SearchUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.TeamListAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.presenter.GroupPresenter;
import com.bravivio.im.presenter.view.GetGroupListView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.im.bean.TeamADListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class TeamDeleteMembersActivity extends BaseActivity implements GetGroupListView {
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.reLayoutMenu)
    RelativeLayout reLayoutMenu;
    @BindView(R.id.reLayoutMenu1)
    RelativeLayout reLayoutMenu1;
    @BindView(R.id.grid_list)
    GridView grid_list;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.img_allcosle)
    ImageView imgAllcosle;
    /**
     * Display names of the selected members, in the same order as addid; both lists are rebuilt
     * together by notifyData and cleared by the clear-all icon.
     */
    private ArrayList<String> addname = new ArrayList<>();
    /**
     * User ids of the selected members; this is the array returned to the caller under the "addid"
     * extra.
     */
    private ArrayList<String> addid = new ArrayList<>();
    private GroupDeleteMemberAdapter groupDeleteMemberAdapter;
    private String conversation_id;
    private GroupPresenter groupPresenter;
    /**
     * Selection state keyed by user id; unchecking removes the key, so only true values are
     * stored, and a missing key reads as unchecked.
     */
    private HashMap<String, Boolean> selectUser = new HashMap<>();

    /**
     * Every fetched member except owners; it is the source for search results and for rebuilding
     * the selection.
     */
    private List<TeamADListBean.DataBean.MembersBean> allUserList = new ArrayList<>();
    /**
     * The adapter's own backing list, so it is always cleared and refilled in place and never
     * reassigned, or the adapter would keep showing the old instance.
     */
    private List<TeamADListBean.DataBean.MembersBean> groupUserList = new ArrayList<>();

    /**
     * The header's height with no names selected, used as the unit for one row of five names.
     */
    private int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read before any selection changes the header, so it holds the one-row height that later
        // sizes are multiplied from.
        height = reLayoutMenu.getLayoutParams().height;
        setTitle("群聊成员");
        setRightTitle("删除", getResources().getColor(R.color.red_4), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected the confirmation dialog is never shown and no result is
                // set.
                if (addid.size() == 0) {
                    ToastUtils.showToast("请先添加成员");
                } else {
                    new IPhoneDialog.Builder()
                            .setContext(mContext)
                            .setTitleText("删除群成员")
                            .setCenterText("移除后，所选群成员将无法收到该会话的消息")
                            .setCancelText("取消")
                            .setEnsureText("删除")
                            .setIosStyle(true)
                            .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void ok() {
                                    // The selected ids go back to the launching activity as a
                                    // String array with RESULT_OK; this screen removes nothing
                                    // itself.
                                    Intent intent = new Intent();
                                    intent.putExtra("addid", addid.toArray(new String[addid.size()]));
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }).build();
                }

            }
        });
        imgAllcosle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Resets every piece of selection state at once and puts the header back to its
                // empty layout: one row high, a 10-pixel left margin, the search icon visible and
                // an empty name grid.
                addname.clear();
                addid.clear();
                selectUser.clear();
                ViewGroup.LayoutParams linearParams = reLayoutMenu.getLayoutParams();
                linearParams.height = height;
                reLayoutMenu.setLayoutParams(linearParams);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 10;
                reLayoutMenu1.setLayoutParams(layoutParams);
                iv_search.setVisibility(View.VISIBLE);
                grid_list.setAdapter(new TeamListAdapter(TeamDeleteMembersActivity.this, addname));

                // Clearing the text also fires afterTextChanged, which restores the full list; the
                // explicit refill below gives the same result.
                etSearch.setText("");

                groupUserList.clear();
                groupUserList.addAll(allUserList);
                groupDeleteMemberAdapter.notifyDataSetChanged();
            }
        });
        // The presenter must exist before getGroupList is called on it, so bindPresenter has to
        // come first.
        bindPresenter();
        conversation_id = getIntent().getStringExtra("conversation_id");
        groupPresenter.getGroupList(mContext, conversation_id);
        initRecyclerView();
        initView();
    }

    private void initView() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is lowercased before matching; afterTextChanged runs after each edit,
                // so the list is refiltered on every keystroke.
                searchMember(s.toString().toLowerCase());
            }
        });
    }

    /**
     * An empty query shows every member again; otherwise a member stays in view when either their
     * name or their nickname matches through SearchUtils.
     */
    private void searchMember(String search) {
        if (search.length() > 0) {
            groupUserList.clear();
            for (TeamADListBean.DataBean.MembersBean bean : allUserList) {
                if (SearchUtils.isMatch(search, SearchUtils.getStringDetailBean(bean.getName()))
                        || SearchUtils.isMatch(search, SearchUtils.getStringDetailBean(bean.getNickname()))) {
                    groupUserList.add(bean);
                }
            }
            groupDeleteMemberAdapter.notifyDataSetChanged();

        } else {
            groupUserList.clear();
            groupUserList.addAll(allUserList);
            groupDeleteMemberAdapter.notifyDataSetChanged();
        }
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        groupDeleteMemberAdapter = new GroupDeleteMemberAdapter(groupUserList);
        groupDeleteMemberAdapter.bindToRecyclerView(recyclerView);
        groupDeleteMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.my_avatar:
                        //个人详情
                        IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), groupUserList.get(position).getUser_id());
                        break;
                }
            }
        });
        groupDeleteMemberAdapter.setEmptyView(R.layout.empty_view);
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
     * 搜索匹配
     *
     * @param group  要匹配的对象
     * @param filter 输入的条件
     * @return 是否匹配成功
     */
    private static boolean contains(TeamADListBean.DataBean.MembersBean group, String filter) {
        Pattern pattern;
        Matcher matcher;
        boolean isPinyin = false;
        if (filter.length() < 6) { // 限制6个字符内
            // 首字母匹配
            try {
                String simple = "";
                // A name equal to "" uses the nickname alone; any other name is appended after the
                // nickname, so the initials of both are searched.
                if ("".equals(group.getName())) {
                    simple = FirstLetterUtil.getFirstLetter(group.getNickname());
                } else {
                    simple = FirstLetterUtil.getFirstLetter(group.getNickname() + group.getName().toString());

                }
                // find() matches anywhere in the string, so for example "zs" matches initials that
                // merely contain "zs" at any position.
                pattern = Pattern.compile(filter, Pattern.CASE_INSENSITIVE);
                matcher = pattern.matcher(simple);
                isPinyin = matcher.find();
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
        }
        if (!isPinyin) {
            try {
                // 全拼匹配
                String fullStr = "";
                CharacterParser characterParser = CharacterParser.getInstance();
                if ("".equals(group.getName())) {
                    characterParser.setResource(group.getNickname());
                } else {
                    characterParser.setResource(group.getNickname() + group.getName().toString());

                }
                characterParser.setResource(group.getName());
                fullStr = characterParser.getSpelling();
                pattern = Pattern.compile(filter, Pattern.CASE_INSENSITIVE);
                matcher = pattern.matcher(fullStr);
                isPinyin = matcher.find();
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
        }
        return isPinyin;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Binds each member row: the displayed name, the avatar, the online dot and a checkbox that
     * reads and writes selectUser.
     */
    public class GroupDeleteMemberAdapter extends BaseQuickAdapter<TeamADListBean.DataBean.MembersBean, BaseViewHolder> {

        public GroupDeleteMemberAdapter(List<TeamADListBean.DataBean.MembersBean> data) {
            super(R.layout.groupselectitem, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TeamADListBean.DataBean.MembersBean item) {
            CircleImageView avatar = helper.getView(R.id.my_avatar);
            TextView tv_team_name = helper.getView(R.id.tv_team_name);
            CheckBox checkBox = helper.getView(R.id.btn_check);
            RelativeLayout online_circle = helper.getView(R.id.online_circle);
            // Rows are recycled, so the previous row's listener is removed before setChecked;
            // otherwise restoring the checkbox state would write the old member's id into
            // selectUser.
            checkBox.setOnCheckedChangeListener(null);

            // Company users see only the name. Other users see the nickname, followed by the name
            // in parentheses in a separate font color when the name is not empty.
            if (UserProvider.isCompany()) {
                tv_team_name.setText(item.getName());

            } else {
                if (TextUtils.isEmpty(item.getName())) {
                    tv_team_name.setText(item.getNickname());

                } else {
                    String main = item.getNickname().toString();
                    String other = item.getName().toString();
                    String html = main + "<font color='#73000000'>(" + other + ")</font>";
                    tv_team_name.setText(Html.fromHtml(html));

                }
            }
            GlideUtils.loadImageCircle(item.getAvatar(), avatar);

            // State comes from selectUser rather than the view, so checks survive scrolling and
            // refiltering.
            Boolean isChecked = selectUser.get(item.getUser_id());
            if (isChecked != null && isChecked) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            if (item.getWorkonline() == 1) {
                online_circle.setBackgroundResource(R.drawable.circle_shape);
            } else {
                online_circle.setBackgroundResource(R.drawable.circle_shape1);
            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectUser.put(item.getUser_id(), isChecked);
                    } else {
                        selectUser.remove(item.getUser_id());
                    }
                    // After each toggle the rows are redrawn and the selection is rebuilt from
                    // allUserList, so selected members hidden by the current search still stay
                    // selected.
                    notifyDataSetChanged();
                    notifyData(allUserList);
                }
            });
        }
    }

    @Override
    public void getGroupListSuccess(TeamADListBean mBean) {
        // A missing body, data or member list leaves the current lists untouched.
        if (mBean == null || mBean.getData() == null || mBean.getData().getMembers() == null)
            return;
        Iterator<TeamADListBean.DataBean.MembersBean> iterator = mBean.getData().getMembers().iterator();
        while (iterator.hasNext()) {
            TeamADListBean.DataBean.MembersBean next = iterator.next();
            // Any member with a role string containing "owner" is removed from the response list
            // itself, so owners can never be selected; the break stops after one removal, because
            // calling remove twice on the iterator would throw.
            if (next.getRoles().size() > 0) {
                for (String s : next.getRoles()) {
                    if (s.contains("owner")) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        // Both lists are refilled from the same filtered response, so a fresh load also drops any
        // search filter that was showing.
        allUserList.clear();
        allUserList.addAll(mBean.getData().getMembers());
        groupUserList.clear();
        groupUserList.addAll(mBean.getData().getMembers());
        groupDeleteMemberAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindPresenter() {
        groupPresenter = new GroupPresenter();
        groupPresenter.setmGetGroupListView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    /**
     * Walks the given list in order and collects the name and id of every checked member, so the
     * grid follows list order and not the order of clicks. The name is the nickname when the name
     * equals "" and the name otherwise. It then sizes the header for rows of five names and places
     * the search field after the last name.
     */
    private void notifyData(List<TeamADListBean.DataBean.MembersBean> list) {
        addname.clear();
        addid.clear();
        for (int i = 0; i < list.size(); i++) {
            Boolean isChecked = selectUser.get(list.get(i).getUser_id());
            if (isChecked != null && isChecked) {
                TeamADListBean.DataBean.MembersBean cart = list.get(i);
                if ("".equals(cart.getName())) {
                    addname.add(cart.getNickname());
                } else {
                    addname.add(cart.getName());
                }
                addid.add(cart.getUser_id());
            }

        }
        if (addname.size() > 0)
            iv_search.setVisibility(View.GONE);
        else
            iv_search.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams linearParams = reLayoutMenu.getLayoutParams();
        // Header height grows by row: 1–4 names use height, 5–9 use height*2-30, 10–14 use
        // height*3-30, and 15 or more use height*4-30, so the header never goes beyond four rows.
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
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The search field's left margin is width/6 for each name in the current row, minus 50,
        // and its top margin moves down 100 for each full row. For example, 7 names on a
        // 1080-pixel screen give (180*2)-50 = 310 left and 100 top.
        if (addname.size() < 5) {
            if (addname.size() == 0) {
                layoutParams.leftMargin = 10;
            } else {
                layoutParams.leftMargin = (width / 6) * addname.size() - 50;
                Log.d("width=", String.valueOf(layoutParams.leftMargin));

            }


        } else if (addname.size() > 4 && addname.size() < 10) {
            layoutParams.leftMargin = (width / 6) * (addname.size() - 5) - 50;
            layoutParams.topMargin = 100;

        } else if (addname.size() > 9 && addname.size() < 15) {
            layoutParams.leftMargin = (width / 6) * (addname.size() - 10) - 50;
            layoutParams.topMargin = 200;

        } else if (addname.size() > 14) {
            layoutParams.leftMargin = (width / 6) * (addname.size() - 15) - 50;
            layoutParams.topMargin = 300;

        }
        reLayoutMenu1.setLayoutParams(layoutParams);
        // A new adapter is created on every call, so the grid always shows the freshly rebuilt
        // addname.
        TeamListAdapter mAdapter = new TeamListAdapter(this, addname);
        grid_list.setAdapter(mAdapter);
    }
}
