/*
 * Holds a list of people, each with a name, a teamName, and finishRate, receivedPaymentAmount and
 * targetAmount as text. The list keeps the order it was given; nothing here sorts it or computes
 * finishRate from the two amounts.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class PersonalRankingBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String finishRate;
        private String name;
        private String receivedPaymentAmount;
        private String targetAmount;
        private String teamName;

        public String getFinishRate() {
            return finishRate;
        }

        public String getName() {
            return name;
        }

        public String getReceivedPaymentAmount() {
            return receivedPaymentAmount;
        }

        public String getTargetAmount() {
            return targetAmount;
        }

        public String getTeamName() {
            return teamName;
        }
    }

}
