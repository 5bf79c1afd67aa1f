/*
 * Base fragment whose initImmersionBar is empty, so immersion bar setup is left to subclasses that
 * override it.
 */
package com.bravivio.im.fragment;

import com.gyf.immersionbar.components.SimpleImmersionFragment;

public abstract class BaseImmersionFragment extends SimpleImmersionFragment {

    @Override
    public void initImmersionBar() {

    }
}
