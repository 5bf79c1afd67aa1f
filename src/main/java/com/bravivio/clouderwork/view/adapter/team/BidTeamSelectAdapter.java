package com.bravivio.clouderwork.view.adapter.team;

import androidx.recyclerview.widget.RecyclerView.Adapter;

public abstract class BidTeamSelectAdapter extends Adapter {}
