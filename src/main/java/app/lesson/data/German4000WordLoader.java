/*
 * Turns the German word deck in ge_4000words.json into Sentence objects that hold an example
 * sentence plus one learning word with its meaning, a note and two sounds. Each entry's 'flds'
 * string is split on ten hyphens, and fixed field positions fill the Sentence. The sentence gets
 * hidden-word quiz text when it qualifies, and is then highlighted. Both sound tags are looked up
 * in a map read once from ge_4000words_media.json, and the chosen slice of entries is returned as
 * an array.
 */
package app.lesson.data;

import android.content.Context;

import app.content.model.Sentence;
import app.content.model.SplitText;
import app.quiz.JsonAssetUtils;
import app.quiz.LimitCalculator;
import app.quiz.SentenceArrays;
import app.quiz.SentenceHighlighter;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.listener.ProgressListener;

public class German4000WordLoader {
    //  "ge_4000words_media.json":
    static private Map<String, String> soundFileNames;

    private static String findSoundFileName(Context context, String stringIn) {
        // The map is loaded from ge_4000words_media.json on the first lookup and cached in the
        // static field for every later call.
        if (soundFileNames == null)
            soundFileNames = JsonAssetUtils.parseJsonStringToMap(JsonAssetUtils.parseJson(JsonAssetUtils.loadJSONFromAsset(context, "ge_4000words_media.json")));

        // Returns the key whose value equals stringIn, scanning in key-set order, or null if no
        // value matches.
        for (String name : soundFileNames.keySet()) {
            String read = soundFileNames.get(name);
            if (read.equals(stringIn))
                return name;
        }
        return null;
    }
    //  "ge_4000words.json":
    public static Sentence[] loadSentences(Context context, boolean loadAll, boolean loadToEnd, ProgressListener progressUpdate) {
        String jsonString = JsonAssetUtils.loadJSONFromAsset(context, "ge_4000words.json");
        ArrayList<JSONObject> jsonSentences = JsonAssetUtils.parseJsonStringToListOfJSONObject(jsonString);

        int progressMax = 0;
        ArrayList<Sentence> list = new ArrayList<Sentence>();
        int progress = 0;

        int loBound=0, hiBound;
        // When loadAll is false, the limit divides the list. loadToEnd reads indexes below it;
        // otherwise reading starts at it.
        if (loadAll || loadToEnd) loBound = 0; else loBound = LimitCalculator.getLimit(jsonSentences.size());
        if (loadAll || !loadToEnd) hiBound = jsonSentences.size(); else hiBound = LimitCalculator.getLimit(jsonSentences.size());
        // progressMax is the size of the range read.
        progressMax = hiBound - loBound;
        for (int x = loBound; x < hiBound; x++) {
            JSONObject j = jsonSentences.get(x);
            try {
                String[] parts = j.getString("flds").split("----------");
                Sentence sen = new Sentence();
                // Field layout: 0 word, 1 sentence, 3 and 4 meaning, 5 play-list text, 6 and 9
                // note, 7 word sound, 8 sentence sound.
                sen.sentenceContent = parts[1];
                sen.subDataInGeneral.word = parts[0];
                // A lone '.' in field 4 adds nothing. For example, fields 'house' and 'home' give
                // 'house, home', while 'house' and '.' give 'house'.
                sen.subDataInGeneral.wordMeaning = parts[3] + (parts[4].equals(".") ? "" : (", " + parts[4]));
                // For example, 'Das Haus ist groß.' becomes 'Das Haus ist groß.' plus a blank line
                // plus '*Haus: house'.
                sen.subDataInGeneral.learningWordInfoToShowInPlayList = parts[5] + "\n" + "\n" + "*" + sen.subDataInGeneral.word + ": " + sen.subDataInGeneral.wordMeaning;
                // With 9 or fewer parts, field 9 is absent and the note ends in just the newline.
                sen.subInfoWhichIsHtmlInGeneralShowAsANote = parts[6] + "\n" +  (parts.length > 9 ? parts[9] : "");

                if(sen.checkSentenceCanBeUsedInSelectCharToFillSentenceQuiz(context)){
                    SplitText fillInSentence = sen.getWordWillBeUsedInSelectCharToFillInSentenceQuiz();
                    sen.subDataInGeneral.phraseAppearedInSentence = fillInSentence.stringToBeSplited;
                    sen.sentenceTextThatHiddenLearningWordToUseInQuiz =   fillInSentence.arr[0] +    "_____" +    (fillInSentence.arr.length > 1 ? fillInSentence.arr[1] : "");
                }
                SentenceHighlighter.createSpannable(context, sen);

                // The sentence sound is taken from field 8 and the word sound from field 7, which
                // is the reverse of their order in the entry.
                sen.setSound(findSoundFileName(context, parts[8].replace("[", "").replace("]", "").replace("sound:", "")));
                sen.subDataInGeneral.wordSound = findSoundFileName(context, parts[7].replace("[", "").replace("]", "").replace("sound:", ""));

                list.add(sen);
            } catch (JSONException e) {
                // Only a missing 'flds' is caught here, and that entry is left out of the result.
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
