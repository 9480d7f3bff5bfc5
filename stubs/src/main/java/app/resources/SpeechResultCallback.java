// Replacement for the speech library's result callback: gets, on the main thread, either the best
// recognised text or the text of the error of one recognition session.
package app.resources;

public interface SpeechResultCallback {
    void onResult(String text);

    void onError(String errorText);
}
