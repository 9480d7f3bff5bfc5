/*
 * Tests TextToSpeechHelper and PlaySpeedHelper. TextToSpeechHelper sets up a speech engine, picks
 * its voice from the language preference and speaks at the saved play speed. PlaySpeedHelper
 * stores a speed chosen from a seven-item dialog, or cycles through those speeds. The events list
 * records the ready result and its result_of_action code, then the start and done callbacks, in
 * the order they fire, and each test compares that sequence.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import app.ui.common.CustomActionListener;

import com.talmeza.sentencemaster.sm.activities.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SpeechOutAndPlaySpeedTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test gets a new instance of the class, so the list starts empty; the second test also
     * clears it between its two engines.
     */
    private final List<String> events = new ArrayList<>();
    private final CustomActionListener ready = new CustomActionListener() {
        @Override
        public void action(boolean result) {
            // result_of_action is a field of CustomActionListener that the helper fills in: it is
            // 0 on success and LANG_NOT_SUPPORTED when the chosen voice is unavailable.
            events.add("ready " + result + " " + result_of_action);
        }
    };

    /**
     * Builds a helper, fires the engine's init listener by hand with the given status, then asks
     * it to speak a fixed sentence and idles the main looper so the start and done callbacks can
     * run.
     */
    private TextToSpeech startEngine(int status) {
        TextToSpeechHelper helper = new TextToSpeechHelper(context, ready);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(status);
        helper.speakOut("Where are you going?", r -> events.add("start"), r -> events.add("done"));
        shadowOf(Looper.getMainLooper()).idle();
        return tts;
    }

    @Test
    public void speaksWithTheChosenVoiceAtTheSavedSpeed() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        PrefsHelper.setString(context, "pref key language", TextToSpeechHelper.BRITISH_ENGLISH);
        // A speed of 1.5f reaches the engine as rate 150 in its parameter bundle, i.e. the speed
        // times 100.
        PlaySpeedHelper.setPlaySpeed(context, 1.5f);
        TextToSpeech tts = startEngine(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, shadowOf(tts).getCurrentLanguage());
        assertEquals("Where are you going?", shadowOf(tts).getLastSpokenText());
        // The rate is read from the engine's private mParams bundle by reflection.
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(List.of("ready true 0", "start", "done"), events);
    }

    @Test
    public void anEngineThatFailsIsReportedToItsListener() {
        startEngine(TextToSpeech.ERROR);
        assertEquals("Initialization Failed", ShadowToast.getTextOfLatestToast());
        // A failed init shows a toast and still calls the start callback, but never calls done.
        assertEquals(List.of("ready false 0", "start"), events);

        events.clear();
        // Init succeeds, but this test adds no available language, so the listener gets
        // LANG_NOT_SUPPORTED and nothing is spoken.
        TextToSpeech tts = startEngine(TextToSpeech.SUCCESS);
        assertEquals(List.of("ready false " + TextToSpeech.LANG_NOT_SUPPORTED, "start"), events);
        assertEquals(null, shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void playSpeedIsPickedFromTheSevenSpeedsAndCycles() {
        UserSession session = new UserSession();
        session.activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Shows the speed picker on the activity; the callback runs once a tapped speed has been
        // saved.
        PlaySpeedHelper.actionChangePlaySpeed(session.activity, r -> events.add("saved"));
        assertTrue(session.screen().containsAll(List.of("Select play speed", "0.5x (slow)", "0.75x (slower than normal)", "1.0x (normal)",
                "1.25x (faster than normal)", "1.5x (a little fast)", "1.75x (fast)", "2.0x (very fast)")));
        session.tap("1.75x (fast)");
        assertEquals(1.75f, PlaySpeedHelper.getPlaySpeed(context), 0f);
        assertEquals("Play speed: 1.75x", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("saved"), events);

        // Cycling from the saved 1.75 gives 2.0, then wraps to 0.5, then 0.75; each cycled value
        // is also stored.
        assertEquals(2f, PlaySpeedHelper.switchCurrentPlaySpeed(context, null), 0f);
        assertEquals(0.5f, PlaySpeedHelper.switchCurrentPlaySpeed(context, null), 0f);
        assertEquals(0.75f, PlaySpeedHelper.switchCurrentPlaySpeed(context, null), 0f);
        assertEquals(0.75f, PlaySpeedHelper.getPlaySpeed(context), 0f);
    }
}
