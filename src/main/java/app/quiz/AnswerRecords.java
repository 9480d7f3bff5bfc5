/*
 * Keeps a capped history of quiz answers as one Gson JSON list in the default SharedPreferences
 * under KEY_ANSWERS_RECORD, and builds filtered views and per-quiz-kind reports from it. Every
 * reader goes through getAnswerRecordModals, which loads the list, drops null entries and resets
 * the stored value when it cannot be parsed. Adding a record reads the whole list, sorts it newest
 * first and trims it to limit - 1 entries. It then skips a record that repeats the newest one,
 * counts a new one in SentenceProgress and writes the whole list back. Reports group records by
 * quizKind into QuizReport answer and error counts, which can then be split by a correct-rate
 * threshold.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.callback.ActionCallback;
import app.callback.LoadListener;
import app.callback.ResultCallback;
import app.callback.SentenceCallback;
import app.content.model.AnswerRecord;
import app.content.model.QuizReport;
import app.content.model.Sentence;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AnswerRecords {


    /**
     * Values for prepareDataInBackground's correctOnlyOrAll: 1 keeps correct answers, -1 keeps
     * incorrect ones, and 0 or any other value keeps every record.
     */
    private static final int CORRECT_ONLY = 1;
    public static final int INCORRECT_ONLY = -1;
    public static final int ALL = 0;
    private static final String KEY_ANSWERS_RECORD = "pref key errors";

    /**
     * Same as actionAddNewAnswerRecordModal with no callback afterwards.
     */
    public static void recordAnAnswer(Context context, AnswerRecord record){
        actionAddNewAnswerRecordModal(context,record,null);
    }

    public static void actionAddNewAnswerRecordModal(Context context, AnswerRecord recordModal, ActionCallback startNewTranslateSessionAfterReRecordRecord){
        if (recordModal == null){
            return;
        }
        // The full list without a quiz filter, so the size cap and the duplicate check apply
        // across every quiz kind.
        ArrayList<AnswerRecord> answerRecorderModals = getAnswerRecordModals(context, null);
        Collections.sort(answerRecorderModals, new Comparator<AnswerRecord>() {
            @Override
            public int compare(AnswerRecord answerRecordModal, AnswerRecord t1) {
                // Newest first: a later date sorts before an earlier one, so index 0 is the most
                // recent record and the trim below keeps the newest entries.
                return answerRecordModal.getDate().after(t1.getDate())? -1:answerRecordModal.getDate().before(t1.getDate())?1:0;
            }
        });
        ArrayList<AnswerRecord> answerRecordModals;
        // At the cap, keep the newest limit - 1 records so there is room for the new one. With
        // limit 100 and 100 stored, indexes 0..98 are kept and the new record makes 100 again.
        if (answerRecorderModals.size() >= limit){
            DebugLog.log("ErrorReport", "Reached errors record limit");
            answerRecordModals = new ArrayList<>();
            for (int i = 1; i <= limit - 1; i++) {
                answerRecordModals.add(answerRecorderModals.get(i-1));
            }
        }
        else{
            answerRecordModals = new ArrayList<>(answerRecorderModals);
        }

        // A record whose three sentence and request fields match the newest stored record is not
        // added and is not counted in the totals. The list is still written back, trimmed if it
        // was at the cap.
        if (answerRecordModals.isEmpty() || !compareTwoModals(recordModal,answerRecordModals.get(0))){
            // Appended at the end, not at index 0. The next add sorts again by date, so the
            // position only matters until then.
            answerRecordModals.add(recordModal);

            //add Total
            SentenceProgress.addTotal(context,recordModal.aBooleanToDefineACorrectAnswer,Calendar.getInstance(),4,recordModal.quizKind);
        }
        setList(context,KEY_ANSWERS_RECORD,answerRecordModals);
        if(startNewTranslateSessionAfterReRecordRecord != null){
            // Runs after the write. The callback always gets false.
            startNewTranslateSessionAfterReRecordRecord.action(false);
        }
    }

    /**
     * Field-by-field equality on the two sentence fields and quizRequest. The date, quizKind and
     * correctness are not compared.
     */
    private static boolean compareTwoModals(AnswerRecord modal1, AnswerRecord modal2){
        return modal1.completeCorrectSentenceOrPhrase.equals(modal2.completeCorrectSentenceOrPhrase) && modal1.quizRequest.equals(modal2.quizRequest) && modal1.correctSentenceOrPhrase.equals(modal2.correctSentenceOrPhrase);
    }

    /**
     * Writes an empty JSON list rather than removing the key, so later reads parse "[]" instead of
     * finding nothing.
     */
    public static void deleteAll(Context context, ActionCallback actionCallback){
        ArrayList<AnswerRecord> answerRecordModals = new ArrayList<>();
        setList(context, KEY_ANSWERS_RECORD,answerRecordModals);
        if (actionCallback != null) actionCallback.action(false);
    }

    public static ArrayList<AnswerRecord> getAnswerRecordModals(Context context, String quizFilter){
        ArrayList<AnswerRecord> returnList = new ArrayList<>();
        List<AnswerRecord> list = null;

        try {
            // getList throws when the stored JSON cannot be parsed as a list of AnswerRecord. That
            // case overwrites the stored value with an empty list, so one bad value is dropped
            // instead of failing on every read.
            list = getList(context);
        }catch (Exception e){
            setList(context,KEY_ANSWERS_RECORD, new ArrayList<AnswerRecord>());
        }
        // list stays null when the key was never written or parsing failed, and the method then
        // returns an empty list, never null.
        if (list != null){
            if (quizFilter == null){
                for (AnswerRecord record:list
                ) {
                    if (record != null) {
                        returnList.add(record);
                    }
                }
            }else {
                for (AnswerRecord recorder:list
                     ) {
                    if (recorder != null) {
                        // Exact match on quizKind; records with a null quizKind never match a
                        // filter.
                        if (quizFilter.equals(recorder.quizKind)) {
                            returnList.add(recorder);
                        }
                    }
                }
            }
        }

        return returnList;
    }

    /**
     * Size cap used by actionAddNewAnswerRecordModal. It is a mutable static, so changing it
     * affects every later add in the process.
     */
    static int limit = 100;
    public static ArrayList<AnswerRecord> getAnswerRecordModalsByCorrectState(Context context, String quizFilter, boolean isFiltCorrect){
        ArrayList<AnswerRecord> answerRecordModals = getAnswerRecordModals(context, quizFilter);//modal list

        //filter
        ArrayList<AnswerRecord> returnList = new ArrayList<>();
        for (AnswerRecord record: answerRecordModals
        ) {
            if (record != null) {
                // Keeps a record when its correctness flag equals isFiltCorrect: true gives
                // correct answers only, false gives incorrect ones only.
                if(isFiltCorrect == record.aBooleanToDefineACorrectAnswer){
                    returnList.add(record);
                }
            }
        }

        return returnList;
    }

    /**
     * Runs on the calling thread and hands the result straight to sentenceCallback before
     * returning. The two branches below apply the same correctness rule and differ only in the
     * quizKind check.
     */
    public static void prepareDataInBackground(Context context, String quizFilter, LoadListener loadListener, SentenceCallback sentenceCallback, int correctOnlyOrAll) {
        ArrayList<AnswerRecord> answerRecorderModals = getAnswerRecordModals(context, null);
        ArrayList<Sentence> returnList = new ArrayList<>();
        for (AnswerRecord record:answerRecorderModals
        ) {
            if (quizFilter == null){
                if (correctOnlyOrAll!= INCORRECT_ONLY){
                    // Reached for CORRECT_ONLY and ALL: for ALL the first test is already true, so
                    // every record passes, and for CORRECT_ONLY only correct ones pass.
                    if (correctOnlyOrAll != CORRECT_ONLY || record.aBooleanToDefineACorrectAnswer){
                        returnList.add(record.sentence);
                    }

                }else{
                    if (!record.aBooleanToDefineACorrectAnswer){// incorrect only
                        returnList.add(record.sentence);
                    }
                }
            }
            else {
                if (record.quizKind.equals(quizFilter)) {
                    if (correctOnlyOrAll != INCORRECT_ONLY) {
                        if (correctOnlyOrAll != CORRECT_ONLY || record.aBooleanToDefineACorrectAnswer) {
                            returnList.add(record.sentence);
                        }

                    } else {
                        if (!record.aBooleanToDefineACorrectAnswer) {// incorrect only
                            returnList.add(record.sentence);
                        }
                    }
                }
            }
        }
        sentenceCallback.returnSentences(returnList);//return sentence to show

    }


    public static void set(Context context, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value.
        editor.apply();
    }

    /**
     * Serializes any list to JSON and stores it as a string under the given key, replacing the
     * previous value.
     */
    public static <T> void setList(Context context, String key, List<T> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        set(context,key, json);
    }

    /**
     * Always reads KEY_ANSWERS_RECORD and returns null when nothing has been stored yet. Parse
     * errors propagate to the caller.
     */
    public static List<AnswerRecord> getList(Context context){
        List<AnswerRecord> recordModals = null;
        String key = KEY_ANSWERS_RECORD;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString(key,null);
        if (json!= null) {
            Gson gson = new Gson();
            // A TypeToken is needed because List<AnswerRecord> loses its element type at runtime.
            // Without it Gson would not build AnswerRecord objects.
            Type type = new TypeToken<List<AnswerRecord>>() {}.getType();
             recordModals = gson.fromJson(json, type);
        }
        return recordModals;
    }


    //Passes the reports at or below an 80% correct rate to the callback.
    public static void analyzeTheHighestErrorRate(final Context context, LoadListener loadListener, ResultCallback callback){
        // Compared inclusively against each report's correctRate() in
        // getAllReportModalsByBelowCorrectRate.
        int correctRate = 80;
        ArrayList<QuizReport> quizReportsByBelowCorrectRate = getAllReportModalsByBelowCorrectRate(context, correctRate);

        if(callback != null){
            // Result is computed synchronously and dropped when callback is null.
            callback.onResult(quizReportsByBelowCorrectRate);
        }

    }

    /**
     * Reports keep the order in which each quizKind first appears in the stored list. For records
     * [A correct, B wrong, A wrong], it gives A with answer 2 and error 1, then B with answer 1
     * and error 1.
     */
    public static ArrayList<QuizReport> getAllReportModals(Context context){
        ArrayList<AnswerRecord> answerRecordModals = getAnswerRecordModals(context, null);
        ArrayList<QuizReport> returnList = new ArrayList<>();

        //get all history raw
        for (AnswerRecord answerRecord: answerRecordModals
        ) {
            // Records without a quizKind are not counted in any report.
            if (answerRecord != null && answerRecord.quizKind != null) {
                QuizReport quizReportSelected = null;
                boolean containRecordModal = false;
                // Linear search over the reports built so far. Each kind is added only once, so at
                // most one report matches.
                for (QuizReport quizReportModal: returnList
                ) {
                    if (quizReportModal.quizKind.equals(answerRecord.quizKind)){
                        containRecordModal = true;
                        quizReportSelected = quizReportModal;
                    }
                }

                if (containRecordModal){
                    quizReportSelected.answer++;
                    if (!answerRecord.aBooleanToDefineACorrectAnswer){
                        quizReportSelected.error++;
                    }
                }else{
                    QuizReport quizReportModal = new QuizReport(answerRecord.quizKind);
                    quizReportModal.answer++;
                    if(!answerRecord.aBooleanToDefineACorrectAnswer) {
                        quizReportModal.error++;
                    }
                    returnList.add(quizReportModal);
                }
            }
        }
        return returnList;
    }

    public static ArrayList<QuizReport> getAllReportModalsByBelowCorrectRate(Context context, int correctRate){
        ArrayList<QuizReport> returnList = new ArrayList<>();
        ArrayList<QuizReport> allReportModals = getAllReportModals(context);

        //Screening
        for (QuizReport report: allReportModals
        ) {
            // Inclusive: a report exactly at the threshold is kept here and left out of
            // getAllReportModalsByAboveCorrectRate. For the same threshold the two methods split
            // the reports with no overlap.
            if (report.correctRate()<=correctRate){
                returnList.add(report);
            }
        }

        return returnList;
    }


    public static ArrayList<QuizReport> getAllReportModalsByAboveCorrectRate(Context context, int correctRate){
        ArrayList<QuizReport> returnList = new ArrayList<>();
        ArrayList<QuizReport> allReportModals = getAllReportModals(context);

        //Screening
        for (QuizReport report: allReportModals
        ) {
            // Strictly above the threshold, the complement of
            // getAllReportModalsByBelowCorrectRate.
            if (report.correctRate() > correctRate){
                returnList.add(report);
            }
        }

        return returnList;
    }






}
