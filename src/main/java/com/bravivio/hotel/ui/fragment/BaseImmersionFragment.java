/*
 * Gives subclasses an empty immersion-bar setup, so they need not override it.
 */
package com.bravivio.hotel.ui.fragment;

import com.gyf.immersionbar.components.SimpleImmersionFragment;

public abstract class BaseImmersionFragment extends SimpleImmersionFragment {

    @Override
    public void initImmersionBar() {

    }
}
