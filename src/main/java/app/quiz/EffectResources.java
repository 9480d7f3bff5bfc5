package app.quiz;

import android.content.Context;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

/**
 * The colours of the highlight effects, as colour resource ids, and the image of the answer burst.
 */
public class EffectResources {

    /** A word of the chosen grammar filter in the sentence list. */
    public static int getColorHighlightOfFilterWordInSentenceList(Context context) {
        // These return resource ids, not colour values; resolve them through the context before
        // use. The context is not used here.
        return R.color.tvCorrect;
    }

    /** The learning word in the sentence list. */
    public static int getColorHighlightOfLearningWordInSentenceList(Context context) {
        return R.color.tvHighlightRed;
    }

    /** The particle of the burst shown after a right answer. */
    public static int getExplosionEffectParticleImage(Context context) {
        return R.drawable.explosion_particle;
    }
}
