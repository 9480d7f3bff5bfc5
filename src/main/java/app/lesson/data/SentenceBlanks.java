/*
 * Rebuilds a sentence with its blank filled in. Starting at the first word of textContent that
 * contains an underscore, consecutive words are replaced, in order, by the space-separated words
 * of answer until each answer word is used. The other words are kept, and the joined result is
 * trimmed.
 */
package app.lesson.data;

import app.quiz.DebugLog;
import app.quiz.StringUtils;

import java.util.ArrayList;

public class SentenceBlanks {
    public static String fillBlanks(String textContent, String answer) {
        String[] answers = answer.split(" ");
        String[] arr = textContent.split(" ");
        ArrayList<Integer> decideFillingWords = new ArrayList<Integer>();
        boolean detected = false;
        // Marking starts at the first word containing '_' and continues over the following words
        // until as many positions as answer words are marked.
        for (int i=0; i<arr.length; i++ ) {
            String s = arr[i];
            if(s.contains("_")){
                decideFillingWords.add(i);
                detected = true;
            } else if(detected) {
                decideFillingWords.add(i);
            }
            if(decideFillingWords.size() == answers.length){
                detected = false;
            }
        }
        String result = "";
        int wordCounter = 0;
        // Example: 'I ___ to school' with 'go' marks only index 1 and gives 'I go to school'.
        // Marked positions beyond the answer count are dropped.
        for(int j=0; j<arr.length;j++){
            if(decideFillingWords.contains(j)){
                if(wordCounter < answers.length) {
                    result = result + " " + answers[wordCounter];
                    wordCounter++;
                } else {
                    DebugLog.d("", "");
                }
            } else {
                result = result + " "+arr[j];
            }
        }
        if(decideFillingWords.size() != answers.length &&  ! answer.contains("(")) DebugLog.d("","");
        return StringUtils.safelyTrim(result);
    }
}
