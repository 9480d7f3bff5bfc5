/*
 * Logs the original and modified question text, then runs the original through
 * WordFormUtils.removeAllMark and trim. It then hands both texts to WordFormUtils.reAddMark and
 * returns that result, logging each stage under one tag.
 */
package app.quiz;

import android.content.Context;

public class QuestionTextEditor {
    private static final String TAG = "QuestionHelper2";

    public static String specialEdit(Context context, String modifiedFQuestionText, String fQuestionText){
        DebugLog.d(TAG, "Before: " + fQuestionText);
        DebugLog.d(TAG, "Adjust to: " + modifiedFQuestionText);

        fQuestionText = WordFormUtils.removeAllMark(fQuestionText).trim();
        DebugLog.d(TAG, "Remove all end mark: " + fQuestionText);

        fQuestionText = WordFormUtils.reAddMark(modifiedFQuestionText, fQuestionText);
        DebugLog.d(TAG, "Readd end mark: " + fQuestionText);
        return fQuestionText;
    }
}
