/*
 * Empty Fragment subclass that the group list fragments extend.
 */
package com.bravivio.im.fragment;

import androidx.fragment.app.Fragment;

public class IMBaseFragment extends Fragment {
}
