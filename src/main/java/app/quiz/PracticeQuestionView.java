/*
 * Runs the practice tab's question loop. start posts a once-a-second meter that charges free
 * learning time and swaps the question panel for a lock notice whenever the time is used up.
 * nextQuestion either has QuizQuestionBuilder filter the sentences for the saved kind and group,
 * or reuses the list it already has. The builder then picks a sentence and calls back one of the
 * QuestionBuildHelper methods at the end of the class, each of which turns its arguments into one
 * present call. present stores the question state that judge later reads to check, record and
 * reward the answer. Changing the kind or group empties the list, and destroy frees the speech
 * engine, the player and the burst effect.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.blank.index.BlankIndexer;
import app.content.model.AnswerRecord;
import app.content.model.Sentence;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The question view of the practice tab: asks QuizQuestionBuilder for a question of the chosen
 * kind, shows it, takes the picked or typed answer, says right or wrong, records the answer and
 * goes on to the next question. Practice is metered once a second against the free learning time
 * and locked while that is used up.
 */
public class PracticeQuestionView implements QuestionBuildHelper {
    /**
     * The preference key of the saved quiz kind, passed to QuestionKindStore and
     * QuizQuestionBuilder so they all read the same choice.
     */
    static final String KIND_KEY = "pref key practice quiz kind";
    /** The sentences the quiz asks about: "All sentences", "Bookmarked", "Topic: <topic>" or a group name. */
    static final String GROUP_KEY = "pref key practice quiz group";
    /**
     * Kinds offered in every build. Picking the first entry makes show draw one of the other
     * offered kinds for each question.
     */
    private static final String[] GENERAL_KINDS = {"Random quiz kind", "Rearrange words to make a correct sentence/phrase",
            "Hear and rearrange words to make a correct sentence/phrase", "Fill in words hidden randomly", "Select the correct word/phrase",
            "Select the correct sentence", "Select the correct sentence's translation", "Select the correct sentence (2)",
            "Select the correct sentence's translation (2)", "Select the correct preposition", "Select the proper adjective",
            "Select the proper noun", "Select the proper adverb", "Select the proper verb", "Select the correct modal verb",
            "Select the correct 'be' verb", "Select the correct article"};
    /**
     * Offered only where QuizKindChecker reports that the app has the kind.
     */
    private static final String[] WORD_KINDS = {"Select the characters to build correct word/phrase",
            "Drag the characters to build correct word/phrase", "Draw the Hanzi"};

    private final Activity activity;
    /**
     * The full list handed to the question builder. sentences holds its filtered copy for the
     * current kind and group, and is emptied whenever either changes so the next question reloads
     * it.
     */
    private final ArrayList<Sentence> allSentences;
    private ArrayList<Sentence> sentences = new ArrayList<>();
    /**
     * One helper for the view's whole life, so its count of questions asked carries over between
     * questions and rounds.
     */
    private final NextSentenceSelector.NextSentenceHelper nextSentenceHelper = new NextSentenceSelector.NextSentenceHelper();
    /**
     * A main-looper handler, so the meter and countdown steps run on the UI thread and may touch
     * views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExplosionHelper explosionHelper = new ExplosionHelper();
    private final TextToSpeechHelper speech;
    /**
     * Released and replaced on each play, and released in destroy.
     */
    private MediaPlayer player;
    private final View panel;
    private final TextView lockView, progressView, titleView, questionView, hintView, resultView;
    private final EditText answerView;
    private final LinearLayout optionsView;
    private final Button checkButton, nextButton;
    /**
     * Cleared by stop, so a meter tick that was already posted does nothing and stops rescheduling
     * itself.
     */
    private boolean running;
    /**
     * The pending countdown step, kept so that present can cancel it when a new question arrives.
     */
    private Runnable counting;
    /** The kind picked for "Random quiz kind", or null when the saved kind is used. */
    private String passIn;

    /**
     * Per-question state set by present and read by judge. request is the question text that goes
     * into the answer record.
     */
    private String kind;
    private Sentence sentence;
    private CharSequence request;
    private List<String> answers;
    /**
     * Set on the first judgement, so later taps on the same question are ignored.
     */
    private boolean answered;

    /**
     * Each tick charges one second of practice and then reposts itself, until stop clears running.
     */
    private final Runnable meter = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            checkFreeTime();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Binds the views under root and wires the buttons. Nothing is shown or metered until start is
     * called.
     */
    public PracticeQuestionView(Activity activity, View root, ArrayList<Sentence> sentences) {
        this.activity = activity;
        this.allSentences = sentences;
        speech = new TextToSpeechHelper(activity);
        panel = root.findViewById(R.id.practice_panel);
        lockView = root.findViewById(R.id.practice_lock);
        progressView = root.findViewById(R.id.practice_progress);
        titleView = root.findViewById(R.id.practice_title);
        questionView = root.findViewById(R.id.practice_question);
        hintView = root.findViewById(R.id.practice_hint);
        resultView = root.findViewById(R.id.practice_result);
        answerView = root.findViewById(R.id.practice_answer);
        optionsView = root.findViewById(R.id.practice_options);
        checkButton = root.findViewById(R.id.practice_check);
        nextButton = root.findViewById(R.id.practice_next);
        // Check judges the answer box's text, which the user builds by typing or by tapping piece
        // buttons.
        checkButton.setOnClickListener(v -> judge(answerView.getText().toString()));
        nextButton.setOnClickListener(v -> nextQuestion());
        root.findViewById(R.id.practice_kind).setOnClickListener(v -> chooseKind());
        root.findViewById(R.id.practice_topic).setOnClickListener(v -> chooseGroup());
        // Shows any progress the helper publishes as a percentage of the round.
        nextSentenceHelper.onPublishProgress = percent -> progressView.setText(percent + "% of the round");
    }

    /** The kinds this build offers: the general ones, the word kinds QuizKindChecker allows, and the grammar topics. */
    static ArrayList<String> getOfferedKinds(Context context) {
        // A new list on each call, so callers may remove from it, as show's random draw does.
        ArrayList<String> kinds = new ArrayList<>(Arrays.asList(GENERAL_KINDS));
        for (String wordKind : WORD_KINDS) {
            if (QuizKindChecker.checkAppHas_quizKind(context, wordKind)) kinds.add(wordKind);
        }
        // The grammar topics go last, after the word kinds.
        kinds.addAll(GrammarQuizUtils.getTopics());
        return kinds;
    }

    private void chooseKind() {
        String[] kinds = getOfferedKinds(activity).toArray(new String[0]);
        // -1 leaves no entry checked.
        DialogHelper.showCustomListDialog(activity, true, "Quiz kind", kinds, -1, false, (dialog, item, which) -> {
            // Saving the kind and emptying sentences makes the next question reload the list. The
            // question changes at once only while the panel is showing, not while the lock notice
            // is up.
            QuestionKindStore.saveQuestionKind(activity, KIND_KEY, item);
            sentences = new ArrayList<>();
            if (panel.getVisibility() == View.VISIBLE) nextQuestion();
        }, null);
    }

    /** The items of the change-quiz-kind dialog's topic part, shown by their translated names. */
    private void chooseGroup() {
        // Row 0 holds the values saved under GROUP_KEY and row 1 the names shown, matched by
        // index.
        String[][] groups = DialogTopicProvider.getTopicOrGroupNamesInChangeQuizKindDialog(activity, null);
        // indexOf gives -1 when the saved group is not in the list, so no entry is checked.
        int chosen = Arrays.asList(groups[0]).indexOf(group());
        DialogHelper.showCustomListDialog(activity, true, "Quiz topic", groups[1], chosen, false, (dialog, item, which) -> {
            PrefsHelper.setString(activity, GROUP_KEY, groups[0][which]);
            sentences = new ArrayList<>();
            if (panel.getVisibility() == View.VISIBLE) nextQuestion();
        }, null);
    }

    /**
     * Defaults to "All sentences" when nothing has been saved.
     */
    private String group() {
        return PrefsHelper.getString(activity, GROUP_KEY, "All sentences");
    }

    /** Starts metering; the first question shows when free time is left. */
    public void start() {
        // running must be set before the first tick. A question is loaded only when none is on
        // screen, so a later start keeps the current one.
        running = true;
        if (checkFreeTime() && sentence == null) nextQuestion();
        // The first metered tick comes one second after start.
        handler.postDelayed(meter, 1000);
    }

    /**
     * Stops the meter, but the current question stays for the next start.
     */
    public void stop() {
        running = false;
        handler.removeCallbacks(meter);
    }

    /**
     * Ends the meter and frees the burst effect, the speech engine and any media player.
     */
    public void destroy() {
        stop();
        explosionHelper.destroy();
        speech.shutDown();
        if (player != null) player.release();
    }

    /** Counts one second of practice; locks the panel while the free time is used up. */
    private boolean checkFreeTime() {
        // FreeLearningTime may also report a change through these two callbacks, which lock or
        // unlock the same way.
        boolean available = FreeLearningTime.checkFreeLearningTimeAvailable(activity, r -> showLock(), r -> unlock());
        // unlock returns at once unless the lock is showing, so calling it on every tick keeps the
        // current question.
        if (available) unlock();
        else showLock();
        return available;
    }

    /**
     * Called on every locked tick, so the remaining time shown refreshes each second.
     */
    private void showLock() {
        panel.setVisibility(View.GONE);
        lockView.setVisibility(View.VISIBLE);
        lockView.setText("Your free practice time is used up. Practice opens again in " + FreeLearningTime.getLockRemainingTime(activity));
    }

    private void unlock() {
        // Only a change from locked to open reveals the panel and brings a fresh question.
        if (lockView.getVisibility() != View.VISIBLE) return;
        lockView.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
        nextQuestion();
    }

    /** A question of the saved kind; a kind picked at random is picked again each time. */
    public void nextQuestion() {
        // Reloads when no list is loaded yet or when the last question used a randomly drawn kind.
        // For a saved "Random quiz kind", load(null) leads show to draw a new kind, so the next
        // question gets a fresh draw.
        if (sentences.isEmpty() || passIn != null) load(null);
        else show();
    }

    private void load(String kindPassIn) {
        // passIn records the drawn kind, or null for the saved kind, so nextQuestion knows whether
        // to draw again.
        passIn = kindPassIn;
        // The builder filters allSentences by the saved kind (or kindPassIn) and the group, and
        // hands the result to the callback, which then shows a question.
        QuizQuestionBuilder.iniSentencesListForQuestion(activity, allSentences, KIND_KEY, group(), kindPassIn, null, list -> {
            sentences = new ArrayList<>(list);
            show();
        }, null);
    }

    private void show() {
        // With nothing to ask, a notice takes the question's place. The sentence stays null, so
        // judge ignores any tap and the next start tries again.
        if (sentences.isEmpty()) {
            present(QuestionKindStore.getSavedQuestionKind(activity, KIND_KEY), null, null, "No sentence fits this quiz kind.", "", new String[0], "", false);
            checkButton.setVisibility(View.GONE);
            answerView.setVisibility(View.GONE);
            return;
        }
        // The builder picks the sentence through nextSentenceHelper and answers through one of the
        // QuestionBuildHelper methods below. The last lambda loads a kind drawn from the offered
        // ones, leaving out "Random quiz kind" itself.
        QuizQuestionBuilder.showQuestion(passIn, KIND_KEY, activity, new WeakReference<>(activity), nextSentenceHelper, 0, null, sentences, this,
                random -> {
                    ArrayList<String> kinds = getOfferedKinds(activity);
                    kinds.remove("Random quiz kind");
                    load(kinds.get(RandomUtil.randInt(0, kinds.size() - 1)));
                }, null);
    }

    /**
     * Shows a question: its pieces as buttons that add themselves to the answer (or, with choose,
     * that answer at once), and the answers that count as right.
     */
    private void present(String kind, Sentence sentence, CharSequence title, CharSequence question, String hint, String[] pieces,
                         String joiner, boolean choose, String... answers) {
        // The state is replaced before any view changes, and answered is reset so the new question
        // can be judged.
        this.kind = kind;
        this.sentence = sentence;
        this.request = question;
        this.answers = Arrays.asList(answers);
        answered = false;
        // Without a title, the kind's translated name is shown.
        titleView.setText(title != null && title.length() > 0 ? title : StringTranslator.createTranslate(activity, kind));
        questionView.setText(question);
        hintView.setText(hint == null ? "" : hint.trim());
        answerView.setText("");
        // A choose question is answered by tapping one piece, so the text box and Check are
        // hidden.
        answerView.setVisibility(choose ? View.GONE : View.VISIBLE);
        checkButton.setVisibility(choose ? View.GONE : View.VISIBLE);
        nextButton.setVisibility(View.GONE);
        resultView.setText("");
        optionsView.removeAllViews();
        ArrayList<String> shuffled = new ArrayList<>(Arrays.asList(pieces));
        // removeAll drops every empty or null entry, not just the first. Shuffling keeps the
        // buttons from following the answer's order.
        shuffled.removeAll(Arrays.asList("", null));
        Collections.shuffle(shuffled);
        for (String piece : shuffled) {
            Button button = new Button(activity);
            button.setAllCaps(false);
            button.setText(piece);
            // A choose tap judges that piece alone, without touching the answer box.
            button.setOnClickListener(v -> {
                if (choose) {
                    judge(piece);
                    return;
                }
                String typed = answerView.getText().toString();
                answerView.setText(typed.isEmpty() ? piece : typed + joiner + piece);
                button.setVisibility(View.GONE);
            });
            optionsView.addView(button);
        }
        // Cancels the countdown left from the previous question, so its steps can't overwrite this
        // one's controls.
        handler.removeCallbacks(counting);
        // The visibilities chosen above are passed in, so the countdown can restore them when it
        // reaches zero.
        if (CountDownHelper.showCountDown(activity)) countDown(3, checkButton.getVisibility(), answerView.getVisibility());
    }

    /** Counts the seconds down before the answer controls show. */
    private void countDown(int left, int checkShown, int answerShown) {
        // Shows 3, 2 and 1, then the controls at 0. Until then the options, Check and answer box
        // are INVISIBLE, so they keep their layout space.
        boolean done = left == 0;
        resultView.setText(done ? "" : String.valueOf(left));
        optionsView.setVisibility(done ? View.VISIBLE : View.INVISIBLE);
        checkButton.setVisibility(done ? checkShown : View.INVISIBLE);
        answerView.setVisibility(done ? answerShown : View.INVISIBLE);
        // The next step is kept in counting so that present can cancel it.
        counting = () -> countDown(left - 1, checkShown, answerShown);
        if (!done) handler.postDelayed(counting, 1000);
    }

    /** Plays the sentence's own sound file from the audio pack where it is there, else speaks it. */
    private void playIfAsked(String kind, Sentence sentence, boolean shouldAutoPlay) {
        // Sound plays only when QuizAudioPolicy allows it for this kind. Speech is the fallback
        // when the recorded file can't be played.
        if (QuizAudioPolicy.checkIfPlaySentenceAfterQuizIsShowed(activity, kind, shouldAutoPlay) && !play(sentence)) {
            speech.speakOut(sentence.sentenceContent, null, null);
        }
    }

    /** Plays the sentence's sound file at the play speed when the pack is complete and holds it. */
    private boolean play(Sentence sentence) {
        String pack = AssetDeliveryHelper.getFastFollowAssetPackName(activity);
        // The pack counts as complete only when a boolean preference named after the pack is true.
        if (pack == null || sentence.sound == null || !PrefsHelper.getBoolean(activity, pack, false)) return false;
        String path = AssetDeliveryHelper.getAbsoluteAssetPath(activity, pack, sentence.sound);
        // A path that is not an existing file sends the caller back to speech.
        if (path == null || !new File(path).isFile()) return false;
        // Only one player at a time: the last one is released before a new one is made.
        if (player != null) player.release();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException e) {
            // A file that fails to load also falls back to speech.
            return false;
        }
        // The speed is set only where PlaySpeedHelper reports support; otherwise the file plays at
        // normal speed.
        if (PlaySpeedHelper.isTheVersionSupport()) player.setPlaybackParams(new PlaybackParams().setSpeed(PlaySpeedHelper.getPlaySpeed(activity)));
        player.start();
        return true;
    }

    /** Judges the answer against each right one, says so, records it and offers the next question. */
    private void judge(String given) {
        // A second tap or Check after judging, or any tap while no sentence is set, does nothing.
        if (answered || sentence == null) return;
        answered = true;
        boolean correct = false;
        // Any one of the right answers counts as correct.
        for (String answer : answers) correct |= QuizQuestionBuilder.actionCompareStringToCheckAnswer(given, answer);
        // A wrong answer also shows the first right answer.
        resultView.setText(sentence.getResultRecommend(correct) + (correct ? "" : "\nAnswer: " + answers.get(0)));
        // The record keeps the question text and the first right answer, and recordReview receives
        // the same result.
        AnswerRecords.recordAnAnswer(activity, new AnswerRecord(kind, correct, request.toString(), answers.get(0), sentence));
        SentenceProgress.recordReview(activity, sentence, correct);
        // The burst plays only for a right answer, anchored on the result text.
        if (correct) explosionHelper.playExplosion(activity, new WeakReference<>(activity), resultView, 0);
        checkButton.setVisibility(View.GONE);
        // Removing the pieces stops further taps, and Next then asks the next question.
        optionsView.removeAllViews();
        nextButton.setVisibility(View.VISIBLE);
    }

    /** The words with the answers, in order, shown as blanks (marks around a word stay). */
    private static String blank(String[] words, String[] answers) {
        StringBuilder text = new StringBuilder();
        int next = 0;
        for (String word : words) {
            String bare = StringUtils.removeSubCharacterForSpecialCase_Word(word);
            if (next < answers.length && !bare.isEmpty() && bare.equalsIgnoreCase(answers[next])) {
                // replace swaps every occurrence of the bare form inside the word, which keeps the
                // surrounding marks.
                word = word.replace(bare, BlankIndexer.underscoresFor(bare));
                next++;
            }
            // Words are joined by single spaces, whatever spacing the sentence had.
            text.append(text.length() == 0 ? "" : " ").append(word);
        }
        return text.toString();
    }

    @Override
    public void showQuestionBuildSentenceNewSolution(Context context, WeakReference<Activity> activity, String kind, String[] pieces, String answer,
                                                     Sentence sentence, int lesson, int sentenceId, SpannableStringBuilder title, boolean playSound) {
        // With playSound the sentence is heard rather than shown. Otherwise its translation-role
        // text is the prompt, and the pieces rebuild the sentence with spaces.
        String question = playSound ? "" : sentence.getSentenceWhichIsAsATranslationRoleToShow(context);
        present(kind, sentence, title, question, "", pieces, " ", false, answer);
        playIfAsked(kind, sentence, playSound);
    }

    @Override
    public void showQuestionFillInRandomWord(Context context, String kind, String[] words, String answer, Sentence sentence, int lesson,
                                             int sentenceId, SpannableStringBuilder title, boolean playSound) {
        ArrayList<String> hidden = new ArrayList<>();
        for (String word : words) {
            String bare = StringUtils.removeSubCharacterForSpecialCase_Word(word);
            // The first non-empty word is always hidden, so the question has at least one blank.
            // Later words are hidden when randInt(0, 2) gives 0.
            if (!bare.isEmpty() && (hidden.isEmpty() || RandomUtil.randInt(0, 2) == 0)) hidden.add(bare);
        }
        String[] blanks = hidden.toArray(new String[0]);
        // The right answer is the hidden words joined by spaces in sentence order, while their
        // buttons are shuffled.
        present(kind, sentence, title, blank(words, blanks), sentence.getSentenceWhichIsAsATranslationRoleToShow(context),
                blanks, " ", false, String.join(" ", blanks));
        playIfAsked(kind, sentence, playSound);
    }

    @Override
    public void showQuestionSelectCorrectOptionInTwoOptions(String kind, Sentence sentence, String question, SpannableStringBuilder styledQuestion,
                                                            String correct, String optionText, Sentence optionSentence, String subtitle, boolean playSound) {
        // Two options, answered by a tap; a styled question is shown in place of the plain text
        // when there is one.
        present(kind, sentence, subtitle, styledQuestion != null ? styledQuestion : question, "", new String[]{correct, optionText}, "", true, correct);
        playIfAsked(kind, sentence, playSound);
    }

    @Override
    public void showQuestionSelectLearningWordQuiz(Context context, String kind, String[] words, String[] answers, String[] options, String sentenceText,
                                                   Sentence sentence, int lesson, int sentenceId, SpannableStringBuilder title) {
        // The options may include wrong words. The right answer is the answer words joined in
        // sentence order.
        present(kind, sentence, title, blank(words, answers), "", options, " ", false, String.join(" ", answers));
        playIfAsked(kind, sentence, false);
    }

    @Override
    public void showQuestionFillInPrepArticleBlahBlahNew(Context context, String kind, String[] words, String[] correct, String[] choices, String sentenceText,
                                                         Sentence sentence, int lesson, int sentenceId, SpannableStringBuilder title) {
        present(kind, sentence, title, blank(words, correct), sentence.getSentenceWhichIsAsATranslationRoleToShow(context), choices, " ", false, String.join(" ", correct));
        playIfAsked(kind, sentence, false);
    }

    @Override
    public void showQuestionSpecificGrammarInUse(Sentence sentence) {
        String hint = GrammarQuizUtils.getQuestionHint(sentence);
        // For a select question, the correct and other options all become buttons, and tapping any
        // correct one counts. Otherwise it is a writing question with its own hint and one right
        // string. Neither branch plays sound.
        if (GrammarQuizUtils.decideQuestionKind(sentence) == QuizKinds.QuestionKind.GRAMMAR_SELECT) {
            ArrayList<String> options = GrammarQuizUtils.getCorrectOptions(sentence);
            ArrayList<String> pieces = new ArrayList<>(options);
            pieces.addAll(GrammarQuizUtils.getOtherOptions(sentence));
            present(sentence.subDataForGrammarInUsePackage.topic, sentence, hint, GrammarQuizUtils.getQuestion(sentence), "",
                    pieces.toArray(new String[0]), "", true, options.toArray(new String[0]));
        } else {
            present(sentence.subDataForGrammarInUsePackage.topic, sentence, hint, GrammarQuizUtils.getQuestion(sentence),
                    GrammarQuizUtils.getHintInWritingQuiz(sentence), new String[0], "", false, GrammarQuizUtils.getCorrectStringInWritingQuiz(sentence));
        }
    }

    @Override
    public void showQuestionSelectCharToBuildWordOrPhrase(Context context, String kind, String answer, String[] pieces, String hiddenText, String hint,
                                                          Sentence sentence, String translationHint, String hiddenText2, String[] blankWords, String separator) {
        // Without hiddenText, every occurrence of the answer in the sentence is blanked.
        String question = hiddenText != null ? hiddenText : sentence.sentenceContent.replace(answer, BlankIndexer.underscoresFor(answer));
        present(kind, sentence, null, question, hint + "\n" + translationHint, pieces, separator, false, answer);
        playIfAsked(kind, sentence, false);
    }

    @Override
    public void showQuestionDrawHanzi(Context context, String kind, String word, String[] pieces, String htmlHint, Sentence sentence) {
        // Every occurrence of word in the HTML hint becomes four underscores before rendering. The
        // answer is the pieces joined with nothing between them.
        present(kind, sentence, null, Html.fromHtml(htmlHint.replace(word, "____")), "", pieces, "", false, String.join("", pieces));
        playIfAsked(kind, sentence, false);
    }

    @Override
    public void showQuestionDragCharToBuildWordOrPhrase(Context context, String kind, String sentenceText, String[] pieces, String hint, Sentence sentence) {
        // Pieces averaging more than one character are words and are joined by spaces.
        // {"big","cat"} has 6 > 2, giving "big cat", while {"c","a","t"} has 3, not > 3, giving
        // "cat".
        String joiner = String.join("", pieces).length() > pieces.length ? " " : "";
        String answer = String.join(joiner, pieces);
        // When the joined answer is not found in the sentence, replace leaves the sentence whole.
        present(kind, sentence, null, sentenceText.replace(answer, BlankIndexer.underscoresFor(answer)), hint, pieces, joiner, false, answer);
        playIfAsked(kind, sentence, false);
    }

    @Override
    public void showQuestionSelectToAnswerGrammarQuiz(Context context, String kind, String[] words, ArrayList<String> selected, String sentenceText,
                                                      Sentence sentence, int lesson, int sentenceId, SpannableStringBuilder title) {
        // The given words become the pieces, and the right answer is GrammarQuizUtils' correct
        // options joined by spaces. No sound is played for this kind.
        present(kind, sentence, title, GrammarQuizUtils.getQuestion(sentence), GrammarQuizUtils.getQuestionHint(sentence), words, " ", false,
                String.join(" ", GrammarQuizUtils.getCorrectOptions(sentence)));
    }
}
