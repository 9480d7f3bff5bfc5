package app.content.model;

/**
 * One entry of a topic list: its kind ("predefined topic", "bookmark", "smart review", ...), its
 * name and translated name, and the share of its sentences with progress (0-100; -1 for none).
 */
public class TopicTag {
    public String kind;
    public String tagTopic;
    public String topicTrans;
    public float progress;
    /**
     * The position when the tag was built; the providers sort afterwards, so it keeps the order
     * before sorting.
     */
    public int index;
    public int predefinedItemCount;

    public TopicTag(String kind, String tagTopic, String topicTrans, float progress) {
        this.kind = kind;
        this.tagTopic = tagTopic;
        this.topicTrans = topicTrans;
        this.progress = progress;
    }

    /** A topic of a sentence module, selected by SentenceFilter's "predefined topic" kind. */
    public static TopicTag createTopicTag(String tagTopic, String topicTrans, float progressPercent, int index) {
        TopicTag tag = new TopicTag("predefined topic", tagTopic, topicTrans, progressPercent);
        // Only this factory sets index; the plain constructor leaves it 0.
        tag.index = index;
        return tag;
    }
}
