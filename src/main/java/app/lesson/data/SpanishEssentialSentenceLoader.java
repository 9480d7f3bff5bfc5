/*
 * Builds Sentence objects for a word-and-sentence lesson from the _spanish_essential_words.json
 * asset. Each entry's "flds" string is split on a dash separator. When field 3 is non-empty, it is
 * the sentence and field 4 its meaning, while field 0 and field 1 become the learning word and
 * that word's meaning. Otherwise field 0 is the sentence and field 1 its meaning. The text is
 * cleaned of div and break markup, parts after an "animagesign" marker are kept, and the quiz text
 * and highlighting are prepared. The sound in field 5 is then mapped to a key from the media
 * asset, which findMediaKey loads once into a static map.
 */
package app.lesson.data;

import android.content.Context;

import app.content.model.Sentence;
import app.content.model.SplitText;
import app.listener.ProgressListener;
import app.quiz.DebugLog;
import app.quiz.JsonAssetUtils;
import app.quiz.LimitCalculator;
import app.quiz.SentenceArrays;
import app.quiz.SentenceHighlighter;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpanishEssentialSentenceLoader {
    /**
     * Media map, loaded on the first findMediaKey call and shared by every later call.
     */
    private static Map<String, String> sMediaMap;

    /**
     * Returns the first key, in the map's iteration order, whose value equals the name, or null
     * when nothing matches.
     */
    private static String findMediaKey(Context context, String value) {
        if (sMediaMap == null) {
            sMediaMap = JsonAssetUtils.parseJsonStringToMap(JsonAssetUtils.parseJson(JsonAssetUtils.loadJSONFromAsset(context, "_spanish_essential_words_media.json")));
        }

        for (String key : sMediaMap.keySet()) {
            String row = sMediaMap.get(key);
            if (row.equals(value)) {
                return key;
            }
        }
        return null;
    }

    public static Sentence[] loadSentences(Context context,
                                           boolean getAll,
                                           boolean forReviewDue,
                                           ProgressListener listener) {
        String json = JsonAssetUtils.loadJSONFromAsset(context, "_spanish_essential_words.json");

        ArrayList<JSONObject> listJsonData = JsonAssetUtils.parseJsonStringToListOfJSONObject(json);

        ArrayList<Sentence> sentences = new ArrayList<>();

        // Without getAll, review mode takes the first "limit" entries and normal mode the rest
        int s = getAll || forReviewDue ? 0 : LimitCalculator.getLimit(listJsonData.size());
        // Example: if getLimit gives 30 for 100 entries, review reads 0 to 29, normal reads 30 to
        // 99, and getAll reads all 100.
        int e = getAll || !forReviewDue ? listJsonData.size() : LimitCalculator.getLimit(listJsonData.size());

        // The progress total is the number of entries the loop reads.
        int total = e - s;
        int current = 0;

        for (int i = s; i < e; ++i) {
            JSONObject item = listJsonData.get(i);

            try {
                String strs = item.getString("flds");

                String[] values = strs.split("----------");
                // Entries with five or fewer... rather, entries with at most four fields are
                // skipped, because values[4] may be read below; a plain split drops trailing empty
                // fields.
                if (values.length <= 4) {
                    DebugLog.d("","");
                } else {
                    if (values[0].equals("<div>efectivo</div>")) {
                        DebugLog.d("","");
                    }
                    Sentence sentence = new Sentence();
                    // For front card
                    sentence.sentenceContent = !values[3].isEmpty() ? values[3] : values[0];
                    // The tags are removed literally because they contain no regex metacharacters;
                    // each "<br />" then becomes a newline.
                    sentence.sentenceContent = sentence.sentenceContent.replaceAll("<div>", "")
                            .replaceAll("</div>", "");

                    sentence.sentenceContent = sentence.sentenceContent.replaceAll("<br />", "\n");

                    String meaning = null;
                    // The meaning follows whichever field was used as the sentence: field 4 pairs
                    // with field 3, and field 1 pairs with field 0.
                    if (!values[3].isEmpty()) {
                        meaning = values[4];
                    } else {
                        meaning = values[1];
                    }
                    // Keep only the part after "animagesign", unless it is empty or an image
                    if (meaning != null && meaning.contains("animagesign")) {
                        // Only the part right after the first marker is kept, untrimmed;
                        // "xanimagesign<div>hi</div>" yields "hi" after tag removal. Because split
                        // drops trailing empties, "xanimagesign" yields length 1 and so a null
                        // meaning.
                        String[] arrStrings = meaning.split("animagesign");
                        if (arrStrings.length > 1
                                && !arrStrings[1].trim().isEmpty()
                                && !arrStrings[1].contains("<img")) {
                            meaning = arrStrings[1];
                        } else {
                            meaning = null;
                        }
                    }
                    if (meaning != null) {
                        meaning = meaning.replaceAll("<div>", "")
                                .replaceAll("</div>", "");

                        meaning = meaning.replaceAll("<br />", "\n");
                    }

                    // For back card
                    sentence.subDataInGeneral.word = !values[3].isEmpty() ? values[0] : null;

                    if (null != sentence.subDataInGeneral.word) {
                        sentence.subDataInGeneral.word = sentence.subDataInGeneral.word.replaceAll("<div>", "")
                                .replaceAll("</div>", "");
                        sentence.subDataInGeneral.word = sentence.subDataInGeneral.word.replaceAll("<br />", "\n");
                        if (sentence.subDataInGeneral.word.contains("|")) {
                            // A word such as "ser|estar" splits into ["ser", "estar"]; without a
                            // pipe, words is not set here.
                            sentence.subDataInGeneral.words = sentence.subDataInGeneral.word.split("\\|");
                        }
                    }
                    sentence.subDataInGeneral.wordMeaning = !values[3].isEmpty() ? values[1] : null;
                    // Keep only the part after "animagesign", unless it is empty or an image
                    if (sentence.subDataInGeneral.wordMeaning != null && sentence.subDataInGeneral.wordMeaning.contains("animagesign")) {
                        // Same marker rule as for the meaning: an empty part or an image part
                        // after the marker makes wordMeaning null.
                        String[] arrStrings = sentence.subDataInGeneral.wordMeaning.split("animagesign");
                        if (arrStrings.length > 1
                                && !arrStrings[1].trim().isEmpty()) {
                            if (!arrStrings[1].contains("<img")) {
                                sentence.subDataInGeneral.wordMeaning = arrStrings[1];
                            } else {
                                sentence.subDataInGeneral.wordMeaning = null;
                            }
                        } else {
                            sentence.subDataInGeneral.wordMeaning = null;
                        }
                    }
                    // A null meaning adds nothing.
                    sentence.subDataInGeneral.learningWordInfoToShowInPlayList = (meaning != null ? meaning : "")
                            + (sentence.subDataInGeneral.word != null ? "\n\n*" + sentence.subDataInGeneral.word : "")
                            + (sentence.subDataInGeneral.wordMeaning != null ? ": " + sentence.subDataInGeneral.wordMeaning : "");

                    // Hide the learning word in the sentence when it can be used in the quiz
                    if (sentence.checkSentenceCanBeUsedInSelectCharToFillSentenceQuiz(context)) {
                        SplitText splitText = sentence.getWordWillBeUsedInSelectCharToFillInSentenceQuiz();
                        sentence.subDataInGeneral.phraseAppearedInSentence = splitText.stringToBeSplited;

                        sentence.sentenceTextThatHiddenLearningWordToUseInQuiz = splitText.arr[0]
                                + "_____"
                                + (splitText.arr.length > 1 ? splitText.arr[1] : "");
                    }

                    // Highlighted text
                    SentenceHighlighter.createSpannable(context,sentence);


                    // Field 5 is optional; with exactly five fields the sentence keeps no sound.
                    // "[sound:abc]" becomes "abc" before the lookup.
                    if (values.length > 5) {
                        String sound = values[5];
                        sound = sound.replace("[", "").replace("]", "").replace("sound:", "");
                        sound = findMediaKey(context, sound);
                        sentence.setSound(sound);
                    } else {
                        DebugLog.d("","");
                    }

                    sentences.add(sentence);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            // Counted for skipped and failed entries too, so the last entry reports 100 when total
            // is positive.
            ++current;
            if (listener != null) {
                int percent = 0;
                if (total != 0) {
                    percent = current * 100 / total;
                }
                listener.updateProgress(percent);
            }
        }
        Sentence[] result = SentenceArrays.sentencesListAsArray(sentences);

        String listSentences = "";

        for (Sentence sentence : result) {
            listSentences += "\"" + sentence.sound + "\",\n";
        }

        return result;
    }

}
