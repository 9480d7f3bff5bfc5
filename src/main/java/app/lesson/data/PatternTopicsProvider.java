package app.lesson.data;

import android.content.Context;

import app.content.model.TopicTag;
import app.quiz.TopicTagSorter;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Topics of the sentences the user made, kept in the cloud store's collection "user sentences"
 * (fields sentence, topic and audio, as FirestoreHelper.changeSenToModal builds them). The store
 * answers later, so each call asks again and returns the topics of the last answer, A to Z.
 */
public class PatternTopicsProvider {
    public static final String COLLECTION = "user sentences";
    /**
     * Shared by all callers; it starts empty.
     */
    private static ArrayList<TopicTag> topicTags = new ArrayList<>();

    public static ArrayList<TopicTag> getTopicTags(Context context) {
        // The query finishes later. This call returns the topics of the previous answer, so the
        // first call returns an empty list.
        FirebaseFirestore.getInstance().collection(COLLECTION).get().addOnCompleteListener(task -> {
            // A failed query keeps the topics from before.
            if (!task.isSuccessful()) return;
            LinkedHashSet<String> topics = new LinkedHashSet<>();
            for (QueryDocumentSnapshot document : task.getResult()) {
                Object topic = document.getData().get("topic");
                // Trimmed before the set removes repeats, so "Food" and "Food " make one topic.
                if (topic != null) topics.add(topic.toString().trim());
            }
            ArrayList<TopicTag> tags = new ArrayList<>();
            for (String topic : topics) tags.add(TopicTag.createTopicTag(topic, topic, -1.0F, tags.size()));
            // A new list is assigned, so a list already handed out never changes.
            topicTags = TopicTagSorter.sortTopicTagByAlphabet(tags);
        });
        return topicTags;
    }
}
