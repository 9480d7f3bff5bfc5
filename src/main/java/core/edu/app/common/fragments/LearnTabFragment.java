package core.edu.app.common.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.content.model.Sentence;
import app.quiz.BookmarkHelper;
import app.quiz.CustomDefinitionHelper;
import app.quiz.LimitCalculator;
import core.edu.app.common.listeners.AnimationEndListener;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

/**
 * The learn view of the home tab: one bookmarked sentence with its learning word highlighted, its
 * meaning and its translation, the way to the first, previous, next or a random bookmark, and the
 * user's note on it. It fades in each time it shows a sentence.
 */
public class LearnTabFragment extends Fragment {
    private AnimationEndListener animationEndListener;
    private String sentenceId;

    /**
     * The id goes into the arguments, not a field, so it survives the fragment being recreated;
     * onViewCreated reads it back under the same key.
     */
    static LearnTabFragment of(String sentenceId) {
        LearnTabFragment fragment = new LearnTabFragment();
        Bundle args = new Bundle();
        args.putString("sentence id", sentenceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn, container, false);
        Context context = getActivity();
        String key = BookmarkHelper.getBookmarkKeyForWordsSeries();
        view.findViewById(R.id.learn_first).setOnClickListener(v -> show(BookmarkHelper.getFirstId(key, context)));
        // Previous and next step from sentenceId as it is at click time: the sentence shown last.
        view.findViewById(R.id.learn_previous).setOnClickListener(v -> show(BookmarkHelper.getLastId(key, context, sentenceId)));
        view.findViewById(R.id.learn_next).setOnClickListener(v -> show(BookmarkHelper.getNextId(key, context, sentenceId)));
        view.findViewById(R.id.learn_random).setOnClickListener(v -> show(BookmarkHelper.getRandomNextId(key, context)));
        view.findViewById(R.id.learn_note).setOnClickListener(v -> CustomDefinitionHelper.openDialogToCreateOrEditCustomDef(getActivity(), v,
                LimitCalculator.findSentence(sentenceId), null));
        view.findViewById(R.id.learn_back).setOnClickListener(v -> getFragmentManager().popBackStack());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The first sentence is shown only here, once the view exists, because show() writes into
        // getView().
        show(getArguments().getString("sentence id"));
    }

    /** Shows the bookmarked sentence with this id; "-1" (no bookmark left) changes nothing. */
    private void show(String id) {
        Sentence sentence = LimitCalculator.findSentence(id);
        // An id that finds no sentence leaves sentenceId and the screen as they were, so the
        // arrows keep stepping from the shown one.
        if (sentence == null) return;
        sentenceId = id;
        ((TextView) getView().findViewById(R.id.learn_sentence)).setText(ListUtil.highlighted(getActivity(), sentence, null));
        ((TextView) getView().findViewById(R.id.learn_meaning)).setText(sentence.sentenceContent2);
        ((TextView) getView().findViewById(R.id.learn_translation)).setText(sentence.getSentenceWhichIsTheSecondLanguage(getActivity()));
        prepareAnimation();
    }

    /** Starts the entry animation again from its start state (hidden). */
    public void prepareAnimation() {
        View view = getView();
        // An end action runs only when its animation ends, not when it is cancelled, so only the
        // last fade calls the listener.
        view.animate().cancel();
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(300).withEndAction(() -> {
            // It is cleared before the call, so it runs once, and a listener set again during the
            // call is kept.
            AnimationEndListener listener = animationEndListener;
            animationEndListener = null;
            if (listener != null) listener.onAnimationEnd();
        });
    }

    /** The listener is called once, when the entry animation started last has ended. */
    public void setAnimationEndListener(AnimationEndListener listener) {
        animationEndListener = listener;
    }
}
