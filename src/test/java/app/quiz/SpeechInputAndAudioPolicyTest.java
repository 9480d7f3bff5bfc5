/*
 * Tests two helpers. QuizAudioPolicy decides, from a quiz-type string and a stored preference,
 * whether sentence audio plays once a question shows. SpeechRecognizerHelper must find a
 * recognition service before it can start, and then passes the first recognised text, or an error
 * message, to a SpeechResultCallback.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

import app.resources.SpeechResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeechInputAndAudioPolicyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void audioPolicyFollowsTheDoNotPlaySetting() {
        // With the preference unset, this quiz type plays audio, while "Fill in words hidden
        // randomly" and "Listen and write" do not.
        String rearrange = "Rearrange words to make a correct sentence/phrase";
        assertTrue(QuizAudioPolicy.playAfterQuestionShowed(context, rearrange, false));
        assertTrue(QuizAudioPolicy.playAfterAnyQuestionShowed(context, false));
        assertTrue(QuizAudioPolicy.checkIfPlaySentenceAfterQuizIsShowed(context, rearrange, false));
        assertFalse(QuizAudioPolicy.playAfterQuestionShowed(context, "Fill in words hidden randomly", false));
        assertFalse(QuizAudioPolicy.checkIfPlaySentenceAfterQuizIsShowed(context, "Listen and write", false));

        // Once the do-not-play preference is stored, every check with false as its last argument
        // returns false, but the rearrange type with true as the last argument still returns true.
        PrefsHelper.setBoolean(context, "pref key quiz do not play sentence audio", true);
        assertFalse(QuizAudioPolicy.playAfterQuestionShowed(context, rearrange, false));
        assertFalse(QuizAudioPolicy.playAfterAnyQuestionShowed(context, false));
        assertFalse(QuizAudioPolicy.checkIfPlaySentenceAfterQuizIsShowed(context, rearrange, false));
        assertTrue(QuizAudioPolicy.playAfterQuestionShowed(context, rearrange, true));
    }

    @Test
    public void speechRecognitionDeliversWhatWasSaidOrItsError() {
        SpeechRecognizerHelper helper = new SpeechRecognizerHelper();
        boolean[] failed = {false};
        // With no service registered for the RecognitionService intent, ini reports false through
        // its callback, which sets failed[0] to true.
        helper.ini(context, null, result -> failed[0] = !result);
        assertTrue("no recognition service: ini reports false", failed[0]);

        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "speech.service";
        service.serviceInfo.name = "speech.service.Recognizer";
        // Registers a fake recognition service so the package manager can resolve the intent and
        // the second ini succeeds.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), service);
        failed[0] = false;
        helper.ini(context, null, result -> failed[0] = !result);
        assertFalse(failed[0]);

        List<String> heard = new ArrayList<>();
        SpeechResultCallback callback = new SpeechResultCallback() {
            @Override public void onResult(String text) { heard.add(text); }
            @Override public void onError(String errorText) { heard.add("error: " + errorText); }
        };
        // Idling lets the start request run on the main looper before results are triggered on the
        // latest recognizer.
        helper.startSpeechRecognition(callback);
        shadowOf(Looper.getMainLooper()).idle();
        Bundle results = new Bundle();
        // Two candidates are supplied, but only the first one reaches onResult.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("where are you going", "were you going")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);

        helper.startSpeechRecognition(callback);
        shadowOf(Looper.getMainLooper()).idle();
        // ERROR_NO_MATCH arrives at onError as the text "Could not recognise what you said", which
        // the callback prefixes with "error: ".
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals(List.of("where are you going", "error: Could not recognise what you said"), heard);
    }
}
