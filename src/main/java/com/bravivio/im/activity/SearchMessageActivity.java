/*
 * Runs a two-tab search screen for messages and files. Both tabs are instances of one fragment
 * class, told apart by a "viewType" argument, and both are driven by one search box. The box's
 * text and the filter tokens stored in atInfoMaps are split into a keyword, sender ids,
 * conversation ids and two date bounds, then sent to the IM API, and each response is passed back
 * to the matching fragment. Typing @ or # opens a popup of friends or group chats, which
 * ContactsPresenter loads into friendList and groupList. Submitting a search saves a history row
 * on a background thread. A chosen history or order entry is rebuilt into tokens and styled text.
 */
package com.bravivio.im.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.clouderwork.widget.popwindow.SearchFriendPopup;
import com.bravivio.clouderwork.widget.popwindow.SearchGroupPopup;
import com.bravivio.clouderwork.widget.sort.SearchEditText;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.TabPagerAdapter;
import com.bravivio.im.fragment.SearchMessageFragment;
import com.bravivio.im.presenter.ContactsPresenter;
import com.bravivio.im.presenter.view.IContactsListView;
import com.bravivio.imsdk.enumdef.SearchTypeEnum;
import com.bravivio.imui.utils.KeyBoardUtils;
import com.bravivio.imui.utils.SearchParamHolder;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.tt.retrofit.base.clouderwoek.SearchFileBean;
import com.bravivio.tt.retrofit.base.clouderwoek.SearchMsgBean;
import com.bravivio.tt.retrofit.model.dao.DataDaoManager;
import com.bravivio.tt.retrofit.model.dao.bean.MyFriendBean;
import com.bravivio.tt.retrofit.model.dao.bean.SearchHistoryBean;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.bravivio.tt.retrofit.model.im.bean.ISearchMessage;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.HtmlUtils;
import com.bravivio.tt.retrofit.utils.Workspace;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.Map;

@Deprecated
public class SearchMessageActivity extends BaseActivity implements SearchMessageFragment.SearchDataListener, SearchEditText.OnSearchInputListener, SearchGroupPopup.OnSearchGroupClickListener, SearchFriendPopup.OnSearchFriendClickListener, IContactsListView {
  private TabPagerAdapter mTabPagerAdapter;
  /**
   * Message tab, created with viewType 0; mSearchFileFragment below is the same class created with
   * viewType 1.
   */
  private SearchMessageFragment mSearchMessageFragment;
  private SearchMessageFragment mSearchFileFragment;
  /**
   * Text of the most recent search. The network callbacks read this field when a response arrives,
   * not the text the request was made with.
   */
  private String mText;
  /**
   * Filter tokens keyed by the display text of each token (parseHistory uses the result of the
   * TextSpan builders as the key). Fragment callbacks can replace the whole map reference, and the
   * deletion handler removes entries.
   */
  public Map<String, SearchParamHolder> atInfoMaps = new HashMap<>();
  private List<MyFriendBean> mFriendBeanList;
  private SearchFriendPopup mFriendPopup;
  private SearchGroupPopup mGroupPopup;
  /**
   * Cached contact lists filled by the presenter callbacks; the @ and # popups always show the
   * full cached list.
   */
  private List<TeamAndFriendBean> friendList = new ArrayList<>();
  private List<TeamAndFriendBean> groupList = new ArrayList<>();
  private ContactsPresenter contactsPresenter;
  @BindView(R.id.title_bar)
  LinearLayout title_bar;
  @BindView(R.id.et_searh)
  SearchEditText mSearchEditText;

  @BindView(R.id.tab_layout)
  TabLayout mTabView;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  /**
   * 弹窗竖向位置
   */
  private int mVertPos;

  /**
   * 弹窗横向位置
   */
  private int mHorizPos;

  @Override
  protected int getViewId() {
    return R.layout.activity_im_search_message;
  }

  @Override
  protected boolean isShowToolbar() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    // The tab titles are read by index in the loop below, so this array needs at least two
    // entries.
    String[] tabName = getResources().getStringArray(R.array.search_message_tab);
    mSearchMessageFragment = new SearchMessageFragment();
    Bundle messageArgs = new Bundle();
    messageArgs.putInt("viewType", 0);
    mSearchMessageFragment.setArguments(messageArgs);
    mSearchFileFragment = new SearchMessageFragment();
    Bundle fileArgs = new Bundle();
    fileArgs.putInt("viewType", 1);
    mSearchFileFragment.setArguments(fileArgs);

    mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
    final ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
    mFragmentList.add(mSearchMessageFragment);
    mFragmentList.add(mSearchFileFragment);
    for (int i = 0; i < mFragmentList.size(); i++) {
      mTabPagerAdapter.addTab(mFragmentList.get(i), tabName[i]);
    }
    mViewPager.setAdapter(mTabPagerAdapter);
    //预加载2个界面
    mViewPager.setOffscreenPageLimit(2);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i2) {

      }

      @Override
      public void onPageSelected(int position) {
        // Page 0 is the message tab and every other position is the file tab.
        if (position == 0) {
          mSearchMessageFragment.onVisible();
        } else {
          mSearchFileFragment.onVisible();
        }
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    mTabView.setupWithViewPager(mViewPager);
    initListener();
    // The presenter is bound after the listeners are set, so contact results can arrive while the
    // screen is still starting.
    bindPresenter();
  }

  @Override
  protected void initData() {
    mFriendBeanList = new ArrayList<>();
  }

  private void initListener() {
    //设置软键盘回车键点击事件
    mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action triggers a search. Returning false below leaves the key event
        // unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          mText = v.getText().toString();
          if (!TextUtils.isEmpty(mText)) {
            final String searchText = mText;
            // The token values are copied into a new list before the background work starts. Later
            // changes to atInfoMaps on the UI thread therefore do not affect what is saved.
            final List<SearchParamHolder> holders = new ArrayList<>(atInfoMaps.values());
            Observable
                .create(new ObservableOnSubscribe<Object>() {
                  @Override
                  public void subscribe(ObservableEmitter<Object> emitter) {
                    String keyText = HtmlUtils.parseToHtml(searchText);
                    SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                    String orderStr = "";
                    // When tokens exist, the saved search string is the concatenation of each
                    // token's send text, for example "A" + "B" gives "AB". Otherwise it is the
                    // HTML-encoded keyword. The format string always holds the HTML-encoded box
                    // text.
                    if (holders.size() > 0) {
                      for (SearchParamHolder searchParamHolder : holders) {
                        orderStr += searchParamHolder.getAtSendText();
                      }
                    }
                    if (!TextUtils.isEmpty(orderStr)) {
                      searchHistoryBean.setSearchString(orderStr);
                    } else {
                      searchHistoryBean.setSearchString(keyText);
                    }
                    searchHistoryBean.setSearchFormatStr(keyText);
                    searchHistoryBean.setCreatTime(System.currentTimeMillis());
                    DataDaoManager.instance().updateOrInsertSearchHistory(searchHistoryBean);
                  }
                }).subscribeOn(Schedulers.io()).subscribe();
            //搜索后关闭软键盘
            parseText(mText, 0, 10, true);
            // A submit searches both tabs from the first page (page 0, size 10) as a refresh, so
            // both tab counts update together.
            parseFileText(mText, 0, 10, true);
            KeyBoardUtils.closeKeybord(mSearchEditText, AndroidApplication.getContext());
          }
        }
        return false;
      }
    });

    mSearchMessageFragment.setSearchDataListener(this);
    mSearchFileFragment.setSearchDataListener(this);
    mSearchEditText.setOnSearchInputListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    //弹窗
    intFriendPopuWindow();
    intGroupPopuWindow();

  }

  @Override
  public void searchMsg(Map<String, SearchParamHolder> map, String text, int pageNum, int pageSize, boolean isRefresh) {
    mText = text;
    atInfoMaps = map;
    parseText(text, pageNum, pageSize, isRefresh);
  }

  @Override
  public void searchFile(Map<String, SearchParamHolder> map, String text, int pageNum, int pageSize, boolean isRefresh) {
    mText = text;
    atInfoMaps = map;
    parseFileText(text, pageNum, pageSize, isRefresh);
  }

  @Override
  public void searchHistoryMsg(SearchHistoryBean searchHistoryBean) {
    //搜索最近搜索
    String searchString = searchHistoryBean.getSearchString();
    String formatText = searchHistoryBean.getSearchFormatStr();
    parseHistory(searchString, formatText);
  }

  @Override
  public void searchOrder(ISearchMessage usersBean) {
    //搜索命令
    String searchString = usersBean.getOriginalData();
    String formatText = usersBean.getDisplayTitle();
    parseHistory(searchString, formatText);
  }

  @Override
  public void loadNewData() {
    mSearchEditText.setText("");
    mSearchEditText.setSelection(mSearchEditText.getText().length());
    mSearchEditText.requestFocus();
    KeyBoardUtils.openKeybord(mSearchEditText, AndroidApplication.getContext());
  }

  @Override
  public void setTabNum(boolean isMessage, int size) {
    if (isMessage) {
      if (size == -1) {
        mTabView.setText(getString(R.string.search_msg_tab_txt1), 0);
      } else {
        mTabView.setText(getString(R.string.search_msg_tab_txt, size), 0);
      }
    } else {
      if (size == -1) {
        mTabView.setText(getString(R.string.search_file_tab_txt1), 1);
      } else {
        mTabView.setText(getString(R.string.search_file_tab_txt, size), 1);
      }

    }
  }

  //@
  @Override
  public void onSearchAt(String str) {
    searchFriends(str);
  }

  //#
  @Override
  public void onSearchJing(String str) {
    searchGroups(str);
  }

  @Override
  public void onDeleteMsg(String beforeStr, String afterStr) {
    //点击删除用户名后减少记录项
    mSearchEditText.removeTextChangedListener();
    //光标位置
    int position = mSearchEditText.getSelectionStart();
    Iterator<Map.Entry<String, SearchParamHolder>> iterator = atInfoMaps.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, SearchParamHolder> item = iterator.next();
      SearchParamHolder searchParamHolder = item.getValue();
      if (searchParamHolder != null) {
        // A token is dropped once its display text no longer appears in the edited text, so
        // deleting part of a token removes the whole filter.
        if (!afterStr.contains(searchParamHolder.atText)) {
          iterator.remove();
        }
      }
    }
    mSearchEditText.setText(TextSpan.buildSearchOrderText(afterStr, atInfoMaps));
    mSearchEditText.addTextChangedListener();
    mSearchEditText.setSelection(position);
    mSearchEditText.requestFocus();
    //如果搜索框内为空 则重置搜索结果数据
    if (TextUtils.isEmpty(mSearchEditText.getText())) {
      resetResultPage();
    }
  }

  @Override
  public void onSearchFriendClick(final String userId, String name, final String conversationId) {
    mFriendPopup.dismiss();
    mSearchEditText.removeTextChangedListener();
    mSearchEditText.getText().toString();
    mSearchEditText.getSelectionStart();
  }


  @Override
  public void onSearchGroupClick(String conversationId, String name) {
    mGroupPopup.dismiss();
    mSearchEditText.removeTextChangedListener();
    mSearchEditText.getText().toString();
    mSearchEditText.getSelectionStart();
  }

  public void parseText(String searchContent, int pageNum, int pageSize, boolean isRefresh) {
    // Both the message and file searches use the same parse, so tokens and dates are applied the
    // same way to both tabs.
    String[] order = parseOrder(searchContent);
    searchMessageData(order[0], order[1], order[2], order[3], order[4], pageNum, pageSize, isRefresh);
  }


  public void parseFileText(String searchContent, int pageNum, int pageSize, boolean isRefresh) {
    String[] order = parseOrder(searchContent);
    searchFileData(order[0], order[1], order[2], order[3], order[4], pageNum, pageSize, isRefresh);
  }

  /**
   * Splits the search box's text into the keyword and its orders: the from/in filters kept in
   * atInfoMaps (sender ids, conversation ids, comma-separated) and the after:/before: dates.
   * Returns {keyword, members, conversations, before, after}.
   */
  private String[] parseOrder(String searchContent) {
    String key = searchContent == null ? "" : searchContent;
    List<String> members = new ArrayList<>();
    List<String> conversations = new ArrayList<>();
    for (SearchParamHolder holder : atInfoMaps.values()) {
      // Tokens with an empty display text, or with display text not found in the box, are skipped
      // and add no filter.
      if (holder == null || TextUtils.isEmpty(holder.getAtText()) || !key.contains(holder.getAtText())) {
        continue;
      }
      // Every occurrence of the token text is removed from the keyword. For example, with token
      // text "T", the box text "report T" becomes "report " and then "report" after trim. FROM
      // tokens give sender ids; every other type gives conversation ids.
      key = key.replace(holder.getAtText(), "");
      if (SearchTypeEnum.FROM.value().equals(holder.getType())) {
        members.add(holder.getUserId());
      } else {
        conversations.add(holder.getConversationId());
      }
    }
    String[] dates = new String[2];
    String[] patterns = {TextSpan.TIME_5, TextSpan.TIME_4};
    // The first pattern fills slot 3 (before) and the second fills slot 4 (after). Each value is
    // whatever follows the first ':' of the first match, so a match "before:v" yields "v". A
    // pattern with no match leaves its slot null, and null is treated as empty downstream.
    for (int i = 0; i < 2; i++) {
      Matcher matcher = Pattern.compile(patterns[i]).matcher(key);
      if (matcher.find()) {
        dates[i] = matcher.group().substring(matcher.group().indexOf(':') + 1);
        key = key.replace(matcher.group(), "");
      }
    }
    return new String[]{key.trim(), TextUtils.join(",", members), TextUtils.join(",", conversations), dates[0], dates[1]};
  }

  /**
   * 调用搜索消息接口并将结果传递 刷新
   */
  public void searchMessageData(String searchKey, String members, String conversations, String before, String after, final int pageNum, final int pageSize, final boolean isRefresh) {
    // Empty filters are left out of the request rather than sent blank. offset receives the page
    // number as given, and limit receives the page size. The message keyword is HTML-encoded here,
    // while searchFileData sends its keyword unchanged.
    Map<String, Object> map = new HashMap<>();
    map.put("keyword", HtmlUtils.parseToHtml(searchKey));
    if (!TextUtils.isEmpty(members)) {
      map.put("members", members);
    }
    if (!TextUtils.isEmpty(conversations)) {
      map.put("conversations", conversations);
    }
    if (!TextUtils.isEmpty(before)) {
      map.put("before", before);
    }
    if (!TextUtils.isEmpty(after)) {
      map.put("after", after);
    }
    map.put("usergroup", Workspace.WORKSPACE_USER);
    map.put("offset", pageNum);
    map.put("limit", pageSize);
    IMApiBase.getMessageList(SearchMessageActivity.this, map, new DefaultObserver<SearchMsgBean>() {
      @Override
      public void onFail(int code, String msg) {

      }

      @Override
      public void onSuccess(SearchMsgBean searchMsgBean) {
        // The fragment is refreshed with the current atInfoMaps and mText, so it highlights using
        // whatever the box held when the response arrived.
        if (mSearchMessageFragment != null) {
          mSearchMessageFragment.reFreshRecyclerViewMsg(atInfoMaps, mText, searchMsgBean, isRefresh);
        }
      }
    });
  }

  public void searchFileData(String searchKey, String members, String conversations, String before, String after, final int pageNum, final int pageSize, final boolean isRefresh) {
    Map<String, Object> map = new HashMap<>();
    map.put("keyword", searchKey);
    if (!TextUtils.isEmpty(members)) {
      map.put("members", members);
    }
    if (!TextUtils.isEmpty(conversations)) {
      map.put("conversations", conversations);
    }
    if (!TextUtils.isEmpty(before)) {
      map.put("before", before);
    }
    if (!TextUtils.isEmpty(after)) {
      map.put("after", after);
    }
    map.put("usergroup", Workspace.WORKSPACE_USER);
    map.put("offset", pageNum);
    map.put("limit", pageSize);
    IMApiBase.getFileList(SearchMessageActivity.this, map, new DefaultObserver<SearchFileBean>() {

      @Override
      public void onFail(int code, String msg) {

      }

      @Override
      public void onSuccess(SearchFileBean searchFileBean) {
        if (mSearchFileFragment != null) {
          mSearchFileFragment.reFreshRecyclerViewFile(atInfoMaps, mText, searchFileBean, isRefresh);
        }
      }
    });
  }

  public void searchFriends(String searchKey) {
    // If the list is empty, the popup is dismissed. If the popup is already showing, only its data
    // is replaced. Otherwise it is shown under the box, the keyboard is closed and the group popup
    // is hidden, so at most one popup is open.
    if (friendList.size() > 0) {
      mFriendPopup.setNewData(friendList);
      if (!mFriendPopup.isShowing()) {
        mFriendPopup.showOnAnchor(mSearchEditText, mVertPos, mHorizPos, true);
        KeyBoardUtils.closeKeybord(mSearchEditText, AndroidApplication.getContext());
        mGroupPopup.dismiss();
      }
    } else {
      mFriendPopup.dismiss();
    }
  }

  /**
   * Same flow as searchFriends, but with groupList and with the friend popup hidden instead.
   */
  public void searchGroups(String searchKey) {
    if (groupList.size() > 0) {
      mGroupPopup.setNewData(groupList);
      if (!mGroupPopup.isShowing()) {
        mGroupPopup.showOnAnchor(mSearchEditText, mVertPos, mHorizPos, true);
        KeyBoardUtils.closeKeybord(mSearchEditText, AndroidApplication.getContext());
        mFriendPopup.dismiss();
      }
    } else {
      mGroupPopup.dismiss();
    }
  }

  //初始化好友弹窗
  public void intFriendPopuWindow() {
    // onResume calls this every time the screen resumes, so the null check builds the popup only
    // once per activity instance.
    if (mFriendPopup == null) {
      mFriendPopup = new SearchFriendPopup(mSearchEditText.getContext());
      mFriendPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      // The height comes from setHeightPopu in dp and is converted back to pixels for the current
      // display.
      mFriendPopup.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, setHeightPopu(), getResources().getDisplayMetrics()));
      mVertPos = 2;
      mHorizPos = 0;
      mFriendPopup.setOnSearchFriendClickListener(this);
    }
  }

  //初始化群聊弹窗
  public void intGroupPopuWindow() {
    if (mGroupPopup == null) {
      mGroupPopup = new SearchGroupPopup(mSearchEditText.getContext());
      mGroupPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      mGroupPopup.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, setHeightPopu(), getResources().getDisplayMetrics()));
      mVertPos = 2;
      mHorizPos = 0;
      mGroupPopup.setOnSearchGroupClickListener(this);
    }
  }

  /**
   * Works in dp: screen height minus title bar height minus status bar height. For example, 640 -
   * 48 - 24 = 568 dp, which is the room below the search bar. The title bar's measured height is
   * read at call time.
   */
  private int setHeightPopu() {
    int screenHeight = ScreenUtil.getScreenHeight();
    int editexHeight = ScreenUtil.getViewHeight(title_bar);
    int statusBarHeight = ScreenUtil.getStatusBarHeight(AndroidApplication.getContext());
    int screenHeightDip = ScreenUtil.px2dip(screenHeight);
    int mEditexHeight = ScreenUtil.px2dip(editexHeight);
    int mStatusBarHeight = ScreenUtil.px2dip(statusBarHeight);
    return screenHeightDip - mEditexHeight - mStatusBarHeight;
  }

  @OnClick(R.id.iv_back)
  public void onClick(View view) {
    if (view.getId() == R.id.iv_back) {
      finish();
    }
  }

  /**
   * 将最近搜索/命令 的内容解析
   *
   * @param searchString 原始数据
   * @param formatText   显示层
   */
  private void parseHistory(String searchString, String formatText) {
    // The box is cleared first, and the text is set again only after the token map is built, so
    // the spans can find their tokens.
    mSearchEditText.setText("");
    List<String> fromList = new ArrayList<>();
    List<String> inAtList = new ArrayList<>();
    List<String> inJingList = new ArrayList<>();
    //解析 里面的@
    StringUtils.getOrderTime(searchString, "from:<@([^|]+)\\|([^>]+)>", fromList);
    StringUtils.getOrderTime(searchString, "in:<@([^|]+)\\|([^>]+)>", inAtList);
    StringUtils.getOrderTime(searchString, "in:<#([^|]+)\\|([^>]+)>", inJingList);
    Map<String, SearchParamHolder> parsedAtInfoMaps = new HashMap<>();
    if (fromList.size() > 0) {
      for (String from : fromList) {
        SearchParamHolder searchParamHolder = new SearchParamHolder();
        searchParamHolder.setAtSendText(from);
        searchParamHolder.setType(SearchTypeEnum.FROM.value());
        // Each entry is cut at its first '@' (or '#' for groups), first '|' and first '>'. For
        // example, "from:<@u1|Ann>" gives the id "u1" and the name "Ann". From-entries store a
        // user id; in-entries store a conversation id.
        int atPosition = from.indexOf("@");
        int verticalPosition = from.indexOf("|");
        int bracketPosition = from.indexOf(">");
        String userId = from.substring(atPosition + 1, verticalPosition);
        String username = from.substring(verticalPosition + 1, bracketPosition);
        searchParamHolder.setUserId(userId);
        searchParamHolder.setUserName(username);
        SpannableString spannableString = TextSpan.buildAtFromText(username);
        searchParamHolder.setAtText(spannableString.toString());
        parsedAtInfoMaps.put(spannableString.toString(), searchParamHolder);
      }
    }
    if (inAtList.size() > 0) {
      for (String in : inAtList) {
        SearchParamHolder searchParamHolder = new SearchParamHolder();
        searchParamHolder.setAtSendText(in);
        searchParamHolder.setType(SearchTypeEnum.IN.value());
        int atPosition = in.indexOf("@");
        int verticalPosition = in.indexOf("|");
        int bracketPosition = in.indexOf(">");
        String userId = in.substring(atPosition + 1, verticalPosition);
        String username = in.substring(verticalPosition + 1, bracketPosition);
        searchParamHolder.setConversationId(userId);
        searchParamHolder.setUserName(username);
        SpannableString spannableString = TextSpan.buildAtInText(username);
        searchParamHolder.setAtText(spannableString.toString());
        parsedAtInfoMaps.put(spannableString.toString(), searchParamHolder);
      }
    }
    if (inJingList.size() > 0) {
      for (String inJing : inJingList) {
        SearchParamHolder searchParamHolder = new SearchParamHolder();
        searchParamHolder.setAtSendText(inJing);
        searchParamHolder.setType(SearchTypeEnum.IN.value());
        int atPosition = inJing.indexOf("#");
        int verticalPosition = inJing.indexOf("|");
        int bracketPosition = inJing.indexOf(">");
        String userId = inJing.substring(atPosition + 1, verticalPosition);
        String username = inJing.substring(verticalPosition + 1, bracketPosition);
        searchParamHolder.setConversationId(userId);
        searchParamHolder.setUserName(username);
        SpannableString spannableString = TextSpan.buildAtInJingText(username);
        searchParamHolder.setAtText(spannableString.toString());
        parsedAtInfoMaps.put(spannableString.toString(), searchParamHolder);
      }
    }
    // Parsed tokens are merged into the existing map. Earlier tokens are kept, and a token with
    // the same display text is overwritten.
    atInfoMaps.putAll(parsedAtInfoMaps);
    formatText = HtmlUtils.formatterHtml(formatText);
    mSearchEditText.setText(TextSpan.buildSearchOrderText(formatText, atInfoMaps));
    // The cursor goes to the end so the user can keep typing after the restored tokens.
    mSearchEditText.setSelection(mSearchEditText.getText().length());
    mSearchEditText.requestFocus();
    //打开软键盘
    KeyBoardUtils.openKeybord(mSearchEditText, AndroidApplication.getContext());
  }

  /**
   * Both tabs are reset together, matching the way a submit searches both tabs at once.
   */
  public void resetResultPage() {
    mSearchMessageFragment.resetPage();
    mSearchFileFragment.resetPage();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbindPresenter();
  }

  @Override
  public void onMembersCompleted(List<TeamAndFriendBean> friends) {
    // The cache is cleared before copying, so a null result leaves an empty list and the @ popup
    // is dismissed on the next @.
    friendList.clear();
    if (friends != null) {
      friendList.addAll(friends);
    }
  }

  @Override
  public void onJoinedConversationCompleted(List<TeamAndFriendBean> groups) {
    groupList.clear();
    groupList.addAll(groups);
  }

  @Override
  public void bindPresenter() {
    contactsPresenter = new ContactsPresenter();
    contactsPresenter.setContactsListView(SearchMessageActivity.this);
    contactsPresenter.getData(mContext, false);
  }

  @Override
  public void unbindPresenter() {
    // The null check covers a screen destroyed before bindPresenter ran.
    if (contactsPresenter != null) {
      contactsPresenter.onDestory();
    }
  }
}
