/*
 * Holds one request's context, filter, translate flag, outer listener and final callback, and
 * starts the sentence load once the translation table task reports completion.
 * FilterSentencesCallback and TopicTagCallback read these fields through their outer references.
 */
package app.lesson.data;

import android.content.Context;

import app.callback.LoadListener;
import app.callback.SentenceCallback;
import app.quiz.SentenceFilter;

import java.lang.ref.WeakReference;

class FilteredLoadCallback implements LoadListener {
    final Context context;
    final SentenceFilter.FilterModal filter;
    final boolean translate;
    final LoadListener listener;
    final SentenceCallback callback;

    FilteredLoadCallback(Context context,
                                   SentenceFilter.FilterModal filter,
                                   boolean translate,
                                   LoadListener listener, SentenceCallback callback) {
        this.context = context;
        this.filter = filter;
        this.translate = translate;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {
        // Triggered on the main thread, triggered before actually doing anything

    }

    @Override
    public void onPostExecute() {
        // Runs when the table has loaded; the caller's listener is passed on, so it is notified of
        // the later stages.
        SentenceHelper.LoadSentencesTask loadSentencesTask = new SentenceHelper.LoadSentencesTask(new WeakReference<Context>(context), filter, translate,
                listener, new FilterSentencesCallback(this));
        loadSentencesTask.execute();
    }
}
