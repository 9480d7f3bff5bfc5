/*
 * Prepares ActivityMain's current tab for a screenshot when ScreenshotExporter asks, then signals
 * through the callback it was given. It refreshes the bottom tab labels and reselects
 * TabHelper.currentTab. It then waits for that tab's content to settle before signalling. On the
 * home tab it hooks the learn fragment's animation end or a list load, and on the practice tab a
 * refresh followed by a one-second delay.
 */
package com.talmeza.sentencemaster.sm.activities;

import app.quiz.DebugLog;
import app.quiz.ScreenshotExporter;
import core.edu.app.common.utils.TabHelper;
import core.edu.app.common.fragments.LearnTabFragment;
import core.edu.app.common.fragments.ListUtil;
import core.edu.app.common.fragments.PracticeTabFragment;
import app.callback.ActionCallback;
import core.edu.app.common.listeners.AnimationEndListener;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

class ScreenUpdateAction implements ScreenshotExporter.ScreenshotClient {
    final ActivityMain activity;

    ScreenUpdateAction(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void takeAction(ActionCallback callback) {
        DebugLog.d("EXPORT", "client start to update screen");
        TabHelper.updateTabText(activity.context, activity.findViewById(R.id.layout_bottom));
        activity.selectTab(TabHelper.currentTab);
        // 1: home tab, 2: practice tab
        switch (TabHelper.currentTab) {
            case 1: {
                if (activity.currentFragment instanceof LearnTabFragment) {
                    ((LearnTabFragment) activity.currentFragment).prepareAnimation();
                    ((LearnTabFragment) activity.currentFragment).setAnimationEndListener(new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            DebugLog.d("EXPORT", "client finish update screen");
                            ScreenshotExporter.AVBR = "PL";
                            callback.action(false);
                        }
                    });
                }
                if (activity.currentFragment instanceof ListUtil) {
                    ((ListUtil) activity.currentFragment).load(new HomeTabCallback(this, callback));
                }
                break;
            }
            case 2: {
                ((PracticeTabFragment) activity.practiceFragment).refresh(true, new PracticeTabCallback(this, callback));
                break;
            }
        }
    }
}
