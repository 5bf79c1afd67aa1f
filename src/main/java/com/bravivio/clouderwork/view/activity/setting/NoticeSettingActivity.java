/*
 * Shows and edits the user's new-message notification settings, which are two server-side
 * integers: way (0 means notifications on) and displayMode (0 means message content shown), each
 * mirrored by a checkbox. On create the current values are fetched. A checkbox tap updates the
 * matching field and at once posts both values back. The saved fields hold the last values the
 * server confirmed, so a failed post restores the checkboxes and layout from them. setView derives
 * which rows are visible from way alone, including a row that opens a phone-maker-specific guide
 * page for five recognised ROMs.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.RomUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.im.NoticeBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;

public class NoticeSettingActivity extends BaseActivity  implements View.OnClickListener{

    @BindView(R.id.cb_notice)
    CheckBox noticeCb;
    @BindView(R.id.cb_content)
    CheckBox noticeContentCb;
    @BindView(R.id.tv_prompt)
    TextView promptTv;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;

    /**
     * Notification switch as sent to the server: 0 when the notice checkbox is checked, 1
     * otherwise.
     */
    private int way;
    /**
     * Content display flag: 0 when the content checkbox is checked, 1 otherwise.
     */
    private int displayMode;
    /**
     * Last values confirmed by a successful fetch or post; used to roll back way and displayMode
     * when a post fails.
     */
    private int savedWay;
    private int savedDisplayMode;

    public static void open(Context context) {
        context.startActivity(new Intent(context, NoticeSettingActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData starts the fetch before initView looks up mContentOs and mTvOsTitle; the fetch
        // callback's setView uses those two views.
        initData();
        initView();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_notice_setting;
    }


    @Override
    protected void initData() {
        setTitle("新消息通知");
        getNoticeStatus();
    }

    private void getNoticeStatus() {
        MyProgressUtil.showProgress(mContext);
        IMApiBase.getNotice(this, new DefaultObserver<NoticeBean>() {
            @Override
            public void onFail(int code, String msg) {
                // When the fetch fails both boxes are shown checked, and setView is not run. way
                // and displayMode keep their current values (0 on first load), which match checked
                // boxes.
                noticeCb.setChecked(true);
                noticeContentCb.setChecked(true);
            }

            @Override
            public void onSuccess(NoticeBean noticeBean) {
                // A null body or null data leaves the fields and checkboxes unchanged. Otherwise,
                // for example, way 1 and display_mode 0 give an unchecked notice box, a checked
                // content box and hidden content rows.
                if (noticeBean != null && noticeBean.getData() != null) {
                    way = noticeBean.getData().getWay();
                    displayMode = noticeBean.getData().getDisplay_mode();
                    noticeCb.setChecked(way == 0);
                    noticeContentCb.setChecked(displayMode == 0);
                    setView();
                    // Only way is written to local storage; displayMode is kept just in the
                    // fields.
                    IMSPUtil.instance().saveSettingNotifyStatus(way);
                    savedWay = way;
                    savedDisplayMode = displayMode;
                }
            }
        });
    }

    private void setNotice() {
        MyProgressUtil.showProgress(mContext);
        // Both fields are sent together as one JSON body, so a tap on either box also resends the
        // other's current value.
        NoticeBean.DataBean dataBean = new NoticeBean.DataBean();
        dataBean.setDisplay_mode(displayMode);
        dataBean.setWay(way);
        String req = GsonUtils.toJson(dataBean);
        IMApiBase.setNotice(this, req, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Rejected change: restore the last confirmed values and redraw both boxes and the
                // rows to match.
                way = savedWay;
                displayMode = savedDisplayMode;
                noticeCb.setChecked(way == 0);
                noticeContentCb.setChecked(displayMode == 0);
                setView();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Local storage and the saved copies advance only on a non-null response.
                if (baseBean != null) {
                    IMSPUtil.instance().saveSettingNotifyStatus(way);
                    savedWay = way;
                    savedDisplayMode = displayMode;

                }
            }
        });
    }

    /**
     * Visibility depends only on way. When notifications are on, the content row and prompt show,
     * and the OS row shows only on the five recognised ROMs, titled with RomUtil's name for the
     * ROM. When they are off, all three are hidden.
     */
    private void setView() {
        if (way == 0) {
            contentRl.setVisibility(View.VISIBLE);
            promptTv.setVisibility(View.VISIBLE);
            if (RomUtil.isEmui() || RomUtil.isMiui() || RomUtil.isFlyme() || RomUtil.isVivo() || RomUtil.isOppo()) {
                mContentOs.setVisibility(View.VISIBLE);
                mTvOsTitle.setText(RomUtil.getChineseName() + "手机新消息通知设置");
            } else {
                mContentOs.setVisibility(View.GONE);
            }
        } else {
            contentRl.setVisibility(View.GONE);
            promptTv.setVisibility(View.GONE);
            mContentOs.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.cb_notice, R.id.cb_content, R.id.content_os})
    public void onClick(View v) {
        // The checkbox has already toggled itself when the click arrives, so isChecked gives the
        // new state.
        if (v.getId() == R.id.cb_notice) {
            if (noticeCb.isChecked()) {
                way = 0;
            } else {
                way = 1;
            }
            // Toggling notifications changes which rows show, so the layout is redrawn before the
            // post; the content box branch needs no redraw.
            setView();
            setNotice();

        } else if (v.getId() == R.id.cb_content) {
            if (noticeContentCb.isChecked()) {
                displayMode = 0;
            } else {
                displayMode = 1;
            }
            setNotice();

        } else if (v.getId() == R.id.content_os) {
            // The type parameter names the ROM, checked in the same order as in setView; when no
            // check matches, the type is left empty. The page title is the text setView put in
            // mTvOsTitle.
            StringBuilder url = new StringBuilder();
            url.append(WebUrl.ent_url).append("ment/newssetting?type=");
            if (RomUtil.isEmui()) {
                url.append("huawei");
            } else if (RomUtil.isMiui()) {
                url.append("xiaomi");
            } else if (RomUtil.isFlyme()) {
                url.append("meizu");
            } else if (RomUtil.isVivo()) {
                url.append("vivo");
            } else if (RomUtil.isOppo()) {
                url.append("oppo");
            }
            IMRouter.startExternalWebActivity(mContext, url.toString(), mTvOsTitle.getText().toString());
        }
    }

    private RelativeLayout mContentOs;
    private TextView mTvOsTitle;

    /**
     * These two views are looked up by hand rather than bound; the listener set here routes taps
     * on the OS row to onClick.
     */
    private void initView() {
        mTvOsTitle = (TextView) findViewById(R.id.tv_os_title);
        mContentOs = (RelativeLayout) findViewById(R.id.content_os);
        mContentOs.setOnClickListener(this);
    }
}
