/*
 * Read-only holder for a parsed response: nothing in these classes assigns content or the counts,
 * so they keep what the parser wrote, or null and 0 when the response omits them.
 */
package com.bravivio.im.activity.company.mode;

/**
 * The user's approval counts: urgent ones waiting, all waiting, and recently applied.
 */
public class ApproveBean {
    private ContentBean content;

    /**
     * Callers must null-check this before reading any count.
     */
    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private int urgentWaitApprovalNum;
        private int waitApprovalNum;
        private int recentApplyNum;

        public int getUrgentWaitApprovalNum() {
            return urgentWaitApprovalNum;
        }

        public int getWaitApprovalNum() {
            return waitApprovalNum;
        }

        public int getRecentApplyNum() {
            return recentApplyNum;
        }
    }
}
