// Stand-in for the speech library's configuration: nothing in the app builds or reads one, so it
// has no members; SpeechRecognitionEngine only keeps it.
package app.resources;

public interface SpeechConfig {
}
