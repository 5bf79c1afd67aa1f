/*
 * Shows a contact list passed in the launching Intent, sorted and grouped by the uppercase first
 * pinyin letter of each name, with a letter side bar, a search box and a pinned section header
 * that follows scrolling. onCreate reads the team id and the serialized list, initView wires the
 * listeners, then showData turns each entry into a GroupMemberBean, sorts with PinyinComparator
 * and installs the adapter and the scroll listener. SourceDateList holds the full sorted list, and
 * the section lookups behind the header index into it, while filterData only changes what the
 * adapter shows. startActivityForResult remembers an invite TextView so onActivityResult can mark
 * it as invited.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.team.PhoneBookAdapter;
import com.bravivio.clouderwork.widget.sort.CharacterParser;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.clouderwork.widget.sort.GroupMemberBean;
import com.bravivio.clouderwork.widget.sort.PinyinComparator;
import com.bravivio.clouderwork.widget.sort.SideBar;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.ContastsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sections are identified by the character code of a sort letter, so 'B' is section 66 and '#' is
 * section 35.
 */
public class PhoneBookActivity extends BaseActivity implements SectionIndexer{

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.et_seek)
    ClearEditText etSeek;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_layout_no_friends)
    TextView titleLayoutNoFriends;
    @BindView(R.id.title_layout_catalog)
    TextView titleLayoutCatalog;

    private PhoneBookAdapter adapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Full sorted list built once in showData; it is null until then, which filterData checks
     * before filtering.
     */
    private List<GroupMemberBean> SourceDateList;
    /**
     * Starts at -1 so the first onScroll call always refreshes the header text.
     */
    private int lastFirstVisibleItem = -1;
    /**
     * Set by startActivityForResult and restyled in onActivityResult when the invite succeeded.
     */
    TextView textContastsInvite;//邀请
    public String team_id;

    @Override
    protected int getViewId() {
        return R.layout.activity_team_phone_book;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        team_id = getIntent().getStringExtra("team_id");
        // initView must run before showData, because it creates characterParser and
        // pinyinComparator, which filledData and the sort use.
        initView();

        List<ContastsBean.PhonesBean> mContactsBean = (List<ContastsBean.PhonesBean>) getIntent().getSerializableExtra("contasts_bean");
        // A missing extra ends the activity after a toast, so showData never runs with a null
        // list.
        if (mContactsBean == null)  {
            ToastUtils.showToast("网络异常，请重试");
            finish();
        } else {
            showData(mContactsBean);
        }
    }


    public void showData(List<ContastsBean.PhonesBean> mContastsBean){
        SourceDateList = filledData(mContastsBean);
        Collections.sort(SourceDateList,pinyinComparator);
        adapter = new PhoneBookAdapter(this,SourceDateList);
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With fewer than two rows there is no next row to compare, and an empty list
                // would make getSectionForPosition index past the end.
                if(totalItemCount < 2){
                    return;
                }
                int section = getSectionForPosition(firstVisibleItem);
                // On the last row there is no next row, so the next section is taken to be the
                // current one.
                int nextSection = firstVisibleItem + 1 < SourceDateList.size()
                        ? getSectionForPosition(firstVisibleItem + 1) : section;
                // Index of the first row of the next row's section; it equals firstVisibleItem + 1
                // only when a new section starts right below the top row.
                int nextSecPosition = getPositionForSection(+nextSection);
                // The margin reset and the text update run only when the top row changes, not on
                // every pixel of scrolling.
                if(firstVisibleItem != lastFirstVisibleItem){
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    titleLayoutCatalog.setText(SourceDateList.get(getPositionForSection(section)).getSortLetters());
                }
                // When the next row opens a new section, the header is shifted up by however far
                // the top row has scrolled past it.
                if(nextSecPosition == firstVisibleItem+1){
                    View childView = view.getChildAt(0);
                    if(childView != null){
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                        if(bottom < titleHeight){
                            // For example, a header 40 px high and a top row whose bottom is at 25
                            // px give a top margin of -15, so the next section appears to push the
                            // header out.
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            // Skips a layout pass when the margin is already zero.
                            if(params.topMargin != 0){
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

    private void initView() {
        setTitle("手机通讯录");
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Touches before the data is loaded, or while the adapter is empty, are ignored.
                if (adapter == null || adapter.getCount() == 0){
                    return;
                }
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no row carries the touched letter, so the list stays where it is.
                if (position != -1){
                    mListView.setSelection(position);
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        etSeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any text change hides the pinned header, including clearing the query.
                titleLayout.setVisibility(View.GONE);
                filterData(charSequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Builds one GroupMemberBean per entry, copying the user's fields, so each entry must have a
     * non-null user. A name whose spelling begins "zhang" gets "Z"; an empty name, or a spelling
     * that begins with a digit or a symbol, gets "#".
     */
    private List<GroupMemberBean> filledData(List<ContastsBean.PhonesBean> date){
        List<GroupMemberBean> mSortList = new ArrayList<>();
        int size = date.size();
        for (int i = 0;i<size;i++){
            GroupMemberBean sortModel = new GroupMemberBean();
            sortModel.setAvatar(date.get(i).getUser().getAvatar());
            sortModel.setName(date.get(i).getUser().getName());
            sortModel.setIs_invite(date.get(i).isIs_invite());
            sortModel.setIsYunwoke(date.get(i).isYunwoke());
            sortModel.setNickname(date.get(i).getUser().getNickname());
            sortModel.setPhone(date.get(i).getUser().getPhone());
            //解析名字，取拼音首字母作为分组字母
            if (!TextUtils.isEmpty(date.get(i).getUser().getName())){
                // substring(0,1) needs getSelling to return at least one character for a non-empty
                // name.
                String sortString = characterParser.getSelling(date.get(i).getUser().getName()).substring(0,1).toUpperCase();
                if (sortString.matches("[A-Z]")){
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * An empty query restores the full list. Otherwise a member is kept when its name contains the
     * query ignoring case, or when its spelling from getSelling starts with the query exactly as
     * typed, so "zh" can match by spelling while "ZH" matches only through the name itself.
     */
    private void filterData(String filterStr){
        List<GroupMemberBean> filterDateList = new ArrayList<>();
        if (SourceDateList == null){
            return;
        }
        if (TextUtils.isEmpty(filterStr)){
            // This points at SourceDateList itself, so the sort below reorders the source list in
            // place; since it is already sorted, its order stays the same.
            filterDateList = SourceDateList;
            titleLayoutNoFriends.setVisibility(View.GONE);
        } else {
            for (GroupMemberBean sortModel : SourceDateList) {
                String name = sortModel.getName();
                if (!TextUtils.isEmpty(name) && (name.toUpperCase().contains(filterStr.toUpperCase())|| characterParser.getSelling(name).startsWith(filterStr))){
                    filterDateList.add(sortModel);
                }
            }
        }
        Collections.sort(filterDateList,pinyinComparator);
        adapter.updateListView(filterDateList);
        // The empty-result label follows the adapter count after the update.
        if (adapter.getCount() == 0){
            titleLayoutNoFriends.setVisibility(View.VISIBLE);
        } else {
            titleLayoutNoFriends.setVisibility(View.GONE);
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter, for example 65 for "A".
        return SourceDateList.get(position).getSortLetters().charAt(0);
    }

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

    /**
     * Launches with request code 0 and stores the button that onActivityResult will update.
     */
    public void startActivityForResult(Intent intent,TextView textContastsInvite) {

        startActivityForResult(intent, 0);
        this.textContastsInvite = textContastsInvite;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the launch above, and result code 0 is what PhoneInviteActivity
        // sets after a successful invite.
        if (requestCode == 0 && resultCode == 0 ){
            if (data == null) {
                return;
            }
            boolean invite = data.getBooleanExtra("invite",false);
            if (invite){
                textContastsInvite.setBackgroundDrawable(null);
                textContastsInvite.setText("已邀请");
                textContastsInvite.setTextColor(ContextCompat.getColor(this,R.color.hui5));
                // Removing the listener stops a second invite from the same button.
                textContastsInvite.setOnClickListener(null);
            }
        }
    }
}
