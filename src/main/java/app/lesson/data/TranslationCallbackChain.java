/*
 * Holds a prepareSentencesAsync request and serves as the listener of LoadTranslationsTask. Only
 * after the translation table is loaded does it start LoadSentencesTask, with the caller's
 * listener and a SentencesReturnedCallback that carries the request on to the later stages.
 */
package app.lesson.data;

import android.content.Context;

import app.quiz.SentenceFilter;

import app.callback.LoadListener;
import app.callback.SentenceCallback;

import java.lang.ref.WeakReference;

class TranslationCallbackChain implements LoadListener {

    final LoadListener listener;
    final SentenceFilter.FilterModal filter;
    final boolean includeTranslation;
    final SentenceCallback callback;
    final Context context;

    TranslationCallbackChain(LoadListener listener, Context context, SentenceFilter.FilterModal filter, boolean includeTranslation, SentenceCallback callback) {
        this.listener = listener;
        this.context = context;
        this.filter = filter;
        this.includeTranslation = includeTranslation;
        this.callback = callback;
    }

    @Override
    public void onPostExecute() {
        new ExpressoSentences.LoadSentencesTask(new WeakReference(context),filter, includeTranslation,listener, new SentencesReturnedCallback(
                this)).execute();
    }

    @Override
    public void onPreExecute() {
        // Forwards the start of translation loading to the caller's listener.
        if (listener!=null) listener.onPreExecute();
    }
}
