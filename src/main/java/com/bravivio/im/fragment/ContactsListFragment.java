/*
 * Lists the device's contacts grouped by the first letter of their pinyin, so the user can pick
 * several and invite them by phone number. A HandlerThread loads the contacts through
 * ContactsUtils, gives each one a sort letter, sorts them with PinyinComparator and signals the
 * main-thread handler, which passes the list to the adapter. The adapter reports selections
 * through onItemSelected. The confirm button sends the selected phones to ContactsPresenter, whose
 * result comes back in onAddCompleted and is shown as a toast or a dialog. mDateList is written on
 * the worker thread and read on the main thread after that signal.
 */
package com.bravivio.im.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.view.dialog.NewAlertDialog;
import com.bravivio.clouderwork.widget.sort.CharacterParser;
import com.bravivio.clouderwork.widget.sort.GroupMemberBean;
import com.bravivio.clouderwork.widget.sort.PinyinComparator;
import com.bravivio.clouderwork.widget.sort.SideBar;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.ContactsListAdapter;
import com.bravivio.im.presenter.ContactsPresenter;
import com.bravivio.im.presenter.view.IContactsAddView;
import com.bravivio.im.recycleview.TitleItemDecoration;
import com.bravivio.im.utils.ContactsUtils;
import com.bravivio.tt.retrofit.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsListFragment extends IMBaseFragment implements SideBar.OnTouchingLetterChangedListener,
        ContactsListAdapter.OnItemSelectListener, Handler.Callback,IContactsAddView {
    private View mRootView;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sidebar)
    SideBar mSideBar;
    @BindView(R.id.tv_alert)
    TextView mLetterAlert;
    @BindView(R.id.rl_bottom)
    RelativeLayout mBottomLoyout;
    @BindView(R.id.tv_select_number)
    TextView mSelectNumberTv;
    @BindView(R.id.confirm)
    Button mConfirmBtn;
    private ContactsListAdapter mAdapter;
    private CharacterParser characterParser;
    /**
     * Stays null until the worker's first load finishes, which is why onItemSelected checks it
     * before reading its size.
     */
    private List<GroupMemberBean> mDateList;
    private LinearLayoutManager manager;
    private PinyinComparator mComparator;
    private Handler mUIHandler;
    private Handler mWorkHandler;
    private HandlerThread mThread;
    /**
     * The last selection reported by the adapter; both the invite request and the counts in the
     * result messages use it.
     */
    private List<GroupMemberBean> mSelectItems;
    private ContactsPresenter mPresenter;
    private NewAlertDialog mDialog;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is inflated and bound only once. On later calls it is removed from its old
        // parent before being returned, because a view that already has a parent cannot be added
        // to another container.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_im_contacts_list, container, false);
            ButterKnife.bind(this, mRootView);
            initview();
        } else {
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        return mRootView;
    }


    private void initview() {
        bindPresenter();
        mUIHandler = new Handler(this);
        characterParser = CharacterParser.getInstance();
        mComparator = new PinyinComparator();
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list, and rows appear only after the worker finishes
        // and handleMessage calls updateList.
        mAdapter = new ContactsListAdapter(getContext(), new ArrayList<>());
        mAdapter.setOnItemSelectListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mSideBar.setOnTouchingLetterChangedListener(this);
        mSideBar.setTextView(mLetterAlert);
        // The worker is started last, because its handler uses characterParser, mComparator and
        // mUIHandler, which are all set above.
        startWorkHandler();

    }

    private void updateList() {
        mAdapter.updateList(mDateList);
        // The decoration is given the same mDateList as the adapter, so its letter headers follow
        // the rows just shown.
        mRecyclerView.addItemDecoration(new TitleItemDecoration(getContext(), mDateList));
    }

    private void startWorkHandler() {
        mThread = new HandlerThread("contacts");
        mThread.start();
        // Loads and sorts the contacts off the UI thread, then notifies the UI handler
        mWorkHandler = new Handler(mThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mDateList = filledData();
                Collections.sort(mDateList, mComparator);
                // The UI-side handleMessage ignores the message's contents and refreshes from
                // mDateList, so the what value 0 carries no meaning.
                mUIHandler.sendEmptyMessage(0);
            }
        };
        // This one message starts the single contacts load on the worker thread.
        mWorkHandler.sendEmptyMessage(0);
    }

    private void invitePhoneUser() {
        // When nothing is selected, no invite is sent.
        if (mSelectItems == null || mSelectItems.isEmpty()) {

            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mSelectItems.size(); i++) {
            // Phones are joined with commas and with none after the last one; for example, phones
            // 111 and 222 give "111,222".
            builder.append(i < mSelectItems.size() - 1 ? mSelectItems.get(i).getPhone() + "," : mSelectItems.get(i).getPhone());
        }
        mPresenter.invitePhoneUser(getContext(), builder.toString(), false);
    }


    private List<GroupMemberBean> filledData() {
        List<GroupMemberBean> memberBeanList = ContactsUtils.getContacts(getContext());

        for (int i = 0; i < memberBeanList.size(); i++) {
            // A contact without a name is filed under #. Any other contact takes the first letter
            // of its pinyin, upper-cased, and that letter is also replaced by # when it is not A
            // to Z.
            if (TextUtils.isEmpty(memberBeanList.get(i).getName())) {
                memberBeanList.get(i).setSortLetters("#");
            } else {
                String pinyin = characterParser.getSelling(memberBeanList.get(i).getName());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    memberBeanList.get(i).setSortLetters(sortString.toUpperCase());
                } else {
                    memberBeanList.get(i).setSortLetters("#");
                }
            }
        }

        return memberBeanList;
    }

    /**
     * An empty filter restores the full list. Otherwise a contact is kept when its name or pinyin
     * contains the filter, ignoring case, or when its phone contains the filter as typed. For
     * example, the filter "Li" keeps a contact whose pinyin contains "li". The method is
     * synchronized, so two filter calls cannot interleave.
     */
    private synchronized void filterData(String filterStr) {
        if (TextUtils.isEmpty(filterStr)) {
            setSelectItem(mDateList);
            mAdapter.updateList(mDateList);
        } else {
            List<GroupMemberBean> filterDateList = new ArrayList<>();
            for (GroupMemberBean c : mDateList) {
                String name = c.getName();
                String phone = c.getPhone();
                String pinyin = characterParser.getSelling(name);
                if (name != null && name.toLowerCase().contains(filterStr.toLowerCase()) ||
                        pinyin != null && pinyin.toLowerCase().contains(filterStr.toLowerCase()) ||
                        phone != null && phone.contains(filterStr)) {
                    filterDateList.add(c);
                }
            }
            // The filtered rows are sorted again so they keep the same letter order as the full
            // list.
            Collections.sort(filterDateList, mComparator);
            setSelectItem(filterDateList);
            mAdapter.updateList(filterDateList);
        }
    }

    /**
     * Carries the current selection over to the new row order. The array from getSelectedPositions
     * is cleared, then each row whose bean is in the adapter's selected items is marked at its new
     * index; a selected bean that moves from index 5 to 0 gets position 0. Nothing changes when
     * nothing is selected, and matching relies on GroupMemberBean's equals through contains.
     */
    private void setSelectItem(List<GroupMemberBean> filterDateList) {
        ArrayList<GroupMemberBean> selectList = mAdapter.getSelectedItem();
        if (selectList != null && !selectList.isEmpty()) {
            SparseBooleanArray sparseBooleanArray = mAdapter.getSelectedPositions();

            sparseBooleanArray.clear();
            for (int i = 0; i < filterDateList.size(); i++) {
                if (selectList.contains(filterDateList.get(i))) {
                    sparseBooleanArray.put(i, true);
                }
            }
        }
    }


    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of the touched letter is used. A position of -1 means no row
        // starts that section, so the list stays where it is.
        int position = mAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mRecyclerView.scrollToPosition(position);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Runs on the main thread once the worker has loaded the contacts. Returning false lets
        // the plain Handler go on to its own handleMessage, which does nothing by default.
        updateList();
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mWorkHandler != null){
            // Quitting the looper ends the worker thread. Messages still queued are dropped, and
            // one already running is allowed to finish.
            mWorkHandler.getLooper().quit();
            mWorkHandler = null;
        }
        if(mThread != null){
            mThread = null;
        }

    }

    @Override
    public void onItemSelected(List<GroupMemberBean> selectItems) {
        // For example, 3 of 40 contacts selected puts 3 in the count text and passes 3 and 40 to
        // the confirm label. With none selected, the bottom bar is hidden.
        int count = selectItems != null ? selectItems.size() : 0;
        mSelectNumberTv.setText(getString(R.string.contacts_select_unit_txt, count));
        int totalCount = mDateList != null ? mDateList.size() : 0;
        mConfirmBtn.setText(getString(R.string.contacts_select_confirm_txt, count, totalCount));
        mBottomLoyout.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        mSelectItems = selectItems;
    }

    @OnClick({R.id.confirm})
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.confirm == id) {
            invitePhoneUser();
        }
    }

    /**
     * Here phones holds the comma-separated numbers that are not yet users. A nonzero code shows
     * the server's message; otherwise, when phones is empty, all selected contacts count as added.
     */
    @Override
    public void onAddCompleted(int code,String msg,String phones,boolean isOutFloor) {

        int selectCount = mSelectItems != null ? mSelectItems.size() : 0;
        if (code != 0) {
            ToastUtils.showToast(msg);
        } else if (TextUtils.isEmpty(phones)) {
            ToastUtils.showToast(getString(R.string.contacts_add_success_txt1, selectCount));
        } else {
            // Each comma-separated entry counts as one non-user; "111,222" gives 2, which
            // showAlert weighs against the selected count.
            String[] notUserPhones = phones.split(",");
            showAlert(selectCount, notUserPhones != null ? notUserPhones.length : 0);
        }

    }

    @Override
    public void onAddFail(boolean isOutFloor) {


    }

    /**
     * The dialog is rebuilt with the current counts whenever it is not already showing. While it
     * is showing, later calls leave it as it is.
     */
    private void showAlert(final int selectCount, final int notUserCount) {
        if (mDialog == null || !mDialog.isShowing()) {
            mDialog = new NewAlertDialog()
                    .builder(getContext())
                    .setTitle(getString(R.string.prompt))
                    .setMessage(getString(R.string.contacts_add_prompt, notUserCount))
                    .setPositiveButton(getString(R.string.hulve), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For example, 5 selected with 2 non-users reports 3 added. When every
                            // selected phone is a non-user the count is 0, and the prompt is shown
                            // with the selected count instead; the activity then closes in either
                            // case.
                            int count = selectCount - notUserCount;
                            if (count > 0) {
                                ToastUtils.showToast(getString(R.string.contacts_add_success_txt1, count));
                            } else {
                                ToastUtils.showToast(getString(R.string.contacts_add_prompt, selectCount));
                            }

                            // The activity is finished only while this fragment is still attached
                            // to one.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void bindPresenter() {
        // initview calls this before anything else, so the presenter can report add results back
        // to this fragment from then on.
        mPresenter = new ContactsPresenter();
        mPresenter.setContactsAddView(this);
    }

    @Override
    public void unbindPresenter() {
        // The check is needed because the presenter is created only in initview, which runs only
        // after the first inflation.
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindPresenter();
    }
}
