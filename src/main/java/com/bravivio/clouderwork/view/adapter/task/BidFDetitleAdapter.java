package com.bravivio.clouderwork.view.adapter.task;

import androidx.recyclerview.widget.RecyclerView.Adapter;

public abstract class BidFDetitleAdapter extends Adapter {}
