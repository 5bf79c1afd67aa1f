package com.bravivio.clouderwork.view.fragment.task;

import androidx.fragment.app.Fragment;

public class TaskTypeFragment extends Fragment {}
