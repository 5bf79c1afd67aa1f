package com.bravivio.clouderwork.view.adapter.zone;

import androidx.recyclerview.widget.RecyclerView.Adapter;

public abstract class ZoneListAdapter extends Adapter {}
