/*
 * Runs a file picker screen: a left drawer picks one of five categories, which sets the title,
 * highlights that entry and tells the embedded SystemFileSelectorFragment which type to list.
 * Selections are held as a path-to-file map that the fragment and the full-screen image browser
 * both update, each pushing its changes to the other. The send button's count label is redrawn
 * from that map on every fragment change. On send, the chosen absolute paths go back to the caller
 * under INTENTKEY_RESULTS with RESULT_OK; back navigation can cancel with RESULT_CANCELED instead.
 */
package com.bravivio.im.activity.file;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.SystemImageFileBrowserView;
import com.bravivio.hotel.R;
import com.bravivio.im.fragment.SystemFileSelectorFragment;
import com.bravivio.tt.retrofit.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SystemFileSelectorActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout mBtnMenu;
	private DrawerLayout mDrawerLayout;
	private LinearLayout mLlDrawerLeft;
	private TextView mTvSend;
	private ImageView mIvLeftMenuSdcard;
	private TextView mTvLeftMenuSdcard;
	private LinearLayout mLlLeftMenuSdcard;
	private ImageView mIvLeftMenuImage;
	private TextView mTvLeftMenuImage;
	private LinearLayout mLlLeftMenuImage;
	private ImageView mIvLeftMenuVideo;
	private TextView mTvLeftMenuVideo;
	private LinearLayout mLlLeftMenuVideo;
	private ImageView mIvLeftMenuVoice;
	private TextView mTvLeftMenuVoice;
	private LinearLayout mLlLeftMenuVoice;
	private ImageView mIvLeftMenuOffice;
	private TextView mTvLeftMenuOffice;
	private LinearLayout mLlLeftMenuOffice;
	private TextView mTvTitle;
	private ImageView mIvSwitch2AppFile;
	private SystemImageFileBrowserView mImagefileBrowser;

	public static final String INTENTKEY_RESULTS = "INTENTKEY_RESULTS";

	/**
	 * Category index 0 to 4 last passed to chooseMenuUI; onBackPressed only walks up folders when
	 * it is 0.
	 */
	private int currentPosition;

	private SystemFileSelectorFragment systemFileSelectorFragment;

	/**
	 * Static, so a count read in one launch stays the default for a later launch whose intent has
	 * no "MaxSelectedCount" extra.
	 */
	private static int maxSelectedCount = 10;

	/**
	 * Keyed by absolute path, so checking the same file twice keeps one entry; the fragment's
	 * listener can replace this whole object.
	 */
	private Map<String, File> mSelectedFileMap = new HashMap<>();

	/**
	 * Read from the "maxSize" extra, which only the Fragment overload of open sets; otherwise it
	 * stays 0.
	 */
	private long maxSelectedSize = 0;

	public static void open(Activity context, int requestCode) {
		// Same as the three-argument overload with a cap of 10 files and no "maxSize" extra.
		open(context, requestCode, 10);
	}

	public static void open(Activity context, int requestCode, int maxCount) {
		Intent mIntent = new Intent(context, SystemFileSelectorActivity.class);
		mIntent.putExtra("MaxSelectedCount", maxCount);
		context.startActivityForResult(mIntent, requestCode);
	}

	public static void open(Fragment context, int requestCode, int maxCount, long maxSize) {
		Intent mIntent = new Intent(context.getContext(), SystemFileSelectorActivity.class);
		mIntent.putExtra("MaxSelectedCount", maxCount);
		mIntent.putExtra("maxSize", maxSize);
		context.startActivityForResult(mIntent, requestCode);
	}

	@Override
	public void onBackPressed() {
		// Back first closes the image browser, then walks up one folder in the storage category,
		// and only cancels the screen when neither applies.
		if (mImagefileBrowser.getVisibility() == View.VISIBLE) {
			mImagefileBrowser.dismiss();
		} else {
			if (currentPosition == 0) {
				// Only category 0 browses a folder tree, so the root check is skipped for the
				// other categories.
				boolean isRootPath = systemFileSelectorFragment.getFileSelectLayout().checkIsRootPath();
				if (!isRootPath) {
					systemFileSelectorFragment.getFileSelectLayout().onBackPressed();
					return;
				}
			}
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: the extras must be read before the fragment is built with them, and the
		// views must exist before initSendTextView and chooseMenuUI write to them.
		initIntent();
		initView();
		initSendTextView();
		initFragment();
		chooseMenuUI(0);
	}

	private void initIntent() {
		maxSelectedCount = getIntent().getIntExtra("MaxSelectedCount", maxSelectedCount);
		maxSelectedSize = getIntent().getLongExtra("maxSize", 0);
	}


	private void initFragment() {
		// After a recreation the fragment manager already holds the old fragment, so it is reused
		// instead of adding a second one over it.
		Fragment restored = getSupportFragmentManager().findFragmentById(R.id.frame_content);
		systemFileSelectorFragment = restored instanceof SystemFileSelectorFragment
				? (SystemFileSelectorFragment) restored
				: SystemFileSelectorFragment.newInstance(0, maxSelectedCount, maxSelectedSize);
		// Set on both paths because the restored fragment is a new object that needs this
		// activity's listener again.
		systemFileSelectorFragment.setOnFileMapChangeListener(new SystemFileSelectorFragment.OnFileMapChangeListener() {
			@Override
			public void onChange(Map<String, File> fileMap) {
				mSelectedFileMap = fileMap;
				// A null map from the fragment becomes an empty map so that size() in
				// initSendTextView and the send handler still work.
				if (mSelectedFileMap == null) {
					mSelectedFileMap = new HashMap<>();
				}
				initSendTextView();
			}
		});

		// A reused fragment is already attached; adding it again would fail.
		if (restored == systemFileSelectorFragment) {
			return;
		}
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = manager.beginTransaction();
		fragmentTransaction.add(R.id.frame_content, systemFileSelectorFragment);
		fragmentTransaction.commitAllowingStateLoss();
	}

	private void initSendTextView() {
		// A cap of 1 shows a confirm label, any other cap a send label; with 3 files chosen and a
		// cap of 10 the text reads "发送(3/10)".
		if (maxSelectedCount == 1) {
			mTvSend.setText("确认(" + mSelectedFileMap.size() + "/" + maxSelectedCount + ")");
		} else {
			mTvSend.setText("发送(" + mSelectedFileMap.size() + "/" + maxSelectedCount + ")");
		}

	}

	@Override
	protected int getViewId() {
		return R.layout.activity_system_file_selector;
	}

	private void initView() {
		mBtnMenu = (LinearLayout) findViewById(R.id.btn_menu);
		mBtnMenu.setOnClickListener(this);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
		mLlDrawerLeft = (LinearLayout) findViewById(R.id.ll_drawer_left);
		mLlDrawerLeft.setOnClickListener(this);
		// This view and tv_title come from the bravivio.imsdk R class, not the app's own R.
		mTvSend = (TextView) findViewById(bravivio.imsdk.R.id.tv_send);
		mTvSend.setOnClickListener(this);
		mIvLeftMenuSdcard = (ImageView) findViewById(R.id.iv_left_menu_sdcard);
		mTvLeftMenuSdcard = (TextView) findViewById(R.id.tv_left_menu_sdcard);
		mLlLeftMenuSdcard = (LinearLayout) findViewById(R.id.ll_left_menu_sdcard);
		mLlLeftMenuSdcard.setOnClickListener(this);
		mIvLeftMenuImage = (ImageView) findViewById(R.id.iv_left_menu_image);
		mTvLeftMenuImage = (TextView) findViewById(R.id.tv_left_menu_image);
		mLlLeftMenuImage = (LinearLayout) findViewById(R.id.ll_left_menu_image);
		mLlLeftMenuImage.setOnClickListener(this);
		mIvLeftMenuVideo = (ImageView) findViewById(R.id.iv_left_menu_video);
		mTvLeftMenuVideo = (TextView) findViewById(R.id.tv_left_menu_video);
		mLlLeftMenuVideo = (LinearLayout) findViewById(R.id.ll_left_menu_video);
		mLlLeftMenuVideo.setOnClickListener(this);
		mIvLeftMenuVoice = (ImageView) findViewById(R.id.iv_left_menu_voice);
		mTvLeftMenuVoice = (TextView) findViewById(R.id.tv_left_menu_voice);
		mLlLeftMenuVoice = (LinearLayout) findViewById(R.id.ll_left_menu_voice);
		mLlLeftMenuVoice.setOnClickListener(this);
		mIvLeftMenuOffice = (ImageView) findViewById(R.id.iv_left_menu_office);
		mTvLeftMenuOffice = (TextView) findViewById(R.id.tv_left_menu_office);
		mLlLeftMenuOffice = (LinearLayout) findViewById(R.id.ll_left_menu_office);
		mLlLeftMenuOffice.setOnClickListener(this);
		mTvTitle = (TextView) findViewById(bravivio.imsdk.R.id.tv_title);
		mIvSwitch2AppFile = (ImageView) findViewById(R.id.iv_switch_2_app_file);
		mIvSwitch2AppFile.setOnClickListener(this);
		mImagefileBrowser = (SystemImageFileBrowserView) findViewById(R.id.imagefileBrowser);
		mImagefileBrowser.setOnFileCheckListener(new SystemImageFileBrowserView.OnFileCheckListener() {
			@Override
			public void onCheck(boolean isChecked, File file) {
				if (isChecked) {
					// Unchecking a file absent from the map is a no-op, so repeated events leave
					// the map consistent.
					mSelectedFileMap.put(file.getAbsolutePath(), file);
				} else {
					mSelectedFileMap.remove(file.getAbsolutePath());
				}
				// Pushes the shared map back so the fragment's list and counters match what was
				// changed in the browser.
				systemFileSelectorFragment.setSelectedFileMap(mSelectedFileMap);
			}
		});
		mImagefileBrowser.setOnFileCheckMaxListener(new SystemImageFileBrowserView.OnFileCheckMaxListener() {
			@Override
			public boolean isMaxSelected(File file) {
				// The browser asks before checking a file; the fragment decides using its own
				// count limit plus maxSelectedSize.
				return systemFileSelectorFragment.isMaxChooseCount(file, maxSelectedSize);
			}
		});
	}

	public void showImageFileBrowserView(ArrayList<String> imageUrlList, int currentPosition) {
		// Passes the live selection map so the browser opens with the files already checked.
		mImagefileBrowser.show(imageUrlList, currentPosition, mSelectedFileMap);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_menu:
				mDrawerLayout.openDrawer(Gravity.LEFT);
				break;
			case R.id.ll_left_menu_sdcard:
				chooseMenuUI(0);
				changeFragmentData(0);
				mDrawerLayout.closeDrawer(Gravity.LEFT);
				break;
			case R.id.ll_left_menu_image:
				chooseMenuUI(1);
				changeFragmentData(1);
				mDrawerLayout.closeDrawer(Gravity.LEFT);
				break;
			case R.id.ll_left_menu_video:
				chooseMenuUI(2);
				changeFragmentData(2);
				mDrawerLayout.closeDrawer(Gravity.LEFT);
				break;
			case R.id.ll_left_menu_voice:
				chooseMenuUI(3);
				changeFragmentData(3);
				mDrawerLayout.closeDrawer(Gravity.LEFT);
				break;
			case R.id.ll_left_menu_office:
				chooseMenuUI(4);
				changeFragmentData(4);
				mDrawerLayout.closeDrawer(Gravity.LEFT);
				break;
			case R.id.iv_switch_2_app_file:
				// Shares the back logic, so this button can close the browser, go up a folder, or
				// cancel the screen.
				onBackPressed();
				break;
			case bravivio.imsdk.R.id.tv_send:
				ArrayList<String> mResults = new ArrayList<>();
				// Paths come out in HashMap iteration order, not the order in which files were
				// checked.
				Iterator<Map.Entry<String, File>> its = mSelectedFileMap.entrySet().iterator();
				while (its.hasNext()) {
					File mapValue = its.next().getValue();
					mResults.add(mapValue.getAbsolutePath());
				}
				// With nothing chosen the screen stays open and only a toast is shown.
				if (mResults.size() == 0) {
					ToastUtils.showToast("无选中文件");
					return;
				}
				Intent i = new Intent();
				i.putStringArrayListExtra(INTENTKEY_RESULTS, mResults);
				setResult(RESULT_OK, i);
				finish();
				break;
			case R.id.ll_drawer_left://防止点击时间穿透，穿透到下一个父布局
				break;
			default:
				break;
		}
	}

	private void changeFragmentData(int position) {
		// Guards against a click arriving before initFragment has created the fragment.
		if (systemFileSelectorFragment != null) {
			systemFileSelectorFragment.setType(position);
		}
	}

	private void chooseMenuUI(int position) {
		// Every entry is first reset to its plain colour and icon so that at most one stays
		// highlighted.
		mTvLeftMenuSdcard.setTextColor(Color.parseColor("#A6000000"));
		mTvLeftMenuImage.setTextColor(Color.parseColor("#A6000000"));
		mTvLeftMenuVideo.setTextColor(Color.parseColor("#A6000000"));
		mTvLeftMenuVoice.setTextColor(Color.parseColor("#A6000000"));
		mTvLeftMenuOffice.setTextColor(Color.parseColor("#A6000000"));
		mIvLeftMenuSdcard.setBackgroundResource(R.drawable.icon_file_selector_database);
		mIvLeftMenuImage.setBackgroundResource(R.drawable.icon_file_selector_image);
		mIvLeftMenuVideo.setBackgroundResource(R.drawable.icon_file_selector_video);
		mIvLeftMenuVoice.setBackgroundResource(R.drawable.icon_file_selector_voice);
		mIvLeftMenuOffice.setBackgroundResource(R.drawable.icon_file_selector_office);
		// A position outside 0 to 4 leaves every entry plain and the title unchanged, yet is still
		// stored in currentPosition.
		if (position == 0) {
			mTvLeftMenuSdcard.setTextColor(Color.parseColor("#FFF46A00"));
			mIvLeftMenuSdcard.setBackgroundResource(R.drawable.icon_file_selector_database_selected);
			mTvTitle.setText("内部存储");
		} else if (position == 1) {
			mTvLeftMenuImage.setTextColor(Color.parseColor("#FFF46A00"));
			mIvLeftMenuImage.setBackgroundResource(R.drawable.icon_file_selector_image_selected);
			mTvTitle.setText("图片");
		} else if (position == 2) {
			mTvLeftMenuVideo.setTextColor(Color.parseColor("#FFF46A00"));
			mIvLeftMenuVideo.setBackgroundResource(R.drawable.icon_file_selector_video_selected);
			mTvTitle.setText("视频");
		} else if (position == 3) {
			mTvLeftMenuVoice.setTextColor(Color.parseColor("#FFF46A00"));
			mIvLeftMenuVoice.setBackgroundResource(R.drawable.icon_file_selector_voice_selected);
			mTvTitle.setText("音频");
		} else if (position == 4) {
			mTvLeftMenuOffice.setTextColor(Color.parseColor("#FFF46A00"));
			mIvLeftMenuOffice.setBackgroundResource(R.drawable.icon_file_selector_office_selected);
			mTvTitle.setText("文档");
		}
		currentPosition = position;
	}
}
