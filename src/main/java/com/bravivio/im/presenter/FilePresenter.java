/*
 * Requests file data through IMApiBase, including a history listing, detail by storage id, URL by
 * file id, deletion, and collecting or uncollecting. Each successful response goes to whichever of
 * five weakly held views is attached at that moment. Callers bind views with the setters before
 * issuing requests. Each callback fetches its view again, so a view cleared in onDestory receives
 * nothing. Of the failure handlers, only history loading's calls a view; the others are empty.
 */
package com.bravivio.im.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bravivio.hotel.R;
import com.bravivio.im.presenter.view.FileIdToFileDetailView;
import com.bravivio.im.presenter.view.FileIdToUrlView;
import com.bravivio.im.presenter.view.FileToCollect;
import com.bravivio.im.presenter.view.FileToDeleteView;
import com.bravivio.im.presenter.view.HistoryFileView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.AllFileBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.DeleteFileBean;
import com.bravivio.tt.retrofit.base.clouderwoek.FileUrlBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.dialog.MyStatusDialog;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.lang.ref.WeakReference;
import java.util.List;

public class FilePresenter implements IUPBasePresenter{

    /**
     * Views are held weakly. Each getter returns null before its setter runs, after onDestory
     * clears it, or once the view is collected.
     */
    private WeakReference<HistoryFileView> mHistoryFileView;
    private WeakReference<FileIdToFileDetailView> fileDetailView;
    private WeakReference<FileIdToUrlView> mFileIdToUrlView;
    private WeakReference<FileToDeleteView> mFileToDeleteView;
    private WeakReference<FileToCollect> mFileCollectView;


    public FileToCollect getFileCollectView(){
        return mFileCollectView==null?null:mFileCollectView.get();
    }

    public void setFileCollectView(FileToCollect fileCollectView){
        mFileCollectView = new WeakReference<>(fileCollectView);
    }

    public FileToDeleteView getFileToDeleteView(){
        return mFileToDeleteView==null?null:mFileToDeleteView.get();
    }

    public void setFileToDeleteView(FileToDeleteView fileToDeleteView){
        mFileToDeleteView = new WeakReference<>(fileToDeleteView);
    }

    public HistoryFileView getmHistoryFileView(){
        return  mHistoryFileView==null?null:mHistoryFileView.get();
    }

    public void setmHistoryFileView(HistoryFileView historyFileView){
        mHistoryFileView = new WeakReference<>(historyFileView);
    }

    public FileIdToFileDetailView getFileIdToFileDetail(){
        return fileDetailView==null?null:fileDetailView.get();
    }

    public void setmfileDetailView(FileIdToFileDetailView iFileIdToFileDetailView){
        fileDetailView =new WeakReference<>(iFileIdToFileDetailView);
    }

    public FileIdToUrlView getfileIdToUrlView(){
        return mFileIdToUrlView==null?null:mFileIdToUrlView.get();
    }

    public void setmfileIdToUrlView(FileIdToUrlView iFileIdToUrlView){
        mFileIdToUrlView =new WeakReference<>(iFileIdToUrlView);
    }


    /**
     * Does nothing; references are cleared only in onDestory, so unbinding alone leaves views
     * attached.
     */
    @Override
    public void unbindView() {

    }

    @Override
    public void onDestory() {
        if(mHistoryFileView!=null){
            mHistoryFileView.clear();
        }
        if(fileDetailView!=null){
            fileDetailView.clear();
        }
        if(mFileIdToUrlView!=null){
            mFileIdToUrlView.clear();
        }
        if(mFileToDeleteView!=null){
            mFileToDeleteView.clear();
        }
        if(mFileCollectView!=null){
            mFileCollectView.clear();
        }
    }

    //查询历史文件
    public void getHistoryFile(Context mContext ,String sort_order,int limit){
        // The progress dialog is shown only for a null or empty sort_order; a non-empty sort_order
        // loads without it.
        if(TextUtils.isEmpty(sort_order)){
            MyProgressUtil.showProgress(mContext);
        }
        // An empty string is sent as the second argument, and limit is passed through unchanged.
        IMApiBase.getAllFile(mContext, "", sort_order, limit, new DefaultObserver<AllFileBean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                if(getmHistoryFileView()!=null) {
                    getmHistoryFileView().OnGetHistoryFilelFail();
                }
            }

            @Override
            public void onSuccess(AllFileBean fileBean) {
                if(getmHistoryFileView()!=null){
                    getmHistoryFileView().OnGetHistoryFilelSuccess(fileBean);
                }
            }
        });
    }

    public void getFileDetail(Context context, final String storage_id){
        // A null or empty storage_id returns at once, with no request and no callback.
        if(TextUtils.isEmpty(storage_id)){
            return;
        }
        IMApiBase.getFileDetail(context, storage_id, new DefaultObserver<AllFileBean>() {
            // Failures are dropped; the detail view is called only on success.
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(AllFileBean fileBean) {
                if(getFileIdToFileDetail()!=null){
                    getFileIdToFileDetail().OnGetFileDeatilSuccess(fileBean);
                }
            }
        });
    }


    public void getFileIdToFileUrl(Context mContext, String file_id){
        IMApiBase.getFileId2FileUrl(mContext, file_id, new DefaultObserver<FileUrlBean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(FileUrlBean fileUrlBean) {
                if(getfileIdToUrlView()!=null){
                    getfileIdToUrlView().OnGetFileUrllSuccess(fileUrlBean);
                }
            }
        });
    }

    public void deleteFile(final Context context,List<String> file_ids){
        // The dialog is shown before the request; the whole file_ids list is sent in one call.
        MyProgressUtil.showProgress(context);
        IMApiBase.deleteFile(context, file_ids, new DefaultObserver<DeleteFileBean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(DeleteFileBean deleteFileBean) {
                // The toast appears even when no delete view is attached; the view is notified
                // after it.
                ToastUtils.showToast("文件删除成功");
                if(getFileToDeleteView()!=null){
                    getFileToDeleteView().onFileDelete();
                }
            }
        });
    }

    public void collectFile(final Context context, String collection_tag,String file_id){
        IMApiBase.collectFile(context, collection_tag, file_id, new DefaultObserver<BaseBean>() {

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The dialog is built from context when the response arrives; a finishing
                // activity gets none.
                if(!(context instanceof Activity) || !((Activity) context).isFinishing()){
                    new MyStatusDialog(context).show("文件收藏成功", context.getResources().getDrawable(R
                            .drawable.icon_dialog_status_success));
                }
                // onCollect runs whether or not the status dialog was shown.
                if(getFileCollectView()!=null){
                    getFileCollectView().onCollect();
                }
            }
        });
    }

    public void cancelCollectFile(final Context context,String collection_tag, String file_id){
        IMApiBase.cancelCollectFile(context, collection_tag, file_id, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Cancelling shows a toast instead of the status dialog used for collecting, so it
                // has no Activity check.
                ToastUtils.showToast("文件取消收藏成功");
                if(getFileCollectView()!=null){
                    getFileCollectView().onCacelCollect();
                }

            }
        });
    }

}
