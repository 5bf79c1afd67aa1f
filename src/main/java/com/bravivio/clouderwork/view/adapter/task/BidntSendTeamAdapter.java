package com.bravivio.clouderwork.view.adapter.task;

import androidx.recyclerview.widget.RecyclerView.Adapter;

public abstract class BidntSendTeamAdapter extends Adapter {}
