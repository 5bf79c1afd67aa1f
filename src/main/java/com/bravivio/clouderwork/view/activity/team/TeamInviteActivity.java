/*
 * Lets a team member invite people to a team, either by typing one phone number on a separate
 * screen or by matching the device's phone book against the server's users. Tapping the phone-book
 * row asks for contact permission and reads every contact's numbers on the main thread after a
 * short timer. It uploads them as a number-to-name JSON object, then fetches the server's contact
 * list for the team. showMember merges that list into the local contacts, stores the registered
 * ones under the "contastsBean" key and opens the phone-book screen. showInviteView draws up to
 * four of those stored avatars in the row.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ContastsBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class TeamInviteActivity extends BaseActivity {
    @BindView(R.id.llayout_invite_phone_book)
    LinearLayout llayoutPhoneBook;
    @BindView(R.id.text_phone_book_hint)
    TextView textPhoneHint;
    /**
     * Local phone-book entries built by getPhoneContacts; showMember writes server data into these
     * same objects before the list is handed to PhoneBookActivity.
     */
    private List<ContastsBean.PhonesBean> meContactsBean;
    /**
     * Current team members passed in by the caller, used to mark server contacts whose user id is
     * already in the team.
     */
    private List<UserProfileBean> userProfileBean;
    String team_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        team_id = getIntent().getStringExtra("team_id");
        try {
            // The extra is cast unchecked; if reading it throws, the exception is printed and the
            // list stays null, and showMember then skips all matching.
            userProfileBean = (List<UserProfileBean>) getIntent().getSerializableExtra("membersBean");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-zero stored count, which showMember writes, makes the preview row load from the
        // server at once, without reading the phone book.
        if (SharedPreferencesUtil.instance().getTeamContastsNum() != 0) {
            laodInvite();
        }
    }

    /**
     * Runs two passes. First, every server contact whose user id equals a member's id gets
     * is_invite set. Second, each local contact is matched to server contacts by exact phone
     * string; a match copies name, id, avatar and both flags, and a registered match is also added
     * to mPhonesUserBean with only name and avatar. Example: two registered matches store the
     * count 1, then 2, and leave contactsNum at 3. With no registered match the stored count keeps
     * its old value.
     */
    private void showMember(List<UserProfileBean> userProfileBean, ContastsBean
            mContastsBean) {
        int contactsNum = 1;
        List<ContastsBean.PhonesBean> mPhonesUserBean = new ArrayList();
        int i;
        int j;
        if (userProfileBean != null && mContastsBean != null) {
            try {
                for (i = 0; i < mContastsBean.getPhones().size(); i++) {
                    String contastsPhone = mContastsBean.getPhones().get(i).getUser().getId();
                    for (j = 0; j < userProfileBean.size(); j++) {
                        String userProfilePhone = userProfileBean.get(j).getId();
                        if (!TextUtils.isEmpty(userProfilePhone) && !TextUtils.isEmpty(contastsPhone) && contastsPhone.equals(userProfilePhone)) {
                            mContastsBean.getPhones().get(i).setIs_invite(true);
                        }
                    }
                }
                for (j = 0; j < meContactsBean.size(); j++) {
                    String userProfilePhone = meContactsBean.get(j).getUser().getPhone();
                    for (i = 0; i < mContastsBean.getPhones().size(); i++) {
                        String contastsPhone = mContastsBean.getPhones().get(i).getPhone();
                        if (!TextUtils.isEmpty(contastsPhone) && !TextUtils.isEmpty(userProfilePhone) && contastsPhone.equals(userProfilePhone)) {
                            meContactsBean.get(j).getUser().setNickname(mContastsBean.getPhones().get(i).getUser().getName());
                            meContactsBean.get(j).getUser().setId(mContastsBean.getPhones().get(i).getUser().getId());
                            meContactsBean.get(j).getUser().setAvatar(mContastsBean.getPhones().get(i).getUser().getAvatar());
                            meContactsBean.get(j).setIs_invite(mContastsBean.getPhones().get(i).isIs_invite());
                            meContactsBean.get(j).setIs_yunwoke(mContastsBean.getPhones().get(i).isIs_reg());
                            if (mContastsBean.getPhones().get(i).isIs_reg()) {
                                // The count is stored before the increment, so it always equals
                                // the number of registered matches found so far.
                                SharedPreferencesUtil.instance().setTeamContastsNum(contactsNum);
                                contactsNum++;
                                ContastsBean.PhonesBean mPhonesBean = new ContastsBean.PhonesBean();
                                ContastsBean.PhonesBean.UserBean mUserBean = new ContastsBean.PhonesBean.UserBean();
                                mUserBean.setName(mContastsBean.getPhones().get(i).getUser().getName());
                                mUserBean.setAvatar(mContastsBean.getPhones().get(i).getUser().getAvatar());
                                mPhonesBean.setUser(mUserBean);
                                mPhonesUserBean.add(mPhonesBean);
                            }
                        }
                    }
                }
            } catch (NullPointerException e) {
                logger.i("e.toString()");
            }

        }
        // Saved under this key so showInviteView can read the registered subset back later.
        ContextUtils.putBean(this, "contastsBean", mPhonesUserBean);
        // The full local list, with server fields merged in, goes to PhoneBookActivity; the cast
        // to Serializable depends on the runtime list type.
        startActivity(new Intent(this, PhoneBookActivity.class).putExtra("contasts_bean", (Serializable) meContactsBean).putExtra("team_id", team_id));
    }

    /**
     * Fetches the team's contact list without uploading anything and redraws the preview row; a
     * failure is ignored and leaves the row as it was.
     */
    private void laodInvite() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance()
                .getSession_token());
        params.put("team_id", team_id);
        ClouderWorkApi.get_contacts(params, new DefaultObserver<ContastsBean>() {
            @Override
            public void onSuccess(ContastsBean mBean) {
                showInviteView(mBean);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_invite;
    }


    /**
     * Requests READ_CONTACTS only when it is missing; a denial or an error leads to nothing
     * further.
     */
    private void getContacts() {
        if (!rxPermissions.isGranted(Manifest.permission.READ_CONTACTS)) {
            rxPermissions.requestEachCombined(Manifest.permission.READ_CONTACTS)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                startContactsTask();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        } else
            startContactsTask();

    }

    /**
     * The progress dialog is shown first, then after a 100 ms timer the scan is delivered on the
     * main thread, so the contact queries run there.
     */
    private void startContactsTask() {
        MyProgressUtil.showProgress(this);
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        getPhoneContacts();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a timer error hides the dialog here; on success the dialog stays up
                        // until the upload chain ends.
                        MyProgressUtil.hideProgress();
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Builds two forms of the phone book: a JSON object mapping each cleaned number to its contact
     * name, and meContactsBean with one entry per number. Numbers lose dashes, spaces and a +86
     * prefix, so "+86 138-0000-0000" becomes "13800000000"; numbers that fail ContextUtils.isPhone
     * are dropped. A number shared by two contacts keeps only the later name in the JSON, because
     * put replaces the key, but it appears twice in the list.
     */
    private void getPhoneContacts() {
        ContentResolver cr = getContentResolver();//获取内容解析者对象
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            JSONObject jsonObject = new JSONObject();
            meContactsBean = new ArrayList<>();
            try {
            while (cursor.moveToNext()) {
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                String contact_name = cursor.getString(nameFieldColumnIndex);
                // Contacts whose display name contains an emoji are left out of both the JSON and
                // the list.
                if (ContextUtils.containsEmoji(contact_name)) {
                    continue;
                }
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Phone rows are queried once per contact by its id; both cursors are closed in
                // finally blocks even if a read throws.
                Cursor contact_phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id=" + ContactId, null, null);
                if (contact_phone != null) {
                    try {
                    while (contact_phone.moveToNext()) {
                        String PhoneNumber = contact_phone.getString(contact_phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        PhoneNumber = PhoneNumber.replace("-", "");
                        PhoneNumber = PhoneNumber.replace(" ", "");
                        PhoneNumber = PhoneNumber.replace("+86", "");
                        if (!ContextUtils.isPhone(PhoneNumber))
                            continue;
                        try {
                            jsonObject.put(PhoneNumber, contact_name);
                            ContastsBean.PhonesBean contastsBean = new ContastsBean.PhonesBean();
                            ContastsBean.PhonesBean.UserBean userBean = new ContastsBean.PhonesBean.UserBean();
                            userBean.setPhone(PhoneNumber);
                            userBean.setName(contact_name);
                            contastsBean.setPhone(PhoneNumber);
                            contastsBean.setUser(userBean);
                            meContactsBean.add(contastsBean);
                        } catch (Exception e) {
                            MyProgressUtil.hideProgress();
                            e.printStackTrace();
                        }
                    }
                    } finally {
                        contact_phone.close();
                    }
                }
            }
            } finally {
                cursor.close();
            }
            // The upload runs even when no number survived the filters, in which case it sends an
            // empty object.
            postContactsData(jsonObject);
        } else {
            // Without a contacts cursor nothing is uploaded and only the dialog is dismissed.
            MyProgressUtil.hideProgress();
        }
    }

    /**
     * Posts the number-to-name map, then chains a get_contacts call for the team whatever body the
     * post returned. The chained call sends no parameters when the token is empty. An error from
     * either call only hides the dialog.
     */
    private void postContactsData(JSONObject jsonArray) {
        final String session_token = SharedPreferencesUtil.instance()
                .getSession_token();
        Map<String, Object> params = new HashMap<>();
        if (session_token != null) {
            params.put("session_token", session_token);
        }

        params.put("content", jsonArray);
        ClouderWorkApi.clouderWorkRestApi.post_contacts(params)
                .flatMap(new Function<BaseBean, ObservableSource<? extends ContastsBean>>() {
                    @Override
                    public Observable<ContastsBean> apply(BaseBean mBaseBean) {

                        Map<String, String> map = new HashMap<>();
                        if (!TextUtils.isEmpty(session_token)) {
                            map.put("session_token", session_token);
                            map.put("team_id", team_id);
                        }
                        return ClouderWorkApi.clouderWorkRestApi.get_contacts(map);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ContastsBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MyProgressUtil.hideProgress();
                    }

                    @Override
                    public void onNext(ContastsBean mContastsBean) {
                        MyProgressUtil.hideProgress();
                        // showMember saves the registered subset before the row is built, so
                        // showInviteView reads data from this response; the row is rebuilt only
                        // while it is still empty.
                        showMember(userProfileBean, mContastsBean);
                        if (llayoutPhoneBook.getChildCount() == 0) {
                            showInviteView(mContastsBean);
                        }
                    }
                });
    }

    /**
     * Returns early when the server list is null or empty. Otherwise it shows the stored
     * registered count in the hint and rebuilds the row from the subset saved by showMember, not
     * from the argument. Entries are walked from last to first, only those with both a name and an
     * avatar are added, and the loop stops after the fourth view. With six complete entries,
     * indexes 5, 4, 3 and 2 appear.
     */
    private void showInviteView(ContastsBean mContastsBean) {
        if (mContastsBean == null || mContastsBean.getPhones() == null || mContastsBean.getPhones().size() == 0)
            return;
        int num = mContastsBean.getPhones().size();
        int new_num = SharedPreferencesUtil.instance()
                .getTeamContastsNum();
        textPhoneHint.setText("有" + new_num + "位通讯录联系人在使用荐智生态");
        llayoutPhoneBook.removeAllViews();
        llayoutPhoneBook.setVisibility(View.VISIBLE);
        List<ContastsBean.PhonesBean> m = (List<ContastsBean.PhonesBean>)
                ContextUtils.getBean(this, "contastsBean");
        if (m != null) {
            for (int i = m.size() - 1; i >= 0; i--) {
                ContastsBean.PhonesBean mPhoneBean = m.get(i);
                View mJoinlayout = ContextUtils.inflate(TeamInviteActivity.this,
                        R.layout.layout_team_invite);
                ImageView imgJoinHeader = mJoinlayout.findViewById(R.id.img_join_header);
                TextView tvJoinNaem = mJoinlayout.findViewById(R.id.tv_join_naem);
                if (mPhoneBean.getUser() != null
                        && !TextUtils.isEmpty(mPhoneBean.getUser().getName())
                        && !TextUtils.isEmpty(mPhoneBean.getUser().getAvatar())) {
                    GlideUtils.loadImageCircle(mPhoneBean.getUser().getAvatar(), imgJoinHeader);
                    tvJoinNaem.setText(mPhoneBean.getUser().getName());

                    llayoutPhoneBook.addView(mJoinlayout);
                    if (llayoutPhoneBook.getChildCount() > 3) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * The number screen receives only the team id; the phone-book row starts the permission, scan
     * and upload chain.
     */
    @OnClick({R.id.team_invite_back, R.id.rlyouat_invite_phone_book, R.id.team_invite_phonelayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.team_invite_back:
                finish();
                break;
            case R.id.team_invite_phonelayout:
                startActivity(new Intent(this, TeamInvitePhoneActivity.class).putExtra("team_id", team_id));
                break;
            case R.id.rlyouat_invite_phone_book:
                getContacts();
                break;
        }
    }
}
