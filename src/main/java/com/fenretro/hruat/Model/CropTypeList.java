/*
 * Read-only record of a user's crop with three questions, three answers and a creation time, all
 * strings, exposed through getters only.
 */
package com.fenretro.hruat.Model;

public class CropTypeList {

    private String uniqueUserId;
    private String cropName;
    /**
     * The three question and answer fields are fixed, so a crop with a fourth question has nowhere
     * to keep it.
     */
    private String questionOne;
    private String questionTwo;
    private String questionThree;
    private String answerOne;
    private String answerTwo;
    private String answerThree;
    /**
     * createdDateTime is text and is not parsed here.
     */
    private String createdDateTime;

    public String getUniqueUserId() {
        return uniqueUserId;
    }

    public String getCropName() {
        return cropName;
    }

    public String getQuestionOne() {
        return questionOne;
    }

    public String getQuestionTwo() {
        return questionTwo;
    }

    public String getQuestionThree() {
        return questionThree;
    }

    public String getAnswerOne() {
        return answerOne;
    }

    public String getAnswerTwo() {
        return answerTwo;
    }

    public String getAnswerThree() {
        return answerThree;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }
}
