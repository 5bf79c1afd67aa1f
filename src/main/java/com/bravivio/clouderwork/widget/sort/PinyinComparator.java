package com.bravivio.clouderwork.widget.sort;

import java.util.Comparator;

/**
 * Orders GroupMemberBean entries by sort letter A to Z, with "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<GroupMemberBean> {
    @Override
    public int compare(GroupMemberBean o1, GroupMemberBean o2) {
        if ("#".equals(o1.getSortLetters()) && !"#".equals(o2.getSortLetters())) {
            return 1;
        } else if (!"#".equals(o1.getSortLetters()) && "#".equals(o2.getSortLetters())) {
            return -1;
        }
        return String.valueOf(o1.getSortLetters()).compareTo(String.valueOf(o2.getSortLetters()));
    }
}
