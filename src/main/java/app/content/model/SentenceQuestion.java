/*
 * Plain data holder for a sentence question; it has no behavior, and every field starts null until
 * callers set it.
 */
package app.content.model;

import java.util.ArrayList;

public class SentenceQuestion {
    public String topic;
    public String mainTopic;
    public String subTopic;
    public String requirement;
    public String originalQuestionInJson;
    public String[] centers;
    public String question;
    public String question_head;
    public String question_tail;
    public String options;
    public String underline;

    public ArrayList<String> correctFullSentences;
}
