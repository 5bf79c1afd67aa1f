/*
 * Lists questions, each made of a name and an int question_id.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class QuestionListBean {
    private List<QuestionsBean> questions;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public static class QuestionsBean {
        private String name;
        /**
         * This id is an int that reads 0 when unset, unlike the String ids used in several sibling
         * classes.
         */
        private int question_id;

        public String getName() {
            return name;
        }

        public int getQuestion_id() {
            return question_id;
        }
    }

}
