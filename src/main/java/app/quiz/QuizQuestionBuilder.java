/*
 * Turns one study sentence into a quiz question and checks typed or spoken answers against
 * expected text. iniSentencesListForQuestion resolves the question kind, reports it, and loads the
 * filtered sentence list twice, one load after the other, shuffling each result for its own
 * listener. showQuestion picks a sentence in one of three ways: the one passed in, one chosen by
 * the next-sentence helper, or a random one. It then formats the text and switches on the kind
 * string to gather words, characters or options for one QuestionBuildHelper method. Kinds whose
 * options load asynchronously call showQuestion again with the same kind when no options come
 * back. actionCompareStringToCheckAnswer normalises both strings, cuts trailing sentence marks in
 * a fixed order, and compares them ignoring case.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;

import app.lesson.data.AppUtils;
import app.callback.ActionCallback;
import app.study.lang.core.listener.AsyncTaskListener;
import app.study.lang.core.listener.OptionsCallback;
import app.listener.SentenceListCallback;
import app.study.lang.core.listener.StringArrayCallback;
import app.content.model.QuizOption;
import app.content.model.Sentence;
import app.content.model.WordCard;
import app.blank.model.WordBlankSpec;
import app.blank.index.BlankIndexer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Keeps no fields: every method is static and works only from its arguments plus the stored
 * settings and configuration it reads.
 */
public class QuizQuestionBuilder {

    /**
     * Compares a spoken or typed answer with the expected text after normalising both; only the
     * case-insensitive equality decides the result, and the editDistance score is computed just for
     * the log line.
     */
    static boolean actionCompareStringToCheckAnswer(final String textRecording, final String textCorrectAnswer) {
        // Both inputs pass through the same two StringUtils steps before any punctuation is cut,
        // so whatever those steps change applies equally to the answer and the expected text;
        // their results must be non-null, because endsWith is called on them below.
        String editedRecording = StringUtils.editTextALittleBitToCompare(textRecording);
        String editedCorrectAnswer = StringUtils.editTextALittleBitToCompare(textCorrectAnswer);


        String actualAnswerProcessed = StringUtils.lowercaseFirstLetterAndIgnoreTheRest(editedRecording);
        String correctAnswerProcessed = StringUtils.lowercaseFirstLetterAndIgnoreTheRest(editedCorrectAnswer);

        // A final "?" or "!" is cut from each side that ends with one.
        if (actualAnswerProcessed.endsWith("?") || actualAnswerProcessed.endsWith("!")) {
            actualAnswerProcessed = actualAnswerProcessed.substring(0, actualAnswerProcessed.length() - 1).trim();
        }
        if (correctAnswerProcessed.endsWith("?") || correctAnswerProcessed.endsWith("!")) {
            correctAnswerProcessed = correctAnswerProcessed.substring(0, correctAnswerProcessed.length() - 1).trim();
        }


        // A trailing full stop is optional for the user: it is dropped from each side on its own,
        // so "Hello." matches "Hello" and "Hello" matches "Hello.".
        if (actualAnswerProcessed.endsWith(".")) {
            actualAnswerProcessed = actualAnswerProcessed.substring(0, actualAnswerProcessed.length() - 1).trim();
        }
        if (correctAnswerProcessed.endsWith(".")) {
            correctAnswerProcessed = correctAnswerProcessed.substring(0, correctAnswerProcessed.length() - 1).trim();
        }

        // The full-width full stop gets its own pass. Each pass strips at most one character, and
        // the passes run in a fixed order, so only marks met in that order come off: for "Hello!."
        // the ASCII "!" test fails, the "." is cut, and "Hello!" is compared as it stands.
        if (actualAnswerProcessed.endsWith("。")) {
            actualAnswerProcessed = actualAnswerProcessed.substring(0, actualAnswerProcessed.length() - 1).trim();
        }
        if (correctAnswerProcessed.endsWith("。")) {
            correctAnswerProcessed = correctAnswerProcessed.substring(0, correctAnswerProcessed.length() - 1).trim();
        }

        // Full-width question and exclamation marks come last, after both stop passes: "你好？。"
        // first loses the "。" on the pass above and then the "？" here, ending as "你好", while the
        // reverse order "你好。？" keeps its "。".
        if (actualAnswerProcessed.endsWith("？") || actualAnswerProcessed.endsWith("！")) {
            actualAnswerProcessed = actualAnswerProcessed.substring(0, actualAnswerProcessed.length() - 1).trim();
        }
        if (correctAnswerProcessed.endsWith("？") || correctAnswerProcessed.endsWith("！")) {
            correctAnswerProcessed = correctAnswerProcessed.substring(0, correctAnswerProcessed.length() - 1).trim();
        }

        int result = StringMatcher.editDistance(actualAnswerProcessed, correctAnswerProcessed);
        // Both sides are trimmed once more and compared ignoring case, so a difference only in
        // letter case never fails the answer; an empty answer matches only an expected text that
        // is also empty after the cuts.
        boolean matched = actualAnswerProcessed.trim().equalsIgnoreCase(correctAnswerProcessed.trim());

        DebugLog.d("actionCheck", actualAnswerProcessed + ", " + correctAnswerProcessed + ", " + result + ", " + matched);

        return matched;
    }


    /**
     * Returns false for any kind whose name contains "Group" and true otherwise; the test is
     * case-sensitive, and a null kind throws NullPointerException.
     */
    private static boolean checkIfNeedContinueToLoadData(String questionKind) {
        return !questionKind.contains("Group");
    }




    /**
     * Loads sentences for the resolved kind in two chained background requests. The second request
     * starts only inside the first one's callback, so sentenceListListener receives its list
     * before sentenceListListener2. Either listener may be null and is then skipped.
     */
    public static void iniSentencesListForQuestion(final Context context, final ArrayList<Sentence> unfilteredSentences,
                                                   String questionKindStaredKey, final String group, String passIn, final QuestionKindListener questionKindListener, final SentenceListCallback sentenceListListener,
                                                   final SentenceListCallback sentenceListListener2) {
        // An explicit passIn wins; only when it is null is the kind read from storage under
        // questionKindStaredKey.
        final String questionKind = passIn == null ? QuestionKindStore.getSavedQuestionKind(context, questionKindStaredKey) : passIn;

        if (questionKindListener != null) {
            questionKindListener.takeAction(questionKind);
        }

        // The kind is mapped to a filter value once and reused by both loads, so both lists are
        // filtered the same way and for the same group.
        final String finalFilterByQuestionKind = QuestionKindStore.getFilterEnumByQuestionKind(questionKind);

        // The first load passes AppUtils.getSentenceLoadOption() as its last argument while the
        // nested load passes null, so the two lists can be gathered with different options.
        SentenceRepository.getSentencesInBackground(context, false, unfilteredSentences, finalFilterByQuestionKind, group, new SentenceListCallback() {
            @Override
            public void takeAction(List<Sentence> propertyList) {


                // Collections.shuffle reorders the given list in place, so the listener gets the
                // sentences in a new random order on each call.
                Collections.shuffle(propertyList);


                if (sentenceListListener != null)
                    sentenceListListener.takeAction(propertyList);


                // Started only after sentenceListListener has returned; if that listener throws,
                // this second load is never started, because nothing around it catches the
                // exception.
                SentenceRepository.getSentencesInBackground(context, false, unfilteredSentences, finalFilterByQuestionKind, group, new SentenceListCallback() {
                    @Override
                    public void takeAction(List<Sentence> sentenceList) {
                        Collections.shuffle(sentenceList);

                        // Only the second listener is wrapped: an exception it throws is printed
                        // and swallowed here.
                        try {

                            if (sentenceListListener2 != null)
                                sentenceListListener2.takeAction(sentenceList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, null);
            }
        }, AppUtils.getSentenceLoadOption());

    }


    /**
     * Builds and shows one question. The sentence comes from sentenceUsedForQuizBuild when it is
     * given, otherwise from the next-sentence helper, otherwise from a random index into
     * sentences. The helper path can end the session instead of showing anything. The kind string
     * then picks which QuestionBuildHelper method receives the prepared words, characters or
     * options.
     */
    public static void showQuestion(final String passIn, final String questionKindStaredKey,
                                    final Context context, final WeakReference<Activity> weakActivityReference,
                                    final NextSentenceSelector.NextSentenceHelper helperToDefineTheNextSentence,
                                    final int currentGroupPosition,
                                    Sentence sentenceUsedForQuizBuild,
                                    final ArrayList<Sentence> sentences,
                                    final QuestionBuildHelper questionBuildSentenceHelper,
                                    final ActionCallback customActionListener,
                                    final AsyncTaskListener customAsyncTaskListener) {
        // sentences must not be null: this log line reads its size before any other check, even
        // when a sentence is passed in.
        DebugLog.d("questionKind", "showQuestion " + passIn + ", sentence's size: " + sentences.size());

        final Sentence sentence;

        final int realItsLesson;
        final String questionKind;

        if (sentenceUsedForQuizBuild!=null){
            sentence = sentenceUsedForQuizBuild;
        } else {
            if (helperToDefineTheNextSentence != null) {
                // With an empty or null list the finish listener is told and the method returns;
                // if no finish listener is set, the code goes on to calculateNextSentence with
                // that list.
                if (sentences == null || sentences.isEmpty()){
                    if (helperToDefineTheNextSentence.onFinishEventListener != null){
                        helperToDefineTheNextSentence.onFinishEventListener.action(true);
                        return;
                    }
                }

                // The helper receives itself as an argument along with the list. Its result
                // carries the sentence, a progress value that is published when a listener is set,
                // and a canFinish flag.
                NextSentenceSelector.NextSentenceResult result = helperToDefineTheNextSentence.calculateNextSentence(context, helperToDefineTheNextSentence, sentences);
                sentence = result.sentence;
                int progress = result.progress;
                if (helperToDefineTheNextSentence.onPublishProgress!=null){ helperToDefineTheNextSentence.onPublishProgress.updateProgress(progress); }
                // canFinish ends the quiz only when a finish listener exists; without one, the
                // question for result.sentence is still built.
                if (result.canFinish && helperToDefineTheNextSentence.onFinishEventListener!=null){
                    helperToDefineTheNextSentence.onFinishEventListener.action(true);
                    return;
                }
            } else {
                // Without a helper, the index comes from RandomUtil for the list size, so repeated
                // calls may pick the same sentence.
                final int index = RandomUtil.getNextIntForSentenceID(sentences.size());
                sentence = sentences.get(index);
            }
        }


        // mainContent is the trimmed sentence text after StringUtils.removeAllBraceletChar, and
        // aContent is that text after AppUtils.formatSentenceForQuiz; most cases below build from
        // aContent rather than the raw sentence.
        final String mainContent = StringUtils.removeAllBraceletChar(sentence.getSentence(context).trim());

        final String aContent = AppUtils.formatSentenceForQuiz(context, mainContent);
        // series 4 uses the current group position as the lesson
        if (AppConfig.defineSeriesCode(context) != 4) {
            realItsLesson = sentence.lessonID;
        } else {
            realItsLesson = currentGroupPosition;
        }

        // The rebuild kind, when given, replaces the kind stored under the key; this is also how
        // the retry calls keep the same kind.
        questionKind = passIn != null ? passIn : QuestionKindStore.getSavedQuestionKind(context, questionKindStaredKey);
        // Cases match the exact kind strings, including case and punctuation; a kind that is not
        // listed falls to default.
        switch (questionKind) {
            case "Random quiz kind":
                // No question is built for this kind: customActionListener.action(true) is called
                // and the rest is left to it.
                customActionListener.action(true);
                break;
            case "Rearrange words to make a correct sentence/phrase":

                String sentenceToRearrange = aContent;
                // For the two British English grammar packages, the first entry of
                // correctFullSentences replaces aContent as both the text split for rearranging
                // and the expected sentence; an empty list there throws.
                if (AppConfig.getLanguage().equals("British English Phrases, Sentences & Grammar")
                        || AppConfig.getLanguage().equals("British English Phrases, Sentences & Grammar 2")
                ) {
                    sentenceToRearrange = sentence.subDataForGrammarInUsePackage.correctFullSentences.get(0);
                }
                questionBuildSentenceHelper.showQuestionBuildSentenceNewSolution(context, weakActivityReference, "Rearrange words to make a correct sentence/phrase", AppUtils.splitSentenceForRearranging(context, sentenceToRearrange), sentenceToRearrange, sentence, realItsLesson,
                        sentence.sentenceID, TextStyleUtil.makeSpannableString("Arrange words into a correct sentence"), false);

                break;
            case "Fill in words hidden randomly":
                // The sentence is split into words here; which words are hidden is left to
                // showQuestionFillInRandomWord, which also receives the full aContent.
                String[] contentWords = AppUtils.splitIntoWords(context, aContent);
                questionBuildSentenceHelper.showQuestionFillInRandomWord(context, "Fill in words hidden randomly", contentWords, aContent, sentence, realItsLesson,
                        sentence.sentenceID, TextStyleUtil.makeSpannableString(StringTranslator.createTranslate(context, "Fill in words hidden randomly")), true);

                break;

            // Same builder as plain rearranging, but the words come from AppUtils.splitIntoWords
            // on aContent, the title is passed through StringTranslator, and the final flag is
            // true instead of false.
            case "Hear and rearrange words to make a correct sentence/phrase":
                questionBuildSentenceHelper.showQuestionBuildSentenceNewSolution(context, weakActivityReference, "Hear and rearrange words to make a correct sentence/phrase", AppUtils.splitIntoWords(context, aContent), aContent, sentence, realItsLesson,
                        sentence.sentenceID, TextStyleUtil.makeSpannableString(StringTranslator.createTranslate(context, "Hear and rearrange words to make a correct sentence/phrase")), true);

                break;


            case "Select the correct word/phrase": {
                final Sentence flashCardSentence = sentence;
                // qResult, the word meaning, is the source for loadSentenceOptions; the same
                // meaning heads the question, followed on a new line by its phrase translation.
                String qResult = flashCardSentence.subDataInGeneral.wordMeaning;

                final String question = "What's the meaning of: \n" + flashCardSentence.subDataInGeneral.wordMeaning + "\n" + TranslationUtil.getPhraseTranslation(context, flashCardSentence.subDataInGeneral);
                SpannableStringBuilder question2 = null;
                // If the styling call throws, the error is printed and finalQuestion stays null;
                // the helper still receives the plain question string.
                try {
                    question2 = TextStyleUtil.makeSectionOfTextLarger("What's the meaning of: \n" + flashCardSentence.subDataInGeneral.wordMeaning, "\n" + TranslationUtil.getPhraseTranslation(context, flashCardSentence.subDataInGeneral), 0.8f, "");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                final SpannableStringBuilder finalQuestion = question2;
                final String finalStyle = questionKind;
                // Options arrive through a callback, so this case leaves the switch before they
                // exist; the question is shown later from inside returnValue.
                AppUtils.loadSentenceOptions(context, flashCardSentence, qResult, sentences, customAsyncTaskListener, new OptionsCallback() {
                    @Override
                    public void returnValue(QuizOption[] quizOptions) {
                        // A non-null result must hold at least one option, since entry 0 is read
                        // without a check; only that first option's text and sentence are passed
                        // on.
                        if (quizOptions != null) {

                            List<QuizOption> quizOptions3 = new ArrayList<>(Arrays.asList(quizOptions));


                            questionBuildSentenceHelper.showQuestionSelectCorrectOptionInTwoOptions(finalStyle, flashCardSentence, question, finalQuestion, flashCardSentence.subDataInGeneral.word,
                                    quizOptions3.get(0).text, quizOptions3.get(0).sentence, "", false);

                        } else {
                            // With no options, a short "New question" toast is shown and
                            // showQuestion runs again with the same kind and a null sentence, so a
                            // sentence is chosen afresh through the helper or at random; each
                            // further failure repeats this, once per callback.
                            ToastUtils.toast("New question", false, context);

                            showQuestion(finalStyle, questionKindStaredKey, context,  weakActivityReference, helperToDefineTheNextSentence, currentGroupPosition, null, sentences, questionBuildSentenceHelper, customActionListener, customAsyncTaskListener);
                        }
                    }
                });
                break;

            }

            case "Select the correct sentence": {
                String optionSource = aContent;
                // The option source depends on the package: the word for "Business English Phrasal
                // Verbs", the word meaning for "english phrasal verbs", and aContent for any other
                // language.
                switch (AppConfig.getLanguage()) {
                    case "Business English Phrasal Verbs":
                        optionSource = sentence.subDataInGeneral.word;
                        break;
                    case "english phrasal verbs":
                        optionSource = sentence.subDataInGeneral.wordMeaning;
                        break;
                }

                final String firstStyle = questionKind;
                AppUtils.loadSentenceOptions(context, sentence, optionSource, sentences, customAsyncTaskListener, new OptionsCallback() {
                    @Override
                    public void returnValue(QuizOption[] quizOptions) {
                        if (quizOptions != null) {

                            List<QuizOption> quizOptions2 = new ArrayList<>(Arrays.asList(quizOptions));

                            // The prompt is the sentence's translation-role text, and the correct
                            // answer is the content chosen by
                            // getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption;
                            // the title passed is the translated "Select the correct sentence (2)"
                            // label.
                            questionBuildSentenceHelper.showQuestionSelectCorrectOptionInTwoOptions(firstStyle, sentence, sentence.getSentenceWhichIsAsATranslationRoleToShow(context), null, sentence.getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(context),
                                    quizOptions2.get(0).text, quizOptions2.get(0).sentence, StringTranslator.createTranslate(context, "Select the correct sentence (2)"), false);

                        } else {
                            ToastUtils.toast("New question", false, context);
                            showQuestion(firstStyle, questionKindStaredKey, context, weakActivityReference, helperToDefineTheNextSentence, currentGroupPosition, null, sentences, questionBuildSentenceHelper, customActionListener, customAsyncTaskListener);
                        }
                    }
                });
                break;
            }

            case "Select the correct word": {
                final String finalASplitCurrentSentence = aContent;
                final String finalStyle2 = questionKind;

                // Word options are loaded for the phrase as it appears in the sentence, not for
                // subDataInGeneral.word.
                AppUtils.loadWordOptions(context, sentence, sentence.subDataInGeneral.phraseAppearedInSentence, sentences, customAsyncTaskListener, new StringArrayCallback() {
                    @Override
                    public void returnValue(String[] wordOptions) {
                        if (wordOptions != null) {
                            final String finalStudyText = sentence.subDataInGeneral.phraseAppearedInSentence;
                            final String hyphenatedPhrase = finalStudyText.replaceAll(" ", "-");

                            final String replacedString = finalASplitCurrentSentence.replace(finalStudyText, hyphenatedPhrase);

                            questionBuildSentenceHelper.showQuestionSelectLearningWordQuiz(context, finalStyle2, AppUtils.splitIntoWords(context, replacedString), new String[]{hyphenatedPhrase}, wordOptions, finalASplitCurrentSentence, sentence, realItsLesson,
                                    sentence.sentenceID, TextStyleUtil.makeSpannableString("Select the correct option"));
                        } else {
                            ToastUtils.toast("New question", false, context);

                            showQuestion(finalStyle2, questionKindStaredKey, context, weakActivityReference, helperToDefineTheNextSentence, currentGroupPosition, null, sentences, questionBuildSentenceHelper, customActionListener, customAsyncTaskListener);
                        }
                    }
                });


                break;
            }

            case "Select the correct preposition":


                // Each part-of-speech case from here follows one pattern. One SentenceRepository
                // call lists the target words found in aContent, and its PlusSomeOther counterpart
                // supplies the choices. Unlike the cases above, the tokens come from
                // String.split(" "), so punctuation stays attached to its word and a double space
                // yields an empty token.
                String[] prepositions = SentenceRepository.getPrepositionArrayInSentence(context, aContent);
                String[] prepositionChoices = SentenceRepository.getPrepositionArrayInSentencePlusSomeOther(context, aContent);

                questionBuildSentenceHelper.showQuestionFillInPrepArticleBlahBlahNew(context, questionKind, aContent.split(" "), prepositions, prepositionChoices, aContent, sentence, realItsLesson,
                        sentence.sentenceID, TextStyleUtil.makeSpannableString(StringTranslator.createTranslate(context, "Select the correct preposition")));


                break;
            case "Select the proper adjective":

                String[] adjectives = SentenceRepository.getAdjArrayInSentence(context, aContent);

                String[] adjectiveChoices = SentenceRepository.getAdjArrayInSentencePlusSomeOther(context, aContent);

                questionBuildSentenceHelper.showQuestionFillInPrepArticleBlahBlahNew(context, questionKind, aContent.split(" "), adjectives, adjectiveChoices, aContent, sentence, realItsLesson,
                        sentence.sentenceID, TextStyleUtil.makeSpannableString(StringTranslator.createTranslate(context, "Select the proper adjective")));


                break;
            case "Select the proper noun":


                String[] nouns = SentenceRepository.getNounArrayInSentence(context, aContent);

                String[] nounChoices = SentenceRepository.getNounArrayInSentencePlusSomeOther(context, aContent);

                questionBuildSentenceHelper.showQuestionFillInPrepArticleBlahBlahNew(context, questionKind, aContent.split(" "), nouns, nounChoices, aContent, sentence, realItsLesson,
                        sentence.sentenceID, TextStyleUtil.makeSpannableString(StringTranslator.createTranslate(context, "Select the proper noun")));


                break;
            case "Select the proper adverb":
                String[] adverbs = SentenceRepository.getAdverbArrayInSentence(context, aContent);

                String[] adverbChoices = SentenceRepository.getAdverbArrayInSentencePlusSomeOther(context, aContent);

                questionBuildSentenceHelper.showQuestionFillInPrepArticleBlahBlahNew(context, questionKind, aContent.split(" "), adverbs, adverbChoices, aContent, sentence, realItsLesson,
                        sentence.sentenceID, TextStyleUtil.makeSpannableString(StringTranslator.createTranslate(context, "Select the proper adverb")));


                break;
            case "Select the proper verb":


                String[] verbs = SentenceRepository.getVerbArrayInSentence(context, aContent);

                String[] verbChoices = SentenceRepository.getVerbArrayInSentencePlusSomeOther(context, aContent);

                questionBuildSentenceHelper.showQuestionFillInPrepArticleBlahBlahNew(context, questionKind, aContent.split(" "), verbs, verbChoices, aContent, sentence, realItsLesson,
                        sentence.sentenceID, TextStyleUtil.makeSpannableString(StringTranslator.createTranslate(context, "Select the proper verb")));


                break;
            case "Select the correct modal verb":

                // The modal verb, 'be' verb and article cases differ from the verb case only in
                // which SentenceRepository lookups they call and the title they translate.
                String[] modalVerbs = SentenceRepository.getModalVerbArrayInSentence(context, aContent);

                String[] modalVerbChoices = SentenceRepository.getModalVerbArrayInSentencePlusSomeOther(context, aContent);

                questionBuildSentenceHelper.showQuestionFillInPrepArticleBlahBlahNew(context, questionKind, aContent.split(" "), modalVerbs, modalVerbChoices, aContent, sentence, realItsLesson,
                        sentence.sentenceID, TextStyleUtil.makeSpannableString(StringTranslator.createTranslate(context, "Select the correct modal verb")));


                break;

            case "Select the correct 'be' verb":

                String[] beVerbs = SentenceRepository.getToBeVerbArrayInSentence(context, aContent);

                String[] beVerbChoices = SentenceRepository.getToBeVerbArrayInSentencePlusSomeOther(context, aContent);
                questionBuildSentenceHelper.showQuestionFillInPrepArticleBlahBlahNew(context, questionKind, aContent.split(" "), beVerbs, beVerbChoices, aContent, sentence, realItsLesson,
                        sentence.sentenceID, TextStyleUtil.makeSpannableString(StringTranslator.createTranslate(context, "Select the correct 'be' verb")));


                break;

            case "Select the correct article":

                String[] articles = SentenceRepository.getArticleArrayInSentence(context, aContent);
                String[] articleChoices = SentenceRepository.getArticleArrayInSentencePlusSomeOther(context, aContent);

                questionBuildSentenceHelper.showQuestionFillInPrepArticleBlahBlahNew(context, questionKind, aContent.split(" "), articles, articleChoices, aContent, sentence, realItsLesson,
                        sentence.sentenceID, TextStyleUtil.makeSpannableString(StringTranslator.createTranslate(context, "Select the correct article")));


                break;

            case "Grammar Quiz: Random topic":

                // The capital "Q" keeps this kind out of the default branch's case-sensitive
                // "Grammar quiz: " test, so it needs its own case; both paths pass only the
                // sentence to showQuestionSpecificGrammarInUse.
                questionBuildSentenceHelper.showQuestionSpecificGrammarInUse(sentence);
                break;

            case "Select the characters to build correct word/phrase": {

                String answer;
                String blankedText;
                String translationHint;
                String[] blankWord;
                String hiddenPart = null;
                String separator = " ";

                // Two ways to build the answer: the irregular verb package blanks one verb form in
                // a list of forms, while every other package hides a phrase or the tail of a word.
                if (AppConfig.getLanguage().equals("English Irregular Verb Master")) {
                    // formIndex picks the verb form; the switch below maps 0, 1 and 2 to the V1,
                    // V2 and V3 example sentences, and any other value throws
                    // IllegalStateException.
                    int formIndex = RandomUtil.randInt(0, 2);
                    String phraseTypeForm1 = sentence.getWordWillBeUsedInSelectCharToFillInSentenceQuiz_EnglishIrregularQuiz(formIndex).stringToBeSplited;
                    String exampleSentence;
                    switch (formIndex) {
                        case 0:
                            exampleSentence = sentence.subDataInGeneral.irregularExampleSentenceV1;
                            break;
                        case 1:
                            exampleSentence = sentence.subDataInGeneral.irregularExampleSentenceV2;
                            break;
                        case 2:
                            exampleSentence = sentence.subDataInGeneral.irregularExampleSentenceV3;
                            break;
                        default:
                            throw new IllegalStateException("Unexpected value: " + formIndex);
                    }
                    // The hint is the chosen example sentence followed on a new line by its
                    // translation.
                    translationHint = exampleSentence + "\n" + TranslationUtil.getSentenceTranslation(context, exampleSentence, null);
                    // answer is the chosen form itself; substring(0) yields the same characters.
                    answer = phraseTypeForm1.substring(0);

                    String blankedForms = null;
                    int blankedCount = 0;

                    // hide the first verb form matching the selected form
                    for (String unfilteredPhraseTypeForm : sentence.subDataInGeneral.specific_irregular3Verbs.split("-")) {

                        // Parts are compared after trimming, and blankedCount stops a repeated
                        // form from being blanked twice. Example: with "go-went-gone" and chosen
                        // form "went", the text becomes "go - ", then the underscores for "went",
                        // then " - gone".
                        String newType = unfilteredPhraseTypeForm;

                        if (newType.trim().equals(phraseTypeForm1) && blankedCount < 1) {
                            blankedCount++;
                            newType = BlankIndexer.underscoresFor(phraseTypeForm1);
                        }

                        if (blankedForms == null) {
                            blankedForms = newType;
                        } else {
                            blankedForms += " - " + newType;
                        }

                    }
                    // If no part matches the chosen form, the forms are shown with no blank at
                    // all.
                    blankedText = blankedForms;
                    blankWord = null;
                    separator = "";
                } else {
                    // beginIndex is 0 for words of up to four characters, and longer words get the
                    // RandomUtil.randInt(0, 1) result. A value of 1 drops the first character from
                    // a single-word answer, so "apple" can become "pple".
                    int beginIndex = sentence.subDataInGeneral.word.length() > 4 ? RandomUtil.randInt(0, 1) : 0;

                    String splitText = sentence.getWordWillBeUsedInSelectCharToFillInSentenceQuiz().stringToBeSplited;
                    String hiddenText;

                    if (sentence.getWordWillBeUsedInSelectCharToFillInSentenceQuiz().kind.equals("phrase")) {
                        // For a phrase, HiddenTextUtil supplies the shown text with its blanks in
                        // place and the list of hidden words, which are joined with single spaces
                        // as the answer; if wordBlanks is empty, hiddenPart and so answer stay
                        // null.
                        WordBlankSpec wordBlankSpec = HiddenTextUtil.getPartialHiddenTextForSelectCharQuiz(context, sentence);

                        blankedText = wordBlankSpec.text;
                        blankWord = SentenceArrays.listAsArray(wordBlankSpec.wordBlanks);

                        for (String aStringFromQuiz : wordBlankSpec.wordBlanks) {
                            hiddenPart = hiddenPart == null ? aStringFromQuiz : hiddenPart + " " + aStringFromQuiz;
                        }
                        hiddenText = blankedText;
                    } else {
                        // A single word is shown with no blanked text and no separator; its answer
                        // is splitText from beginIndex on.
                        hiddenPart = splitText.substring(beginIndex);
                        blankedText = null;
                        blankWord = null;
                        separator = "";
                        hiddenText = null;
                    }

                    // The hint is empty when the selected native language is the package's own
                    // language.
                    translationHint = getTranslationSentenceWorkAsAHintInQuiz(context, sentence);
                    // hiddenPart first holds the answer to split and is then reused to carry the
                    // hidden text into the question call.
                    answer = hiddenPart;
                    hiddenPart = hiddenText;
                }

                // The answer, not the shown text, is split into the selectable characters.
                final String[] words = AppUtils.splitIntoCharacters(sentence, answer);

                String hint;
                // The word is masked inside its own meaning, and String.replace changes every
                // occurrence, even inside longer words: word "run" with meaning "to run, running
                // fast" gives "*Hint: to ____, ____ning fast".
                if (sentence.subDataInGeneral.wordMeaning != null) {
                    WordCard wordCard = sentence.subDataInGeneral;

                    String replace = wordCard.wordMeaning.replace(wordCard.word, "____");

                    hint = "*Hint: " + replace;
                } else {
                    hint = "";
                }


                // hiddenPart now carries the blanked text for phrases and null for single words
                // and irregular verbs; the answer travels separately in answer.
                questionBuildSentenceHelper.showQuestionSelectCharToBuildWordOrPhrase(context, questionKind, answer, words, blankedText, hint, sentence, translationHint, hiddenPart, blankWord, separator);


                break;
            }
            case "Draw the Hanzi": {
                // Same beginIndex rule as above, applied here to the characters to draw, while
                // subDataInGeneral.word is passed in full.
                int beginIndex = sentence.subDataInGeneral.word.length() > 4 ? RandomUtil.randInt(0, 1) : 0;

                String splitText = sentence.getWordWillBeUsedInSelectCharToFillInSentenceQuiz().stringToBeSplited.substring(beginIndex);

                // The hint is HTML-style text built from three parts joined by <br>: the sentence
                // content, the translation with its newlines turned into <br>, and "word:
                // meaning".
                questionBuildSentenceHelper.showQuestionDrawHanzi(context, questionKind, sentence.subDataInGeneral.word, AppUtils.splitIntoCharacters(sentence, splitText),
                        sentence.sentenceContent + "<br>" + sentence.getSentenceWhichIsAsATranslationRoleToShow(context).replaceAll("\n", "<br>")+"<br>"+sentence.subDataInGeneral.word+": "+sentence.subDataInGeneral.wordMeaning, sentence);


                break;
            }


            case "Select the correct sentence's translation":

                // sentence9 and currentSentence9 both refer to the same sentence object as
                // sentence.
                final String finalStyle = questionKind;
                final Sentence sentence9 = sentence;

                final Sentence currentSentence9 = sentence;

                String outputSentenceForSelectCorrectTranslation = sentence9.getSentenceWhichIsTheSecondLanguage(context);


                // Options come from loadTranslationOptions with the second-language text. In the
                // callback that text is computed again as the correct answer, and the prompt comes
                // from getSentenceInShowMainSentenceAskSelectCorrectTranslation.
                AppUtils.loadTranslationOptions(context, sentence9, outputSentenceForSelectCorrectTranslation, sentences, customAsyncTaskListener, new OptionsCallback() {
                    @Override
                    public void returnValue(QuizOption[] quizOptions) {
                        if (quizOptions != null) {

                            List<QuizOption> quizOptions2 = new ArrayList<>(Arrays.asList(quizOptions));

                            Sentence firstOption = quizOptions2.get(0).sentence;
                            questionBuildSentenceHelper.showQuestionSelectCorrectOptionInTwoOptions(finalStyle, currentSentence9, currentSentence9.getSentenceInShowMainSentenceAskSelectCorrectTranslation(context), null, sentence9.getSentenceWhichIsTheSecondLanguage(context), quizOptions2.get(0).text, firstOption, StringTranslator.createTranslate(context, "Select the correct sentence's translation (2)"), false);

                        } else {
                            ToastUtils.toast("New question", false, context);
                            showQuestion(finalStyle, questionKindStaredKey, context,  weakActivityReference, helperToDefineTheNextSentence, currentGroupPosition, null, sentences, questionBuildSentenceHelper, customActionListener, customAsyncTaskListener);
                        }
                    }
                });


                break;

            case "Select the correct sentence (2)":

                String secondStyle;
                final Sentence sentence3 = sentence;
                // secondStyle is assigned once and never changed, so it is effectively final and
                // the anonymous callback may capture it.
                secondStyle = questionKind;

                final Sentence currentSentence33 = sentence;


                // Options come from loadNativeScriptOptions for aContent; the prompt is the
                // sentence's getBuildInMustHaveNativeScript text.
                AppUtils.loadNativeScriptOptions(context, sentence3, aContent, sentences, customAsyncTaskListener, new OptionsCallback() {
                    @Override
                    public void returnValue(QuizOption[] quizOptions) {
                        if (quizOptions != null) {

                            List<QuizOption> quizOptions2 = new ArrayList<>(Arrays.asList(quizOptions));

                            Sentence firstOption = quizOptions2.get(0).sentence;
                            questionBuildSentenceHelper.showQuestionSelectCorrectOptionInTwoOptions(secondStyle, currentSentence33, currentSentence33.getBuildInMustHaveNativeScript(context), null, sentence3.getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(context),
                                    quizOptions2.get(0).text, firstOption, StringTranslator.createTranslate(context, "Select the correct sentence (2)"), false);

                        } else {
                            ToastUtils.toast("New question", false, context);
                            showQuestion(secondStyle, questionKindStaredKey, context,  weakActivityReference, helperToDefineTheNextSentence, currentGroupPosition, null, sentences, questionBuildSentenceHelper, customActionListener, customAsyncTaskListener);
                        }
                    }
                });

                break;


            case "Select the correct sentence's translation (2)":
                String thirdStyle;
                final Sentence sentence4 = sentence;
                thirdStyle = questionKind;

                final Sentence currentSentence4 = sentence;

                String outputSentenceForSelectCorrectSentence2=sentence4.getSentenceWhichIsTheSecondLanguage(context);


                // Options come from loadSmartTranslationOptions; the correct answer comes from
                // getCollectionTranslation with the sentence's extraSentenceCollectionCode and the
                // current smart option mode.
                AppUtils.loadSmartTranslationOptions(context, sentence4, outputSentenceForSelectCorrectSentence2, sentences, customAsyncTaskListener, new OptionsCallback() {
                    @Override
                    public void returnValue(QuizOption[] quizOptions) {
                        if (quizOptions != null) {

                            List<QuizOption> quizOptions2 = new ArrayList<>(Arrays.asList(quizOptions));

                            Sentence firstOption = quizOptions2.get(0).sentence;
                            questionBuildSentenceHelper.showQuestionSelectCorrectOptionInTwoOptions(thirdStyle, currentSentence4,currentSentence4.getSentenceInShowMainSentenceAskSelectCorrectTranslation(context), null, sentence4.getCollectionTranslation(context, sentence4.extraSentenceCollectionCode, AppUtils.getSmartOptionMode(context)),
                                    quizOptions2.get(0).text, firstOption, StringTranslator.createTranslate(context, "Select the correct sentence's translation (2)"), false);

                        } else {
                            ToastUtils.toast("New question", false, context);
                            showQuestion(thirdStyle, questionKindStaredKey, context, weakActivityReference, helperToDefineTheNextSentence, currentGroupPosition, null, sentences, questionBuildSentenceHelper, customActionListener, customAsyncTaskListener);
                        }
                    }
                });

                break;

            case "Drag the characters to build correct word/phrase": {
                // Same beginIndex rule as character selection. The pieces lose the first character
                // when it is 1, the prompt is sentenceContent, and the hint is sentenceContent3.
                int beginIndex = sentence.subDataInGeneral.word.length() > 4 ? RandomUtil.randInt(0, 1) : 0;


                String word = sentence.getWordWillBeUsedInSelectCharToFillInSentenceQuiz().stringToBeSplited;
                String splitText = word.substring(beginIndex);

                final String[] pieces = AppUtils.splitIntoCharacters(sentence, splitText);


                questionBuildSentenceHelper.showQuestionDragCharToBuildWordOrPhrase(context, questionKind, sentence.sentenceContent, pieces, "Hint: " + sentence.sentenceContent3, sentence);

                break;
            }

            case "Select to answer grammar quiz":
                // Words come from sentence.sentenceContent instead of aContent, an empty list is
                // passed, and sentence.lessonID goes in directly, so the series 4 group-position
                // rule does not apply to this kind.
                String[] sentenceWords = AppUtils.splitIntoWords(context, sentence.sentenceContent);

                questionBuildSentenceHelper.showQuestionSelectToAnswerGrammarQuiz(context, questionKind, sentenceWords, new ArrayList<>(), aContent, sentence, sentence.lessonID, sentence.sentenceID, new SpannableStringBuilder("Select the correct answer"));
                break;

            default:
                // Kinds not listed above reach here; only names containing "Grammar quiz: " with a
                // lowercase "q" build a question, and any other kind shows nothing.
                if (questionKind != null) {
                    if (questionKind.contains("Grammar quiz: ")) {
                        questionBuildSentenceHelper.showQuestionSpecificGrammarInUse(sentence);
                    }
                }

                break;


        }


        // For the asynchronous option cases this line runs before their callbacks, so it does not
        // mean a question is on screen.
        DebugLog.d("abcds", "actionShowQuestion 2");
    }

    /**
     * Returns an empty string for a listed package whose native-language check matches, and
     * otherwise the translation of sentence.sentenceContent(context); packages not listed always
     * get the translation.
     */
    static String getTranslationSentenceWorkAsAHintInQuiz(final Context context, Sentence sentence) {
        AppPinGuard.pinThis("phrase translation feature: Place to add more language");

        // no translation hint when the native language is the language being learned
        switch (AppConfig.getLanguage()) {
            // These six packages fall through to one shared check against "english"; the
            // comparison is exact and case-sensitive.
            case "English Irregular Verb Master":
            case "English Essential Words for IELTS/TOEIC":
            case "English Essential Words for IELTS":
            case "English Common Word Master":

            case "Business English Phrasal Verbs":
            case "english phrasal verbs":

                if (TranslationUtil.getSelectedNativeLanguage(context).equals("english")) {
                    return "";
                }
                break;

            // Each remaining case breaks after its own check, so a non-matching native language
            // falls to the translation below.
            case "french 5000 words":
                if (TranslationUtil.getSelectedNativeLanguage(context).equals("french")) {
                    return "";
                }

                break;

            case "german 4000 words":
            case "German Essential Words 1":

                if (TranslationUtil.getSelectedNativeLanguage(context).equals("german")) {
                    return "";
                }

                break;

            case "spanish 5000 words":

                if (TranslationUtil.getSelectedNativeLanguage(context).equals("spanish")) {
                    return "";
                }

                break;

            case "Japanese 5000 Daily Sentences and Phrases":

                if (TranslationUtil.getSelectedNativeLanguage(context).equals("japanese")) {
                    return "";
                }
                break;
        }
        return TranslationUtil.getSentenceTranslation(context, sentence.sentenceContent(context), null);
    }

    /**
     * Callback that iniSentencesListForQuestion uses to report the resolved kind before any
     * sentences are loaded.
     */
    public interface QuestionKindListener {
        void takeAction(String questionKind);
    }
}
