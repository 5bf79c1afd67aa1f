package com.bravivio.clouderwork.view.adapter.person;

import androidx.recyclerview.widget.RecyclerView.Adapter;

public abstract class PersonDetitleAdapter extends Adapter {}
