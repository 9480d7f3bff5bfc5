/*
 * Builds fill-in-the-blank quiz data from a lesson sentence: a text with some words replaced by
 * underscore blanks, the list of hidden words, distractor choices, and the answer modes allowed.
 * The public entry points first branch on AppConfig.getLanguage(). For the "New app" series they
 * branch again on the first JSON data file name. Each branch then picks one of three blanking
 * strategies: the generic prefix-visible splitter (getPartlyHiddenSentence_DungTrongMiniQuiz), the
 * sentence's learning-word blanks (…_LearningWords), or the single main word (…_MainWord).
 * Distractors come either from WordFormUtils variants of the hidden words or from the words of the
 * next sentence in the lesson, and everything is bundled into a QuizTextResult.
 */
package app.quiz;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import app.content.model.Sentence;
import app.blank.index.BlankIndexer;
import app.blank.model.WordBlankSpec;
import app.lesson.LessonData;
import app.text.TextSplitter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stateless holder of static helpers; every call recomputes from the Sentence, the Context and
 * AppConfig, so calls may be made in any order.
 */
public class HiddenTextUtil {

    /**
     * Chooses distractors by the kind that WordBlankSpec.checkListOfText reports for the hidden
     * list: "word" gives character-level variants, "phrase" gives the phrasal-verb-style word
     * variants, and any other kind returns the empty list created above. If the helpers throw, it
     * falls back to word variants built from the fixed seed "to".
     */
    private static ArrayList<String> createConfusedWordsFromBlanks(Context context, WordBlankSpec customResultModal) {
        ArrayList<String> confusedWords = new ArrayList<>();
        try {
            // Both checks run in sequence rather than as if/else; since the kind returned is a
            // single string, at most one of the two assignments takes effect.
            if (WordBlankSpec.checkListOfText(customResultModal.wordBlanks).equals("word")) {
                confusedWords = WordFormUtils.createAListOfDifferedCharFromAGiveChars_latinChar(context, customResultModal.wordBlanks);
            }
            if (WordBlankSpec.checkListOfText(customResultModal.wordBlanks).equals("phrase")) {
                confusedWords = WordFormUtils.createAListOrDifferedWordSpecialUseForPVQuiz(context, customResultModal.wordBlanks);
            }
            return confusedWords;
        } catch (Exception e) {
            // The stack trace is printed and the quiz still gets a non-empty distractor list
            // instead of failing.
            e.printStackTrace();
            return new ArrayList<>(WordFormUtils.createAListOrDifferedWords(context, "to"));
        }
    }

    /**
     * Uses the words of the following sentence as distractor material, filtered against the hidden
     * words by WordFormUtils.unTitleMethod. The index wraps to the start. For example, with 5
     * sentences, position 4 gives 5 >= 5, so sentence 0 is used, while position 2 gives sentence
     * 3.
     */
    private static ArrayList<String> createConfusedWordsFromNextSentence(Context context, LessonData lesson,
                                                          int currentSentencePositionInAList, WordBlankSpec customResultModal) {
        String[] arr;
        try {
            // words of the next sentence in the lesson (wrapping to the first one) serve as distractors
            arr = lesson.sentences.get(
                    (currentSentencePositionInAList + 1) >= lesson.sentences.size() ? (0) : (currentSentencePositionInAList + 1)
            )
                    .sentenceContent.split(TextSplitter.getWordSeparator(context));
        } catch (Exception e) {
            // A null lesson, an empty sentence list or a bad position all end up here, so
            // unTitleMethod receives an empty word array.
            e.printStackTrace();
            arr = new String[]{};
        }

        try {
            return WordFormUtils.unTitleMethod(context, arr, customResultModal.wordBlanks);

        } catch (Exception e) {
            // Unlike the first try block, this failure is not logged; it returns the same
            // "to"-seeded fallback used by createConfusedWordsFromBlanks.
            return new ArrayList<>(WordFormUtils.createAListOrDifferedWords(context, "to"));
        }
    }

    /**
     * Main mini-quiz builder. correctText is the full sentence text in every branch, and only the
     * hidden text, the blank spec, the distractors and the answer modes vary by app. lessonParam
     * and currentSentencePositionInAList are used only by branches that take distractors from the
     * next sentence.
     */
    public static QuizTextResult createPartialHiddenTextForMiniQuiz(Context mContext, Sentence sentence, LessonData lessonParam, int currentSentencePositionInAList) {
        AppPinGuard.pinThis("Mỗi app mỗi khác");
        // Starts empty. The combined-list branch below relies on this empty list as its result
        // when the blank kind is neither "word" nor "phrase".
        ArrayList<String> confusedWords = new ArrayList<>();
        String sentencePhrases0 = sentence.sentenceContent;
        String partiallyHiddenText0;
        WordBlankSpec customResultModal;
        String[] answerKinds;
        // Every case assigns partiallyHiddenText0, customResultModal and answerKinds before its
        // break, which the compiler requires because these locals are read after the switch.
        switch (AppConfig.getLanguage()) {
            case "english phrasal verbs": {
                // The learning-words builder is called twice, once for the text and once for the
                // spec. Both calls read the same sentence fields, so the text equals
                // customResultModal.text.
                partiallyHiddenText0 = getPartlyHiddenSentence_DungTrongMiniQuiz_LearningWords(mContext, sentence).text;
                customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_LearningWords(mContext, sentence);
                // This case always uses phrasal-verb distractors, whatever kind the blanks have.
                confusedWords = WordFormUtils.createAListOrDifferedWordSpecialUseForPVQuiz(mContext, customResultModal.wordBlanks);
                // With nothing hidden there is nothing to pick from a list, so only typing is
                // offered. Otherwise both selecting and typing are allowed.
                if (customResultModal.wordBlanks.isEmpty()) answerKinds = new String[]{ "typing"};
                else answerKinds = new String[]{"select texts" ,"typing"};
                break;
            }
            case "English Common Word Master":
            case "English Essential Words for IELTS":
            case "English Essential Words for IELTS/TOEIC": {
                // The shown text comes straight from the sentence's main-word rendering, which is
                // the same text the MainWord spec below is built from.
                partiallyHiddenText0 = sentence.getSampleSentenceTextWithMainWordHiddenAsBlank(mContext);
                customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_MainWord(mContext, sentence);
                // Here the logic of createConfusedWordsFromBlanks is inlined, but without its
                // try/catch: a "word" kind gives character variants, a "phrase" kind overrides
                // with phrase variants, and any other kind keeps the empty list.
                ArrayList<String> wordChoices = WordBlankSpec.checkListOfText(customResultModal.wordBlanks).equals("word")
                        ? WordFormUtils.createAListOfDifferedCharFromAGiveChars_latinChar(mContext, customResultModal.wordBlanks)
                        : confusedWords;
                confusedWords = WordBlankSpec.checkListOfText(customResultModal.wordBlanks).equals("phrase")
                        ? WordFormUtils.createAListOrDifferedWordSpecialUseForPVQuiz(mContext, customResultModal.wordBlanks)
                        : wordChoices;
                // Only list selection is offered, even if the blank list is empty.
                answerKinds = new String[]{ "select texts"};
                break;
            }
            case "english idioms":
            case "English Phrases and Words for Business":
            case "English 1000 Basic Words for Beginner":
            case "English 2000 Core Words for Beginner":
            case "Oxford 3000 Core Words in English":
            case "English Common Idioms With Picture":
            case "Easy English 1":
            case "Barrons TOEFL iBT Campus Vocabulary":
            case "Cambridge Vocabulary for IELTS Advanced":
            case "VOA Special English Words":
            case "English Common Errors from Longman": {
                // Splits the headword on single spaces. For example, "break down" gives 2 parts
                // and uses the learning-word blanks, while "run" gives 1 part and uses the
                // main-word blank.
                if (sentence.subDataInGeneral.word.split(" ").length > 1) {
                    partiallyHiddenText0 = getPartlyHiddenSentence_DungTrongMiniQuiz_LearningWords(mContext, sentence).text;
                    customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_LearningWords(mContext, sentence);
                } else {
                    partiallyHiddenText0 = sentence.getSampleSentenceTextWithMainWordHiddenAsBlank(mContext);
                    customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_MainWord(mContext, sentence);
                }
                confusedWords = createConfusedWordsFromBlanks(mContext, customResultModal);
                answerKinds = new String[]{ "select texts"};
                break;
            }
            case "Korean Travel Phrasebook":
            case "Lingodeer Korean":
            case "Lingodeer Japanese":
                // Generic prefix-visible blanking; the harder setting makes short sentences fully
                // blanked. It is computed twice, with the same inputs, for the text and for the
                // spec.
                partiallyHiddenText0 = getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentence.sentenceContent, null, QuizSettings.makeItHarderMiniQuizEnabled(mContext)).text;
                customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentence.sentenceContent, null, QuizSettings.makeItHarderMiniQuizEnabled(mContext));
                // Distractors come from the next lesson sentence, so lessonParam must hold this
                // sentence's list for the wrap-around lookup to work.
                confusedWords = createConfusedWordsFromNextSentence(mContext, lessonParam, currentSentencePositionInAList, customResultModal);

                if (customResultModal.wordBlanks.isEmpty()) answerKinds = new String[]{ "typing"};
                else answerKinds = new String[]{ "select texts" ,"typing"};
                break;
            case "Japanese Essential Words 1":
            case "Japanese Essential Words 2":
            case "Japanese Essential Words 3":
            case "Japanese Essential Words 4":
            case "Japanese Essential Words 5":
            case "Japanese Essential Words 6":
            case "Japanese Essential Words 7":
            case "Japanese Essential Words 8":
            case "Japanese Essential Words 9":
                // The numbered series share one behaviour: the main word is blanked, distractors
                // come from its parts, and the only mode is selection.
                partiallyHiddenText0 = sentence.getSampleSentenceTextWithMainWordHiddenAsBlank(mContext);
                customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_MainWord(mContext, sentence);
                confusedWords = createConfusedWordsFromBlanks(mContext, customResultModal);
                answerKinds = new String[]{ "select texts"};
                break;
            // The data file name is checked against groups in order, and the first matching group
            // breaks out of the switch. A file that matches none falls through to the generic
            // strategy at the end of this block.
            case "New app": {//trường hợp phức tạp

                // These three data files get the same treatment as the phrasebook-style cases
                // above: generic blanking, next-sentence distractors, and typing added when blanks
                // exist.
                if (AppConfig.getDataModal(mContext).firstJsonFileName.equals("Lingodeer_Japanese")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Korean_Travel_Phrasebook_by_LingoDeer")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Lingodeer_Korean")
                ) {
                    partiallyHiddenText0 = getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentence.sentenceContent, null, QuizSettings.makeItHarderMiniQuizEnabled(mContext)).text;
                    customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentence.sentenceContent, null, QuizSettings.makeItHarderMiniQuizEnabled(mContext));
                    confusedWords = createConfusedWordsFromNextSentence(mContext, lessonParam, currentSentencePositionInAList, customResultModal);
                    if (customResultModal.wordBlanks.isEmpty()) answerKinds = new String[]{ "typing"};
                    else answerKinds = new String[]{ "select texts" ,"typing"};
                    // This break leaves the whole switch, not just the if block, so the later name
                    // checks are skipped.
                    break;
                }
                // This data file uses learning-word blanks but takes its distractors from
                // createConfusedWordsFromBlanks, unlike the phrasal-verbs language case, which
                // always uses phrase variants.
                if (AppConfig.getDataModal(mContext).firstJsonFileName.equals("_english200PhrasalVerb")) {
                    partiallyHiddenText0 = getPartlyHiddenSentence_DungTrongMiniQuiz_LearningWords(mContext, sentence).text;
                    customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_LearningWords(mContext, sentence);
                    confusedWords = createConfusedWordsFromBlanks(mContext, customResultModal);
                    answerKinds = new String[]{"select texts"};
                    break;
                }
                // Vocabulary and idiom data files: multi-word headwords get learning-word blanks
                // and single words get the main-word blank, with distractors chosen by blank kind.
                if (AppConfig.getDataModal(mContext).firstJsonFileName.equals("Essential_French")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Spanish_Top_5000_Vocabulary")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("iKnow_English_Courses")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("VOA_Special_English_Words_1500_English-Chinese")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("_data_CommonEnglishIdioms")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Essential_Idiom_In_English")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("_english4000EssentialWord1")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Advanced_English_Vocabulary_part_I")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Advanced_English_Vocabulary_part_II")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Advanced_English_Vocabulary_part_III")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Advanced_English_Vocabulary_part_IV")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Advanced_English_Vocabulary_part_V")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Mad_as_a_Wet_Hen")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Illustrated_Everyday_Idioms_with_Stories")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Easy_English_1")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("_1000_Basic_English_Words")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("_2000_Core_English_Words")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("_3000_English_Words")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Barrons_TOEFL_iBT_Campus_Vocabulary_Flash_Cards")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("German_Top_4000_vocabulary")
                ) {
                    // Same space-count rule as the legacy idiom and word-list cases above.
                    if (sentence.subDataInGeneral.word.split(" ").length > 1) {
                        partiallyHiddenText0 = getPartlyHiddenSentence_DungTrongMiniQuiz_LearningWords(mContext, sentence).text;
                        customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_LearningWords(mContext, sentence);
                    } else {
                        partiallyHiddenText0 = sentence.getSampleSentenceTextWithMainWordHiddenAsBlank(mContext);
                        customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_MainWord(mContext, sentence);
                    }
                    confusedWords = createConfusedWordsFromBlanks(mContext, customResultModal);
                    answerKinds = new String[]{"select texts"};
                    break;
                }
                // Uses prefix matching, so any data file name beginning with this string takes the
                // main-word path.
                if (AppConfig.getDataModal(mContext).firstJsonFileName.startsWith("japaneseCore2000")) {
                    partiallyHiddenText0 = sentence.getSampleSentenceTextWithMainWordHiddenAsBlank(mContext);
                    customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_MainWord(mContext, sentence);
                    confusedWords = createConfusedWordsFromBlanks(mContext, customResultModal);
                    answerKinds = new String[]{"select texts"};
                    break;
                }

                // Also prefix-matched, so every data file name starting with "hsk" is covered by
                // this branch.
                if (AppConfig.getDataModal(mContext).firstJsonFileName.startsWith("hsk")) {
                    partiallyHiddenText0 = sentence.getSampleSentenceTextWithMainWordHiddenAsBlank(mContext);
                    customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_MainWord(mContext, sentence);
                    confusedWords = createConfusedWordsFromBlanks(mContext, customResultModal);
                    answerKinds = new String[]{"select texts"};
                    break;
                }

                // Generic blanking, but its distractors come from variants of the hidden words
                // rather than from the next sentence, and only selection is offered.
                if (AppConfig.getDataModal(mContext).firstJsonFileName.equals("EnglishExpressions")) {
                    partiallyHiddenText0 = getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentence.sentenceContent, null, QuizSettings.makeItHarderMiniQuizEnabled(mContext)).text;
                    customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentence.sentenceContent, null, QuizSettings.makeItHarderMiniQuizEnabled(mContext));
                    confusedWords = createConfusedWordsFromBlanks(mContext, customResultModal);
                    answerKinds = new String[]{"select texts"};
                    break;
                }

                // Fallback for unrecognised data files in this series; it behaves the same as the
                // switch default.
                partiallyHiddenText0 = getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentence.sentenceContent, null, QuizSettings.makeItHarderMiniQuizEnabled(mContext)).text;
                customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentence.sentenceContent, null, QuizSettings.makeItHarderMiniQuizEnabled(mContext));
                confusedWords = createConfusedWordsFromNextSentence(mContext, lessonParam, currentSentencePositionInAList, customResultModal);

                if (customResultModal.wordBlanks.isEmpty()) answerKinds = new String[]{ "typing"};
                else answerKinds = new String[]{ "select texts" ,"typing"};
                break;
            }

            // Languages not listed use generic blanking with next-sentence distractors.
            default:
                partiallyHiddenText0 = getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentence.sentenceContent, null, QuizSettings.makeItHarderMiniQuizEnabled(mContext)).text;
                customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentence.sentenceContent, null, QuizSettings.makeItHarderMiniQuizEnabled(mContext));
                confusedWords = createConfusedWordsFromNextSentence(mContext, lessonParam, currentSentencePositionInAList, customResultModal);

                if (customResultModal.wordBlanks.isEmpty()) answerKinds = new String[]{ "typing"};
                else answerKinds = new String[]{ "select texts" ,"typing"};

                break;
        }
        // correctText is the untouched sentence content, and it is the text an answer is compared
        // against.
        return new QuizTextResult(sentencePhrases0, partiallyHiddenText0, customResultModal, confusedWords, answerKinds);
    }

    /**
     * Flashcard variant: it returns no distractors (an empty list) and only the selection mode.
     * The generic path passes false for the harder flag, so the user's harder-quiz setting has no
     * effect here.
     */
    public static QuizTextResult createPartialHiddenTextForMiniQuizFlashcard(Context mContext, Sentence sentence) {
        AppPinGuard.pinThis("Mỗi app mỗi khác");
        String sentencePhrases0;
        String partiallyHiddenText0;
        WordBlankSpec customResultModal;
        String[] answerKinds;

        // Irregular verbs blank all three verb forms in a fixed template instead of blanking words
        // of a sentence.
        if (AppConfig.getLanguage().equals("English Irregular Verb Master")) {
            ArrayList<String> vs = new ArrayList<>();
            // specific_irregular3Verbs must hold at least three dash-separated parts, or indexing
            // [1] or [2] throws. For example, "go - went - gone" yields "go", "went", "gone" after
            // trimming.
            vs.add(sentence.subDataInGeneral.specific_irregular3Verbs.split("-")[0].trim());
            vs.add(sentence.subDataInGeneral.specific_irregular3Verbs.split("-")[1].trim());
            vs.add(sentence.subDataInGeneral.specific_irregular3Verbs.split("-")[2].trim());
            // The template has three blanks matching the three hidden forms in vs, in order.
            partiallyHiddenText0 = new WordBlankSpec("____ : ____ : ____", vs).text;
            // correctText is the original dash-joined verb string, not a sentence.
            sentencePhrases0 = sentence.subDataInGeneral.specific_irregular3Verbs;
            // A second spec is built from the same template and list; its text equals
            // partiallyHiddenText0.
            customResultModal = new WordBlankSpec("____ : ____ : ____", vs);
        } else if (AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "English Common Word Master", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "_english4000EssentialWord1")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "English Essential Words for IELTS", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "englishBarronIELTS")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "English Essential Words for IELTS/TOEIC", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "englishEssentialWordsForTOEIC")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "english idioms", "_data_CommonEnglishIdioms")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "_data_CommonEnglishIdioms")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "Business English Phrasal Verbs", "_englishPhrasalVerbsForBusiness")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "_englishPhrasalVerbsForBusiness")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "English Phrases and Words for Business", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "iKnow_English_Courses")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "English 1000 Basic Words for Beginner", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "_1000_Basic_English_Words")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "English 2000 Core Words for Beginner", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "_2000_Core_English_Words")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "Oxford 3000 Core Words in English", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "_3000_English_Words")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "English Common Idioms With Picture", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "Mad_as_a_Wet_Hen")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "Easy English 1", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "Easy_English_1")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "Barrons TOEFL iBT Campus Vocabulary", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "Barrons_TOEFL_iBT_Campus_Vocabulary_Flash_Cards")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "Cambridge Vocabulary for IELTS Advanced", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "Cambridge_Vocabulary_for_IELTS_Advanced")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "VOA Special English Words", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "VOA_Special_English_Words_1500_English-Chinese")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "English Common Errors from Longman", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "Longman_Dictionary_of_Common_Errors")
        ) {
            // Same single-space headword rule as in the mini-quiz builder. Multi-word headwords
            // use the learning-word blanks.
            if (sentence.subDataInGeneral.word.split(" ").length > 1) {
                partiallyHiddenText0 = getPartlyHiddenSentence_DungTrongMiniQuiz_LearningWords(mContext, sentence).text;
                customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_LearningWords(mContext, sentence);
            } else {
                partiallyHiddenText0 = sentence.getSampleSentenceTextWithMainWordHiddenAsBlank(mContext);
                customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_MainWord(mContext, sentence);
            }

            sentencePhrases0 = sentence.sentenceContent;
        } else {
            // The generic spec is built twice from the same sentence content with the harder flag
            // off, so its text matches partiallyHiddenText0.
            partiallyHiddenText0 = getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentence.sentenceContent, null, false).text;
            sentencePhrases0 = sentence.sentenceContent;
            customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentencePhrases0, null, false);
        }
        // Every flashcard result allows selection only.
        answerKinds = new String[]{"select texts"};
        return new QuizTextResult(sentencePhrases0, partiallyHiddenText0, customResultModal, new ArrayList<>(), answerKinds);
    }

    /**
     * Returns only the blank spec for the character-selection quiz. Phrasal-verb apps and
     * multi-word headwords in the listed word apps break out of the switch and get the
     * learning-word spec after it. A "New app" data file that matches no group returns null, so
     * callers must handle null.
     */
    public static WordBlankSpec getPartialHiddenTextForSelectCharQuiz(Context mContext, Sentence sentence){
        AppPinGuard.pinThis("Mỗi app mỗi khác");
        // Null stays the result for "New app" data files that match no group below.
        WordBlankSpec customResultModal = null;

        switch (AppConfig.getLanguage()) {
            // Breaks instead of returning, so control reaches the learning-word spec after the
            // switch.
            case "english phrasal verbs":
                break;
            case "English Common Word Master":
            case "English Essential Words for IELTS":
            case "English Essential Words for IELTS/TOEIC":
                return getPartlyHiddenSentence_DungTrongMiniQuiz_MainWord(mContext, sentence);
            case "english idioms":
            case "English Phrases and Words for Business":
            case "English 1000 Basic Words for Beginner":
            case "English 2000 Core Words for Beginner":
            case "Oxford 3000 Core Words in English":
            case "English Common Idioms With Picture":
            case "Easy English 1":
            case "Barrons TOEFL iBT Campus Vocabulary":
            case "Cambridge Vocabulary for IELTS Advanced":
            case "VOA Special English Words":
            case "English Common Errors from Longman":
                // A multi-word headword breaks out to the learning-word spec, and a single word
                // returns the main-word spec.
                if (sentence.subDataInGeneral.word.split(" ").length > 1) {
                    break;
                }
                return getPartlyHiddenSentence_DungTrongMiniQuiz_MainWord(mContext, sentence);
            case "New app": {//trường hợp phức tạp
                // later matches override earlier ones; an unmatched data file yields null
                if (AppConfig.getDataModal(mContext).firstJsonFileName.equals("Lingodeer_Japanese")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Korean_Travel_Phrasebook_by_LingoDeer")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Lingodeer_Korean")
                ) {
                    customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentence.sentenceContent, null, QuizSettings.makeItHarderMiniQuizEnabled(mContext));
                }
                // Unlike the mini-quiz builder, these checks are independent ifs, so a name that
                // also matched an earlier group would have its spec replaced here.
                if (AppConfig.getDataModal(mContext).firstJsonFileName.equals("_english200PhrasalVerb")) {
                    customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_LearningWords(mContext, sentence);
                }
                // The first three checks go through quickCheckSeriesAndAppAndJsonData, while the
                // rest compare the file name directly. All of them lead to the same word-count
                // split.
                if (AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "_english4000EssentialWord1")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "englishEssentialWordsForTOEIC")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(mContext, 0, "New app", "englishBarronIELTS")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Essential_French")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Spanish_Top_5000_Vocabulary")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("iKnow_English_Courses")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("VOA_Special_English_Words_1500_English-Chinese")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("_data_CommonEnglishIdioms")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Mad_as_a_Wet_Hen")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Easy_English_1")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("_1000_Basic_English_Words")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("_2000_Core_English_Words")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("_3000_English_Words")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Barrons_TOEFL_iBT_Campus_Vocabulary_Flash_Cards")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Advanced_English_Vocabulary_part_I")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Advanced_English_Vocabulary_part_II")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Advanced_English_Vocabulary_part_III")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Advanced_English_Vocabulary_part_IV")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Advanced_English_Vocabulary_part_V")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("Illustrated_Everyday_Idioms_with_Stories")
                        || AppConfig.getDataModal(mContext).firstJsonFileName.equals("German_Top_4000_vocabulary")
                ) {
                    if (sentence.subDataInGeneral.word.split(" ").length > 1) {
                        customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_LearningWords(mContext, sentence);
                    } else {
                        customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_MainWord(mContext, sentence);
                    }
                }
                // Prefix match, as in the mini-quiz builder. The result is still returned only at
                // the end of the block.
                if (AppConfig.getDataModal(mContext).firstJsonFileName.startsWith("japaneseCore2000")) {
                    customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_MainWord(mContext, sentence);
                }

                // Returns immediately, so nothing later could replace this spec.
                if (AppConfig.getDataModal(mContext).firstJsonFileName.startsWith("hsk")) {
                    return getPartlyHiddenSentence_DungTrongMiniQuiz_MainWord(mContext, sentence);
                }

                // Holds whichever assignment ran last, or null if none matched.
                return customResultModal;
            }
            default:
                // Generic blanking that follows the user's harder-quiz setting.
                return getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentence.sentenceContent, null, QuizSettings.makeItHarderMiniQuizEnabled(mContext));
        }
        // Reached only through the two breaks above, for phrasal-verb apps and multi-word
        // headwords.
        customResultModal = getPartlyHiddenSentence_DungTrongMiniQuiz_LearningWords(mContext, sentence);
        return customResultModal;
    }

    /**
     * Gives only the display text of the mini-quiz question. Phrasal verbs use the precomputed
     * hidden-learning-word text, the listed phrasebook languages and most "New app" data files use
     * the main-word blank text, and everything else falls to the trimmed generic text.
     */
    public static String getPartialHiddenTextShowInMiniQuiz(Context mContext, Sentence sentence) {
        switch (AppConfig.getLanguage()) {
            case "english phrasal verbs":
                // Field set on the sentence elsewhere; it is the same text the learning-words spec
                // uses.
                return sentence.sentenceTextThatHiddenLearningWordToUseInQuiz;
            case "Korean Travel Phrasebook":
            case "Lingodeer Korean":
            case "Lingodeer Japanese":
                return sentence.getSampleSentenceTextWithMainWordHiddenAsBlank(mContext);
            case "New app": {//trường hợp phức tạp
                // Negated test: only the three phrasebook-style data files break out to the
                // generic text, and every other file in this series returns the main-word text.
                if (!AppConfig.getDataModal(mContext).firstJsonFileName.equals("Lingodeer_Japanese")
                        && !AppConfig.getDataModal(mContext).firstJsonFileName.equals("Korean_Travel_Phrasebook_by_LingoDeer")
                        && !AppConfig.getDataModal(mContext).firstJsonFileName.equals("Lingodeer_Korean")
                ) {
                    return sentence.getSampleSentenceTextWithMainWordHiddenAsBlank(mContext);
                }
                break;
            }
            default:
                break;
        }
        // Trimmed through StringUtils.safelyTrim, and its blanking follows the harder-quiz
        // setting.
        return StringUtils.safelyTrim(getPartlyHiddenSentence_DungTrongMiniQuiz(mContext, sentence.sentenceContent, null, QuizSettings.makeItHarderMiniQuizEnabled(mContext)).text);
    }


    /**
     * Reuses the full mini-quiz builder and keeps only its hidden text, wrapped as a
     * SpannableString with no spans attached.
     */
    public static Spannable getPartialHiddenTextShowInSentenceList(Context mContext, Sentence sentence, ArrayList<String> listOfLearningWord) {
        // A null lesson and position -1 are passed here; in the branches that use
        // createConfusedWordsFromNextSentence, the lookup of the next sentence fails inside its
        // try block and leaves an empty word array, so only the returned hidden text is used.
        String hiddenWord = createPartialHiddenTextForMiniQuiz(mContext, sentence, null, -1).partialHiddenText;
        return new SpannableString(hiddenWord);
    }

    /**
     * Keeps a leading run of words and turns each remaining word into underscores of its length
     * through BlankIndexer, joining with the display separator. It returns that text plus the
     * hidden words in order. Only the first entry of listOfLearningWord is read, and it fixes how
     * many leading words stay visible.
     */
    public static WordBlankSpec getPartlyHiddenSentence(Context mContext, String sentencePrase, ArrayList<String> listOfLearningWord) {
        // Splits with splitToWords and joins with getDisplaySeparator, which may differ from the
        // token and word separators used by the mini-quiz variant.
        String[] arr = TextSplitter.splitToWords(mContext, sentencePrase);
        int num = -1;
        ArrayList<String> hiddenWords = new ArrayList<>();
        String newString = "";
        for (String s : arr) {
            num++;
            String listWord = null;
            // Checked inside the loop, but the result is the same on every iteration.
            if (listOfLearningWord != null && listOfLearningWord.size() > 0)
                listWord = listOfLearningWord.get(0);

            // leading words stay visible, the rest are replaced by blanks
            if (listWord != null) {
                // The visible count is the word count of the learning word, not its position in
                // the sentence. For example, if splitToWords gives 2 parts for it, sentence words
                // 0 and 1 stay visible and the rest are blanked.
                if (num < TextSplitter.splitToWords(mContext, listWord).length) {
                    if (newString.isEmpty()) newString = s;
                    else newString += TextSplitter.getDisplaySeparator(mContext) + s;
                    continue;
                }
            } else if (arr.length >= 8) {
                // With 8 or more words, at most 12 trailing words are blanked and at least 4 stay.
                // For example, 10 words gives max(4, -2) = 4 visible and 6 blanked, while 20 words
                // gives max(4, 8) = 8 visible and 12 blanked.
                if (num < Math.max(4, arr.length - 12)) {
                    if (newString.isEmpty()) newString = s;
                    else newString += TextSplitter.getDisplaySeparator(mContext) + s;
                    continue;
                }
            } else if (arr.length >= 6) {
                // With 6 or 7 words, the first 3 stay visible.
                if (num < 3) {
                    if (newString.isEmpty()) newString = s;
                    else newString += TextSplitter.getDisplaySeparator(mContext) + s;
                    continue;
                }
            } else if (arr.length >= 4) {
                // With 4 or 5 words, the first 2 stay visible.
                if (num < 2) {
                    if (newString.isEmpty()) newString = s;
                    else newString += TextSplitter.getDisplaySeparator(mContext) + s;
                    continue;
                }
            } else {
                // A one-word sentence returns null text with no hidden words. With an empty word
                // array the loop never runs, so the text is "".
                if (arr.length < 2) {
                    newString = null;
                    continue;
                }
                // With 2 or 3 words, only the first word stays visible.
                if (num < 1) {
                    if (newString.isEmpty()) newString = s;
                    else newString += TextSplitter.getDisplaySeparator(mContext) + s;
                    continue;
                }
            }

            // The separator is always added before the blank, because a visible prefix already
            // exists when this line is reached.
            newString = newString.concat(TextSplitter.getDisplaySeparator(mContext)).concat(BlankIndexer.underscoresFor(s));
            hiddenWords.add(s);
        }

        return new WordBlankSpec(newString, hiddenWords);
    }

    /**
     * Mini-quiz version of the prefix rule. It strips marks with removeAllMark, drops empty
     * tokens, and joins with the word separator. is_hard_MiniQuiz sets the visible prefix to zero
     * for 2 to 7 tokens, so every token is blanked. With 8 or more tokens the flag has no effect,
     * and with fewer than 2 tokens the text is "" and nothing is hidden.
     */
    public static WordBlankSpec getPartlyHiddenSentence_DungTrongMiniQuiz(Context context, String sentencePrase, ArrayList<String> listOfLearningWord, boolean is_hard_MiniQuiz) {
        String[] arr = TextSplitter.splitToTokens(context, WordFormUtils.removeAllMark(sentencePrase));
        // Dropping empty and blank tokens keeps the counts below from being inflated by runs of
        // separators.
        arr = SentenceArrays.removeEmptyCharIncludingBlank(arr);

        int num = -1;
        ArrayList<String> hiddenWords = new ArrayList<>();
        String newString = "";
        for (String s : arr) {
            num++;
            String listWord = null;
            if (listOfLearningWord != null && listOfLearningWord.size() > 0)
                listWord = listOfLearningWord.get(0);

            // leading words stay visible, the rest are replaced by blanks
            if (listWord != null) {
                // As in getPartlyHiddenSentence, only the first learning word's part count is used
                // as the visible prefix length.
                if (num < TextSplitter.splitToWords(context, listWord).length) {
                    if (newString.isEmpty()) newString = s;
                    else newString += TextSplitter.getWordSeparator(context) + s;
                    continue;
                }
                // Here the blank is appended in each branch before falling through to the
                // collection step, whereas the display version appends it once after all the
                // branches.
                newString += TextSplitter.getWordSeparator(context) + BlankIndexer.underscoresFor(s);
            } else if (arr.length >= 8) {
                // Same rule as the display version: 8 tokens gives max(4, -4) = 4 visible, and 16
                // or more tokens blank exactly the last 12.
                if (num < Math.max(4, arr.length - 12)) {
                    if (newString.isEmpty()) newString = s;
                    else newString += TextSplitter.getWordSeparator(context) + s;
                    continue;
                }
                newString += TextSplitter.getWordSeparator(context) + BlankIndexer.underscoresFor(s);
            } else if (arr.length >= 6) {
                // For example, with 6 tokens in hard mode, all 6 are blanked and the returned list
                // holds all 6 tokens.
                int visibleCount = is_hard_MiniQuiz ? 0 : 3;
                if (num < visibleCount) {
                    if (newString.isEmpty()) newString = s;
                    else newString += TextSplitter.getWordSeparator(context) + s;
                    continue;
                }
                newString += TextSplitter.getWordSeparator(context) + BlankIndexer.underscoresFor(s);
            } else if (arr.length >= 4) {
                int visibleCount = is_hard_MiniQuiz ? 0 : 2;
                if (num < visibleCount) {
                    if (newString.isEmpty()) newString = s;
                    else newString += TextSplitter.getWordSeparator(context) + s;
                    continue;
                }
                newString += TextSplitter.getWordSeparator(context) + BlankIndexer.underscoresFor(s);
            } else if (arr.length >= 2) {
                // Unlike the display version, a two- or three-token sentence gets one visible
                // token only in normal mode.
                int visibleCount = is_hard_MiniQuiz ? 0 : 1;
                if (num < visibleCount) {
                    if (newString.isEmpty()) newString = s;
                    else newString += TextSplitter.getWordSeparator(context) + s;
                    continue;
                }
                newString += TextSplitter.getWordSeparator(context) + BlankIndexer.underscoresFor(s);
            } else {
                // A single token gives empty text with nothing hidden, instead of the null that
                // getPartlyHiddenSentence returns.
                newString = "";
                continue;
            }

            // only blanked words are collected
            hiddenWords.add(s);
        }

        return new WordBlankSpec(newString, hiddenWords);
    }

    /**
     * Builds a "phrase" spec. Its text is the sentence's precomputed hidden-learning-word text,
     * and its blanks are the words that SentenceHighlighter.getWordsHidden reports for the
     * sentence.
     */
    public static WordBlankSpec getPartlyHiddenSentence_DungTrongMiniQuiz_LearningWords(Context mContext, Sentence sentence) {
        ArrayList<String> emptyListOfHiddenWords = new ArrayList<String>();
        // The spec starts with no blanks; they are filled by the addAll on the next line.
        WordBlankSpec customResultModal = new WordBlankSpec(sentence.sentenceTextThatHiddenLearningWordToUseInQuiz, emptyListOfHiddenWords);
        customResultModal.wordBlanks.addAll(SentenceHighlighter.getWordsHidden(mContext, sentence));
        customResultModal.kind = "phrase";

        return customResultModal;
    }

    /**
     * Builds a "word" spec whose text hides the main word. Its blanks are the pieces that
     * TextSplitter.splitWordToParts gives for the headword, so the blanks match that split rather
     * than the sentence tokens.
     */
    public static WordBlankSpec getPartlyHiddenSentence_DungTrongMiniQuiz_MainWord(Context mContext, Sentence sentence) {
        ArrayList<String> emptyListOfHiddenWords = new ArrayList<String>();
        WordBlankSpec customResultModal = new WordBlankSpec(sentence.getSampleSentenceTextWithMainWordHiddenAsBlank(mContext), emptyListOfHiddenWords);
        customResultModal.wordBlanks.addAll(Arrays.asList(TextSplitter.splitWordToParts(mContext, sentence.subDataInGeneral.word)));
        customResultModal.kind = "word";

        return customResultModal;
    }

    /**
     * Bundle returned by the mini-quiz and flashcard builders. correctText is the only field left
     * non-final, so it can be reassigned after construction.
     */
    public static class QuizTextResult {
        public final WordBlankSpec customResultModal;
        public final ArrayList<String> confusedWords;
        /**
         * Full answer text: the sentence content, or the dash-joined forms for irregular verbs.
         */
        public String correctText;
        public final String partialHiddenText;
        public final String[] answerKinds;

        /**
         * Stores its arguments as given; the confusedWords list and the answerKinds array are held
         * by reference.
         */
        public QuizTextResult(String correctText, String partialHiddenText, WordBlankSpec customResultModal, ArrayList<String> confusedWords, String[] answerKinds) {
            this.correctText = correctText;
            this.partialHiddenText = partialHiddenText;
            this.customResultModal = customResultModal;
            this.confusedWords = confusedWords;
            this.answerKinds = answerKinds;
        }
    }
}
