/*
 * Holds the caller's context, filter, translation flag, listener and result callback for the
 * asynchronous chain, and acts as the cache task's listener. When that task finishes, it starts
 * the sentence load with a FilteredSentencesListener.
 */
package app.lesson.data;

import android.content.Context;

import app.callback.LoadListener;
import app.callback.SentenceCallback;
import app.quiz.SentenceFilter;

import java.lang.ref.WeakReference;

class SentenceLoadCallback implements LoadListener {
    final Context context;
    final SentenceFilter.FilterModal filter;
    final boolean translate;
    final LoadListener listener;
    final SentenceCallback callback;

    SentenceLoadCallback(Context context, SentenceFilter.FilterModal filter, boolean translate, LoadListener listener, SentenceCallback callback) {
        this.context = context;
        this.filter = filter;
        this.translate = translate;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void onPostExecute() {
        CommonSentences.LoadSentencesTask task = new CommonSentences.LoadSentencesTask(new WeakReference<>(context), filter, translate, listener, new FilteredSentencesListener(this));
        task.execute();
    }

    /**
     * Nothing is needed when the cache task starts; the caller's listener is first notified by the
     * load task.
     */
    @Override
    public void onPreExecute() {
    }
}
