package com.talmeza.sentencemaster.sm.activities;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.callback.ActionCallback;
import app.quiz.AppUpdateReviewHelper;
import app.quiz.AssetDeliveryHelper;
import app.quiz.DialogHelper;
import app.quiz.PrefsHelper;

import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;

import core.edu.app.common.fragments.ListUtil;
import core.edu.app.common.fragments.PracticeTabFragment;
import core.edu.app.common.utils.TabHelper;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

import java.util.Collections;

/**
 * The launcher. On the first run it hands over to the onboarding tour, which comes back here
 * once the theme (and the native language) are chosen.
 */
public class ActivityMain extends Activity {
    Context context;
    /** This build's fast-follow pack (its audio); its name is also the key recording that it is complete. */
    String assetPackName;
    String assetModuleName;
    String messagePrefix = "The audio download was canceled. ";
    private AssetPackStateUpdateListener assetPackStateUpdateListener;
    /** The home tab's fragment (the list, or the learn view it opens) and the practice tab's. */
    Fragment currentFragment;
    Fragment practiceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        if (!PrefsHelper.getBoolean(this, "pref key select theme at beginning", false)) {
            startActivity(new Intent(this, ActivityOnBoarding.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_main);
        checkAssetPack();
        AppUpdateReviewHelper.checkAvailableUpdate(this);

        FragmentManager fragments = getFragmentManager();
        if (savedInstanceState == null) {
            fragments.beginTransaction().add(R.id.fragment_container, new ListUtil(), "list")
                    .add(R.id.fragment_container, new PracticeTabFragment()).commitNow();
        }
        fragments.addOnBackStackChangedListener(() -> {
            if (fragments.getBackStackEntryCount() == 0) currentFragment = fragments.findFragmentByTag("list");
        });
        findViewById(R.id.tab_home).setOnClickListener(v -> selectTab(1));
        findViewById(R.id.tab_practice).setOnClickListener(v -> selectTab(2));
        selectTab(TabHelper.currentTab);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragment instanceof PracticeTabFragment) practiceFragment = fragment;
        else currentFragment = fragment;
    }

    /** Shows the home tab (1) or the practice tab (2). */
    void selectTab(int tab) {
        TabHelper.currentTab = tab;
        getFragmentManager().beginTransaction().show(tab == 1 ? currentFragment : practiceFragment)
                .hide(tab == 1 ? practiceFragment : currentFragment).commit();
    }

    @Override
    protected void onDestroy() {
        AssetDeliveryHelper.unregister(this, assetPackStateUpdateListener);
        super.onDestroy();
    }

    /**
     * Until the pack is recorded as complete, shows the download progress and acts on the pack's
     * state; the app goes on without the pack when the user skips it.
     */
    private void checkAssetPack() {
        assetPackName = AssetDeliveryHelper.getFastFollowAssetPackName(this);
        if (assetPackName == null || PrefsHelper.getBoolean(this, assetPackName, false)) {
            return;
        }
        View progressView = findViewById(R.id.viewProgress_downloadAssetPackage);
        progressView.setVisibility(View.VISIBLE);
        ActionCallback goOn = result -> progressView.setVisibility(View.GONE);
        AssetDeliveryHelper.checkPackState(this, assetPackName, new AssetPackStatusHandler(this, goOn, goOn),
                (state, errorCode) -> goOn.action(false), message -> goOn.action(false));
    }

    /**
     * Downloads the pack, showing its progress; the final state (completed, failed, canceled,
     * waiting for Wi-Fi) goes to AssetPackStatusHandler.
     */
    void startAssetDownload(String packName, String moduleName, ActionCallback onSuccess, ActionCallback onSkip) {
        TextView tvLoading = findViewById(R.id.viewProgress_downloadAssetPackage_tvLoading);
        AssetDeliveryHelper.unregister(this, assetPackStateUpdateListener);
        assetPackStateUpdateListener = state -> {
            int status = state.h();
            if (status == 1 || status == 2 || status == 3) {
                tvLoading.setText("Downloading the audio: " + AssetDeliveryHelper.getStatus(status));
                return;
            }
            AssetDeliveryHelper.unregister(this, assetPackStateUpdateListener);
            new AssetPackStatusHandler(this, onSuccess, onSkip).actionReturnResult(state, String.valueOf(status));
        };
        AssetDeliveryHelper.actionDownloadOrResume(this, Collections.singletonList(packName), assetPackStateUpdateListener);
    }

    /**
     * The pack waits for Wi-Fi: the user downloads it now (true) or skips it (false).
     */
    void ensureAssetPackReady(ActionCallback callback) {
        DialogHelper.showMessageDialog(this, "", "The audio download waits for Wi-Fi.", "Skip", "Download now",
                (dialogInterface, i) -> callback.action(false),
                (dialogInterface, i) -> callback.action(true));
    }
}
