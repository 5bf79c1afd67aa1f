/*
 * Bottom popup offering actions on one chat file: download, system share, share, collect, rename,
 * save to cloud disk and cancel. The caller sets the file with setmFileBean and then calls
 * show(parent, type), which hides or reveals items for that file before placing the popup at the
 * bottom of parent. Download and system share go straight to FileDownLoadUtils, while collect,
 * share, cloud-disk saving and rename results are handed back through FilePopInterface. Renaming
 * opens a separate dialog and, depending on isH5Process, either reports the new name directly or
 * first sends it to the server. Each item closes the popup after acting, except download when no
 * file is set.
 */
package com.bravivio.im.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.bravivio.clouderwork.view.dialog.NewAlertDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.utils.FileDownLoadUtils;
import com.bravivio.imui.view.easypopup.BasePopup;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class FileOperatePopWindow extends BasePopup<FileOperatePopWindow> {

    private RelativeLayout rl_root;
    /**
     * When true, rename skips the server request and only reports the new name through the
     * callback.
     */
    private boolean isH5Process = false;
    private Context mContext;
    /**
     * Receiver for the actions the popup delegates; every call site checks it for null, so it may
     * be left out.
     */
    private FilePopInterface filePopInterface;
    /**
     * File the actions work on; show returns without displaying anything while it is null.
     */
    private Msg.MultiFileBean mFileBean;
    private TextView file_collect;
    private boolean isCollect;
    private TextView file_share;
    private TextView file_download;
    private TextView file_system_share;
    private TextView reNameView;
    private TextView file_save_2_cloud_disk;

    /**
     * Callbacks for actions handled by the host; onRename receives the final name with the
     * original extension kept.
     */
    public interface FilePopInterface {
        void onRename(String newName);

        void onCollect();

        void onShare(Msg.MultiFileBean multiFileBean);

        void onSave2CloudDisk(Msg.MultiFileBean multiFileBean);
    }

    public FileOperatePopWindow(Context context, FilePopInterface filePopInterface) {
        this(context, false, filePopInterface);
    }

    /**
     * isH5Process selects the rename path in showEditNameDg; the context is kept for the dialogs,
     * downloads and the rename request.
     */
    public FileOperatePopWindow(Context context, boolean isH5Process, FilePopInterface filePopInterface) {
        setContext(context);
        apply();
        this.mContext = context;
        this.isH5Process = isH5Process;
        this.filePopInterface = filePopInterface;
    }

    /**
     * Must be called before show; the handlers read this field at click time, so replacing it
     * while the popup is open changes what they act on.
     */
    public void setmFileBean(Msg.MultiFileBean fileBean) {
        this.mFileBean = fileBean;
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_file_downordele, -1, -2);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.8f);
    }

    @Override
    protected void initViews(View view, FileOperatePopWindow fileOperatePopWindow) {
        rl_root = view.findViewById(bravivio.imui.R.id.rl_root);

        file_collect = view.findViewById(R.id.file_collect);
        file_share = view.findViewById(R.id.file_share);
        file_download = view.findViewById(R.id.file_download);
        file_system_share = view.findViewById(R.id.file_system_share);
        reNameView = view.findViewById(R.id.file_modify_name);
        file_save_2_cloud_disk = view.findViewById(R.id.file_save_2_cloud_disk);
        file_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mFileBean == null) {
                    return;
                }
                //30M 进行判断，是否当前处于WIFI情况
                if (mFileBean.getFile_size() > (1024 * 1024 * 30)) {
                    if (FileDownloadUtils.isNetworkNotOnWifiType()) { //如果是非wifi情况：
                        NewAlertDialog alertdialog = new NewAlertDialog().builder(mContext);
                        alertdialog.setTitle("提示").setMessage("当前处于非wifi环境,是否继续下载").setCancelable(false)
                                .setCancelButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertdialog.dismiss();
                                    }
                                })
                                .setPositiveButton("继续下载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Continuing starts the same download as the direct paths
                                        // below.
                                        String fileName = mFileBean != null ? mFileBean.getFile_name() : "";
                                        FileDownLoadUtils.instants().downloadFileUrl(mContext, FileDownLoadUtils.generateFileName(fileName), mFileBean.getFile_url(), mFileBean.getFile_size());
                                    }
                                });
                        alertdialog.show();
                    } else {
                        String fileName = mFileBean != null ? mFileBean.getFile_name() : "";
                        FileDownLoadUtils.instants().downloadFileUrl(mContext, FileDownLoadUtils.generateFileName(fileName), mFileBean.getFile_url(), mFileBean.getFile_size());
                    }

                } else {
                    String fileName = mFileBean != null ? mFileBean.getFile_name() : "";
                    FileDownLoadUtils.instants().downloadFileUrl(mContext, FileDownLoadUtils.generateFileName(fileName), mFileBean.getFile_url(), mFileBean.getFile_size());
                }
                // The popup closes right after the confirm dialog is shown, so the dialog outlives
                // it and its button still reads mFileBean.
                dismissWithAnim();
            }
        });

        // Downloads the file under the generated name and passes it to the system share flow; with
        // no file it only shows a toast and leaves the popup open.
        file_system_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFileBean == null) {
                    ToastUtils.showToast("文件为空，请稍后重试");
                    return;
                }
                String fileName = mFileBean.getFile_name();
                fileName = FileDownLoadUtils.generateFileName(fileName);
                FileDownLoadUtils.instants().downloadAndShare(mContext, fileName, mFileBean.getFile_url(), mFileBean.getFile_size());
                dismissWithAnim();
            }
        });

        // The collect label is not changed here; the host updates it through setFileIsCollect.
        file_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filePopInterface != null) {
                    filePopInterface.onCollect();
                }
                dismissWithAnim();
            }
        });

        // The popup closes even when there is no file and only the toast is shown.
        file_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFileBean == null) {
                    ToastUtils.showToast("文件为空");
                } else {
                    if (filePopInterface != null) {
                        filePopInterface.onShare(mFileBean);
                    }
                }
                dismissWithAnim();
            }
        });

        view.findViewById(R.id.file_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWithAnim();
            }
        });

        // The rename dialog is built on mContext, so it stays up after the popup is dismissed.
        view.findViewById(R.id.file_modify_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditNameDg();
                dismissWithAnim();
            }
        });

        // Tapping the root layout closes the popup.
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWithAnim();
            }
        });

        file_save_2_cloud_disk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filePopInterface != null) {
                    filePopInterface.onSave2CloudDisk(mFileBean);
                }
                dismissWithAnim();
            }
        });

    }

    /**
     * 显示编辑文件名称对话框
     */
    private void showEditNameDg() {
        // Only the part before the last dot is editable, and the extension is added back on save.
        // For example, report.final.pdf has its last dot at index 12, so the field shows
        // report.final; saving summary gives summary.pdf, and saving summary.pdf leaves it
        // unchanged.
        String fileid = "";
        String filenmae = "";
        if (mFileBean != null) {
            fileid = mFileBean.getFile_id();
        }
        if (mFileBean != null) {
            filenmae = mFileBean.getFile_name();
        }
        // With no file or an empty name, no dialog is opened.
        if (TextUtils.isEmpty(filenmae)) {
            return;
        }
        String orginalFileName = filenmae;

        // suffix holds the index of the last dot, not the extension; a name without a dot keeps -1
        // and gets nothing appended.
        int suffix = filenmae.lastIndexOf(".");
        if (suffix > -1) {
            filenmae = filenmae.substring(0, suffix);
        }

        NewAlertDialog editDg = new NewAlertDialog().builder(mContext);
        // The copies are needed because filenmae and fileid are reassigned above, and the
        // listeners can only capture effectively final locals.
        String finalFileName = filenmae;
        String finalFileid = fileid;
        editDg.setTitle("编辑文件名").setContent(finalFileName).setCancelable(false)
                .setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editDg.dismiss();
                    }
                })
                .setPositiveButton("保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String newName = editDg.getContent().trim();
                        String fileNameSuffix = "";
                        if (suffix > -1) {
                            // The index was taken from the original name, so it still marks where
                            // the extension starts there.
                            fileNameSuffix = orginalFileName.substring(suffix);
                        }
                        if (!TextUtils.isEmpty(fileNameSuffix)) {
                            // Appending only when the extension is missing avoids doubling it when
                            // the user retypes it.
                            if (!newName.endsWith(fileNameSuffix)) {
                                newName = newName + fileNameSuffix;
                            }
                        }
                        editDg.dismiss();
                        // In the H5 flow the host applies the name itself; otherwise the server
                        // rename must succeed before the host is told.
                        if (isH5Process) {
                            if (filePopInterface != null) {
                                filePopInterface.onRename(newName);
                            }

                        } else {
                            MyProgressUtil.showProgress(mContext);
                            // newName was reassigned above, so a final copy is needed for the
                            // observer.
                            final String finalNewName = newName;
                            IMApiBase.fileRename(mContext, newName, finalFileid, new DefaultObserver<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    // Only error code 0 counts as success; any other code, and
                                    // onFail, produce no toast and no callback.
                                    if (baseBean.getError_code() == 0) {
                                        ToastUtils.showToast("修改成功");
                                        if (filePopInterface != null) {
                                            filePopInterface.onRename(finalNewName);
                                        }
                                    }
                                }

                                @Override
                                public void onFail(int errorCode, String message) {

                                }
                            });
                        }
                    }
                });
        editDg.show();
    }

    /**
     * Plain dismiss with no separate animation step; every item handler closes the popup through
     * here.
     */
    public void dismissWithAnim() {
        dismiss();
    }

    /**
     * Nothing in this class hides this item again, so once revealed it stays visible on later
     * shows.
     */
    public void showSave2CloudDiskItem() {
        file_save_2_cloud_disk.setVisibility(View.VISIBLE);
    }

    /**
     * Type 0 shows share and collect, and shows rename only when the current user's UUID equals
     * the file's creator id; any other type hides all three. Visibility is recomputed on every
     * call, so one instance can be reused for different files.
     */
    public void show(View parent, int type) {
        if (mFileBean == null) {
            return;
        }
        if (type == 0 && mFileBean.getCreator_id() != null) {
            String uuid = IMToken.init().getUUID();
            if (uuid.equals(mFileBean.getCreator_id())) {
                reNameView.setVisibility(View.VISIBLE);
            } else {
                reNameView.setVisibility(View.GONE);
            }
        } else {
            reNameView.setVisibility(View.GONE);
        }

        if (type == 0) {
            file_share.setVisibility(View.VISIBLE);
            file_collect.setVisibility(View.VISIBLE);
        } else {
            file_share.setVisibility(View.GONE);
            file_collect.setVisibility(View.GONE);
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only the label changes; clicking collect does not switch it.
     */
    public void setFileIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
        file_collect.setText(isCollect ? "取消收藏" : "收藏");
    }
}
