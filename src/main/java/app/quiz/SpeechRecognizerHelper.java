/*
 * Wraps one SpeechRecognitionEngine: ini creates and configures it, startSpeechRecognition
 * attaches a result callback and starts it, and destroy drops the reference. Starting before an
 * engine was created, or after destroy, throws NullPointerException.
 */
package app.quiz;

import android.content.Context;

import app.callback.ActionCallback;
import app.resources.SpeechResultCallback;
import app.resources.SpeechConfig;
import app.resources.SpeechRecognitionEngine;

import java.util.Locale;

public class SpeechRecognizerHelper {
    private SpeechRecognitionEngine speechRecognition;

    /**
     * Returns true when the default locale's language matches ScriptConfig's code, ignoring case.
     */
    public static boolean detectDeviceLanguageSetting(Context context){
        Locale locale = Locale.getDefault();
        return locale.getLanguage().equalsIgnoreCase(ScriptConfig.getLanguageCode(context));
    }

    public static String getLanguage(Context context){
        return "English";
    }

    public void destroy(){
        speechRecognition = null;
    }

    /**
     * The callback is told false only when creation or configuration throws; on success the
     * callback is never called.
     */
    public void ini(Context context, SpeechConfig speechConfig, ActionCallback callback){
        try {
            speechRecognition = new SpeechRecognitionEngine(context);
            speechRecognition.setConfig(speechConfig);
        }catch (Exception e){
            if(callback != null){
                callback.action(false);
            }
        }
    }

    public void startSpeechRecognition(SpeechResultCallback callback){
        speechRecognition.setResultCallback(callback);
        speechRecognition.start();
    }
}
