package app.callback;

/**
 * Receives a text both before and after editing, as two separate strings.
 */
public interface TextInputListener {
    void takeAction(String originalText, String editedText);
}
