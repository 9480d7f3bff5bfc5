/*
 * Final stage of the chained load: builds the shared topic tags only when no filter was used,
 * passes the list to the caller's callback, then clears the static translation table.
 */
package app.lesson.data;

import app.callback.SentenceCallback;
import app.content.model.Sentence;

import java.util.ArrayList;

class TopicTagCallback implements SentenceCallback {
    final FilterSentencesCallback outer;

    TopicTagCallback(FilterSentencesCallback outer) {
        this.outer = outer;
    }

    @Override
    public void returnSentences(ArrayList<Sentence> filteredSentences) {
        // prepare the topic tags
        if (outer.outer.filter == null) {
            SentenceHelper.buildTopicTags(outer.outer.context, filteredSentences);

        }
        outer.outer.callback.returnSentences(filteredSentences);

        SentenceHelper.translations=null;
    }
}
