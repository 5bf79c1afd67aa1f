/*
 * Adapts a contacts list of either bean type to the search decoration's ISearchMessage list by
 * wrapping it in a read-only view. Each get builds a fresh LetterRow from the item's letter, and
 * size follows the underlying list. Items of any other type yield a row whose letter is null.
 * LetterRow answers only the sort string and the display title; every other getter returns null,
 * false or 0.
 */
package com.bravivio.im.recycleview;

import android.content.Context;

import com.bravivio.clouderwork.widget.sort.GroupMemberBean;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.bravivio.tt.retrofit.model.im.bean.ISearchMessage;

import java.util.AbstractList;
import java.util.List;

/**
 * Letter titles of a contacts list: SearchTitleItemDecoration's titles, divider and sticky header,
 * keyed by each contact's letter (GroupMemberBean.getSortLetters(), TeamAndFriendBean.getInitials()).
 * The list is read live, so the callers' later changes to it show.
 */
public class TitleItemDecoration extends SearchTitleItemDecoration {

    /**
     * No rows are cached: each lookup by the decoration creates a new LetterRow, and size is read
     * from data on every call.
     */
    public TitleItemDecoration(Context context, final List<?> data) {
        super(context, new AbstractList<ISearchMessage>() {
            @Override
            public ISearchMessage get(int index) {
                return new LetterRow(letterOf(data.get(index)));
            }

            @Override
            public int size() {
                return data.size();
            }
        });
    }

    /**
     * Picks the letter by runtime type: sort letters for group members, initials for team or
     * friend beans, and null for anything else, including a null item.
     */
    private static String letterOf(Object item) {
        if (item instanceof GroupMemberBean) {
            return ((GroupMemberBean) item).getSortLetters();
        }
        if (item instanceof TeamAndFriendBean) {
            return ((TeamAndFriendBean) item).getInitials();
        }
        return null;
    }

    /** A row known only by its title letter. */
    private static class LetterRow implements ISearchMessage {
        private final String letter;

        LetterRow(String letter) {
            this.letter = letter;
        }

        @Override
        public String getSortString() {
            return letter;
        }

        @Override
        public SearchItemType getDataType() {
            // Every row reports the same type, unsport, whatever bean it came from.
            return SearchItemType.unsport;
        }

        @Override
        public String getDisplayTitle() {
            return letter;
        }

        @Override
        public String getDescription() {
            return null;
        }

        @Override
        public String getOriginalData() {
            return null;
        }

        @Override
        public String getKeyword() {
            return null;
        }

        @Override
        public String getAvatar() {
            return null;
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public long getDate() {
            return 0;
        }

        @Override
        public boolean isHrefMsg() {
            return false;
        }

        @Override
        public String getHrefTitle() {
            return null;
        }

        @Override
        public String getMsg_id() {
            return null;
        }

        @Override
        public String getConversationType() {
            return null;
        }

        @Override
        public String getFile_id() {
            return null;
        }

        @Override
        public String getFile_name() {
            return null;
        }

        @Override
        public String getConversationId() {
            return null;
        }
    }
}
