package app.quiz;

import android.content.Context;

import app.callback.ActionCallback;
import app.content.model.Sentence;
import app.listener.ProgressListener;

import java.util.ArrayList;

/**
 * Chooses the sentence of the next question: in smart review a sentence that is due for review
 * comes first; otherwise the sentences follow in their list order, one round at a time.
 */
public class NextSentenceSelector {

    public static class NextSentenceResult {
        public final Sentence sentence;
        public final int progress;
        public final boolean canFinish;

        NextSentenceResult(Sentence sentence, int progress, boolean canFinish) {
            this.sentence = sentence;
            this.progress = progress;
            this.canFinish = canFinish;
        }
    }

    public static class NextSentenceHelper {
        /** Told when a round is over (the builder then shows no question). */
        public ActionCallback onFinishEventListener;
        /** Gets the share of the round done, in percent. */
        public ProgressListener onPublishProgress;
        private int asked;

        /**
         * The count lives in helper, not in this object; pass the same helper for the whole quiz.
         */
        public NextSentenceResult calculateNextSentence(Context context, NextSentenceHelper helper, ArrayList<Sentence> sentences) {
            // No sentences: the round counts as finished at once, with no sentence.
            if (sentences == null || sentences.isEmpty()) return new NextSentenceResult(null, 100, true);
            // Once every position was asked, the count starts over and the round ends; the first
            // sentence comes with canFinish true.
            if (helper.asked >= sentences.size()) {
                helper.asked = 0;
                return new NextSentenceResult(sentences.get(0), 100, true);
            }
            Sentence next = sentences.get(helper.asked);
            // A sentence due for review replaces the list's next one. The count still moves on, so
            // the sentence at that position is not asked this round.
            for (Sentence sentence : sentences) {
                if (ReviewPrompt.alertReviewMode(context, sentence)) {
                    next = sentence;
                    break;
                }
            }
            helper.asked++;
            // The share done after this question: the 3rd of 8 gives 3 * 100 / 8 = 37.
            return new NextSentenceResult(next, helper.asked * 100 / sentences.size(), false);
        }
    }
}
