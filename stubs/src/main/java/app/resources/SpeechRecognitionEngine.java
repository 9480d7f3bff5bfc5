// Replacement for the speech library's recognition engine, over Android's SpeechRecognizer: start
// listens once for free-form speech and hands the best match, or the error text, to the callback.
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

public class SpeechRecognitionEngine {
    private final Context context;
    private SpeechConfig config;
    private SpeechResultCallback callback;
    private SpeechRecognizer recognizer;

    /** Throws IllegalStateException when the device has no speech recognition. */
    public SpeechRecognitionEngine(Context context) {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            throw new IllegalStateException(context.getString(StringResourceIds.speech_not_enabled_exception_text));
        }
        this.context = context;
    }

    public void setConfig(SpeechConfig config) {
        this.config = config;
    }

    public void setResultCallback(SpeechResultCallback callback) {
        this.callback = callback;
    }

    /** Starts one recognition session; call on the main thread. */
    public void start() {
        if (callback == null) {
            throw new IllegalStateException(context.getString(StringResourceIds.speech_listener_null_exception_text));
        }
        stop();
        final SpeechResultCallback resultCallback = callback;
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                stop();
                if (matches == null || matches.isEmpty()) {
                    resultCallback.onError(context.getString(StringResourceIds.error_no_match));
                } else {
                    resultCallback.onResult(matches.get(0));
                }
            }

            @Override
            public void onError(int error) {
                stop();
                resultCallback.onError(context.getString(errorText(error)));
            }

            @Override public void onReadyForSpeech(Bundle params) { }
            @Override public void onBeginningOfSpeech() { }
            @Override public void onRmsChanged(float rmsdB) { }
            @Override public void onBufferReceived(byte[] buffer) { }
            @Override public void onEndOfSpeech() { }
            @Override public void onPartialResults(Bundle partialResults) { }
            @Override public void onEvent(int eventType, Bundle params) { }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        recognizer.startListening(intent);
    }

    private void stop() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    private static int errorText(int error) {
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO:
                return StringResourceIds.error_audio;
            case SpeechRecognizer.ERROR_CLIENT:
                return StringResourceIds.error_client;
            case SpeechRecognizer.ERROR_NETWORK:
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                return StringResourceIds.error_network;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                return StringResourceIds.error_no_input;
            case SpeechRecognizer.ERROR_NO_MATCH:
                return StringResourceIds.error_no_match;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                return StringResourceIds.error_permission;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                return StringResourceIds.error_recognizer_busy;
            case SpeechRecognizer.ERROR_SERVER:
                return StringResourceIds.error_server;
            default:
                return StringResourceIds.error_undefined;
        }
    }
}
