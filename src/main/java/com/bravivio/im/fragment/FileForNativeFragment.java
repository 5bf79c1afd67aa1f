/*
 * Shows the file history returned by FilePresenter as a paged list whose rows can be selected.
 * onCreateView binds the presenter, requests the first page with an empty file id and a page size
 * of limit, then builds the adapter over fileList. Later pages are requested from the load-more
 * callback, and OnGetHistoryFilelSuccess appends each page to fileList and tells the adapter
 * whether more pages exist. Taps toggle each bean's selected flag and mirror it in fileSelectList,
 * which the host reads through getSelectedDatas and resets through cleanSelectedDatas; the host
 * activity decides the selection cap.
 */
package com.bravivio.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.widget.recycleview.SpacesItemDecoration;
import com.bravivio.im.activity.HistoryFileActivity;
import com.bravivio.im.adapter.FileAdapter;
import com.bravivio.im.presenter.FilePresenter;
import com.bravivio.im.presenter.view.HistoryFileView;
import com.bravivio.tt.retrofit.base.clouderwoek.AllFileBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bravivio.imsdk.R;

/**
 * 历史文件列表
 */
public class FileForNativeFragment extends IMBaseFragment implements HistoryFileView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FileAdapter fileAdapter;
    private View mRootView;
    /**
     * Backing list of the adapter; pages are appended, so it grows with every load-more call, and
     * the same bean objects are also held in fileSelectList.
     */
    private List<Msg.MultiFileBean> fileList = new ArrayList<>();
    private FilePresenter filePresenter;
    private Unbinder unbinder;
    /**
     * Holds the beans from fileList whose selected flag is true; remove relies on the bean's
     * equals to find the entry.
     */
    public ArrayList<Msg.MultiFileBean> fileSelectList = new ArrayList<>();
    //返回条数
    private int limit = 50;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootView is kept across view recreations, so inflation, the first bind and bus
        // registration happen once per fragment instance; a reused view must leave its old parent
        // before it is returned.
        if (null == mRootView) {
            mRootView = inflater.inflate(com.bravivio.hotel.R.layout.fragment_file_native, container, false);
            ButterKnife.bind(this, mRootView);
            RxBus.get().register(this);
        } else {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        bindPresenter();
        // The first request passes an empty file id, while later requests pass the id of the last
        // loaded file.
        filePresenter.getHistoryFile(getContext(),"",limit);
        initView();
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int space_16 = ScreenUtil.dip2px(12);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(space_16);
        recyclerView.addItemDecoration(spacesItemDecoration);
        fileAdapter = new FileAdapter(fileList);
        fileAdapter.bindToRecyclerView(recyclerView);
        fileAdapter.setEmptyView(com.bravivio.hotel.R.layout.empty_view);
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting is refused once the host reports the cap is reached; deselecting is
                // allowed regardless. Null is passed because these rows are beans, not local
                // files.
                if(!fileList.get(position).isSelected() && isMaxSelectedCount(null)){
                    return;
                }
                if(fileList.get(position).isSelected()){//取消选择
                    fileList.get(position).setSelected(false);
                    fileSelectList.remove(fileList.get(position));
                } else {//选择
                    fileList.get(position).setSelected(true);
                    fileSelectList.add(fileList.get(position));
                }
                // Posts the new selection count under the "FILE_SELETE_CANCEL" tag, e.g. selecting
                // a third row posts 3 and then deselecting one posts 2.
                RxBus.get().post("FILE_SELETE_CANCEL",fileSelectList.size());
                fileAdapter.notifyDataSetChanged();
            }
        });
        fileAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The file id of the last loaded row is the cursor for the next page request.
                filePresenter.getHistoryFile(getContext(),fileList.get(fileList.size() - 1).getFile_id(),limit);
            }
        },recyclerView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        filePresenter.onDestory();
        unbinder.unbind();
    }

    @Override
    public void OnGetHistoryFilelSuccess(AllFileBean allFileBean) {
        // A null response or a missing file list leaves both the list and the load-more state
        // unchanged.
        if (allFileBean != null && allFileBean.getData() != null && allFileBean.getData().getFile_list() != null) {
            // When isNext is false, loadMoreEnd stops further load-more callbacks; otherwise
            // loadMoreComplete lets the next scroll to the end ask for another page.
            if (!allFileBean.getData().isNext()) {
                fileAdapter.loadMoreEnd();
            } else {
                fileAdapter.loadMoreComplete();
            }
            fileList.addAll(allFileBean.getData().getFile_list());
            fileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnGetHistoryFilelFail() {
        fileAdapter.loadMoreFail();
    }

    @Override
    public void bindPresenter() {
        filePresenter = new FilePresenter();
        filePresenter.setmHistoryFileView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    public ArrayList<Msg.MultiFileBean> getSelectedDatas() {
        return fileSelectList;
    }

    /**
     * Besides clearing each row's flag, fileSelectList is swapped for a new list, so a list
     * returned earlier by getSelectedDatas stays empty and no longer tracks later selections.
     */
    public void cleanSelectedDatas() {
        fileSelectList.clear();
        fileSelectList = new ArrayList<>();
        for(int i=0;i<fileList.size();i++){
            fileList.get(i).setSelected(false);
        }
        if(fileAdapter != null){
            fileAdapter.replaceData(fileList);
        }

    }
    /**
     * Only HistoryFileActivity imposes a cap; under any other host this returns false and
     * selection is unlimited.
     */
    public boolean isMaxSelectedCount(File file){
        if (getActivity() instanceof HistoryFileActivity) {
            HistoryFileActivity activity = (HistoryFileActivity) getActivity();
            return activity.isMaxSelectedCount(file);
        } else {
            return false;
        }
    }
}
