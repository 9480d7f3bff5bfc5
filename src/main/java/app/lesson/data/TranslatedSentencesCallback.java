/*
 * Last stage of the chain: it rebuilds the topic tags from unfiltered results only, then hands the
 * list to the original callback.
 */
package app.lesson.data;

import app.content.model.Sentence;

import app.callback.SentenceCallback;

import java.util.ArrayList;

class TranslatedSentencesCallback implements SentenceCallback {

    final SentencesReturnedCallback parent;

    TranslatedSentencesCallback(SentencesReturnedCallback parent) {
        this.parent = parent;
    }

    @Override
    public void returnSentences(ArrayList<Sentence> sentencesAfterFiltering) {
        // Filtered results are skipped so that the shared tag cache always covers the whole
        // sentence set.
        if ((parent.chain.filter == null)) {
            ExpressoSentences.buildTopicTags(parent.chain.context, sentencesAfterFiltering);
        }
        parent.chain.callback.returnSentences(sentencesAfterFiltering);
        // release the translation cache once the sentences are delivered
        ExpressoSentences.translations = null;

    }
}
