/*
 * Marks the learning word inside a quiz sentence, either with a color or text-size span or by
 * replacing its characters with underscores, and reads hidden text back out.
 * createHighlightAndHiddenText splits the normalized sentence and the word on spaces and records a
 * [start, end) range for each matching token pair. It then drops duplicate ranges, applies spans
 * and builds the masked copy, storing all results on the Sentence. check drives every masking
 * loop, and getWordsHidden compares a masked copy with its answer to list what was hidden.
 */
package app.quiz;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import app.blank.index.BlankIndexer;
import app.content.model.Sentence;

import java.util.ArrayList;
import java.util.HashSet;

public class SentenceHighlighter {
    // True when pos falls inside any [start, end) range of positionArr
    static boolean check(ArrayList<int[]> positionArr, int pos){
        // Linear scan over all ranges, stopping at the first hit. With ranges [4,7) and [10,12),
        // pos 4 and 11 give true while 7 and 12 give false, because the end is exclusive. The
        // masking loops call it once per character, so their cost grows with characters times
        // ranges.
        for(int[] arr: positionArr) {
            if (pos >= arr[0] && pos < arr[1]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when the sentence fails checkSentenceCanContainTheLearningWord. Otherwise it
     * sets textHasWordHighlightedToShowOnList to a spanned rebuild of the sentence from the split
     * parts of getWordWillBeUsedInSelectCharToFillInSentenceQuiz. Any exception thrown while
     * building, such as from an empty parts array, is printed and the field is left as it was.
     */
    public static void createSpannable(Context context, Sentence sentence) {

        if (sentence.checkSentenceCanContainTheLearningWord(context) == false) {
            return;
        }

        try {
            String wFieldInQuiz = sentence.getWordWillBeUsedInSelectCharToFillInSentenceQuiz().stringToBeSplited;
            String[] sParts = sentence.getWordWillBeUsedInSelectCharToFillInSentenceQuiz().arr;
            String sentenceWillBeSetSpannable = sParts[0] + wFieldInQuiz + (  sParts.length > 1 ? sParts[1]:""  );

            Spannable spannable = new SpannableString(sentenceWillBeSetSpannable);

            // Series check 1 selects a color span from EffectResources; otherwise the effect from
            // TextStyleUtil.getEffect with "change text size", -1 and 1.5f is used.
            Object span = AppConfig.quickCheckSeries(context, 1) ?
                    new ForegroundColorSpan(context.getResources().
                            getColor(EffectResources.getColorHighlightOfLearningWordInSentenceList(context))):
                    TextStyleUtil.getEffect("change text size", -1, 1.5f)
                  ;

            // indexOf returns the first occurrence, so in the example the span covers indexes 7 to
            // 13; if the same text already appeared inside the first part, that earlier copy is
            // the one styled.
            spannable.setSpan(
                    span,
                    sentenceWillBeSetSpannable.indexOf(wFieldInQuiz),
                    sentenceWillBeSetSpannable.indexOf(wFieldInQuiz) + wFieldInQuiz.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sentence.textHasWordHighlightedToShowOnList = spannable;

        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
    /**
     * Stores the raw match ranges in highlightPositions. When at least one range exists, it also
     * stores a spanned copy in textHasWordHighlightedToShowOnList and an underscore-masked copy in
     * sentenceTextThatHiddenLearningWordToUseInQuiz. A null sentenceContent returns before any
     * field changes.
     */
    public static void createHighlightAndHiddenText(Context context, Sentence sentence){

        String word = sentence.subDataInGeneral.word;
        String sentenceText = sentence.sentenceContent;
        if(sentenceText == null) {
            DebugLog.d("sentenceStringIsNull", "sentenceStringIsNull");
            return;
        }

        if(word != null && word.contains("-"))
            DebugLog.d("","");
        // debug only switches on the extra ANALYZE log lines for a sentence containing the given
        // text; it does not change any result.
        boolean debug = false;
        if(sentenceText.contains("what do you do David")) {
            DebugLog.d("","");
            debug = true;
        }
        // Every range recorded below is an index into this normalized text, not into
        // sentenceContent, so the spanned and masked strings are built from it too.
        String mainWordEdited = StringUtils.editTextALittleBitToCompare(sentenceText);

        ArrayList<int[]> positionArr = new ArrayList<>();
        ArrayList<String> partialWordMasked = new ArrayList<>();

        if(mainWordEdited.contains("/"))
            DebugLog.d(debug,  "ANALYZE", "");
        // With a null word no ranges are found, so highlightPositions becomes an empty list and
        // the spanned and masked fields keep their old values.
        if(word != null) {
            String[] wordInWordColumnArr = word.split(" ");
            String[] mainWordArr = mainWordEdited.split(" ");
            // Compares each space-separated sentence token i with each word token j; a match found
            // for several j on the same token records its range several times, which the dedupe
            // step later collapses.
            for (int i = 0; i < mainWordArr.length; i++) {
                for (int j = 0; j < wordInWordColumnArr.length ; j++) {

                    String sentencePart = StringUtils.removeSubCharacterForSpecialCase_Word(mainWordArr[i]);
                    String wordPart = StringUtils.removeSubCharacterForSpecialCase_Word(wordInWordColumnArr[j]);

                    if(sentencePart.trim().equals("Nice"))
                        DebugLog.d("","");
                    if(wordPart.trim().equals("Nice"))
                        DebugLog.d("","");

                    DebugLog.d(debug, "ANALYZE", String.format("sentence part: %s, word part: %s", sentencePart, wordPart  ));
                    DebugLog.d(debug, "ANALYZE", "wordPart: " + wordPart );

                    // Words outside the containable list match by case-insensitive substring, so
                    // the word "apple" matches the token "apples". The range length is
                    // sentencePart.length(), so all six characters of "apples" get covered, not
                    // just five.
                    if (!StringUtils.checkEqual(wordPart, WordListProvider.listOfWordWhichCanBeContainedInLongerWord())) {
                        DebugLog.d(debug,"ANALYZE", "'" + wordPart + "' - từ đang check không thuộc loại có thể bị chứa trong từ khác");

                        if(StringUtils.safelyLowercase(  sentencePart  ).contains(StringUtils.safelyLowercase(wordPart))){
                            DebugLog.d(debug,"ANALYZE", "sentence part '" + sentencePart + "' CÓ chứa từ '" + wordPart + "'" );

                            int indexWord = BlankIndexer.findWordIndex(
                                    -1, mainWordEdited, " ",
                                    sentence.subDataInGeneral != null ? sentence.subDataInGeneral.mainWord : null, i
                            );

                            // The start comes from BlankIndexer.findWordIndex seeded by indexWord
                            // and token index i, and the end adds the token's length; the same
                            // call is made twice with identical arguments.
                            int[] positionInArrFormat = {
                                    BlankIndexer.findWordIndex(indexWord, mainWordEdited, " ", sentencePart, i)
                                    , BlankIndexer.findWordIndex(indexWord, mainWordEdited, " ", sentencePart, i)
                                    + sentencePart.length()
                            };

                            positionArr.add(positionInArrFormat);

                            partialWordMasked.add(sentencePart);
                            DebugLog.d( "ANALYZE", "record case 1! - sentencePart contain wordPart");

                        } else {
                            DebugLog.d(debug,"ANALYZE", "sentence part '" + sentencePart + "' không chứa từ '" + wordPart + "'" );
                        }
                    }
                    else {
                        // Words in the containable list must equal the token exactly, case
                        // included, so such a word is not found inside a longer token.
                        DebugLog.d(debug,"ANALYZE", "'" + wordPart + "' - từ đang check CÓ thuộc loại có thể bị chứa trong từ khác");

                        if(sentencePart.equals(  wordPart  )){
                            DebugLog.d(debug,"ANALYZE", "sentence part '" + sentencePart  + "' CÓ giống y từ '" + wordPart + "'" );

                            int indexWord = BlankIndexer.findWordIndex(
                                    -1, mainWordEdited, " ",
                                    sentence.subDataInGeneral != null ? sentence.subDataInGeneral.mainWord : null, i
                            );

                            int[] positionInArrFormat = {
                                    BlankIndexer.findWordIndex(indexWord, mainWordEdited, " ", wordPart, i)
                                    , BlankIndexer.findWordIndex(indexWord, mainWordEdited, " ", wordPart, i)
                                    + wordPart.length()
                            };
                            positionArr.add(positionInArrFormat);
                            partialWordMasked.add(wordPart);
                            DebugLog.d( "ANALYZE", "record case 2! - sentencePart equal wordPart");
                        } else {
                            DebugLog.d(debug,"ANALYZE", "sentence part '" + sentencePart + "' KHÔNG giống y từ '" + wordPart + "'" );
                        }
                    }

                    // Checked for every pair whatever the branch above decided, so one token can
                    // be recorded by more than one case. Here the start is the first indexOf in
                    // the whole sentence, not a position tied to token i.
                    if(IrregularVerbHelper.check(wordPart).contains(sentencePart)) {
                        DebugLog.d(debug,"ANALYZE", "");

                        int[] positionInArrFormat = {
                                mainWordEdited.indexOf(sentencePart)
                                , mainWordEdited.indexOf(sentencePart) + sentencePart.length()
                        };
                        positionArr.add(positionInArrFormat);
                        DebugLog.d( "ANALYZE", "record case 3! - IrregularVerbHelper.check" );
                        partialWordMasked.add(sentencePart);
                    }
                    // Same as case 3, but the helper's result must equal the token ignoring case.
                    if(GerundHelper.checkSomeCommonWord(wordPart).equalsIgnoreCase(sentencePart)) {
                        DebugLog.d(debug,"ANALYZE", "");
                        int[] positionInArrFormat = {
                                mainWordEdited.indexOf(sentencePart)
                                , mainWordEdited.indexOf(sentencePart) + sentencePart.length()
                        };
                        positionArr.add(positionInArrFormat);
                        DebugLog.d( "ANALYZE", "record case 4! - checkSomeCommonWord.check" );
                        partialWordMasked.add(sentencePart);
                    }

                }
            }
        }
        // Assigned before deduplication and before positionArr is replaced, so this field keeps
        // the raw list, duplicates included.
        sentence.highlightPositions  = positionArr;
        if(positionArr.size() > 0){

            SpannableString wordSpan = new SpannableString(mainWordEdited);

            // Drop duplicate ranges before applying spans
            HashSet<String> posHashSet = new HashSet<>();
            // A "start-end" string key makes equal ranges collapse in the HashSet; iteration order
            // after rebuilding is unspecified, which does not matter for spans or masking.
            for(int[] pos : positionArr)
                posHashSet.add( pos[0] + "-" + pos[1]  );

            positionArr = new ArrayList<>();
            for(String pos : posHashSet)
                positionArr.add(new int[]{
                        Integer.parseInt(  pos.split("-")[0]   ),
                        Integer.parseInt(  pos.split("-")[1]   )
                }   );

            for(int[] pos : positionArr) {
                // A new span object is made for each range, because setting one span object again
                // on the same Spannable moves it rather than adding a second mark.
                Object span =

                        AppConfig.quickCheckSeries(context, new int[]{0}) ?
                                new ForegroundColorSpan(context.getResources().
                                        getColor(EffectResources.getColorHighlightOfLearningWordInSentenceList(context))) :
                                TextStyleUtil.getEffect("change text size", -1, 1.3f)
                                ;

                if (pos[0] == -1)
                    DebugLog.d(debug, "ANALYZE", "");
                wordSpan.setSpan(
                        span,
                        pos[0]
                        , pos[1],
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }



            sentence.textHasWordHighlightedToShowOnList = wordSpan;
            // Replace every highlighted character with "_"
            String labelSequence = null;
            for(int sequence = 0; sequence < mainWordEdited.length(); sequence++){
                char ch = mainWordEdited.charAt(sequence);
                String selectedWord = String.valueOf(  ch  );
                String part = check(positionArr, sequence) ? "_": selectedWord;
                labelSequence = labelSequence == null ? part: labelSequence + part;
            }
            sentence.sentenceTextThatHiddenLearningWordToUseInQuiz = labelSequence;

            // The length comparison only logs a mismatch; the stored masked text is kept either
            // way.
            if( StringUtils.editTextALittleBitToCompare(labelSequence).length() !=
                    StringUtils.editTextALittleBitToCompare(sentence.sentenceContent).length() ){
                DebugLog.d( "createHighlightAndHiddenText",  "wrror");
            }
        }
    }

    /**
     * Here the text being marked is word, split into mainWordArr, and the tokens searched for come
     * from sentenceArr; ranges index into word. op 1 returns the colored copy, op 2 the
     * underscore-masked copy, and any other op, or no match at all, returns null.
     */
    public static SpannableString createHighlightOrHiddenText(Context context, Sentence s, String word, String[] sentenceArr, int op, int colorHighlight){

        ArrayList<int[]> wordIndex = new ArrayList<>();

        String[] mainWordArr = word.split(" ");
        String[] wordInWordColumnArr = sentenceArr;
        for (int i = 0; i < mainWordArr.length; i++) {
            for (int j = 0; j < wordInWordColumnArr.length ; j++) {

                String sentencePart = StringUtils.removeSubCharacterForSpecialCase_Word(mainWordArr[i]);
                String wordPart = StringUtils.removeSubCharacterForSpecialCase_Word(wordInWordColumnArr[j]);

                if( !StringUtils.checkEqual(wordPart, WordListProvider.listOfWordWhichCanBeContainedInLongerWord())  ) {
                    if(StringUtils.safelyLowercase(  sentencePart  ).contains(StringUtils.safelyLowercase(wordPart))){
                        int indexWord = BlankIndexer.findWordIndex(
                                -1, word, " ", s.subDataInGeneral != null ? s.subDataInGeneral.mainWord : null, i
                        );

                        int[] wordIndexInArr = {
                                BlankIndexer.findWordIndex(indexWord, word, " ", sentencePart, i)
                                , BlankIndexer.findWordIndex(indexWord, word, " ", sentencePart, i)
                                + sentencePart.length()
                        };

                        wordIndex.add(wordIndexInArr);
                    }
                } else if(sentencePart.equals(wordPart)){
                    int indexWord = BlankIndexer.findWordIndex(
                            -1, word, " ", s.subDataInGeneral != null ? s.subDataInGeneral.mainWord : null, i
                    );

                    int[] wordIndexInArr = {
                            BlankIndexer.findWordIndex(indexWord, word, " ", wordPart, i)
                            , BlankIndexer.findWordIndex(indexWord, word, " ", wordPart, i)
                            + wordPart.length()
                    };

                    wordIndex.add(wordIndexInArr);
                }

                // Irregular-form and gerund matches use the first indexOf in word, as in
                // createHighlightAndHiddenText. Ranges are not deduplicated here, so a range found
                // twice simply gets two spans.
                if(IrregularVerbHelper.check(wordPart).contains(sentencePart)) {
                    int[] wordIndexInArr = {
                            word.indexOf(sentencePart)
                            , word.indexOf(sentencePart) + sentencePart.length()
                    };
                    wordIndex.add(wordIndexInArr);

                }
                if(GerundHelper.checkSomeCommonWord(wordPart).equalsIgnoreCase(sentencePart)) {
                    int[] wordIndexInArr = {
                            word.indexOf(sentencePart)
                            , word.indexOf(sentencePart) + sentencePart.length()
                    };
                    wordIndex.add(wordIndexInArr);
                }
            }
        }

        if(wordIndex.size() > 0){

            SpannableString wordSpan = new SpannableString(word);
            for(int[] pos : wordIndex)
                wordSpan.setSpan(
                        new ForegroundColorSpan(colorHighlight),
                        pos[0]
                        , pos[1],
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(op == 1) {
                return wordSpan;
            }

            // Masking works as in createHighlightAndHiddenText: with a range [10,16) on "She likes
            // apples", op 2 yields "She likes ______".
            String labelSequence = null;
            for(int sequence = 0; sequence < word.length(); sequence++){
                char ch = word.charAt(sequence);
                String selectedWord = String.valueOf(  ch  );
                String word_ = check(wordIndex, sequence) ? "_": selectedWord;

                labelSequence = labelSequence == null ? word_: labelSequence + word_;
            }

            if(op == 2) {
                return new SpannableString(labelSequence);
            }


        }
        return null;
    }

    /**
     * Restyles s from ranges the caller already has. Ranges are deduplicated into a new local
     * list, so the caller's list is left unchanged. An empty list returns s unstyled, and every
     * range must lie within s.
     */
    public static SpannableString getSentenceWithHighlightPartBasedOnPositionArr(Context context, String s, ArrayList<int[]> positionArr, int colorHighlight){

        if(positionArr.size() > 0){
            SpannableString wordSpan = new SpannableString(s);
            HashSet<String> posHashSet = new HashSet<>();
            for(int[] pos : positionArr){
                posHashSet.add(pos[0] + "-" + pos[1]);
            }
            positionArr = new ArrayList<>();
            for(String pos : posHashSet){
                positionArr.add(new int[]{
                        Integer.parseInt(  pos.split("-")[0]   ),
                        Integer.parseInt(  pos.split("-")[1]   )
                }  );
            }
            for(int[] pos : positionArr) {

                Object span = null;
                // Series {1,4} picks a color span; series {3} then replaces it with the text-size
                // effect, so when both checks pass the size effect wins.
                if(AppConfig.quickCheckSeries(context, new int[]{1,4}))
                    span = new ForegroundColorSpan(context.getResources().
                            getColor(EffectResources.getColorHighlightOfLearningWordInSentenceList(context)));
                if(AppConfig.quickCheckSeries(context, new int[]{3})) {
                    new ForegroundColorSpan(colorHighlight);
                    span = TextStyleUtil.getEffect("change text size", -1, 1.3f);
                }

                int startIndex = pos[0];
                wordSpan.setSpan(
                        span
                        , pos[0]
                        , pos[1],
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }



            return wordSpan;

        }

        return new SpannableString(s);
    }

    public static String getWordsHidden(String sentenceAnswer, String sentenceHasMaskedPart){
        DebugLog.d("TYPING", "getWordsHidden correctText: " + sentenceAnswer);
        DebugLog.d("TYPING", "getWordsHidden partialHiddenText: " + sentenceHasMaskedPart);

        DebugLog.d("TYPING", "l1 partialHiddenText: " + sentenceHasMaskedPart.length());
        DebugLog.d("TYPING", "l2 correctText: " + sentenceAnswer.length());

        int l1 = StringUtils.editTextALittleBitToCompare(  sentenceHasMaskedPart  ).length();
        DebugLog.d("TYPING",  "l1 partialHiddenText: " + l1);
        int l2 = StringUtils.editTextALittleBitToCompare(  sentenceAnswer   ).length();
        DebugLog.d("TYPING", "l2 correctText: " + l2);

        // The normalized lengths are only logged. The loop below indexes the raw answer with raw
        // masked positions, so the answer must be at least as long as the masked string or charAt
        // throws.
        if(l2 != l1)
            DebugLog.d("TYPING",  "l2 != l1");

        String wordsHidden = "";
        boolean lastIndexIsHidden = false;
        for (int i = 0; i < sentenceHasMaskedPart.length(); i++) {
            String chInAnswer = String.valueOf(sentenceAnswer.charAt(i));
            String chIndexInHidden = String.valueOf(sentenceHasMaskedPart.charAt(i));
            boolean isHidden = chIndexInHidden.equals("_");
            if (isHidden) {

                wordsHidden = wordsHidden + chInAnswer;
                lastIndexIsHidden = true;
            } else {
                // A hidden run has ended: separate it from the next one
                if(lastIndexIsHidden == true){
                    wordsHidden = wordsHidden + ", ";
                }
                lastIndexIsHidden = false;


            }
        }

        return wordsHidden;
    }

    /**
     * Lists the sentence tokens that match the word, in sentence order, with at most one entry per
     * token. Unlike createHighlightAndHiddenText, it splits the raw sentenceContent, not the
     * normalized text, checks irregular forms only for words outside the containable list, and
     * skips the gerund check. A null word returns an empty list.
     */
    public static ArrayList<String> getWordsHidden(Context c, Sentence s) {

        String word = s.subDataInGeneral.word;
        String sentenceText = s.sentenceContent;

        ArrayList<String> wordPartHidden = new ArrayList<>();
        if(word != null) {
            String[] wordInWordColumnArr = word.split(" ");
            String[] mainWordArr = sentenceText.split(" ");
            for (int i = 0; i < mainWordArr.length; i++) {
                for (int j = 0; j < wordInWordColumnArr.length ; j++) {
                    String sentencePart = StringUtils.removeSubCharacterForSpecialCase_Word(mainWordArr[i]);
                    String wordPart = StringUtils.removeSubCharacterForSpecialCase_Word(wordInWordColumnArr[j]);
                    boolean detect = false;
                    if( !StringUtils.checkEqual(wordPart, WordListProvider.listOfWordWhichCanBeContainedInLongerWord())  ) {
                        if(StringUtils.safelyLowercase(  sentencePart  ).contains(StringUtils.safelyLowercase(wordPart))
                                || IrregularVerbHelper.check(wordPart).contains(sentencePart)) {

                            detect = true;
                        }

                    } else if(sentencePart.equals(wordPart)){
                        detect = true;
                    }

                    if(detect == true) {
                        wordPartHidden.add(sentencePart);
                        // Stops comparing this token with the remaining word tokens once one
                        // matches, so no token is added twice; the same text can still appear
                        // twice if it occurs as two tokens.
                        break;
                    }
                }
            }
        }
        return wordPartHidden;
    }
}
