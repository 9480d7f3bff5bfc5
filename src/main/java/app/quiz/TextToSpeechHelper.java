/*
 * Wraps the Android TextToSpeech engine for one app language. Construction starts the engine
 * asynchronously. When the engine reports success, onInit attaches a completion listener, picks a
 * locale from which learning app this is (and, for English, the saved preference), sets the speech
 * rate, and records whether speech is ready. An optional CustomActionListener is told the
 * readiness and, on failure, the language result code. speakOut only speaks once ready, and after
 * shutDown, which releases the engine and drops the context and listeners, it returns at once.
 */
package app.quiz;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import app.callback.ActionCallback;
import app.ui.common.CustomActionListener;

import java.util.HashMap;
import java.util.Locale;

public class TextToSpeechHelper implements TextToSpeech.OnInitListener {

    public static final String AMERICAN_ENGLISH = "American English";
    public static final String BRITISH_ENGLISH = "British English";
    private TextToSpeech tts;
    /**
     * Written only when the language is missing or unsupported; otherwise it stays 0.
     */
    public int languageResult;
    /**
     * Stays false until onInit succeeds with a usable language, so speakOut is silent before then.
     */
    private boolean speechReady;

    private Context context;

    public TextToSpeechHelper(final Context context)
    {
        // On a new object tts is still null, so this only clears fields; context must therefore be
        // set after it, not before.
        shutDown();

        this.context = context;
        // Initialisation is asynchronous: the engine calls onInit later, and speechReady is false
        // until then.
        tts = new TextToSpeech(context, this);
    }

    private CustomActionListener customActionListener;
    public TextToSpeechHelper(final Context context, CustomActionListener customActionListener)
    {
        shutDown();

        this.context = context;
        // Must be set before the engine is created, because onInit reports to this listener.
        this.customActionListener = customActionListener;
        tts = new TextToSpeech(context, this);
    }

    /**
     * English apps default to American English. Languages other than these seven return null, even
     * though onInit handles more locales.
     */
    public static String getDefaultLanguageName(final Context context)
    {
        if(AppConfig.checkIfAppIsLearningApp(context, "english"))
        {
            return AMERICAN_ENGLISH;
        }
        else if(AppConfig.checkIfAppIsLearningApp(context, "french"))
        {
            return "French";
        }
        else if(AppConfig.checkIfAppIsLearningApp(context, "german"))
        {
            return "German";
        }
        else if(AppConfig.checkIfAppIsLearningApp(context, "italian"))
        {
            return "Italian";
        }
        else if(AppConfig.checkIfAppIsLearningApp(context, "korean"))
        {
            return "Korean";
        }
        else if(AppConfig.checkIfAppIsLearningApp(context, "chinese"))
        {
            return "Chinese";
        }
        else if(AppConfig.checkIfAppIsLearningApp(context, "japanese"))
        {
            return "Japanese";
        }
        else
        {
            return null;
        }
    }

    @Override
    public void onInit(int status)
    {
        if (status == TextToSpeech.SUCCESS)
        {
            // Only completion is acted on. onDone calls the listener stored by the latest speakOut
            // with false, so a newer call replaces the earlier listener.
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {

                }

                @Override
                public void onDone(String utteranceId) {
                    if(onTTSCompletedListener != null)
                    {
                        onTTSCompletedListener.action(false);
                    }
                }

                @Override
                public void onError(String utteranceId) {

                }
            });

            // Starts as LANG_AVAILABLE, so an app matching none of the checks counts as ready with
            // the engine's default language.
            int tts_algorithm_result = TextToSpeech.LANG_AVAILABLE;

            if(AppConfig.checkIfAppIsLearningApp(context, "english")) {
                // The preference defaults to American. A stored value matching neither constant
                // leaves the language unset and the result as LANG_AVAILABLE.
                if (PrefsHelper.getString(context, "pref key language", getDefaultLanguageName(context)).equals(AMERICAN_ENGLISH)) {
                    tts_algorithm_result = tts.setLanguage(Locale.US);
                }

                if(PrefsHelper.getString(context, "pref key language", getDefaultLanguageName(context)).equals(BRITISH_ENGLISH)) {
                    tts_algorithm_result = tts.setLanguage(Locale.UK);
                }
            }

            // These are independent checks rather than else-ifs; if several matched, the last
            // setLanguage result would decide readiness.
            if(AppConfig.checkIfAppIsLearningApp(context, "french"))
            {
                tts_algorithm_result = tts.setLanguage(Locale.FRENCH);
            }

            if(AppConfig.checkIfAppIsLearningApp(context, "german"))
            {
                tts_algorithm_result = tts.setLanguage(Locale.GERMAN);
            }

            if(AppConfig.checkIfAppIsLearningApp(context, "italian"))
            {
                tts_algorithm_result = tts.setLanguage(Locale.ITALIAN);
            }

            if(AppConfig.checkIfAppIsLearningApp(context, "korean"))
            {
                tts_algorithm_result = tts.setLanguage(Locale.KOREAN);
            }

            if(AppConfig.checkIfAppIsLearningApp(context, "chinese"))
            {
                tts_algorithm_result = tts.setLanguage(Locale.forLanguageTag("cmn-CN"));
            }

            if(AppConfig.checkIfAppIsLearningApp(context, "japanese"))
            {
                tts_algorithm_result = tts.setLanguage(Locale.JAPANESE);
            }

            if(AppConfig.checkIfAppIsLearningApp(context, "dutch"))
            {
                Locale loc = Locale.forLanguageTag("nl-NL");
                tts_algorithm_result = tts.setLanguage(loc);
            }

            if(AppConfig.checkIfAppIsLearningApp(context, "swedish"))
            {
                Locale loc = Locale.forLanguageTag("sv-SE");
                tts_algorithm_result = tts.setLanguage(loc);
            }

            if(AppConfig.checkIfAppIsLearningApp(context, "hindi"))
            {
                Locale loc = Locale.forLanguageTag("hi-IN");
                tts_algorithm_result = tts.setLanguage(loc);
            }

            if(AppConfig.checkIfAppIsLearningApp(context, "turkish"))
            {
                Locale loc = Locale.forLanguageTag("tr-TR");
                tts_algorithm_result = tts.setLanguage(loc);
            }

            if(AppConfig.checkIfAppIsLearningApp(context, "spanish"))
            {
                Locale loc = Locale.forLanguageTag("es-ES");
                tts_algorithm_result = tts.setLanguage(loc);
            }

            if(AppConfig.checkIfAppIsLearningApp(context, "portuguese"))
            {
                Locale loc = Locale.forLanguageTag("pt-BR");
                tts_algorithm_result = tts.setLanguage(loc);
            }

            if(AppConfig.checkIfAppIsLearningApp(context, "russian"))
            {
                Locale loc = Locale.forLanguageTag("ru-RU");
                tts_algorithm_result = tts.setLanguage(loc);
            }

            if(AppConfig.checkIfAppIsLearningApp(context, "cantonese"))
            {
                Locale loc = new Locale("yue", "HK");
                tts_algorithm_result = tts.setLanguage(loc);
            }

            // Applied here for the first utterance, and reapplied in speakOut so that speed
            // changes take effect on each call.
            tts.setSpeechRate(PlaySpeedHelper.getPlaySpeed(context));

            // Only these two codes count as failure; a country or variant match still counts as
            // ready.
            if (tts_algorithm_result == TextToSpeech.LANG_MISSING_DATA
                    || tts_algorithm_result == TextToSpeech.LANG_NOT_SUPPORTED)
            {
                Log.e("TTS", "Language is not supported" + " (" + tts_algorithm_result  + ")");
                speechReady = false;

                languageResult = tts_algorithm_result;
                if(customActionListener!=null)
                {
                    // The code is passed to the listener before action is called, so the listener
                    // can read why speech is unavailable.
                    customActionListener.result_of_action = languageResult;
                }
            }
            else
            {
                speechReady = true;
            }

        }
        else
        {
            Log.e("TTS", "Initialization Failed");

            // Failure is shown to the user as well as logged.
            ToastUtils.toast(context, "Initialization Failed", false);
            speechReady = false;
        }

        // Runs on both success and failure paths, so the listener always hears the outcome once
        // the engine answers.
        if(customActionListener!=null)
        {
            customActionListener.action(speechReady);
        }
    }



    public void shutDown()
    {
        // tts is null-checked, so this can run more than once; afterwards speakOut returns early
        // because tts is null.
        if(tts != null) {
            tts.stop();
            tts.shutdown();
        }

        context = null;
        tts = null;
        onTTSCompletedListener = null;
        customActionListener = null;
    }

    private ActionCallback onTTSCompletedListener;

    /**
     * Does nothing, not even the start callback, after shutDown. Otherwise onStartListener always
     * fires, even when speech is not ready, and in that case nothing is spoken and the completion
     * callback never fires.
     */
    public void speakOut(final String text, ActionCallback onStartListener, ActionCallback onTTSCompletedListener)
    {
        if(tts  == null)
        {
            return;
        }

        if(onStartListener != null)
        {
            onStartListener.action(false);
        }

        this.onTTSCompletedListener = onTTSCompletedListener;

        if(speechReady) {
            // context is null only after shutDown, but the check keeps PlaySpeedHelper from
            // receiving null.
            if(context != null) {
                tts.setSpeechRate(PlaySpeedHelper.getPlaySpeed(context));
            }

            HashMap<String, String> myHashAlarm = new HashMap<>();
            // An utterance ID is needed for the progress listener to get callbacks. The same fixed
            // ID is used every time, so onDone cannot tell utterances apart.
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "SOME MESSAGE");

            // QUEUE_FLUSH drops anything still playing or queued, so a new call cuts off the
            // previous sentence.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, myHashAlarm);
        }

    }
}
