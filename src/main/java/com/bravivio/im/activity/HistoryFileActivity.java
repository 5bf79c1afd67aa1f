/*
 * Lets the user pick up to ten files to send, either from three tabs or from a system file picker,
 * and returns them to the caller as a list of Msg.MultiFileBean under the "filebean" extra with
 * result code 200. Each tab fragment keeps its own selection, and getTotalSelectedDatas merges
 * them whenever it is called. The send label, the ten-file limit and the returned result all read
 * that merged list rather than a stored copy. RxBus delivers "FILE_SELETE_CANCEL" events to
 * updateSelectedFile so the label stays current. Choosing files through the system picker clears
 * the tab selections and returns only the picked paths.
 */
package com.bravivio.im.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.file.SystemFileSelectorActivity;
import com.bravivio.im.adapter.TabPagerAdapter;
import com.bravivio.im.fragment.FileForNativeFragment;
import com.bravivio.im.fragment.FileForTencentFragment;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.imsdk.enumdef.MsgSectionType;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.MediaUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天历史文件选择页面
 */
public class HistoryFileActivity extends BaseAppCompatActivityFixOBug {
    @BindView(R.id.scan_file)
    ImageView scanFile;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.top_bar_left)
    ImageView topBarLeft;
    @BindView(R.id.top_bat_title)
    TextView topBatTitle;
    @BindView(R.id.top_bat_rightText)
    TextView topBatRightText;
    @BindView(R.id.top_bar_layout)
    RelativeLayout topBarLayout;
    /**
     * Created in initView and used only to ask for READ_EXTERNAL_STORAGE before the system picker
     * opens.
     */
    private RxPermissions rxPermissions;

    private FileForNativeFragment fileForNativeFragment;
    private FileForTencentFragment fileForWeixinFragment;
    private FileForTencentFragment fileForQQFragment;

    /**
     * Updated from onPageSelected with the index of the page now showing.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_file);
        statusBar();
        // Registers this activity so RxBus can call updateSelectedFile. It is paired with the
        // unregister call in onDestroy.
        RxBus.get().register(this);
        // Must run after setContentView so the ids can be found, and before initView, which uses
        // the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rxPermissions = new RxPermissions(this);
        fileForNativeFragment = new FileForNativeFragment();
        // The two FileForTencentFragment tabs differ only by the index passed here, 0 or 1, and
        // get titles to match below.
        fileForWeixinFragment = FileForTencentFragment.newInstance(0);
        fileForQQFragment = FileForTencentFragment.newInstance(1);

        TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mTabPagerAdapter.addTab(fileForNativeFragment, "本应用");
        mTabPagerAdapter.addTab(fileForWeixinFragment, "微信");
        mTabPagerAdapter.addTab(fileForQQFragment, "QQ");
        viewPager.setAdapter(mTabPagerAdapter);
        // There are three pages, so a limit of 3 keeps every fragment's page attached while the
        // user swipes between tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        scanFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only on grant are tab selections cleared, because the picker's result replaces
                // them rather than adding to them. The request code 10010 is the one
                // onActivityResult checks.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            cleanSelectedDatas();
                            SystemFileSelectorActivity.open(HistoryFileActivity.this, 10010);
                        } else {
                            // On denial the activity stays open and only the dialog is shown.
                            PermissionDialog.showPermissionDialog(HistoryFileActivity.this, "读取设备文件权限被拒绝,请前往应用设置中开启");
                        }
                    }
                });

            }
        });
        topBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBatRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The merged list goes back to the caller. An empty list does nothing, because
                // finishWithDatas returns early.
                ArrayList<Msg.MultiFileBean> mDatasAll = getTotalSelectedDatas();
                finishWithDatas(mDatasAll);
            }
        });
    }

    /**
     * Clears all three fragment selections, then refreshes the send label. The 0 passed along is
     * ignored, because updateSelectedFile recounts on its own.
     */
    private void cleanSelectedDatas() {
        fileForNativeFragment.cleanSelectedDatas();
        fileForWeixinFragment.cleanSelectedDatas();
        fileForQQFragment.cleanSelectedDatas();
        updateSelectedFile(0);
    }

    /**
     * Returns true when another file may not be added. A file over 104,857,600 bytes is refused
     * first, with its name in the toast. A null file skips the size check. Otherwise the count
     * check applies: with 9 files already selected it returns false, with 10 it returns true.
     */
    public boolean isMaxSelectedCount(File file) {
        int maxSize = 100 * 1024 * 1024;
        if (file != null && file.length() > maxSize) {
            ToastUtils.showToast(file.getName() + " 大小超出上限100MB,无法选择");
            return true;
        }
        if (getTotalSelectedDatas().size() >= 10) {
            ToastUtils.showToast("最多只能选择10个文件");
            return true;
        }
        return false;
    }

    /**
     * Builds a fresh list in a fixed order: native-tab beans as returned, then the index 0 tab's
     * paths, then the index 1 tab's paths, each path wrapped in a new bean with only its path set.
     */
    public ArrayList<Msg.MultiFileBean> getTotalSelectedDatas() {
        List<Msg.MultiFileBean> mDatasAll = new ArrayList<>();
        List<Msg.MultiFileBean> mDatasWkx = fileForNativeFragment.getSelectedDatas();
        List<String> mDatasWeixin = fileForWeixinFragment.getSelectedDatas();
        List<String> mDatasQQ = fileForQQFragment.getSelectedDatas();
        mDatasAll.addAll(mDatasWkx);
        for (String file : mDatasWeixin) {
            Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
            multiFileBean.setFilePath(file);
            mDatasAll.add(multiFileBean);
        }
        for (String file : mDatasQQ) {
            Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
            multiFileBean.setFilePath(file);
            mDatasAll.add(multiFileBean);
        }
        // The cast holds because the list was created as an ArrayList.
        return (ArrayList<Msg.MultiFileBean>) mDatasAll;
    }

    /**
     * The Integer payload is not read; the count is always recomputed from the fragments.
     */
    @Subscribe(tags = {
            @Tag("FILE_SELETE_CANCEL")
    })
    public void updateSelectedFile(Integer integer) {
        List<Msg.MultiFileBean> mDatasAll = getTotalSelectedDatas();
        if (mDatasAll.size() == 0) {
            topBatRightText.setVisibility(View.GONE);
        } else {
            topBatRightText.setVisibility(View.VISIBLE);
        }
        // The text is set even while hidden. For example, 3 selected files read "发送(3/10)".
        topBatRightText.setText("发送(" + mDatasAll.size() + "/10)");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10010 with RESULT_OK and non-null data is handled. If the picker is
        // cancelled, this activity stays open.
        if (requestCode == 10010 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra("INTENTKEY_RESULTS");
            Log.e("========", "results:" + results.toString());
            ArrayList<Msg.MultiFileBean> mDatasAll = new ArrayList<>();
            for (String file : results) {
                Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
                multiFileBean.setFilePath(file);
                mDatasAll.add(multiFileBean);
            }
            finishWithDatas(mDatasAll);
        }
    }

    /**
     * An empty list returns without finishing. A single video with id, url and type all set first
     * has its metadata loaded. Anything else is returned at once.
     */
    private void finishWithDatas(ArrayList<Msg.MultiFileBean> mDatasAll) {
        if (mDatasAll.size() == 0) {
            return;
        }
        // The stored file type is passed to getFileTypeBySuffix, and its value is compared with
        // MsgSectionType.video's value.
        if (mDatasAll.size() == 1
                && !TextUtils.isEmpty(mDatasAll.get(0).getFile_id())
                && !TextUtils.isEmpty(mDatasAll.get(0).getFile_url())
                && !TextUtils.isEmpty(mDatasAll.get(0).getFile_type())
                && MsgSectionType.video.value().equals(FileUtils.getFileTypeBySuffix(mDatasAll.get(0).getFile_type()).value())) {
            MyProgressUtil.showProgress(this);
            // Loading is asynchronous, so the progress dialog stays up and the result is set only
            // inside the callback.
            MediaUtils.getImageForVideo(this, mDatasAll.get(0).getFile_url(), new MediaUtils.OnLoadVideoImageListener() {
                @Override
                public void onLoadImage(MediaUtils.VideoInfoBean mVideoInfoBean) {
                    // If no info comes back, the bean is still returned, just without size or
                    // duration. Width and height are written to both pairs of fields.
                    if (mVideoInfoBean != null) {
                        mDatasAll.get(0).setWidth(mVideoInfoBean.width);
                        mDatasAll.get(0).setFile_w(mVideoInfoBean.width);
                        mDatasAll.get(0).setHeight(mVideoInfoBean.height);
                        mDatasAll.get(0).setFile_h(mVideoInfoBean.height);
                        mDatasAll.get(0).setDuration(mVideoInfoBean.duration);
                    }
                    MyProgressUtil.hideProgress();
                    Intent intent = new Intent();
                    intent.putExtra("filebean", mDatasAll);
                    // The result code is 200, not RESULT_OK, so callers must test for 200.
                    setResult(200, intent);
                    finish();
                }
            });
        } else {
            Intent intent = new Intent();
            intent.putExtra("filebean", mDatasAll);
            setResult(200, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
