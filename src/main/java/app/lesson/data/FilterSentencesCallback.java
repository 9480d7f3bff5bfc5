/*
 * Receives the sentences loaded after the translation table is ready, narrows them again with the
 * filter modal when one is set, and hands them to a background task that adds translations and IPA
 * before TopicTagCallback takes over.
 */
package app.lesson.data;

import android.content.Context;

import app.callback.SentenceCallback;
import app.content.model.Sentence;
import app.quiz.SentenceArrays;
import app.quiz.SentenceFilter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class FilterSentencesCallback implements SentenceCallback {
    final FilteredLoadCallback outer;

    FilterSentencesCallback(FilteredLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void returnSentences(ArrayList<Sentence> sentences) {
        ArrayList<Sentence> filteredSentences=sentences;
        if (outer.filter != null) {
            filteredSentences = SentenceFilter.filterByFilterModal(outer.context, sentences, outer.filter);
        } else {
          // Without a filter the task gets a new list holding the same Sentence objects.
          filteredSentences = new ArrayList<>(sentences);
        }

        SentenceHelper.TranslateSentencesTask loadTranslationTask = new SentenceHelper.TranslateSentencesTask(
                new WeakReference<Context>(outer.context),
                SentenceArrays.sentencesListAsArray(filteredSentences),
                outer.listener,
                new TopicTagCallback(this));
        loadTranslationTask.execute();
    }
}
