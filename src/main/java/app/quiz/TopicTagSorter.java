package app.quiz;

import app.content.model.TopicTag;

import java.util.ArrayList;

public class TopicTagSorter {

    /** A new list of the tags ordered A to Z by name, ignoring case. */
    public static ArrayList<TopicTag> sortTopicTagByAlphabet(ArrayList<TopicTag> tags) {
        // A copy leaves the caller's order; names equal ignoring case keep theirs, as the sort is
        // stable.
        ArrayList<TopicTag> sorted = new ArrayList<>(tags);
        sorted.sort((a, b) -> a.tagTopic.compareToIgnoreCase(b.tagTopic));
        return sorted;
    }
}
