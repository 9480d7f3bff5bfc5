package core.edu.app.common.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.callback.ActionCallback;
import app.quiz.PracticeQuestionView;
import app.quiz.TopicSource;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

/**
 * The practice tab of the main screen: quiz questions on the sentences of the app's main
 * collection, while free learning time is left.
 */
public class PracticeTabFragment extends Fragment {
    private PracticeQuestionView questionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice, container, false);
        questionView = new PracticeQuestionView(getActivity(), view, TopicSource.getMainSentences(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A tab that is hidden when it resumes stays stopped; onHiddenChanged starts it once it is
        // shown.
        if (!isHidden()) questionView.start();
    }

    @Override
    public void onPause() {
        questionView.stop();
        super.onPause();
    }

    /** Metering stops while another tab is shown. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the tab starts only a resumed fragment, so a paused screen stays stopped until
        // onResume.
        if (hidden) questionView.stop();
        else if (isResumed()) questionView.start();
    }

    @Override
    public void onDestroyView() {
        questionView.destroy();
        super.onDestroyView();
    }

    /** Shows a new question, then calls back once. */
    public void refresh(boolean b, ActionCallback callback) {
        // Before the view exists there is no question view, but the callback still runs once.
        if (questionView != null) questionView.nextQuestion();
        callback.action(true);
    }
}
