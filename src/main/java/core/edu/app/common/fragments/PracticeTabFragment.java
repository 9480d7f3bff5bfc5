package core.edu.app.common.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.callback.ActionCallback;
import app.content.model.Sentence;
import app.content.model.SentenceSet;
import app.lesson.data.CachedDataLoader;
import app.quiz.AppConfig;
import app.quiz.PracticeQuestionView;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The practice tab of the main screen: quiz questions on the sentences of the app's main
 * collection, while free learning time is left.
 */
public class PracticeTabFragment extends Fragment {
    private PracticeQuestionView questionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice, container, false);
        questionView = new PracticeQuestionView(getActivity(), view, loadSentences());
        return view;
    }

    /** The sentences of this build's main collection, numbered in their order. */
    private ArrayList<Sentence> loadSentences() {
        SentenceSet set = AppConfig.getDataModal(getActivity());
        Sentence[] sentences = CachedDataLoader.loadData(getActivity(), "", "", "", "English Sentence Master Default 2000 Sentences", "main_", false,
                set, set.contentPositions, set.audioPosition, set.firstJsonFileName, set.secondJsonFileName, null, null);
        if (sentences == null) return new ArrayList<>();
        for (int i = 0; i < sentences.length; i++) sentences[i].setSentenceID(i);
        return new ArrayList<>(Arrays.asList(sentences));
    }

    @Override
    public void onResume() {
        super.onResume();
        questionView.start();
    }

    @Override
    public void onPause() {
        questionView.stop();
        super.onPause();
    }

    /** Metering stops while another tab is shown. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) questionView.stop();
        else questionView.start();
    }

    @Override
    public void onDestroyView() {
        questionView.destroy();
        super.onDestroyView();
    }

    /** Shows a new question, then calls back once. */
    public void refresh(boolean b, ActionCallback callback) {
        if (questionView != null) questionView.nextQuestion();
        callback.action(true);
    }
}
