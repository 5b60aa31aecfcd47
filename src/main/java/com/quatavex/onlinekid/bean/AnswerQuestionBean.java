package com.quatavex.onlinekid.bean;

import java.util.List;

/**
 * The question put to the parent before rating a teacher: options and the index of the right one.
 */
public class AnswerQuestionBean {
    private String question;
    private List<String> options;
    /**
     * answer : index of the right option
     */
    private int answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
