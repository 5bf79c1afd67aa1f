package com.bravivio.clouderwork.widget.sort;

import java.util.Comparator;

/**
 * Orders GroupMemberNewBean entries by sort letter A to Z, with "#" (names not starting with a letter) last.
 */
public class PinyinNewComparator implements Comparator<GroupMemberNewBean> {
    @Override
    public int compare(GroupMemberNewBean o1, GroupMemberNewBean o2) {
        if ("#".equals(o1.getSortLetters()) && !"#".equals(o2.getSortLetters())) {
            return 1;
        } else if (!"#".equals(o1.getSortLetters()) && "#".equals(o2.getSortLetters())) {
            return -1;
        }
        return String.valueOf(o1.getSortLetters()).compareTo(String.valueOf(o2.getSortLetters()));
    }
}
