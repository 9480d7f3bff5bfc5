/*
 * Final step of the asynchronous sentence load: it gets the translated sentences, rebuilds the
 * shared topic tags only for unfiltered loads, passes the list to the caller's callback, and then
 * drops the cached translation table.
 */
package app.lesson.data;

import app.callback.SentenceCallback;
import app.content.model.Sentence;

import java.util.ArrayList;

class CacheAndForwardListener implements SentenceCallback {
    final FilteredSentencesListener filteredListener;

    CacheAndForwardListener(FilteredSentencesListener filteredListener) {
        this.filteredListener = filteredListener;
    }

    @Override
    public void returnSentences(ArrayList<Sentence> sentences) {
        SentenceLoadCallback loadCallback = filteredListener.loadCallback;
        // A filtered list covers only some topics, so the existing tags are kept as they are.
        if (loadCallback.filter == null) {
            CommonSentences.buildTopicTags(loadCallback.context, sentences);
        }
        loadCallback.callback.returnSentences(sentences);
        // Release the translation cache once the sentences are delivered
        CommonSentences.translations = null;
    }
}
