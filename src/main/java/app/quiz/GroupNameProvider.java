package app.quiz;

import android.content.Context;

import app.content.model.TopicTag;

import java.util.ArrayList;

public class GroupNameProvider {

    /** The names of the main collection's groups, as the "Group" topic list shows them. */
    public static String[] getGroupNames_OnlyGroup(Context context) {
        ArrayList<String> names = new ArrayList<>();
        // One name per dialog lesson topic, in the order TopicSource gives them.
        for (TopicTag tag : TopicSource.getDialogLessonTopics(context)) names.add(tag.tagTopic);
        return SentenceArrays.listAsArray(names);
    }
}
