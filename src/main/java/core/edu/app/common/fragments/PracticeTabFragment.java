package core.edu.app.common.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.callback.ActionCallback;

/**
 * The practice tab of the main screen.
 */
public class PracticeTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }

    /** Redraws the tab, then calls back once. */
    public void refresh(boolean b, ActionCallback callback) {
        if (getView() != null) getView().invalidate();
        callback.action(true);
    }
}
