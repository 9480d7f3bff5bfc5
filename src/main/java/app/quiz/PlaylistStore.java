/*
 * Reads the saved collection names from preferences. When nothing is saved it falls back to the
 * main collection name, or to a default the caller gives.
 */
package app.quiz;

import android.content.Context;

/**
 * The sentence collections the user chose for the play list and for the quiz, saved under
 * PLAY_LIST_COLLECTION and QUIZ_COLLECTION.
 */
public class PlaylistStore {
    public static final String PLAY_LIST_COLLECTION = "pref key play list sentence collection";
    public static final String QUIZ_COLLECTION = "pref key quiz sentence collection";
    /**
     * The fallback for both lookups when no choice has been saved yet.
     */
    private static final String MAIN_COLLECTION = "English Sentence Master Default 2000 Sentences";

    /**
     * The caller's default takes the place of the main collection when the key has no value.
     */
    public static String getSavedPlayListForPlayList_sentenceCollection(Context context, String defaultCollection) {
        return PrefsHelper.getString(context, PLAY_LIST_COLLECTION, defaultCollection);
    }

    public static String getSavedPlayListForPlayList_sentenceCollection(Context context) {
        return getSavedPlayListForPlayList_sentenceCollection(context, MAIN_COLLECTION);
    }

    /**
     * The quiz choice has no caller-supplied default; it always falls back to the main collection.
     */
    public static String getSavedPlayListForQuiz_sentenceCollection(Context context) {
        return PrefsHelper.getString(context, QUIZ_COLLECTION, MAIN_COLLECTION);
    }
}
