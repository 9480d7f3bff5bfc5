/*
 * Keeps a per-key list of bookmarked sentence ids in default shared preferences, stored as one
 * JSON list string through PrefsHelper and JsonListHelper. Every call re-reads and re-parses that
 * string, and writes go back through PrefsHelper.setString, so no state is cached between calls.
 * An empty stored string means no bookmarks, and the id-returning lookups then give "-1".
 * Navigation moves through the list in stored order and wraps at both ends. The two loaders turn
 * ids into Sentence objects, one on a background task and one on the calling thread.
 */
package app.quiz;

import android.content.Context;
import android.os.AsyncTask;

import app.listener.SentenceListCallback;
import app.content.model.Sentence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookmarkHelper {
    /**
     * Preference keys under which a list is stored; callers pass one of them as prefKey.
     */
    public static String PREF_KEY_BOOKMARK_PHRASALS = "pref key bookmarked words";
    public static String PREF_KEY_BOOKMARK_IDIOMS = "pref key bookmarked idioms";

    private static void addToBookmarkSentence(String prefKey, Context context,
                                              String sentenceId) {
        String bookmarked = PrefsHelper.getString(context, prefKey, "");
        List<String> sentenceIds;
        if (bookmarked.equals(""))
            sentenceIds = new ArrayList<>();
        else
            sentenceIds = JsonListHelper.parseJsonStringToList(bookmarked);

        // Appends without checking for an existing entry, so duplicates are avoided only because
        // switchBookmarkASentence checks containedSentence first.
        sentenceIds.add(sentenceId);
        PrefsHelper.setString(context, prefKey, JsonListHelper.createJsonFromListString(sentenceIds));
    }

    private static void removeToBookmarkSentence(String prefKey, Context context, String sentenceID) {
        String bookmarked = PrefsHelper.getString(context, prefKey, "");
        if (bookmarked.equals("")) //If no any bookmark
            return;

        List<String> sentenceIds = JsonListHelper.parseJsonStringToList(bookmarked);
        // Removes only the first matching id; the list is written back even when nothing matched.
        for (int i = 0; i < sentenceIds.size(); i++) {
            if (sentenceIds.get(i).equals(sentenceID)) {
                sentenceIds.remove(i);
                break;
            }
        }

        PrefsHelper.setString(context, prefKey, JsonListHelper.createJsonFromListString(sentenceIds));
    }

    public static boolean switchBookmarkASentence(String prefKey, Context context,
                                                  String topic, String sentenceId) {
        // Returns the new state: true when the id was just added, false when it was just removed.
        if (!containedSentence(prefKey, context, sentenceId)) {
            addToBookmarkSentence(prefKey, context, sentenceId);
            return true;
        } else {
            removeToBookmarkSentence(prefKey, context, sentenceId);
            return false;
        }
    }

    public static boolean containedSentence(String prefKey, Context context,
                                            String sentenceId) {
        String bookmarked = PrefsHelper.getString(context, prefKey, "");
        if (bookmarked.equals(""))
            return false;

        List<String> sentenceIds = JsonListHelper.parseJsonStringToList(bookmarked);
        for (String senID : sentenceIds) {
            if (senID.equals(sentenceId))
                return true;
        }
        return false;
    }

    public static String getNextId(String prefKey, Context context, String currentID) {
        List<String> sentenceIds;
        int currentIndex = -1;
        String bookmarked = PrefsHelper.getString(context, prefKey, "");
        if (bookmarked.equals("")) {
            sentenceIds = new ArrayList<>();
        } else {
            sentenceIds = JsonListHelper.parseJsonStringToList(bookmarked);
        }
        if (sentenceIds.isEmpty()) //If no any bookmark
            return "-1";

        // The loop does not break, so with duplicate ids the last match wins; an id not in the
        // list leaves currentIndex at -1.
        for (int i = 0; i < sentenceIds.size(); i++) {
            if (sentenceIds.get(i).equals(currentID)) {
                currentIndex = i;
            }
        }
        String res = currentID;
        // With -1 the test passes and the first id is returned. Example: list [a, b, c] and
        // current c gives index 2, which is not below 2, so it wraps to a.
        if (currentIndex < sentenceIds.size() - 1) {
            res = sentenceIds.get(currentIndex + 1);
        } else {
            res = sentenceIds.get(0);
        }
        return res;
    }

    public static String getLastId(String prefKey, Context context, String currentID) {
        List<String> sentenceIds;
        int currentIndex = -1;
        String bookmarked = PrefsHelper.getString(context, prefKey, "");
        if (bookmarked.equals("")) {
            sentenceIds = new ArrayList<>();
        } else {
            sentenceIds = JsonListHelper.parseJsonStringToList(bookmarked);
        }
        if (sentenceIds.isEmpty()) //If no any bookmark
            return "-1";

        for (int i = 0; i < sentenceIds.size(); i++) {
            if (sentenceIds.get(i).equals(currentID)) {
                currentIndex = i;
            }
        }
        String res = currentID;
        // An unknown id (index -1) and the first id both fall to the else branch. Example: list
        // [a, b, c] and current a gives index 0, so it wraps to c; current x also gives c.
        if (currentIndex > 0) {
            res = sentenceIds.get(currentIndex - 1);
        } else {
            res = sentenceIds.get(sentenceIds.size() - 1);
        }
        return res;
    }

    private static String getFinalId(String prefKey, Context context) {
        List<String> sentenceIds;
        String bookmarked = PrefsHelper.getString(context, prefKey, "");
        if (bookmarked.equals("")) {
            sentenceIds = new ArrayList<>();
        } else {
            sentenceIds = JsonListHelper.parseJsonStringToList(bookmarked);
        }
        if (sentenceIds.isEmpty()) { //If no any bookmark
            return "-1";
        }
        return sentenceIds.get(sentenceIds.size() - 1);
    }

    public static String getFirstId(String prefKey, Context context) {
        List<String> sentenceIds;
        String bookmarked = PrefsHelper.getString(context, prefKey, "");
        if (bookmarked.equals("")) {
            sentenceIds = new ArrayList<>();
        } else {
            sentenceIds = JsonListHelper.parseJsonStringToList(bookmarked);
        }
        if (sentenceIds.isEmpty()) { //If no any bookmark
            return "-1";
        }
        return sentenceIds.get(0);
    }

    public static String getRandomNextId(String prefKey, Context context) {
        List<String> sentenceIds;
        String bookmarked = PrefsHelper.getString(context, prefKey, "");
        if (bookmarked.equals("")) {
            sentenceIds = new ArrayList<>();
        } else {
            sentenceIds = JsonListHelper.parseJsonStringToList(bookmarked);
        }
        if (sentenceIds.isEmpty()) { //If no any bookmark
            return "-1";
        }
        // Passes 0 and size - 1, the first and last index of the list.
        int randomInt = RandomUtil.randInt(0, sentenceIds.size() - 1);

        return sentenceIds.get(randomInt);
    }

    public static String getBookmarkKeyForWordsSeries() {
        return "bookmarked words";
    }

    public static boolean isTheLast(String prefKey, Context context, String currentID) {
        // With no bookmarks getFinalId returns "-1", so a currentID of "-1" counts as the last.
        if (getFinalId(prefKey, context).equals(currentID)) {
            return true;
        }
        return false;
    }

    public static void getBookmarkedSentenceInBackground(final String prefKey, HashMap<Integer, Sentence> sentenceHashMap,
                                                         Context context,
                                                         final SentenceListCallback customListener) {
        final List<Sentence> sentences = new ArrayList<>();;

        // The preference read and sentence lookups run on the AsyncTask worker thread. sentences
        // is filled there and handed to the callback only in onPostExecute on the main thread, so
        // the callback sees the finished list in stored order.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                List<String> sentenceIds;
                String bookmarked = PrefsHelper.getString(context, prefKey, "");
                if (bookmarked.equals("")) {
                    sentenceIds = new ArrayList<>();
                } else {
                    sentenceIds = JsonListHelper.parseJsonStringToList(bookmarked);
                }

                for (String senID : sentenceIds) {
                    Sentence sentence = LimitCalculator.findSentence(senID);
                    // Ids for which LimitCalculator.findSentence returns null are dropped
                    // silently.
                    if (sentence != null)
                        sentences.add(sentence);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                customListener.takeAction(sentences);
                super.onPostExecute(aVoid);
            }
        };
        task.execute();
    }

    public static ArrayList<Sentence> getBookmarkedSentenceInForeground(final String prefKey, Sentence[] allSen, Context context,
                                                                        SentenceListCallback listener) {
        final ArrayList<Sentence> sentences = new ArrayList<>();;

        List<String> sentenceIds;
        String bookmarked = PrefsHelper.getString(context, prefKey, "");
        if (bookmarked.equals("")) {
            sentenceIds = new ArrayList<>();
        } else {
            sentenceIds = JsonListHelper.parseJsonStringToList(bookmarked);
        }

        for (String senID : sentenceIds) {
            // Each stored id is used as an integer index into allSen on the caller's thread. A
            // non-numeric id throws NumberFormatException, an index outside allSen throws
            // ArrayIndexOutOfBoundsException, and null slots are skipped.
            Sentence sentence = allSen[Integer.valueOf(senID)];
            if (sentence != null)
                sentences.add(sentence);
        }
        return sentences;
    }
}
