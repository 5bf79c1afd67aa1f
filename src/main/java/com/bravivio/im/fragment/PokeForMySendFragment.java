package com.bravivio.im.fragment;

/**
 * The "我发出的" tab of the pokes: the same paged list as PokeForAllFragment, asking for the pokes the user sent.
 */
public class PokeForMySendFragment extends PokeForAllFragment {

    @Override
    protected int getRtype() {
        return 3;
    }
}
