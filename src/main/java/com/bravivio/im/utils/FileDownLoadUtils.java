/*
 * Downloads a URL through FileDownloader to a path under the library's default save root, then
 * passes the local path to a callback. The callbacks here show a toast, share the file, or open
 * it. download builds the path from the base name, the MD5 of the URL and the suffix, and reports
 * success at once when that file already exists. Listener events drive a progress dialog that is
 * built lazily and kept in the instance fields dialog, seekBar and downloadTask. Its cancel button
 * uses these fields to pause the task and delete the partial files. Every terminal event hides
 * this dialog and both shared progress indicators.
 */
package com.bravivio.im.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.orhanobut.logger.Logger;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.FilePreviewQbActivity;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressTwoUtil;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.share.ShareUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileDownLoadUtils {

    private SeekBar seekBar;
    private BaseDownloadTask downloadTask;
    private Dialog dialog;

    private static FileDownLoadUtils fileDownloadUtils;

    /**
     * Sets the library's default save root to a folder under external storage, then returns a new
     * instance. When fileDownloadUtils is non-null, that field is returned unchanged instead.
     */
    public static FileDownLoadUtils instants() {
        if (fileDownloadUtils == null) {
            FileDownloadUtils.setDefaultSaveRootPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ywk" + File.separator);
            return new FileDownLoadUtils();
        }

        return fileDownloadUtils;
    }

    /**
     * A null or empty name becomes the current time in milliseconds as a string. Any other name is
     * returned unchanged.
     */
    public static String generateFileName(String name) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        if (TextUtils.isEmpty(name)) {
            return timestamp;
        }
        return name;
    }

    /**
     * Returns the lower-cased text after the last dot, or "*" when there is no usable suffix.
     * Examples: "Report.PDF" gives "pdf", "archive.tar.gz" gives "gz", "notes" gives "*", and
     * "file." gives an empty substring, so it also returns "*".
     */
    public static String getFileSuffix(String fName) {
        String type = "*";
        try {
            if (!TextUtils.isEmpty(fName) && fName.contains(".")) {
                int dotIndex = fName.lastIndexOf(".");
                if (dotIndex < 0) {
                    return type;
                }
                type = fName.substring(dotIndex + 1).toLowerCase();
                if (type == null || "".equals(type)) {
                    return "*";
                }
            }
            return type;
        } catch (Exception e) {
            return type;
        }
    }

    /**
     * Strips only the last suffix. "archive.tar.gz" gives "archive.tar", ".bashrc" gives "", a
     * name with no dot is returned unchanged, and null or empty gives "".
     */
    public static String getFileName(String fName) {
        if (fName == null || TextUtils.isEmpty(fName)) {
            return "";
        }
        if (fName.lastIndexOf(".") == -1) {
            return fName;
        } else {
            return fName.substring(0, fName.lastIndexOf("."));
        }
    }


    /**
     * Hashes the UTF-8 bytes with MD5 and returns 32 lower-case hex characters. It returns null
     * when the algorithm or the charset is unavailable.
     */
    public static String stringToMD5(String str) {
        byte[] hash;

        try {
            hash = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Integer.toHexString drops leading zeros, so a byte below 0x10 gets a padding zero.
            // For example, 0x0A becomes "0a" rather than "a".
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    private FileDownLoadUtils() {

    }

    public void download(Context context, String fileUrl, String fileName, int fileSize, boolean isShowProgress, FileDownloadCallBack fileDownloadCallBack) {
        // Keeps only the last path segment, so "docs/report.pdf" becomes "report.pdf". A null name
        // gives "" from getFileName and "*" from getFileSuffix.
        final String baseName = fileName == null ? null : new File(fileName).getName();
        // For example, name "report.pdf" with URL hash h gives root + "report_h.pdf". The same URL
        // always maps to the same file, which makes the existence check below a cache, while
        // same-named files from different URLs stay apart.
        final String path = FileDownloadUtils.getDefaultSaveRootPath() + getFileName(baseName) + "_" + stringToMD5(fileUrl) + "." + getFileSuffix(baseName);
        File file = new File(path);

        // A cache hit skips the network entirely. Only the in-app dialog and MyProgressUtil are
        // hidden here, not MyProgressTwoUtil.
        if (file.exists()) {
            hideProgressDialog();
            MyProgressUtil.hideProgress();
            fileDownloadCallBack.onSuccess(path);
            return;
        }

        FileDownloader.getImpl().create(fileUrl)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The task is stored so the cancel button can pause it. When
                        // isShowProgress is set, the dialog appears at 0%.
                        downloadTask = task;
                        if (isShowProgress) {
                            showProgressDialog(context, 0);
                        }
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                        // Kept for the progress dialog's cancel button; it is first set while the
                        // task is pending.
                        downloadTask = task;
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (isShowProgress) {
                            // The percentage comes from a float division. For example, 512 of 2048
                            // bytes gives 25.
                            showProgressDialog(context, (int) ((((float) soFarBytes / totalBytes) * 100)));
                        }
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        hideProgressDialog();
                        MyProgressUtil.hideProgress();
                        MyProgressTwoUtil.hideProgress();

                        // The callback runs before the file is passed to syncPicToSystemAlbum, for
                        // every file type.
                        fileDownloadCallBack.onSuccess(path);

                        FileUtils.syncPicToSystemAlbum(context, path);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // A pause, including one from the dialog's cancel button, only hides the
                        // indicators. No callback is made.
                        hideProgressDialog();
                        MyProgressUtil.hideProgress();
                        MyProgressTwoUtil.hideProgress();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        hideProgressDialog();
                        MyProgressUtil.hideProgress();
                        MyProgressTwoUtil.hideProgress();

                        // The library's partial file is the target path plus ".temp". If its
                        // length equals the expected fileSize, for example 2048 bytes of 2048, it
                        // is renamed to the target and reported as a success. Otherwise the caller
                        // hears nothing, because the callback has no failure method.
                        File file1 = new File(path + ".temp");
                        if (file1.exists() && file1.length() == fileSize) {
                            file1.renameTo(new File(path));
                            fileDownloadCallBack.onSuccess(path);
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        hideProgressDialog();
                        MyProgressUtil.hideProgress();
                        MyProgressTwoUtil.hideProgress();
                    }
                }).start();
    }

    /**
     * Shows the in-app progress dialog, then toasts the saved path when the download finishes.
     */
    public void downloadFileUrl(Context context, String fileName, String fileUrl, int fileSize) {
        download(context, fileUrl, fileName, fileSize, true,
                new FileDownloadCallBack() {
                    @Override
                    public void onSuccess(String path) {
                        ToastUtils.showToast("文件下载完成" + ":" + path);
                    }
                });
    }

    public void downloadAndShare(Context context, String fileName, String fileUrl, int fileSize) {
        // Shows the shared spinner instead of the in-app dialog. download hides the spinner on a
        // cache hit and on every terminal event.
        MyProgressUtil.showProgress(context, "下载中...", false);

        download(context, fileUrl, fileName, fileSize, false,
                new FileDownloadCallBack() {
                    @Override
                    public void onSuccess(String path) {
                        ShareUtils.systemShare(context, new File(path));
                    }
                });

    }

    public void downloadFilePreviewQb(Context context, String fileName, String fileUrl, int fileSize, boolean isOpen) {
        Msg.MultiFileBean fileBean = new Msg.MultiFileBean();
        fileBean.setFile_url(fileUrl);
        fileBean.setFile_name(fileName);
        fileBean.setFile_size(fileSize);

        // Wraps the loose values in a MultiFileBean and delegates with no message and type 1.
        downloadFilePreviewQb(context, isOpen, null, fileBean, 1);
    }

    public void downloadFilePreviewQb(Context context, boolean isOpen, Message message, Msg.MultiFileBean fileBean, int type) {
        String file_url = fileBean.getFile_url();
        String file_name = fileBean.getFile_name();
        int file_size = fileBean.getFile_size();

        // generateFileName turns an empty name into a millisecond timestamp. That name changes on
        // every call, so such files never hit the cache.
        download(context, file_url, generateFileName(file_name), file_size, false,
                new FileDownloadCallBack() {
                    @Override
                    public void onSuccess(String filePath) {
                        // Hidden here as well because the cache-hit branch in download does not
                        // hide MyProgressTwoUtil.
                        MyProgressTwoUtil.hideProgress();
                        try {
                            // With isOpen set, the file opens in the in-app preview. Otherwise an
                            // ACTION_VIEW intent is sent with a FileProvider content URI and a
                            // read grant. NEW_TASK is added because the context may not be an
                            // Activity.
                            if (isOpen) {
                                FilePreviewQbActivity.openFilePreviewQb(context, filePath, file_name, message, fileBean, type);
                            } else {
                                Intent openFileIntent = new Intent();
                                openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                openFileIntent.setAction(Intent.ACTION_VIEW);
                                Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.bravivio.im.utils.provider.MyFileProvider", new File(filePath));
                                openFileIntent.setDataAndType(uri, FileUtils.getMIMEType(filePath));
                                context.startActivity(openFileIntent);
                            }

                        } catch (Exception e) {
                            // Any failure, such as no app handling the MIME type, is logged and
                            // shown as a toast.
                            Logger.e(e.getMessage());
                            ToastUtils.showToast("附件不能打开，请下载相关软件！");
                        }
                    }
                });
    }

    public interface FileDownloadCallBack {
        void onSuccess(String path);
    }

    /**
     * Inserts the file into the MediaStore images, then broadcasts a media scan for its file URI.
     * An insert that finds no file is only printed, and the broadcast is still sent.
     */
    private void galleryAddPic(Context context, String path) {
        File file = new File(path);
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * The dialog is built on the first call of each instance. Later calls only re-show it if it is
     * hidden and move the seek bar.
     */
    private void showProgressDialog(Context mContext, int progress) {
        if (dialog != null) {
            if (!dialog.isShowing())
                dialog.show();
            seekBar.setProgress(progress);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            // The dialog cannot be cancelled with back or an outside touch, so the cancel button
            // is the only way to stop the download from it.
            builder.setCancelable(false);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_file_down_progress, null);

            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The task is paused before its target and temp files are deleted so it stops
                    // writing to them.
                    downloadTask.pause();

                    // isFile is false for a path that does not exist, so a target that was never
                    // created is skipped.
                    File file = new File(downloadTask.getTargetFilePath());
                    if (file.isFile()) {
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    // The temp path comes from the library helper, so it matches the file the task
                    // was writing.
                    File tempFile = new File(FileDownloadUtils.getTempPath(downloadTask.getTargetFilePath()));
                    if (tempFile.isFile()) {
                        tempFile.delete();
                    }

                    dialog.dismiss();
                }
            });

            seekBar = view.findViewById(R.id.progress_bar);
            seekBar.setProgress(progress);

            builder.setView(view);
            dialog = builder.create();
            dialog.show();

            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // The width is fixed at 275 dp, converted to pixels for this context, and applied to
            // the shown dialog's window.
            layoutParams.width = DisplayUtil.dp2px(mContext, 275.0F);
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    private void hideProgressDialog() {
        // Null-checked because every terminal event calls this, even when no progress dialog was
        // ever built.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
