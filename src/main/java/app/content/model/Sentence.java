/*
 * Holds one lesson sentence: up to four text variants with their translations, audio names and
 * timing, and a WordCard for the learning word. It is passed between Android components as a
 * Parcelable. Most getters switch on AppConfig.getLanguage() to pick what to show: the main text,
 * an alternate variant, IPA from IpaHelper, or the first correct answer of a grammar quiz.
 * Translation goes from getSentenceWhichIsTheSecondLanguage to getCollectionTranslation, which
 * picks a lookup keyed by extraSentenceCollectionCode unless a stored translation exists. The
 * fill-in-the-blank helpers find the learning word inside a sentence and return a SplitText
 * holding the matched form and the text around it.
 */
package app.content.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;

import app.blank.index.BlankIndexer;
import app.lesson.data.AppUtils;
import app.lesson.data.CommonSentences;
import app.lesson.data.ExpressionRepository;
import app.lesson.data.ExpressoSentences;
import app.lesson.data.SentenceHelper;
import app.lesson.data.TranslationProvider;
import app.quiz.DebugLog;
import app.quiz.AppPinGuard;
import app.quiz.PrefsHelper;
import app.quiz.CustomDefinitionHelper;
import app.quiz.ExampleTranslations;
import app.quiz.GrammarQuizUtils;
import app.quiz.IpaHelper;
import app.quiz.AppConfig;
import app.quiz.SentenceArrays;
import app.quiz.SentenceHighlighter;
import app.quiz.SentenceProgress;
import app.quiz.StringUtils;
import app.quiz.TranslationUtil;
import app.quiz.WordFormUtils;

import java.util.ArrayList;
import java.util.Collections;

public class Sentence implements Parcelable {

    /**
     * Audio name. Both int constructors set it to "sentence_<lessonID>_<sentenceID>", so lesson 3,
     * sentence 7 gives "sentence_3_7". Other constructors leave it null until setSound is called.
     */
    public String sound = null;

    public String paraAudioName;
    public String startEndInParaSound;
    public String indexOfPara;
    public String senIndexInPara;
    public String localAudioFolder, fbAudioFolder;
    public String sentenceTextThatHiddenLearningWordToUseInQuiz;
    public int lessonID, sentenceID;
    public double start, end;
    /**
     * Starts as an empty WordCard so that methods reading word or words without a null check still
     * work on a default-constructed instance. The Parcel constructor replaces it with whatever
     * readParcelable returns.
     */
    public WordCard subDataInGeneral = new WordCard();

    public WordInfo subDataFor4000Series;
    public SentenceQuestion subDataForGrammarInUsePackage;
    public QuizQuestion subInfoForGrammarPackage;

    public String topic = "", tempTopic = "";
    public String collection;
    public String seriesCode;
    /**
     * Chooses the branch in getSentenceSpecificID and getCollectionTranslation. The default value
     * takes the direct TranslationUtil path, which ignores any stored translation.
     */
    public String extraSentenceCollectionCode = "English Sentence Master Default 2000 Sentences";
    /**
     * Returned as the sentence ID by getSentenceSpecificID for every collection except the two
     * 2000-sentence ones.
     */
    public String smartOptionSentenceCode = "common2000_";
    public String use;
    public String recordStart;
    public String recordEnd;
    public String wrongOptionSimilarMainContent, wrongOptionSimilarTrans;
    /**
     * Each int[] is handed to SentenceHighlighter as a highlight position. writeToParcel does not
     * write it, so a parcelled copy starts with an empty list.
     */
    public ArrayList<int[]> highlightPositions = new ArrayList<>();
    public String customLessonOrGroupDividedBy10Item;

    public String sentenceStandardID;

    /**
     * sentenceContent is the main text. Most lookups treat a non-null sentenceContent_translation
     * as the final translation and skip any external source.
     */
    public String sentenceContent, sentenceContent_translation;
    public String sentenceContent2, sentenceContent2_translation;
    public String sentenceContent3, sentenceContent3_translation;
    public String sentenceContent4;
    public String img;
    public String sound2;
    public String subInfoWhichIsHtmlInGeneralShowAsANote;
    public int tempSentenceIDForUse;
    public String sentenceIPA;

    public transient Spannable textHasWordHighlightedToShowOnList;
    /**
     * When non-null, getWordsOfIdiomOrPhrase returns a copy of this list instead of splitting the
     * learning word on spaces.
     */
    private ArrayList<String> wordsOfIdiomOrPhrase;

    public String topicTrans;

    public Sentence() {
    }

    public String getResultRecommend(boolean isCorrect) {
        return isCorrect ? "Excellent!" : "Oop! Incorrect!";
    }

    /**
     * Returns early for the two British grammar packages: the first correct option from
     * GrammarQuizUtils, or the raw text when there is none. Those cases skip the fix-up step
     * below.
     */
    public String sentenceContent(Context context) {
        switch (AppConfig.getLanguage()) {
            case "British English Phrases, Sentences & Grammar":
            case "British English Phrases, Sentences & Grammar 2":
                // for english grammar quiz
                ArrayList<String> correctOptions = GrammarQuizUtils.getCorrectAnswer(this);
                if (correctOptions == null || correctOptions.isEmpty()) {
                    return sentenceContent;
                } else {
                    return correctOptions.get(0);
                }
        }

        // Overwrites the field itself, not just the returned value, so every later read of
        // sentenceContent sees the fixed text.
        if (ExampleTranslations.checkExisted(context, sentenceContent)) {
            sentenceContent = ExampleTranslations.getFixedContent(context, sentenceContent);
        }
        switch (AppConfig.getLanguage()) {
            case "japanese":
                // The kana preference defaults to true, which shows sentenceContent; turning it
                // off shows sentenceContent3.
                return PrefsHelper.getBoolean(context, "pref key japanese kana", true) ? sentenceContent : sentenceContent3;

            default:
                return sentenceContent;
        }
    }


    /**
     * For Japanese this skips the kana preference, so translation lookups always use the main text
     * and never sentenceContent3.
     */
    public String sentenceContentForGettingTranslation(Context context) {
        switch (AppConfig.getLanguage()) {
            case "japanese":
                return sentenceContent;
            default:
                return sentenceContent(context);

        }
    }

    public String getBuildInMustHaveNativeScript(Context context) {
        return TranslationUtil.getSentenceTranslationAllCase(context, this, null);
    }

    /**
     * Appends the learning word note on a new line when there is one. "Hi." with the note "hi -
     * hello" gives "Hi.\nhi - hello".
     */
    public String getSentenceForTranslate() {
        switch (AppConfig.getLanguage()) {
            case "chinese (unused)":
                return sentenceContent3;
            default:
                String note = subDataInGeneral.learningWordInfoToShowInPlayList;
                return sentenceContent + (note != null ? ("\n" + note) : "");

        }
    }

    public String getWordAndMeaningText() {
        // Returns "" when either the WordCard or its note is null, so callers can concatenate the
        // result directly.
        if (subDataInGeneral == null) {
            return "";
        }

        return (subDataInGeneral.learningWordInfoToShowInPlayList != null) ? subDataInGeneral.learningWordInfoToShowInPlayList : "";
    }

    public String getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(Context context) {
        switch (AppConfig.getLanguage()) {
            // For these two packages the quiz shows the phrase itself (the WordCard word), not the
            // example sentence.
            case "Business English Phrasal Verbs":
            case "english idioms":
                return subDataInGeneral.word;

            default:
                return getSentence(context);
        }
    }

    /**
     * Assumes sentenceContent is non-null; the other contents are skipped when they are null. The
     * replacement order matters: "&quot; &quot;" and "&quot;&quot;" must become a space before
     * lone "&quot;" is removed, or adjacent quotes would join the words with no space.
     */
    public void selfFixInvalidData() {
        //cleaning data
        sentenceContent = sentenceContent.replaceAll(" \\.", ".");
        sentenceContent = sentenceContent.replaceAll("&nbsp;", " ");
        sentenceContent = sentenceContent.replaceAll("&quot; &quot;", " ");
        sentenceContent = sentenceContent.replaceAll("&quot;&quot;", " ");
        sentenceContent = sentenceContent.replaceAll("&quot;", "");

        // Each optional variant gets the same five replacements in the same order, so " ."
        // collapses too: "Hi ." becomes "Hi.".
        if (sentenceContent2 != null) {
            sentenceContent2 = sentenceContent2.replaceAll(" \\.", ".");
            sentenceContent2 = sentenceContent2.replaceAll("&nbsp;", " ");
            sentenceContent2 = sentenceContent2.replaceAll("&quot; &quot;", " ");
            sentenceContent2 = sentenceContent2.replaceAll("&quot;&quot;", " ");
            sentenceContent2 = sentenceContent2.replaceAll("&quot;", "");
        }

        if (sentenceContent3 != null) {
            sentenceContent3 = sentenceContent3.replaceAll(" \\.", ".");
            sentenceContent3 = sentenceContent3.replaceAll("&nbsp;", " ");
            sentenceContent3 = sentenceContent3.replaceAll("&quot; &quot;", " ");
            sentenceContent3 = sentenceContent3.replaceAll("&quot;&quot;", " ");
            sentenceContent3 = sentenceContent3.replaceAll("&quot;", "");
        }

        if (sentenceContent4 != null) {
            sentenceContent4 = sentenceContent4.replaceAll(" \\.", ".");
            sentenceContent4 = sentenceContent4.replaceAll("&nbsp;", " ");
            sentenceContent4 = sentenceContent4.replaceAll("&quot; &quot;", " ");
            sentenceContent4 = sentenceContent4.replaceAll("&quot;&quot;", " ");
            sentenceContent4 = sentenceContent4.replaceAll("&quot;", "");
        }
    }

    public String getSentenceInShowMainSentenceAskSelectCorrectTranslation(Context context) {
        switch (AppConfig.getLanguage()) {
            case "chinese":
            case "Cantonese Sentences In Use":
            case "Learn Chinese for Beginner HSK1":
            case "Learn Chinese for Beginner HSK2":
            case "Learn Chinese for Beginner HSK3":
            case "Learn Chinese for Beginner HSK4":
            case "Learn Chinese for Beginner HSK5":
            case "Learn Chinese for Beginner HSK6":

                // With IPA on, the Chinese-family packages show IpaHelper output. With it off they
                // show the raw field and skip the processing in sentenceContent(context).
                if (AppUtils.isIpaEnabled(context)) {
                    return IpaHelper.getIPA(context, this);
                } else {
                    return sentenceContent;
                }
            default:
                return sentenceContent(context);

        }


    }

    public String getSentenceInfo(Context context) {
        // Builds a readable summary: the non-null text variants one per line, then the listening
        // count from SentenceProgress with type 1, then both sound names. A null sound prints as
        // "null".
        return "" + sentenceContent + (sentenceContent2 != null ? ("\n" + sentenceContent2) : "") + (sentenceContent3 != null ? ("\n" + sentenceContent3) : "") + "\n\nNumber of listening: " + SentenceProgress.getTrackingCountOfSentence(context, this, 1) + "\nSound: " + sound + ", " + sound2;
    }


    public String getSentenceSpecificID() {
        // The two 2000-sentence collections use tempSentenceIDForUse as text, so 42 gives "42".
        // Every other collection shares smartOptionSentenceCode.
        switch (extraSentenceCollectionCode) {
            case "2000 Commonly Used Sentences":
            case "English Sentence Master Default 2000 Sentences":
                return "" + tempSentenceIDForUse;
            default:
                return smartOptionSentenceCode;
        }
    }


    public String getSentenceScriptUseInSmartOptionFeature(Context context, String script) {
        // "pr" asks for pronunciation, "en" for the second-language translation and "nv" for the
        // native text. Any other code returns null.
        switch (script) {
            case "pr":

                // The pronunciation variants from getSentenceWhichIsPronunciation start with "\n",
                // and this strips every newline, including that one.
                return getSentenceWhichIsPronunciation(context).replaceAll("\n", "");
            case "en":
                //get translation which is a second language

                return getSentenceWhichIsTheSecondLanguage(context);

            case "nv":

                switch (AppConfig.getLanguage()) {
                    case "english phrasal verbs":
                        return subDataInGeneral.word;
                    default:
                        return sentenceContent;
                }
        }


        return null;
    }

    public String getCollectionTranslation(Context context, String collectionCode, String targetLanguage) {
        // Any exception during a lookup falls back to the untranslated sentenceContent, so callers
        // get text rather than a crash.
        try {


            switch (collectionCode) {
                case "English Sentence Master Default 2000 Sentences":
                    // This case calls TranslationUtil even when sentenceContent_translation is
                    // set, unlike every other case here.
                    return TranslationUtil.getSentenceTranslation(context, sentenceContentForGettingTranslation(context), targetLanguage);


                case "English Common Expressions 1": {

                    return sentenceContent_translation != null
                            ? sentenceContent_translation
                            : ExpressionRepository.getTranslation(
                            context,
                            sentenceContentForGettingTranslation(context)
                            , targetLanguage
                    );

                }
                case "English Common Expressions 2": {

                    return sentenceContent_translation != null
                            ? sentenceContent_translation
                            : ExpressoSentences.translate(context,
                            sentenceContentForGettingTranslation(context)
                            , targetLanguage
                    );

                }
                case "English Common Sentence Pattern": {

                    return sentenceContent_translation != null
                            ? sentenceContent_translation
                            : SentenceHelper.translate(
                            context,
                            sentenceContentForGettingTranslation(context)
                            , targetLanguage
                    );

                }

                // The case label ends with a space and must match the collection code exactly.
                // With no stored translation this returns "".
                case "Your created sentences/phrases ":
                    return sentenceContent_translation != null
                            ? sentenceContent_translation
                            : "";//not support translation now
                case "2000 Commonly Used Sentences":
                    return sentenceContent_translation != null
                            ? sentenceContent_translation
                            : CommonSentences.translate(
                            context,
                            sentenceContentForGettingTranslation(context),
                            targetLanguage
                    );

                default: {

                    return sentenceContent_translation != null
                            ? sentenceContent_translation
                            : TranslationProvider.translate(
                            context,
                            sentenceContentForGettingTranslation(context),
                            targetLanguage
                    );
                }

            }

        } catch (Exception ex) {
            return sentenceContent;
        }

    }

    public String getSentenceWhichIsTheSecondLanguage(Context context) {
        AppPinGuard.pinThis("sentence translation feature: Place to add more language");
        switch (AppConfig.getLanguage()) {
            case "chinese (unused)":
            case "Chinese 150 Basic Words Hanzi Practice":
                break;

        }

        // Order of preference: a non-empty stored translation; then, if the app offers sentence
        // translation, either "" (native translation not supported) or the collection lookup in
        // the user's selected native language; otherwise sentenceContent2, which may be null.
        if (sentenceContent_translation != null && !sentenceContent_translation.isEmpty()) {
            return sentenceContent_translation;
        }

        if (TranslationUtil.checkIfAppHasThisSentenceTranslationFeature(context)) {
            if (!TranslationUtil.checkIfSupportSentenceNativeTranslation(context)) {
                return "";//not support now
            }

            return getCollectionTranslation(context, extraSentenceCollectionCode, TranslationUtil.getSelectedNativeLanguage(context));
        }


        return sentenceContent2;
    }


    public String getLearningWordDefinitionShowInQuizResultPage() {

        // A single replaceAll pass does not collapse runs of three or more newlines fully:
        // "a\n\n\nb" becomes "a\n\nb".
        String noteA = subDataInGeneral.learningWordInfoToShowInPlayList;

        if (noteA != null) {
            noteA = noteA.replaceAll("\n\n", "\n");
        } else {
            noteA = "";
        }
        return noteA;
    }


    public String getSampleSentenceTextWithMainWordHiddenAsBlank(Context context) {
        // Throws if subDataInGeneral.word is null and no words array or phrase list applies,
        // because the lookup below trims that word.
        String word = this.getWordWillBeUsedInSelectCharToFillInSentenceQuiz().stringToBeSplited.substring(0);
        String[] split = AppUtils.splitAroundBlank(this, word);
        // Only the first two pieces are used, with a missing piece treated as "", and
        // BlankIndexer's placeholder goes between them.
        return ((split.length > 0) ? split[0] : "")
                + BlankIndexer.makeBlankPlaceholder(word, "")
                + ((( split.length > 1) ? split[1] : ""));
    }

    public String getSentenceWhichIsPronunciation(Context context) {

        switch (AppConfig.getLanguage()) {
            case "chinese (unused)":
            case "chinese":
                // Chinese and Korean keep their romanised form in sentenceContent3 and Hindi keeps
                // it in sentenceContent2. Each is shown with a leading "\n", and IpaHelper is used
                // when the field is null or empty.
                return sentenceContent3 == null || sentenceContent3.isEmpty() ? (IpaHelper.getIPA(context, this)) : "\n" + sentenceContent3;


            case "korean":
                return sentenceContent3 == null || sentenceContent3.isEmpty() ? (IpaHelper.getIPA(context, this)) : "\n" + sentenceContent3;

            case "hindi":
                return sentenceContent2 == null || sentenceContent2.isEmpty() ? (IpaHelper.getIPA(context, this)) : "\n" + sentenceContent2;
            default:
                return IpaHelper.getIPA(context, this);
        }

    }


    public Sentence(String sentenceContent, int lessonID, int sentenceID) {
        this.sentenceContent = sentenceContent;

        this.lessonID = lessonID;
        this.sentenceID = sentenceID;
        sound = "sentence_" + lessonID + "_" + sentenceID;
    }

    public Sentence(String sentenceContent, int lessonID, int sentenceID, String topic) {
        this.sentenceContent = sentenceContent;

        this.lessonID = lessonID;
        this.sentenceID = sentenceID;
        this.topic = topic;
        sound = "sentence_" + lessonID + "_" + sentenceID;
    }

    /**
     * Strips markup from all three variants, keeps the audio window start/end and tags the
     * sentence with the default 2000-sentence collection.
     */
    public Sentence(String sentenceContent, String sentenceContent2, String sentenceContent3, int lessonID, double start, double end) {
        this.sentenceContent = removeUnExpectedChar(sentenceContent);
        this.sentenceContent2 = removeUnExpectedChar(sentenceContent2);
        this.sentenceContent3 = removeUnExpectedChar(sentenceContent3);

        this.lessonID = lessonID;
        this.start = start;
        this.end = end;
        this.collection = "English Sentence Master Default 2000 Sentences";
    }

    /**
     * Removes only these four literal tags and passes null through, so "<div>Hi<br /></div>"
     * becomes "Hi".
     */
    private String removeUnExpectedChar(String s) {
        if (s == null) {
            return null;
        }

        return s.replaceAll("<br />", "")
                .replaceAll("<b>", "")
                .replaceAll("<div>", "")
                .replaceAll("</div>", "");
    }

    /**
     * Only the text and lessonID are set here; start, end, collection and sound keep their field
     * defaults.
     */
    public Sentence(Context context, String sentenceContent, String sentenceContent2, String sentenceContent3, int lessonID, double start, double end) {
        this.sentenceContent = removeUnExpectedChar(sentenceContent);
        this.sentenceContent2 = removeUnExpectedChar(sentenceContent2);
        this.sentenceContent3 = removeUnExpectedChar(sentenceContent3);
        this.lessonID = lessonID;
    }


    /**
     * Needs a learning word that can be found in the sentence and that AppUtils.splitWords breaks
     * into more than one unit.
     */
    public boolean checkSentenceCanBeUsedInSelectCharToFillSentenceQuiz(Context context) {

        if (subDataInGeneral.word == null) {
            return false;
        }


        String splittedWord = getWordWillBeUsedInSelectCharToFillInSentenceQuiz().stringToBeSplited;


        return splittedWord != null && !splittedWord.isEmpty() && AppUtils.splitWords(context, splittedWord).length > 1;//2letter can't make characters for the quiz

    }

    /**
     * Same lookup as above but without the length requirement, so any match counts.
     */
    public boolean checkSentenceCanContainTheLearningWord(Context context) {

        if (subDataInGeneral.word == null) {
            return false;
        }


        String splittedWord = getWordWillBeUsedInSelectCharToFillInSentenceQuiz().stringToBeSplited;


        return splittedWord != null && !splittedWord.isEmpty();

    }

    /**
     * Resolution order when the words array is null or empty: a multi-word phrase (the stored
     * list, or the word split on spaces) is returned tagged "phrase" without searching the
     * sentence; otherwise the trimmed word is searched for. When the array has entries, the first
     * one found in the sentence wins. If none is found, the result is an empty SplitText.
     */
    public SplitText getWordWillBeUsedInSelectCharToFillInSentenceQuiz() {
        String[] wordArr = subDataInGeneral.words;
        if (wordArr == null || wordArr.length == 0) {
            if (!getWordsOfIdiomOrPhrase().isEmpty()) {
                return new SplitText(subDataInGeneral.word, SentenceArrays.listAsArray(getWordsOfIdiomOrPhrase()), "phrase");
            }

            // Needs subDataInGeneral.word to be non-null here; the two check methods above test
            // for that first.
            return getWordWillBeUsedInSelectCharToFillInSentenceQuiz(sentenceContent, subDataInGeneral.word.trim());


        } else {
            for (String aWord : wordArr) {
                SplitText splitText = getWordWillBeUsedInSelectCharToFillInSentenceQuiz(sentenceContent, aWord.trim());
                String splittedWord = splitText.stringToBeSplited;
                if (!splittedWord.isEmpty()) {
                    return splitText;
                }

            }

            return new SplitText("", new String[]{});
        }


    }

    /**
     * Four forms are tried in order: exact, first letter uppercased, trailing "y" turned into "i",
     * and uppercased with "y" turned into "i". For "study" the forms are "study", "Study", "studi"
     * and "Studi", so "studies" in the sentence matches the third form and the text is split
     * around "studi".
     */
    public SplitText getWordWillBeUsedInSelectCharToFillInSentenceQuiz(String sentence, String word) {
        String aWord = word;
        String aWordUp = StringUtils.uppercaseFirstLetterAndIgnoreTheRest(word);

        if (aWord.endsWith("y")) {
            aWord = aWord.substring(0, aWord.length() - 1);
            aWord += "i";
        }

        String aWordUpVariant = aWordUp;
        if (aWordUpVariant.endsWith("y")) {
            aWordUpVariant = aWordUpVariant.substring(0, aWordUpVariant.length() - 1);
            aWordUpVariant += "i";
        }

        try {
            if (sentence.contains(word)) {
                return new SplitText(word, sentence.split(word));
            } else if (sentence.contains(aWordUp)) {
                return new SplitText(aWordUp, sentence.split(aWordUp));
            } else if (sentence.contains(aWord)) {
                return new SplitText(aWord, sentence.split(aWord));
            } else if (sentence.contains(aWordUpVariant)) {
                return new SplitText(aWordUpVariant, sentence.split(aWordUpVariant));

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return new SplitText("", new String[]{});

    }


    // index picks the irregular example sentence: 0 = v1, 1 = v2, 2 = v3
    public SplitText getWordWillBeUsedInSelectCharToFillInSentenceQuiz_EnglishIrregularQuiz(int index) {
        // index must be 0, 1 or 2; anything else throws ArrayIndexOutOfBoundsException. The
        // selected example sentence must be non-null for the search below.
        String exampleSentence = new String[]{subDataInGeneral.irregularExampleSentenceV1, subDataInGeneral.irregularExampleSentenceV2, subDataInGeneral.irregularExampleSentenceV3}[index];

        DebugLog.d("MANU", exampleSentence);
        String[] wordArr = subDataInGeneral.words;
        // Same candidate order as the main lookup, except there is no phrase branch, so multi-word
        // entries are searched for as they are.
        if (wordArr == null || wordArr.length == 0) {
            return getWordWillBeUsedInSelectCharToFillInSentenceQuiz(exampleSentence, subDataInGeneral.word.trim());
        } else {
            for (String aW : wordArr) {
                SplitText splitText = getWordWillBeUsedInSelectCharToFillInSentenceQuiz(exampleSentence, aW.trim());
                String splittedWord = splitText.stringToBeSplited;
                if (!splittedWord.isEmpty()) {
                    DebugLog.d("MANU", splittedWord);
                    return splitText;
                }


            }

            return new SplitText("", new String[]{});
        }


    }

    public String getKeyIDUseToSaveTrackingInfo() {

        // Progress is keyed by the raw text, so two sentences with identical content share one
        // tracking record.
        return sentenceContent;
    }
    public String getSentence(Context context) {

        switch (AppConfig.getLanguage()) {
            case "english":
                return sentenceContent(context);
            case "japanese":
                // sentenceContent(context) applies the same kana check again, so with kana on this
                // returns the fixed main text.
                return PrefsHelper.getBoolean(context, "pref key japanese kana", true) ? sentenceContent(context) : sentenceContent3;
            case "hindi":
                // With IPA on, Hindi shows its romanised variant sentenceContent2 and does not
                // call IpaHelper.
                return AppUtils.isIpaEnabled(context) ? sentenceContent2 : sentenceContent(context);
            case "chinese":
            case "chinese (unused)":
            case "Cantonese Sentences In Use":
            case "Learn Chinese for Beginner HSK1":
            case "Learn Chinese for Beginner HSK2":
            case "Learn Chinese for Beginner HSK3":
            case "Learn Chinese for Beginner HSK4":
            case "Learn Chinese for Beginner HSK5":
            case "Learn Chinese for Beginner HSK6":
            case "korean":
                if (AppUtils.isIpaEnabled(context)) {
                    return IpaHelper.getIPA(context,this);
                } else {
                    return sentenceContent(context);
                }

            default:
                return sentenceContent(context);
        }

    }

    /**
     * Sets tempSentenceIDForUse, not sentenceID. That value keys custom notes and the
     * 2000-collection ID.
     */
    public void setSentenceID(int id) {
        this.tempSentenceIDForUse = id;
    }

    public void setStandardID(Context context, String prefixStandardId, int id) {
        // A prefix of "english_default_package_" with id 12 gives "english_default_package_12".
        this.sentenceStandardID = prefixStandardId + id;
    }

    public void setSound(String content) {
        this.sound = content;
    }

    public static String getPrefixStandardId(Context context) {
        // Lowercases the language name, so "Korean" would give "korean_default_package_".
        return AppConfig.getLanguage().toLowerCase() + "_default_package_";
    }

    public static final Creator<Sentence> CREATOR = new Creator<Sentence>() {
        @Override
        public Sentence createFromParcel(Parcel in) {
            return new Sentence(in);
        }

        @Override
        public Sentence[] newArray(int size) {
            return new Sentence[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean checkSentenceHasCustomNoted(Context context) {
        // Notes are keyed by tempSentenceIDForUse as text. A note that is only whitespace counts
        // as no note.
        String noted = CustomDefinitionHelper.getCreatedDef(context, this, "" + tempSentenceIDForUse);
        return noted != null && !noted.trim().isEmpty();
    }

    public boolean checkSentenceHasCustomLongNoted(Context context) {
        String noted = CustomDefinitionHelper.getCreatedDefLong(context, this, "" + tempSentenceIDForUse);
        return noted != null && !noted.trim().isEmpty();
    }

    public String getCustomNote(Context context) {
        return CustomDefinitionHelper.getCreatedDef(context, this, "" + tempSentenceIDForUse);
    }


    public String getCustomLongNote(Context context) {
        return CustomDefinitionHelper.getCreatedDefLong(context, this, "" + tempSentenceIDForUse);
    }


    public String getSentenceWhichIsAsATranslationRoleToShow(Context context) {
        String translation = getSentenceWhichIsTheSecondLanguage(context);
        String customMeaning = getCustomNote(context);

        // Missing or blank translations become "" so the custom note can be appended without a
        // "null" prefix.
        if (translation == null || translation.trim().isEmpty()) {
            translation = "";
        }

        if (customMeaning != null && !customMeaning.trim().isEmpty()) {

            // The note goes on a new line: "Xin chào" with the note "greeting" gives "Xin
            // chào\ngreeting". An empty translation leaves a leading "\n".
            translation = translation + "\n" + customMeaning;

        }

        return translation;
    }

    public ArrayList<String> getWords() {
        String[] split = null;
        switch (AppConfig.getLanguage()) {
            case "english":
                // Splits on single spaces, so "a  b" yields an empty middle token. That token
                // still passes through removeAllMark and lowercasing.
                split = sentenceContent.split(" ");


                break;
            default:
                split = sentenceContent.split(" ");
        }


        ArrayList<String> arr = new ArrayList<>();

        for (String w : split) {
            w = WordFormUtils.removeAllMark(w).toLowerCase();
            arr.add(w);
        }

        return arr;
    }

    /**
     * Builds a new list on each call, so callers may modify the result. A null or single-word
     * learning word gives an empty list.
     */
    public ArrayList<String> getWordsOfIdiomOrPhrase() {
        ArrayList<String> arr = new ArrayList<>();
        if (wordsOfIdiomOrPhrase != null) {
            arr.addAll(wordsOfIdiomOrPhrase);
        } else if (subDataInGeneral != null) {
            if (subDataInGeneral.word != null && subDataInGeneral.word.split(" ").length > 1) {
                Collections.addAll(arr, subDataInGeneral.word.split(" "));
            }

        }

        return arr;
    }

    public SpannableString textHasWordHighlightedToShowOnList(Context context, int color) {

        // Highlights spans of the raw field, not of the language-specific text from
        // sentenceContent(context).
        return SentenceHighlighter.getSentenceWithHighlightPartBasedOnPositionArr(context, this.sentenceContent, highlightPositions, color);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 26 values, and their order must match the Parcel constructor exactly. Fields not
        // written here, such as highlightPositions, seriesCode and the audio folder names, come
        // back as their declared defaults.
        dest.writeString(sentenceContent);
        dest.writeString(sentenceContent2);
        dest.writeString(sentenceContent3);
        dest.writeString(sentenceContent4);

        dest.writeInt(lessonID);
        dest.writeInt(sentenceID);
        dest.writeDouble(start);
        dest.writeDouble(end);
        dest.writeString(sound);
        dest.writeInt(tempSentenceIDForUse);
        dest.writeParcelable(subDataInGeneral, flags);
        dest.writeString(img);
        dest.writeString(sound2);
        dest.writeString(subInfoWhichIsHtmlInGeneralShowAsANote);
        dest.writeString(sentenceTextThatHiddenLearningWordToUseInQuiz);
        dest.writeString(topic);
        dest.writeString(sentenceContent_translation);
        dest.writeString(sentenceContent2_translation);
        dest.writeString(sentenceContent3_translation);
        dest.writeString(customLessonOrGroupDividedBy10Item);
        dest.writeString(topicTrans);

        dest.writeString(sentenceIPA);
        dest.writeString(extraSentenceCollectionCode);
        dest.writeString(smartOptionSentenceCode);

        dest.writeString(sentenceStandardID);
        dest.writeString(tempTopic);
    }

    protected Sentence(Parcel in) {
        // Reads in the same order as writeToParcel. Adding a field means inserting it at the same
        // position in both methods, or every later value shifts.
        sentenceContent = in.readString();
        sentenceContent2 = in.readString();
        sentenceContent3 = in.readString();
        sentenceContent4 = in.readString();
        lessonID = in.readInt();
        sentenceID = in.readInt();
        start = in.readDouble();
        end = in.readDouble();
        sound = in.readString();
        tempSentenceIDForUse = in.readInt();
        // Replaces the WordCard created by the field initializer with the one read from the
        // parcel.
        subDataInGeneral = in.readParcelable(WordCard.class.getClassLoader());
        img = in.readString();
        sound2 = in.readString();
        subInfoWhichIsHtmlInGeneralShowAsANote = in.readString();
        sentenceTextThatHiddenLearningWordToUseInQuiz = in.readString();
        topic = in.readString();
        sentenceContent_translation = in.readString();
        sentenceContent2_translation = in.readString();
        sentenceContent3_translation = in.readString();
        customLessonOrGroupDividedBy10Item = in.readString();
        topicTrans = in.readString();
        sentenceIPA = in.readString();
        extraSentenceCollectionCode = in.readString();
        smartOptionSentenceCode = in.readString();

        sentenceStandardID = in.readString();
        tempTopic = in.readString();
    }


}
