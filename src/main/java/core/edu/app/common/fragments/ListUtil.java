/*
 * A home-tab list that builds its rows in code, showing either the topics of this build or the
 * sentences of one chosen topic. The topic field decides which: the back button calls open(null),
 * a topic row calls open(tag), and both reset the field and call load again. For a topic, load
 * picks its sentences in one of four ways by topic.kind, then show rebuilds the rows. Each
 * sentence gets four rows: highlighted text, meaning, translation and a bookmark switch. The
 * static highlighted method is shared with LearnTabFragment, so both views highlight a sentence
 * the same way.
 */
package core.edu.app.common.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ActionCallback;
import app.content.model.Sentence;
import app.content.model.TopicTag;
import app.quiz.BookmarkHelper;
import app.quiz.DialogTopicProvider;
import app.quiz.SentenceFilter;
import app.quiz.SentenceHighlighter;
import app.quiz.StringTranslator;
import app.quiz.TextStyleUtil;
import app.quiz.TopicSource;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the home tab: the topics of this build, then the sentences of the topic chosen, each
 * with its learning word highlighted, its meaning, its translation and its bookmark switch. A
 * sentence of the bookmark topic opens in the learn view.
 */
public class ListUtil extends Fragment {
    /** The topic shown; null shows the topics. */
    private TopicTag topic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // open(null) clears the topic, so load lists the topics again; load also hides this button
        // while the topics are shown.
        view.findViewById(R.id.list_back).setOnClickListener(v -> open(null));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // load reads its views through getView(), which is set only once onCreateView has
        // returned, so the first load runs here; its result is ignored.
        load(result -> { });
    }

    /**
     * The field must be set before load runs, because load and the row click handlers in show read
     * topic to decide what to build.
     */
    private void open(TopicTag tag) {
        topic = tag;
        load(result -> { });
    }

    /** Loads and shows the topics, or the sentences of the topic, then calls back once. */
    public void load(ActionCallback callback) {
        Context context = getActivity();
        TextView title = getView().findViewById(R.id.list_title);
        getView().findViewById(R.id.list_back).setVisibility(topic == null ? View.GONE : View.VISIBLE);
        // Every load and show starts from an empty container, so rows of an earlier topic never
        // stay behind.
        LinearLayout items = clear();
        if (topic == null) {
            title.setText(StringTranslator.createTranslate(context, "Topics"));
            for (TopicTag tag : DialogTopicProvider.getTopicsDataForTopicsAdapterBasedOnApp(context)) {
                // The translated topic name is used when there is one; an empty topicTrans falls
                // back to the raw tagTopic.
                row(items, tag.topicTrans.isEmpty() ? tag.tagTopic : tag.topicTrans).setOnClickListener(v -> open(tag));
            }
            // The topic list is built synchronously, so the callback runs before load returns.
            callback.action(true);
            return;
        }
        title.setText(topic.tagTopic);
        ArrayList<Sentence> all = TopicSource.getMainSentences(context);
        if (topic.kind.equals("bookmark")) {
            // Bookmarks arrive in the background; load returns first, and the callback runs later
            // from show.
            BookmarkHelper.getBookmarkedSentenceInBackground(BookmarkHelper.getBookmarkKeyForWordsSeries(), null, context,
                    sentences -> show(sentences, callback));
        } else if (topic.kind.equals("word kind")) {
            ArrayList<Sentence> withKind = new ArrayList<>();
            for (Sentence s : all) {
                Spanned text = highlighted(context, s, topic.tagTopic);
                // A sentence belongs to the word kind when highlighting it for that kind adds at
                // least one span of any type; zero spans means none of its words matched.
                if (text.getSpans(0, text.length(), Object.class).length > 0) withKind.add(s);
            }
            show(withKind, callback);
        } else if (topic.kind.equals("group")) {
            ArrayList<Sentence> inGroup = new ArrayList<>();
            for (Sentence s : all) {
                // Group membership is exact string equality, e.g. "Group 2" matches only "Group
                // 2".
                if (s.customLessonOrGroupDividedBy10Item.equals(topic.tagTopic)) inGroup.add(s);
            }
            show(inGroup, callback);
        } else {
            // Any other kind is handed to SentenceFilter, with the kind as the filter type and the
            // topic name as its value.
            show(SentenceFilter.filterByFilterModal(context, all, new SentenceFilter.FilterModal(topic.kind, topic.tagTopic, null)), callback);
        }
    }

    private void show(List<Sentence> sentences, ActionCallback callback) {
        // A background result can come after the view is gone; then no rows are built, but the
        // callback still runs once below.
        if (getView() != null) {
            Context context = getActivity();
            String key = BookmarkHelper.getBookmarkKeyForWordsSeries();
            LinearLayout items = clear();
            for (Sentence s : sentences) {
                // Word-kind topics highlight the words of that kind; every other topic highlights
                // each sentence's learning word.
                TextView text = row(items, highlighted(context, s, topic.kind.equals("word kind") ? topic.tagTopic : null));
                text.setTextSize(20);
                row(items, s.sentenceContent2);
                row(items, s.getSentenceWhichIsTheSecondLanguage(context));
                TextView mark = row(items, bookmarkText(context, s));
                mark.setOnClickListener(v -> {
                    BookmarkHelper.switchBookmarkASentence(key, context, topic.tagTopic, s.getSentenceSpecificID());
                    // The label is read again from the bookmark store after switching, so it shows
                    // the stored state rather than just flipping its text.
                    mark.setText(bookmarkText(context, s));
                });
                if (topic.kind.equals("bookmark")) {
                    // The list is hidden rather than replaced and the entry goes on the back
                    // stack, so the learn view's back button pops back to this list with its rows
                    // intact.
                    text.setOnClickListener(v -> getFragmentManager().beginTransaction().hide(this)
                            .add(getId(), LearnTabFragment.of(s.getSentenceSpecificID())).addToBackStack(null).commit());
                }
            }
        }
        callback.action(true);
    }

    /**
     * The sentence (its text as the shipped data corrects it) with the words of a word kind
     * highlighted, or, with no kind, its learning word.
     */
    static Spanned highlighted(Context context, Sentence sentence, String wordKind) {
        String text = sentence.sentenceContent(context);
        if (wordKind != null) return TextStyleUtil.createSentenceWithHighlight(context, text, wordKind, -1);
        // createSpannable is called for its effect on the sentence; the field read next is its
        // result, and when it is null the plain text is shown without highlight.
        SentenceHighlighter.createSpannable(context, sentence);
        return sentence.textHasWordHighlightedToShowOnList != null ? sentence.textHasWordHighlightedToShowOnList
                : TextStyleUtil.makeSpannableString(text);
    }

    private static String bookmarkText(Context context, Sentence sentence) {
        return StringTranslator.createTranslate(context, BookmarkHelper.containedSentence(BookmarkHelper.getBookmarkKeyForWordsSeries(),
                context, sentence.getSentenceSpecificID()) ? "Remove bookmark" : "Bookmark");
    }

    private LinearLayout clear() {
        LinearLayout items = getView().findViewById(R.id.list_items);
        items.removeAllViews();
        return items;
    }

    /**
     * Each row is a new TextView appended at the end; it is returned so callers can resize it or
     * give it a click handler.
     */
    private TextView row(LinearLayout items, CharSequence text) {
        TextView row = new TextView(getActivity());
        row.setPadding(16, 12, 16, 12);
        row.setText(text);
        items.addView(row);
        return row;
    }
}
