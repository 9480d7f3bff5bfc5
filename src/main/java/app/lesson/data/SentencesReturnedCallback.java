/*
 * Second stage of the prepareSentencesAsync chain: it takes the loaded sentences, applies
 * SentenceFilter's filter when the chain has one, and starts TranslateSentencesTask. That task's
 * result goes to a TranslatedSentencesCallback linked back to this object.
 */
package app.lesson.data;

import app.content.model.Sentence;

import app.quiz.SentenceArrays;
import app.quiz.SentenceFilter;

import app.callback.SentenceCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class SentencesReturnedCallback implements SentenceCallback {

    final TranslationCallbackChain chain;

    SentencesReturnedCallback(TranslationCallbackChain chain) {
        this.chain = chain;
    }

    @Override
    public void returnSentences(ArrayList<Sentence> sentences) {
        ArrayList<Sentence> sentencesAfterFiltering;
        if (chain.filter!=null) {
            // Sentences were already filtered while loading; this second pass uses
            // SentenceFilter's rules.
            sentencesAfterFiltering = SentenceFilter.filterByFilterModal(chain.context, sentences, chain.filter);
        } else {
            sentencesAfterFiltering = new ArrayList<>(sentences);
        }
        // The caller's listener is passed on again, so it receives another pre/post pair from this
        // task.
        new ExpressoSentences.TranslateSentencesTask(new WeakReference(chain.context),SentenceArrays.sentencesListAsArray(
                sentencesAfterFiltering),chain.listener, new TranslatedSentencesCallback(this)
        ).execute();
    }
}
