package com.bravivio.clouderwork.view.adapter.team;

import android.widget.BaseAdapter;

public abstract class TeamMemberAdapter extends BaseAdapter {}
