package com.bravivio.clouderwork.view.fragment.zone;

import androidx.fragment.app.Fragment;

public class ZoneDynamicFragment extends Fragment {}
