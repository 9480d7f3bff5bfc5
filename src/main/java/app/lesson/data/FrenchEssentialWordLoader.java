/*
 * Loads the French essential-words deck from _french_essential_words.json into Sentence objects
 * that carry both an example sentence and one learning word. For each entry in the chosen range,
 * the 'flds' fields fill the sentence, word, kind, meaning, pronunciation and play-list text. The
 * sentence is then prepared for the fill-in quiz when it qualifies, highlighted, and given its
 * sentence and word sounds. Sound tags resolve through a media map that is read once from
 * _french_essential_words_media.json and kept in a static field.
 */
package app.lesson.data;

import android.content.Context;

import app.content.model.Sentence;
import app.content.model.SplitText;
import app.quiz.JsonAssetUtils;
import app.quiz.LimitCalculator;
import app.quiz.SentenceArrays;
import app.quiz.SentenceHighlighter;
import app.quiz.StringUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.listener.ProgressListener;

public class FrenchEssentialWordLoader {
    //  "_french_essential_words_media.json":
    static private Map<String, String> soundFileNames;

    private static String findSoundFileName(Context context, String stringIn) {
        // The map is built from _french_essential_words_media.json on the first lookup and is
        // shared by every later call, including both sound lookups made for the same entry.
        if (soundFileNames == null)
            soundFileNames = JsonAssetUtils.parseJsonStringToMap(JsonAssetUtils.parseJson(JsonAssetUtils.loadJSONFromAsset(context, "_french_essential_words_media.json")));

        // Returns the key whose value equals stringIn, or null if none does. The scan is linear in
        // the map size and runs for each of up to two lookups per entry.
        for (String name : soundFileNames.keySet()) {
            String read = soundFileNames.get(name);
            if (read.equals(stringIn))
                return name;
        }
        return null;
    }
    //  "_french_essential_words.json":
    public static Sentence[] loadSentences(Context context, boolean loadAll, boolean loadToEnd, ProgressListener progressUpdate) {
        String jsonString = JsonAssetUtils.loadJSONFromAsset(context, "_french_essential_words.json");
        ArrayList<JSONObject> jsonSentences = JsonAssetUtils.parseJsonStringToListOfJSONObject(jsonString);

        int progressMax = 0;
        ArrayList<Sentence> list = new ArrayList<Sentence>();
        int progress = 0;

        int loBound=0, hiBound;
        // loadAll takes priority over loadToEnd. Otherwise loadToEnd reads from 0 up to the limit,
        // and the remaining case reads from the limit to the end.
        if (loadAll || loadToEnd) loBound = 0; else loBound = LimitCalculator.getLimit(jsonSentences.size());
        if (loadAll || !loadToEnd) hiBound = jsonSentences.size(); else hiBound = LimitCalculator.getLimit(jsonSentences.size());
        // progressMax is the size of the range read.
        progressMax = hiBound - loBound;
        for (int x = loBound; x < hiBound; x++) {
            JSONObject j = jsonSentences.get(x);
            try {
                String[] parts = j.getString("flds").split("----------");
                Sentence sen = new Sentence();
                // Field layout of each entry: 1 word, 2 kind, 3 meaning, 4 sentence, 5 play-list
                // text, 8 pronunciation, 9 word sound, 11 optional sentence sound.
                sen.sentenceContent = StringUtils.uppercaseFirstLetterAndIgnoreTheRest(parts[4]);
                sen.subDataInGeneral.word = parts[1];
                sen.subDataInGeneral.wordKind = parts[2];
                sen.subDataInGeneral.wordMeaning = parts[3];
                sen.subDataInGeneral.wordPronunciation = parts[8];
                // The play-list text is field 5 passed through the same uppercasing helper, then a
                // blank line, then '*word: meaning'.
                sen.subDataInGeneral.learningWordInfoToShowInPlayList = StringUtils.uppercaseFirstLetterAndIgnoreTheRest(parts[5]) + "\n" + "\n" + "*" + sen.subDataInGeneral.word + ": " + sen.subDataInGeneral.wordMeaning;
                if(sen.checkSentenceCanBeUsedInSelectCharToFillSentenceQuiz(context)){
                    SplitText fillInSentence = sen.getWordWillBeUsedInSelectCharToFillInSentenceQuiz();
                    sen.subDataInGeneral.phraseAppearedInSentence = fillInSentence.stringToBeSplited;
                    // If the split gives 'Il ' and ' ici', the quiz text is 'Il _____ ici'. With
                    // only one piece, nothing follows the blank.
                    sen.sentenceTextThatHiddenLearningWordToUseInQuiz =   fillInSentence.arr[0] +    "_____" +    (fillInSentence.arr.length > 1 ? fillInSentence.arr[1] : "");
                }
                // Called only after the text, word and fill-in fields are set.
                SentenceHighlighter.createSpannable(context, sen);

                // Field 11 is optional. split drops trailing empty fields, so an entry without a
                // sentence sound can have fewer parts, and setSound is then not called.
                if(parts.length > 11){
                    sen.setSound(findSoundFileName(context, parts[11].replace("[", "").replace("]", "").replace("sound:", "")));
                }
                sen.subDataInGeneral.wordSound = findSoundFileName(context, parts[9].replace("[", "").replace("]", "").replace("sound:", ""));
                // strip the [sound:...] tag to get the media file name
                list.add(sen);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // update progress output
            progress++;
            if (progressUpdate != null) {

                progressUpdate.updateProgress(progressMax == 0 ? 0 : progress * 100 / progressMax);
            }
        }
        Sentence[] result = SentenceArrays.sentencesListAsArray(list);
        String array = "";
        for(Sentence sentence : result) {
            String soundString = "\"" + sentence.sound + "\",\n";
            array = array + soundString;
        }
        return result;
    }
}
