/*
 * Middle step of the asynchronous load: it gets the loaded sentences, filters them again through
 * SentenceFilter when a filter is set and otherwise copies the list, then starts a translation
 * task whose result goes to a CacheAndForwardListener wrapping this listener.
 */
package app.lesson.data;

import app.callback.SentenceCallback;
import app.content.model.Sentence;
import app.quiz.SentenceArrays;
import app.quiz.SentenceFilter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class FilteredSentencesListener implements SentenceCallback {
    final SentenceLoadCallback loadCallback;

    FilteredSentencesListener(SentenceLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void returnSentences(ArrayList<Sentence> sentences) {
        ArrayList<Sentence> filtered = loadCallback.filter != null
            ? SentenceFilter.filterByFilterModal(loadCallback.context, sentences, loadCallback.filter)
            : new ArrayList<>(sentences);

        // The caller's load listener is passed on, so it also hears this task start and finish.
        CommonSentences.TranslateSentencesTask translateTask = new CommonSentences.TranslateSentencesTask(new WeakReference<>(loadCallback.context),
            SentenceArrays.sentencesListAsArray(filtered), loadCallback.listener, new CacheAndForwardListener(this));
        translateTask.execute();
    }
}
