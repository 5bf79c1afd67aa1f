package com.bravivio.im.fragment;

/**
 * The "未读" tab of the pokes: the same paged list as PokeForAllFragment, asking for the pokes not read yet.
 */
public class PokeForUnreadFragment extends PokeForAllFragment {

    @Override
    protected int getRtype() {
        return 2;
    }
}
