/*
 * Decides whether sentence audio plays when a quiz question appears, combining the caller's
 * autoplay flag with a stored "do not play" preference that defaults to false, meaning audio
 * plays. The three methods differ in which quiz kinds the preference applies to.
 */
package app.quiz;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuizAudioPolicy {

    private static final String DO_NOT_PLAY_SENTENCE_AUDIO = "pref key quiz do not play sentence audio";

    public static boolean playAfterQuestionShowed(Context context,String quizKind, boolean shouldAutoPlay) {
        // Only this exact quiz kind consults the preference; every other kind just returns
        // shouldAutoPlay. A null quizKind throws here.
        if (quizKind.equals("Rearrange words to make a correct sentence/phrase")) {
            return !PrefsHelper.getBoolean(context,DO_NOT_PLAY_SENTENCE_AUDIO, false)
                    || shouldAutoPlay;
        }
        return shouldAutoPlay;

    }

    public static boolean playAfterAnyQuestionShowed(Context context,boolean shouldAutoPlay) {
        // Applies the preference to every quiz kind: audio plays unless the user turned it off,
        // and shouldAutoPlay forces it on.
        return !PrefsHelper.getBoolean(context,DO_NOT_PLAY_SENTENCE_AUDIO, false)
                || shouldAutoPlay;
    }

    /**
     * An unset setting means play for the listed kinds.
     */
    public static boolean checkIfPlaySentenceAfterQuizIsShowed(Context context, String quizKind, boolean shouldAutoPlay){
        // The caller's flag overrides the stored preference.
        if(shouldAutoPlay)return true;


        String[] listQuizTYpe = {"Rearrange words to make a correct sentence/phrase","Hear and rearrange words to make a correct sentence/phrase","Select the correct sentence's translation (2)","Select the correct sentence's translation","Fill in words hidden randomly"};
        List<String> listQuizTYpe2 = new ArrayList<>(Arrays.asList(listQuizTYpe));
        // Exact, case-sensitive match against the five quiz-kind names; kinds not listed never
        // play unless shouldAutoPlay is set.
        boolean contains = listQuizTYpe2.contains(quizKind);
        if (contains){
            boolean doNotAutoPlay = PrefsHelper.getBoolean(context,DO_NOT_PLAY_SENTENCE_AUDIO, false);
            return !doNotAutoPlay;
        }
        else{
            return false;
        }
    }
}
