package app.lesson.data;

import android.content.Context;

import app.content.model.TopicTag;
import app.quiz.FirebaseContent;
import app.quiz.PlaylistStore;
import app.quiz.TopicTagSorter;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Topics of a module delivered by the content service, the one chosen for the quiz: the names in
 * its info's "topics", A to Z.
 */
public class TransWithGroupProvider {

    public static ArrayList<TopicTag> getTopicTags(Context context) {
        JSONArray topics = FirebaseContent.getFirebaseContent_ModuleInfo(context,
                PlaylistStore.getSavedPlayListForQuiz_sentenceCollection(context)).optJSONArray("topics");
        ArrayList<TopicTag> tags = new ArrayList<>();
        // A module info without a "topics" array gives no tags.
        for (int i = 0; topics != null && i < topics.length(); i++) {
            // The index is the topic's place in the module info, kept through the sort.
            tags.add(TopicTag.createTopicTag(topics.optString(i), topics.optString(i), -1.0F, i));
        }
        return TopicTagSorter.sortTopicTagByAlphabet(tags);
    }
}
