package app.quiz;

import android.content.Context;

import app.content.model.Sentence;

import java.util.ArrayList;

/**
 * The filters of the sentence modules: a topic ("predefined topic"), a list of topics joined by
 * "; ", or a progress target ("filter by listening/practice index").
 */
public class SentenceFilter {

    public static class FilterModal {
        public String kind;
        public String filterCriterion;
        /** The tracking kind (1 = listening) and the count a sentence must have reached. */
        public int[] filterCriterion_targetIndex;

        public FilterModal(String kind, String filterCriterion, int[] filterCriterion_targetIndex) {
            this.kind = kind;
            this.filterCriterion = filterCriterion;
            this.filterCriterion_targetIndex = filterCriterion_targetIndex;
        }

        public static FilterModal createFilter_byTargetIndex(int[] targetIndex) {
            // An empty criterion holds no "; ", so filterByFilterModal reaches the target-index
            // branch.
            return new FilterModal("filter by listening/practice index", "", targetIndex);
        }
    }

    /** True when the sentence's count of tracking kind targetIndex[0] is at least targetIndex[1]. */
    public static boolean actionCheckSentenceByTargetIndex(Context context, Sentence sentence, int[] targetIndex) {
        return SentenceProgress.getTrackingCountOfSentence(context, sentence, targetIndex[0]) >= targetIndex[1];
    }

    /**
     * A new list of the sentences that pass the filter, by the rules the modules load with; topics
     * are compared trimmed.
     */
    public static ArrayList<Sentence> filterByFilterModal(Context context, ArrayList<Sentence> sentences, FilterModal filter) {
        ArrayList<Sentence> result = new ArrayList<>();
        for (Sentence sentence : sentences) {
            // A "; " list is tested before the kind, so any filter whose criterion holds one is
            // read as a topic list.
            if (filter.filterCriterion.contains("; ")) {
                for (String topic : filter.filterCriterion.split("; ")) {
                    // Only the sentence's topic is trimmed. For example, "Food; Travel" gives
                    // "Food" and "Travel". A topic listed twice adds the sentence twice.
                    if (sentence.topic.trim().equals(topic)) result.add(sentence);
                }
            } else if (filter.kind.equals("predefined topic")) {
                if (sentence.topic.trim().equals(filter.filterCriterion)) result.add(sentence);
            } else if (filter.kind.equals("filter by listening/practice index")) {
                // This reads the preferences once per sentence. A kind not handled above keeps no
                // sentence.
                if (actionCheckSentenceByTargetIndex(context, sentence, filter.filterCriterion_targetIndex)) result.add(sentence);
            }
        }
        return result;
    }
}
