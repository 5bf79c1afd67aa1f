/*
 * Full-screen previewer that pages sideways through files or images, set up in one of four modes
 * chosen by the "type" extra: 0 conversation files looked up by id, 1 a single file by name and
 * URL, 2 a single link, 3 images handed over from a web page. imageList feeds the paging adapter,
 * and viewPagerSelected marks the current page; fileId, message and fileBean describe that page
 * and feed the FileOperatePopWindow menu. FilePresenter results arrive through the three view
 * callbacks and update the title, the deleted-file placeholder and the collect flag. When a
 * ViewInfoBean origin rectangle was passed, opening grows the list from that rectangle to full
 * size and closing shrinks it back.
 */
package com.bravivio.im.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.PreFileRecyclerviewAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.presenter.FilePresenter;
import com.bravivio.im.presenter.view.FileIdToFileDetailView;
import com.bravivio.im.presenter.view.FileToCollect;
import com.bravivio.im.presenter.view.FileToDeleteView;
import com.bravivio.im.widget.FileOperatePopWindow;
import com.bravivio.im.widget.bean.WebviewJsRequestBean;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.AllFileBean;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;
import com.bravivio.tt.retrofit.base.im.FilePreBean;
import com.bravivio.tt.retrofit.model.im.ViewInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.HashMap;

public class FilePreviewActivity extends BaseActivity implements FileIdToFileDetailView, FileToDeleteView, FileToCollect {

    private ArrayList<FilePreBean.PreBean> imageList;// 可预览的图片集合对象
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PreFileRecyclerviewAdapter preFileRecyclerviewAdapter;
    /**
     * Starting page taken from the intent; finishAnim compares it with viewPagerSelected to decide
     * whether the stored enter geometry still fits the page on screen.
     */
    private int index = 0;

    private Animation titleInAnim;
    private Animation titleOutAnim;
    private Animation bottomInAnim;
    private Animation bottomOutAnim;
    private String fileId;
    private Message message;
    private String file_name;
    private String file_url;
    private int file_size;
    @BindView(R.id.title_file_name)
    TextView titleFileName;
    private FilePresenter filePresenter;
    @BindView(R.id.file_delete_icon)
    ImageView fileDeleteIcon;
    @BindView(R.id.file_delete_name)
    TextView fileDeleteName;
    @BindView(R.id.file_delete_time)
    TextView fileDeleteTime;
    @BindView(R.id.frame_nomal)
    FrameLayout frameNomal;
    @BindView(R.id.frame_empty)
    FrameLayout frameEmpty;
    @BindView(R.id.file_more)
    ImageView fileMore;


    /**
     * Page currently shown. It is set by initView, initRecyclerview and the scroll listener, and
     * read by getFileType, the save-to-cloud callback, the detail callback and finishAnim.
     */
    private int  viewPagerSelected = 0;

    private FileOperatePopWindow fileOperatePopWindow;
    //fileBean,dataBeanX共用mFileBean
    private Msg.MultiFileBean fileBean;
    /**
     * Collect state of the current file, taken from the detail response and flipped by the collect
     * callbacks; setFileCollect reads it to choose collect or cancel.
     */
    private boolean fileIsCollect = false;

    private WebviewJsRequestBean.DataBeanX dataBeanX;

    @BindView(R.id.title_close)
    ImageView titleClose;
    @BindView(R.id.title_close_empty)
    ImageView title_close_empty;
    @BindView(R.id.bg_show)
    FrameLayout mBgShow;
    @BindView(R.id.file_title)
    RelativeLayout fileTitle;
    @BindView(R.id.lin_title)
    LinearLayout lin_title;
    private int type = 0; // 0 会话  1 单个文件   2 单个链接   3 网页图片

    private boolean showMore = true;

    int currentPagePosition;

    /**
     * Screen rectangle of the tapped thumbnail. Only initView sets it, so modes 1 to 3 open and
     * close without the grow and shrink motion.
     */
    private ViewInfoBean viewInfoBean;
    /**
     * Origin rectangles keyed by page index, so closing on another page can shrink toward that
     * page's own thumbnail.
     */
    private HashMap<Integer, ViewInfoBean> viewInfoBeansMap;
    /**
     * Duration in milliseconds shared by every enter and exit animator, so the motion parts stay
     * in step.
     */
    private int animateDuration = 240;

    /**
     * Origin rectangle and its centre in screen pixels, copied from a ViewInfoBean just before
     * each animation.
     */
    int mOriginLeft;
    int mOriginTop;
    int mOriginWidth;
    int mOriginHeight;
    int mOriginCenterX;
    int mOriginCenterY;
    /**
     * Offset and scale that place the full-size list over the origin rectangle. The enter
     * animation sets them, and finishWithAnimation reuses them when it is given no rectangle.
     */
    private float mTranslationX;
    private float mTranslationY;
    private float mScaleX;
    private float mScaleY;
    private float mTargetHeight;
    private float mTargetWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar();
        // Any failure while reading extras or building views closes the screen at once rather than
        // leaving it half set up.
        try {
            initIntentData();
        } catch (Exception e) {
            finishNoAnimation();
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_msg_file_preview;
    }

    private void initIntentData() {
        type = getIntent().getIntExtra("type", 0);
        // Makes the base layout transparent so the backdrop comes only from mBgShow, whose alpha
        // the enter and exit animations change.
        if (baseParent != null) baseParent.setBackgroundColor(Color.TRANSPARENT);
        switch (type) {
            case 0://会话
                // initView must run before initPop: it sets message and binds the presenter, and
                // initPop reads message to decide whether to offer save-to-cloud.
                initView();
                initPop();
                initEnterAnimation();
                break;
            case 1://单个文件
                // The menu is built before fileBean exists; its save callback reads fileBean
                // later, when tapped. Because message stays null in this mode, initPop shows the
                // save-to-cloud item.
                initPop();
                file_name = getIntent().getStringExtra("fileName");
                file_url = getIntent().getStringExtra("fileUrl");
                file_size = getIntent().getIntExtra("fileSize", 0);
                showMore = getIntent().getBooleanExtra("showMore", true);
                fileBean = new Msg.MultiFileBean();
                fileBean.setFile_url(file_url);
                fileBean.setFile_name(file_name);
                fileBean.setFile_size(file_size);
                fileOperatePopWindow.setmFileBean(fileBean);
                FilePreBean.PreBean data = new FilePreBean.PreBean();
                imageList = new ArrayList<>();
                data.setFileUrl(file_url);
                data.setThumbUrl(file_url);
                imageList.add(data);
                // The name row starts hidden and is shown only when a name was passed, so an empty
                // name leaves just the close and more buttons.
                fileTitle.setVisibility(View.VISIBLE);
                lin_title.setVisibility(View.GONE);
                titleClose.setVisibility(View.VISIBLE);
                fileMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(file_name)) {
                    titleFileName.setText(file_name);
                    lin_title.setVisibility(View.VISIBLE);
                }
                // Called before initRecyclerview, while the adapter is still null; getFileType
                // therefore only marks page 0 and toggles the frames.
                getFileType(file_name, file_url, false);
                initRecyclerview(0);
                break;
            // A single link has no menu: initPop is never called and the more button is hidden.
            // initEnterAnimation returns at once because viewInfoBean is null in this mode.
            case 2:
                file_url = getIntent().getStringExtra("fileUrl");
                FilePreBean.PreBean data1 = new FilePreBean.PreBean();
                imageList = new ArrayList<>();
                data1.setFileUrl(file_url);
                data1.setThumbUrl(file_url);
                imageList.add(data1);

                frameNomal.setVisibility(View.VISIBLE);
                frameEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                fileMore.setVisibility(View.GONE);
                initRecyclerview(0);
                initEnterAnimation();
                break;
            case 3:
                dataBeanX = (WebviewJsRequestBean.DataBeanX) getIntent().getSerializableExtra("webviewimages");
                frameNomal.setVisibility(View.VISIBLE);
                frameEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                fileMore.setVisibility(View.VISIBLE);
                // With no images the method returns before imageList, the menu and the adapter
                // exist, leaving an empty screen; onClick guards the menu with a null check for
                // this case.
                if (dataBeanX == null || dataBeanX.getImages() == null || dataBeanX.getImages().isEmpty())
                    return;

                  imageList = new ArrayList<>();
                for (WebviewJsRequestBean.DataBeanX.Images images : dataBeanX.getImages()) {
                    FilePreBean.PreBean data4 = new FilePreBean.PreBean();
                    data4.setFileUrl(images.getUrl());
                    data4.setThumbUrl(images.getUrl());
                    imageList.add(data4);
                }
                initPop();
                Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
                // The image at the caller's index seeds the menu and the starting page. For
                // example, index 2 of five images opens on the third image and puts that image in
                // the menu.
                multiFileBean.setFile_url(dataBeanX.getImages().get(dataBeanX.getIndex()).getUrl());
                multiFileBean.setFile_name(dataBeanX.getImages().get(dataBeanX.getIndex()).getFile_name());
                multiFileBean.setFile_size(dataBeanX.getImages().get(dataBeanX.getIndex()).getSize());
                fileOperatePopWindow.setmFileBean(multiFileBean);
                initRecyclerview(dataBeanX.getIndex());
                break;
        }

    }

    private void initView() {
        // Two intent shapes are accepted: an "images" list with a start index, or a single
        // "fileId" with its "msg". In both, message holds only the ids of the current page.
        FilePreBean filePreBean = (FilePreBean) getIntent().getSerializableExtra("images");
        viewInfoBean = (ViewInfoBean) getIntent().getSerializableExtra("view_info");
        viewInfoBeansMap = (HashMap<Integer, ViewInfoBean>) getIntent().getSerializableExtra("view_info_list");
        if (filePreBean != null) {
            index = filePreBean.getIndex();
            viewPagerSelected =index;
            imageList = filePreBean.getPreBeanList();
            // The Message built here carries only the msgId and chatId of the chosen page; the
            // scroll listener rewrites both when the page changes.
            fileId = imageList.get(index).getFileId();
            message = new Message();
            message.setMsgId(imageList.get(index).getMsgId());
            message.setChatId(imageList.get(index).getChatId());
        } else {
            fileId = getIntent().getStringExtra("fileId");
            message = (Message) getIntent().getSerializableExtra("msg");
            imageList = new ArrayList<>();
            // The single-file page starts without a URL; OnGetFileDeatilSuccess fills it in once
            // the detail arrives.
            FilePreBean.PreBean data = new FilePreBean.PreBean();
            data.setFileId(fileId);
            data.setMsgId(message.getMsgId());
            imageList.add(data);
        }
        viewPagerSelected =index;
        // Binding must come first, because getFileDetail below and the menu callbacks both use
        // filePresenter.
        bindPresenter();
        initRecyclerview(index);
        // Details arrive later in OnGetFileDeatilSuccess, which sets fileBean, the title and the
        // collect flag for the page.
        filePresenter.getFileDetail(mContext, fileId);
    }

    private void initPop() {
        // The menu is created only once per screen; later calls keep the existing window and its
        // callbacks.
        if (fileOperatePopWindow == null) {
            fileOperatePopWindow = new FileOperatePopWindow(mContext, new FileOperatePopWindow.FilePopInterface() {
                @Override
                public void onRename(String name) {
                    // A rename re-fetches the detail so the title and menu bean pick up the new
                    // name.
                    filePresenter.getFileDetail(mContext, fileId);
                }

                @Override
                public void onCollect() {
                    setFileCollect();
                }

                @Override
                public void onShare(Msg.MultiFileBean mFileBean) {
                    IMRouter.startShareChoiceFriendActivity(mContext, true, mFileBean);
                }

                @Override
                public void onSave2CloudDisk(Msg.MultiFileBean mFileBean) {
                    // Order matters: an inform conversation saves the whole message; otherwise the
                    // single file bean is copied; otherwise the web image on the current page is
                    // used.
                    if (message != null && message.getConversationType() == ChatType.inform.value()) {
                        IMRouter.startSave2CloudDisk(mContext, message);
                    } else if (fileBean != null) {
                        Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
                        multiFileBean.setFile_url(fileBean.getFile_url());
                        multiFileBean.setFile_name(fileBean.getFile_name());
                        multiFileBean.setFile_size(fileBean.getFile_size());
                        IMRouter.startSave2CloudDisk(mContext, multiFileBean);
                    } else if (dataBeanX != null && dataBeanX.getImages().size() > 0) {
                        Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
                        multiFileBean.setFile_url(dataBeanX.getImages().get(viewPagerSelected).getUrl());
                        multiFileBean.setFile_name(dataBeanX.getImages().get(viewPagerSelected).getFile_name());
                        multiFileBean.setFile_size(dataBeanX.getImages().get(viewPagerSelected).getSize());
                        IMRouter.startSave2CloudDisk(mContext, multiFileBean);
                    }
                }
            });
            // Save-to-cloud is offered for web images, and when message is null or belongs to an
            // inform conversation. Other conversation files go without it.
            if (type == 3) {
                fileOperatePopWindow.showSave2CloudDiskItem();
            } else if (message == null || message.getConversationType() == ChatType.inform.value()) {
                fileOperatePopWindow.showSave2CloudDiskItem();
            }
        }
    }

    @OnClick({R.id.file_more, R.id.title_close, R.id.title_close_empty})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.file_more:
                switch (type) {
                    case 0:
                        // fileBean is null until the detail arrives, and is set back to null when
                        // the server reports the file deleted, so the menu stays shut in both
                        // cases.
                        if (fileBean == null) {
                            Toast.makeText(mContext, "当前文件已被删除或不存在", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Inform conversations open the menu in layout 1 and other conversations
                        // in layout 0; modes 1 and 3 pass their own type as the layout.
                        if (message != null && message.getConversationType() == ChatType.inform.value()) {
                            fileOperatePopWindow.show(baseParent, 1);
                        } else {
                            fileOperatePopWindow.show(baseParent, 0);
                        }
                        break;
                    case 1:
                        fileOperatePopWindow.show(baseParent, type);
                        break;
                    case 2:

                        break;
                    case 3:
                        // The menu may not exist in mode 3, because initIntentData returns before
                        // initPop when no images were passed.
                        if (fileOperatePopWindow != null) fileOperatePopWindow.show(baseParent, type);
                        break;
                }
                break;
            case R.id.title_close:
            case R.id.title_close_empty:
                onBackPressed();
                break;
        }
    }

    private void setFileCollect() {
        // Toggles by the cached flag; the presenter answers through onCollect or onCacelCollect,
        // which update the flag and the menu.
        if (fileIsCollect) filePresenter.cancelCollectFile(mContext, message.getChatId(), fileId);
        else filePresenter.collectFile(mContext, message.getChatId(), fileId);
    }


    private void initVideoPlay() {

    }


    private void initRecyclerview(final int index) {
        // Reset here so the scroll listener compares against the page it starts on, rather than
        // treating the first settle as a change.
        viewPagerSelected = index;
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);

        // Paging snap makes each fling settle on exactly one full-width item, so the first visible
        // position is the current page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        preFileRecyclerviewAdapter = new PreFileRecyclerviewAdapter(mContext, imageList);
        // Called before setAdapter. The layout manager keeps the position as pending and applies
        // it at the first layout, so the list opens on the chosen page.
        recyclerView.scrollToPosition(index);
        recyclerView.setAdapter(preFileRecyclerviewAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // A changed first visible position means a new page. Web images only swap the
                    // menu bean; conversation pages also rewrite the message ids and fileId, fetch
                    // the new page's detail and close any open menu.
                    if (type == 3) {
                        if (viewPagerSelected != firstPosition) {
                            viewPagerSelected = firstPosition;
                            Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
                            multiFileBean.setFile_url(dataBeanX.getImages().get(viewPagerSelected).getUrl());
                            multiFileBean.setFile_name(dataBeanX.getImages().get(viewPagerSelected).getFile_name());
                            multiFileBean.setFile_size(dataBeanX.getImages().get(viewPagerSelected).getSize());
                            fileOperatePopWindow.setmFileBean(multiFileBean);
                        }
                    } else {
                        if (viewPagerSelected != firstPosition) {
                            viewPagerSelected = firstPosition;
                            message.setMsgId(imageList.get(viewPagerSelected).getMsgId());
                            message.setChatId(imageList.get(viewPagerSelected).getChatId());
                            fileId = imageList.get(viewPagerSelected).getFileId();
                            filePresenter.getFileDetail(mContext, imageList.get(viewPagerSelected).getFileId());
                            fileOperatePopWindow.dismissWithAnim();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Shows the current page as the file the name and URL describe: a live file in the normal
     * frame (an image also as its own thumbnail), a deleted one as the deleted-file placeholder.
     */
    private void getFileType(String fileName, String fileUrl, boolean isDelete) {
        FilePreBean.PreBean page = imageList.get(viewPagerSelected);
        page.setDelete(isDelete);
        if (!isDelete && !TextUtils.isEmpty(fileUrl) && FileUtils.checkImg(fileName)) {
            page.setThumbUrl(fileUrl);
        }
        frameNomal.setVisibility(isDelete ? View.GONE : View.VISIBLE);
        frameEmpty.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        // The adapter is null when this runs from mode 1 before initRecyclerview; otherwise it
        // redraws the page to show the new thumbnail or deleted state.
        if (preFileRecyclerviewAdapter != null) {
            preFileRecyclerviewAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the exit animation, which calls finish itself once it ends.
        finishAnim();
    }

    @Override
    public void OnGetFileDeatilSuccess(AllFileBean allFileBean) {
        // Only the first entry of file_list is used for a live file. If that list is empty, the
        // first entry of delete_file_list switches the page to the deleted placeholder; if both
        // are empty, nothing changes.
        if (allFileBean != null && allFileBean.getData() != null && allFileBean.getData().getFile_list() != null && !allFileBean.getData().getFile_list().isEmpty()) {

            fileBean = allFileBean.getData().getFile_list().get(0);
            titleFileName.setText(fileBean.getFile_name());
            getFileType(fileBean.getFile_name(), fileBean.getFile_url(), false);
            fileIsCollect = fileBean.isIs_favor();
            frameNomal.setVisibility(View.VISIBLE);
            frameEmpty.setVisibility(View.GONE);
            // Fills the URL only when the page has none, as with a page opened from a single
            // fileId, so a URL already passed in is kept.
            if (TextUtils.isEmpty(imageList.get(viewPagerSelected).getFileUrl())) {
                imageList.get(viewPagerSelected).setFileUrl(fileBean.getFile_url());
                preFileRecyclerviewAdapter.notifyDataSetChanged();
            }
            fileOperatePopWindow.setmFileBean(fileBean);
            fileOperatePopWindow.setFileIsCollect(fileIsCollect);
            FileUtils.getFileEnumType(fileBean.getFile_name());
        } else if (allFileBean != null && allFileBean.getData() != null && allFileBean.getData().getDelete_file_list() != null && !allFileBean.getData().getDelete_file_list().isEmpty()) {
            AllFileBean.DataBean.DeleteFileListBean deleteFileListBean = allFileBean.getData().getDelete_file_list().get(0);
            // Clearing fileBean makes the more button show the "deleted or missing" toast instead
            // of the menu.
            fileBean = null;
            imageList.get(viewPagerSelected).setFileDeleteDetail(deleteFileListBean);
            getFileType(deleteFileListBean.getFile_name(), "", true);
            GlideUtils.loadImage( FileUtils.getFileIconUrl(deleteFileListBean.getFile_name()), fileDeleteIcon);
            fileDeleteName.setText(deleteFileListBean.getFile_name());
            // creatat is multiplied by 1000 before formatting, so a value in seconds such as
            // 1,500,000,000 becomes 1,500,000,000,000 milliseconds for DateUtil.
            String str = deleteFileListBean.getCreator_name() + "于" + DateUtil.getDateToString(Long.valueOf(deleteFileListBean.getCreatat() * 1000L)) + "删除此文件";
            fileDeleteTime.setText(str);
        }
    }

    @Override
    public void onFileDelete() {
        // Re-fetches the current page's detail so it shows the server's new state after the
        // delete.
        filePresenter.getFileDetail(mContext, imageList.get(viewPagerSelected).getFileId());
    }

    @Override
    public void onCollect() {
        // The flag and menu update even when fileId is empty; the bus event for other screens is
        // posted only when there is an id to name.
        fileIsCollect = true;
        fileOperatePopWindow.setFileIsCollect(fileIsCollect);
        if (!TextUtils.isEmpty(fileId)) {
            CollectAllBean mCollectAllBean = new CollectAllBean();
            mCollectAllBean.setFile_id(fileId);
            mCollectAllBean.setIsCollect(1);
            // Subscribers to "COLLECT_UPDATE_FILE" receive the file id with isCollect 1 here and 0
            // in onCacelCollect.
            RxBus.get().post("COLLECT_UPDATE_FILE", mCollectAllBean);
        }
    }

    @Override
    public void onCacelCollect() {
        fileIsCollect = false;
        fileOperatePopWindow.setFileIsCollect(fileIsCollect);
        if (!TextUtils.isEmpty(fileId)) {
            CollectAllBean mCollectAllBean = new CollectAllBean();
            mCollectAllBean.setFile_id(fileId);
            mCollectAllBean.setIsCollect(0);
            RxBus.get().post("COLLECT_UPDATE_FILE", mCollectAllBean);
        }
    }

    @Override
    public void bindPresenter() {
        // One presenter serves as detail, delete and collect source, with this screen registered
        // as all three views. Only initView calls this, so modes 1 to 3 have no presenter.
        filePresenter = new FilePresenter();
        filePresenter.setmfileDetailView(this);
        filePresenter.setFileToDeleteView(this);
        filePresenter.setFileCollectView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    /**
     * Opens mode 0 for one file given by id, with the message it belongs to.
     */
    public static void open(Context mContext, Message message, String fileId) {
        Intent intent = new Intent();
        intent.setClass(mContext, FilePreviewActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("msg", message);
        intent.putExtra("fileId", fileId);
        mContext.startActivity(intent);
    }

    public static void open(Context mContext, FilePreBean imageList, ViewInfoBean viewInfoBean, HashMap<Integer, ViewInfoBean> viewInfoList) {
        Intent intent = new Intent();
        intent.setClass(mContext, FilePreviewActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("images", imageList);
        // Origin rectangles are attached only with a main rectangle; without one, the screen opens
        // and closes without the grow and shrink motion.
        if (viewInfoBean != null) {
            intent.putExtra("view_info", viewInfoBean);
            intent.putExtra("view_info_list", viewInfoList);
        }
        mContext.startActivity(intent);
    }

    //文件详情
    public static void open(Context mContext, String fileName, String fileUrl, int fileSize) {
        // Mode 1 with the more menu shown by default.
        open(mContext, fileName, fileUrl, fileSize, true);
    }

    public static void open(Context mContext, String fileUrl) {
        Intent intent = new Intent();
        intent.setClass(mContext, FilePreviewActivity.class);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("type", 2);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.pic_browser_enter_anim, 0);
    }

    public static void open(Context mContext, WebviewJsRequestBean.DataBeanX webviewimages) {
        Intent intent = new Intent();
        intent.setClass(mContext, FilePreviewActivity.class);
        intent.putExtra("webviewimages", webviewimages);
        intent.putExtra("type", 3);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.pic_browser_enter_anim, 0);
    }

    public static void open(Context mContext, String fileName, String fileUrl, int fileSize, boolean showMore) {
        Intent intent = new Intent();
        intent.setClass(mContext, FilePreviewActivity.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("fileSize", fileSize);
        intent.putExtra("type", 1);
        intent.putExtra("showMore", showMore);
        mContext.startActivity(intent);
    }




    /**
     * No origin rectangle means no grow animation, which leaves the list at full size and the
     * backdrop at its layout alpha.
     */
    private void initEnterAnimation() {
        if (viewInfoBean == null) {
            return;
        }

        //获取RecyclerView的初始位置
        mBgShow.setAlpha(0f);
        mBgShow.animate().alpha(1.0f).setDuration(animateDuration).start();
        // Geometry is read after the first layout, when the list has its final size and screen
        // position. The listener removes itself so this runs once, on API 16 and above.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                mOriginLeft = viewInfoBean.left;
                mOriginTop = viewInfoBean.top;
                mOriginWidth = viewInfoBean.width;
                mOriginHeight = viewInfoBean.height;

                mOriginCenterX = mOriginLeft + mOriginWidth / 2;
                mOriginCenterY = mOriginTop + mOriginHeight / 2;
                int[] location = new int[2];
                recyclerView.getLocationOnScreen(location);

                mTargetHeight = recyclerView.getHeight();
                mTargetWidth = recyclerView.getWidth();
                // Both axes use the width ratio, so the content keeps its aspect. Example: a 200
                // by 150 thumbnail at (100, 400) has centre (200, 475); a 1080 by 1920 list at (0,
                // 0) has centre (540, 960). That gives scale 200/1080, about 0.185, and offset
                // (-340, -485).
                mScaleX = (float) mOriginWidth / mTargetWidth;
                mScaleY = mScaleX;

                float targetCenterX = location[0] + mTargetWidth / 2f;
                float targetCenterY = location[1] + mTargetHeight / 2f;
                mTranslationX = mOriginCenterX - targetCenterX;
                mTranslationY = mOriginCenterY - targetCenterY;
                // The list is placed over the thumbnail before it is drawn, so the animation
                // starts from there instead of flashing at full size.
                recyclerView.setTranslationX(mTranslationX);
                recyclerView.setTranslationY(mTranslationY);
                recyclerView.setScaleX(mScaleX);
                recyclerView.setScaleY(mScaleY);
                performEnterAnimation();
            }
        });


    }

    /**
     * Four separate animators with equal durations run side by side, moving the list to x and y 0
     * and scaling it back to 1. Each listener checks for a null view before writing.
     */
    private void performEnterAnimation() {
        ValueAnimator positionXAnim = ValueAnimator.ofFloat(recyclerView.getX(), 0f);
        positionXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (recyclerView != null)
                    recyclerView.setX((Float) animation.getAnimatedValue());
            }
        });
        positionXAnim.setDuration(animateDuration);
        positionXAnim.start();
        ValueAnimator positionYAnim = ValueAnimator.ofFloat(recyclerView.getY(), 0f);
        positionYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (recyclerView != null)
                    recyclerView.setY((Float) animation.getAnimatedValue());
            }
        });
        positionYAnim.setDuration(animateDuration);
        positionYAnim.start();

        ValueAnimator scaleYAnim = ValueAnimator.ofFloat(mScaleY, 1f);
        scaleYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (recyclerView != null)
                    recyclerView.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        scaleYAnim.setDuration(animateDuration);
        scaleYAnim.start();

        ValueAnimator scaleXAnim = ValueAnimator.ofFloat(mScaleX, 1f);
        scaleXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (recyclerView != null)
                    recyclerView.setScaleX((Float) animation.getAnimatedValue());
            }
        });
        scaleXAnim.setDuration(animateDuration);
        scaleXAnim.start();

    }

    private void finishAnim() {
        try {
            // Without an enter rectangle there is nothing to shrink back to, so the plain exit is
            // used.
            if (viewInfoBean == null) {
                finishNoAnimation();
                return;
            }
            // A rectangle for the current page wins. Without one, the stored enter geometry is
            // reused only while still on the starting page; any other page gets the plain exit. An
            // exception, such as a missing map, also falls back to the plain exit.
            ViewInfoBean viewInfo = viewInfoBeansMap.get(viewPagerSelected);
            if (viewInfo != null) {
                finishWithAnimation(viewInfo);
            } else {
                if (viewPagerSelected == index) {
                    finishWithAnimation(null);
                } else
                    finishNoAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finishNoAnimation();
        }
    }

    private void finishNoAnimation() {
        try {
            mBgShow.setVisibility(View.GONE);
            fileTitle.setVisibility(View.GONE);
            frameEmpty.setVisibility(View.GONE);
            frameNomal.setVisibility(View.GONE);
            // Animates only the list, which shrinks to 20 percent and fades over 240 ms before the
            // screen finishes with no window transition. animate() returns the view's one property
            // animator, so the scaleY and alpha calls join this run and this listener ends it.
            recyclerView.animate().scaleX(0.2f).setDuration(240).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    finish();
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            recyclerView.animate().scaleY(0.2f).setDuration(240);
            recyclerView.animate().alpha(0f).setDuration(240);
        } catch (Exception e) {
            // If views are unavailable, the screen closes at once.
            finish();
            overridePendingTransition(0, 0);
        }
    }

    private void finishWithAnimation(ViewInfoBean viewInfo) {
        try {
            fileTitle.setVisibility(View.GONE);
            frameEmpty.setVisibility(View.GONE);
            frameNomal.setVisibility(View.GONE);
            // The backdrop fade runs 10 ms longer than the motion, and its end listener finishes
            // the screen, so the shrink completes before the window goes.
            mBgShow.animate().alpha(0).setDuration(animateDuration + 10).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    finish();
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();

            // A given rectangle replaces the stored geometry; with null, the values from the enter
            // animation are used unchanged.
            if (viewInfo != null) {
                mOriginLeft = viewInfo.left;
                mOriginTop = viewInfo.top;
                mOriginWidth = viewInfo.width;
                mOriginHeight = viewInfo.height;

                mOriginCenterX = mOriginLeft + mOriginWidth / 2;
                mOriginCenterY = mOriginTop + mOriginHeight / 2;

                int[] location = new int[2];
                recyclerView.getLocationOnScreen(location);

                mTargetHeight = recyclerView.getHeight();
                mTargetWidth = recyclerView.getWidth();
                mScaleX = (float) mOriginWidth / mTargetWidth;
                mScaleY = mScaleX;

                float targetCenterX = location[0] + mTargetWidth / 2f;
                float targetCenterY = location[1] + mTargetHeight / 2f;
                mTranslationX = mOriginCenterX - targetCenterX;
                mTranslationY = mOriginCenterY - targetCenterY;
            }


            // The reverse of the enter motion: from no offset and scale 1 toward the origin offset
            // and scale, all four over animateDuration.
            ValueAnimator positionXAnim = ValueAnimator.ofFloat(0, mTranslationX);
            positionXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (recyclerView != null)
                        recyclerView.setX((Float) animation.getAnimatedValue());
                }
            });
            positionXAnim.setDuration(animateDuration);
            positionXAnim.start();
            ValueAnimator positionYAnim = ValueAnimator.ofFloat(0, mTranslationY);
            positionYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (recyclerView != null)
                        recyclerView.setY((Float) animation.getAnimatedValue());
                }
            });
            positionYAnim.setDuration(animateDuration);
            positionYAnim.start();

            ValueAnimator scaleYAnim = ValueAnimator.ofFloat(1f, mScaleY);
            scaleYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (recyclerView != null)
                        recyclerView.setScaleY((Float) animation.getAnimatedValue());
                }
            });
            scaleYAnim.setDuration(animateDuration);
            scaleYAnim.start();

            ValueAnimator scaleXAnim = ValueAnimator.ofFloat(1f, mScaleX);
            scaleXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (recyclerView != null)
                        recyclerView.setScaleX((Float) animation.getAnimatedValue());
                }
            });
            scaleXAnim.setDuration(animateDuration);
            scaleXAnim.start();

        } catch (Exception e) {
            // Any failure during the shrink falls back to the plain exit, so back always closes
            // the screen.
            finishNoAnimation();
        }
    }


}
