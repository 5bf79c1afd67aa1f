/*
 * Lists local files that came through WeChat or QQ, chosen by the type argument, and reports the
 * selected ones as absolute paths. newInstance stores type in the arguments and onCreate reads it
 * back; onCreateView inflates or reuses the root view and sets up the RecyclerView; onViewCreated
 * then loads the files and creates or refreshes the adapter. Selection state lives in
 * LocalFileTencentAdapter, which is given this fragment, and the host reads it through
 * getSelectedDatas and clears it through cleanSelectedDatas.
 */
package com.bravivio.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.duke.dfileselector.util.TencentFileUtils;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.widget.recycleview.SpacesItemDecoration;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.HistoryFileActivity;
import com.bravivio.im.adapter.LocalFileTencentAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 微信/QQ本地文件
 */
public class FileForTencentFragment extends IMBaseFragment {
    private static final String ARG_PARAM1 = "type";
    /**
     * 0 selects WeChat files and any other value selects QQ files; without arguments it stays 0.
     */
    private int type;
    private RecyclerView mRecyclerView;
    private LocalFileTencentAdapter localFileTencentAdapter;
    private List<File> mDatas = new ArrayList<>();
    private View view;
    private Unbinder unbinder;
    private View mRootView;

    public FileForTencentFragment() {
        // Required empty public constructor
    }

    /**
     * Building through this factory puts type in the arguments bundle, which the framework
     * restores when it recreates the fragment, so onCreate can read it again.
     */
    public static FileForTencentFragment newInstance(int type) {
        FileForTencentFragment fragment = new FileForTencentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and registered with the bus only once per fragment instance; a
        // reused view is detached from its old parent first, otherwise adding it again would fail
        // because it already has a parent.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_file_tencent, container, false);
            ButterKnife.bind(this, mRootView);
            RxBus.get().register(this);
        } else {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        unbinder = ButterKnife.bind(this, mRootView);
        // initView must run before onViewCreated, because initDatas binds the adapter to
        // mRecyclerView.
        initView(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDatas();
    }

    private void initDatas() {
        if (type == 0) {
            // mDatas is reassigned rather than filled, so the new list reaches the adapter either
            // at construction or through replaceData.
            mDatas = TencentFileUtils.getWechatListFiles();
        } else {
            mDatas = TencentFileUtils.getQQListFiles();
        }
        // The adapter is created once per fragment instance; when the view is recreated, only its
        // data is replaced.
        if (null == localFileTencentAdapter) {
            localFileTencentAdapter = new LocalFileTencentAdapter(mDatas, this);
            localFileTencentAdapter.bindToRecyclerView(mRecyclerView);
            localFileTencentAdapter.setEmptyView(R.layout.empty_view);
        } else {
            localFileTencentAdapter.replaceData(mDatas);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        unbinder.unbind();
    }

    private void initView(View mRootView) {
        mRecyclerView = mRootView.findViewById(bravivio.imsdk.R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int space_16 = ScreenUtil.dip2px(12);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(space_16);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
    }

    /**
     * Only HistoryFileActivity imposes a cap; under any other host this returns false.
     */
    public boolean isMaxSelectedCount(File file) {
        if (getActivity() instanceof HistoryFileActivity) {
            HistoryFileActivity activity = (HistoryFileActivity) getActivity();
            return activity.isMaxSelectedCount(file);
        } else {
            return false;
        }
    }

    /**
     * Turns each File value of the adapter's selection map into its absolute path, in the map's
     * iteration order; the keys are not used. Before the adapter exists this returns an empty
     * list.
     */
    public List<String> getSelectedDatas() {
        List<String> fileListPath = new ArrayList<>();
        if (null != localFileTencentAdapter) {
            Map<String, File> map = localFileTencentAdapter.getSelectedDatas();
            Set<Map.Entry<String, File>> entries = map.entrySet();
            Iterator<Map.Entry<String, File>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, File> entry = iterator.next();
                File value = entry.getValue();
                fileListPath.add(value.getAbsolutePath());
            }
        }
        return fileListPath;
    }
    /**
     * Does nothing until initDatas has created the adapter.
     */
    public void cleanSelectedDatas(){
        if(null != localFileTencentAdapter){
            localFileTencentAdapter.cleanSelectedDatas();
        }
    }
}
