/*
 * Sets up the flash list screen in onCreate. After the base setup it titles the page and gives the
 * RecyclerView a LinearLayoutManager and an adapter over a new, empty FlashBean list. It then sets
 * the page status. The list is created inline and kept nowhere else, so this class never adds rows
 * to it.
 */
package com.bravivio.clouderwork.view.activity.discover;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.main.FlashHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.zaime.FlashBean;

import java.util.ArrayList;

/**
 * The discover page's news flashes, one FlashHolder row each. No service in the app serves
 * flashes, so the list opens on its empty page.
 */
public class FlashActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_flash;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("快讯");
        // No setContentView happens in this class, so flash_recyclerview must already be in the
        // view tree when super.onCreate returns. A null result here would make the next line
        // throw.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.flash_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BaseRecyclerAdapter<>(new ArrayList<FlashBean.DataBean.ListsBean>(), R.layout.adapter_flash, FlashHolder.class));
        showPageStatus(2);
    }
}
