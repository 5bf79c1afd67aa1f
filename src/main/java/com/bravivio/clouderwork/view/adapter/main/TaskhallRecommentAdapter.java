package com.bravivio.clouderwork.view.adapter.main;

import androidx.recyclerview.widget.RecyclerView.Adapter;

public abstract class TaskhallRecommentAdapter extends Adapter {}
