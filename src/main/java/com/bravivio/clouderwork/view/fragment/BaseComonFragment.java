/*
 * Abstract fragment base that requires subclasses to supply getData.
 */
package com.bravivio.clouderwork.view.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseComonFragment extends Fragment {

    public abstract void getData();
}
