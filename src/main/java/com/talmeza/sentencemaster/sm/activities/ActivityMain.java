package com.talmeza.sentencemaster.sm.activities;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.callback.ActionCallback;
import app.quiz.AppConfig;
import app.quiz.AppUpdateReviewHelper;
import app.quiz.AssetDeliveryHelper;
import app.quiz.ColorSettings;
import app.quiz.DialogHelper;
import app.quiz.LabelPrefs;
import app.quiz.LanguageNames;
import app.quiz.LanguageSwitcher;
import app.quiz.PlaySpeedHelper;
import app.quiz.PrefsHelper;
import app.quiz.ScreenshotExporter;
import app.quiz.TextToSpeechHelper;
import app.quiz.TopicSource;

import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;

import core.edu.app.common.fragments.ListUtil;
import core.edu.app.common.fragments.PracticeTabFragment;
import core.edu.app.common.utils.TabHelper;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;

/**
 * The launcher. On the first run it hands over to the onboarding tour, which comes back here
 * once the theme (and the native language) are chosen.
 */
public class ActivityMain extends Activity {
    /** The learning switches of the options menu (items 10 on) and their keys. */
    private static final String[] SWITCH_NAMES = {"Don't play the sentence audio", "Don't play the burst effect", "Count down", "Review mode"};
    /**
     * Paired with SWITCH_NAMES by index; item id 10 + i saves under SWITCH_KEYS[i], so both arrays
     * must keep the same length and order.
     */
    private static final String[] SWITCH_KEYS = {"pref key quiz do not play sentence audio",
            "pref key quiz do not play start explosive effect", "pref key count down", "pref key review mode"};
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

        // Until a theme is chosen the tour runs instead; finish keeps this activity off the back
        // stack, and return skips the layout.
        if (!PrefsHelper.getBoolean(this, "pref key select theme at beginning", false)) {
            startActivity(new Intent(this, ActivityOnBoarding.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_main);
        showTheme();
        ScreenshotExporter.client = new ScreenUpdateAction(this);
        showLabel(LabelPrefs.getLabelText(this, getString(R.string.app_name)));
        checkAssetPack();
        AppUpdateReviewHelper.checkAvailableUpdate(this);

        FragmentManager fragments = getFragmentManager();
        // Only on a fresh start: after recreation the manager restores both fragments, and
        // onAttachFragment sets the fields again.
        if (savedInstanceState == null) {
            // The "list" tag is how the back-stack listener and the language change find the list;
            // commitNow attaches both before selectTab uses them.
            fragments.beginTransaction().add(R.id.fragment_container, new ListUtil(), "list")
                    .add(R.id.fragment_container, new PracticeTabFragment()).commitNow();
        }
        fragments.addOnBackStackChangedListener(() -> {
            // With an empty stack, the home tab shows the list again, not the learn view that was
            // popped.
            if (fragments.getBackStackEntryCount() == 0) currentFragment = fragments.findFragmentByTag("list");
        });
        findViewById(R.id.tab_home).setOnClickListener(v -> selectTab(1));
        findViewById(R.id.tab_practice).setOnClickListener(v -> selectTab(2));
        // TabHelper.currentTab is static, so the last tab comes back when the activity is made
        // again in the same process.
        selectTab(TabHelper.currentTab);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Any other fragment, the list or a learn view, becomes the home tab's.
        if (fragment instanceof PracticeTabFragment) practiceFragment = fragment;
        else currentFragment = fragment;
    }

    /** Shows the home tab (1) or the practice tab (2). */
    void selectTab(int tab) {
        TabHelper.currentTab = tab;
        // Both fragments stay added; one is shown and the other hidden.
        getFragmentManager().beginTransaction().show(tab == 1 ? currentFragment : practiceFragment)
                .hide(tab == 1 ? practiceFragment : currentFragment).commit();
    }

    /**
     * The store-listing label tools (its text, its translation and the screenshot export), the
     * learning settings, then the tour, the theme and the native language.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, "Label text");
        menu.add(0, 2, 0, "Translate label");
        menu.add(0, 3, 0, "Export screenshots");
        menu.add(0, 4, 0, "Play speed");
        menu.add(0, 5, 0, "Voice");
        menu.add(0, 6, 0, "Topic order");
        menu.add(0, 7, 0, "Tour");
        menu.add(0, 8, 0, "Theme");
        menu.add(0, 9, 0, "Native language");
        // Ids from 10 on are the switches; each shows its saved state.
        for (int i = 0; i < SWITCH_KEYS.length; i++) {
            menu.add(0, 10 + i, 0, SWITCH_NAMES[i]).setCheckable(true).setChecked(PrefsHelper.getBoolean(this, SWITCH_KEYS[i], false));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String label = LabelPrefs.getLabelText(this, getString(R.string.app_name));
        switch (item.getItemId()) {
            case 1:
                DialogHelper.showSimpleEditTextDialog(this, "Label text", label, "", (original, text) -> {
                    LabelPrefs.setLabelText(this, text);
                    showLabel(text);
                });
                return true;
            case 2:
                // Preselects the first language.
                DialogHelper.showCustomListDialog(this, true, "Select source language", AppConfig.getLanguagesList(), 0,
                        false, new LanguagePickerListener(this, R.id.sl_tv_top), null);
                return true;
            case 3:
                // The label is written in English; a translated label is shown before its capture.
                ScreenshotExporter.showOptionExport(this, new WeakReference<>(this), label, LanguageNames.englishCode,
                        translated -> { if (!translated.isEmpty()) showLabel(translated); });
                return true;
            case 4:
                PlaySpeedHelper.actionChangePlaySpeed(this, null);
                return true;
            case 5:
                // The practice tab's speech takes the voice when it starts again.
                chooseSetting("Voice", "pref key language", new String[]{TextToSpeechHelper.AMERICAN_ENGLISH, TextToSpeechHelper.BRITISH_ENGLISH},
                        PrefsHelper.getString(this, "pref key language", TextToSpeechHelper.getDefaultLanguageName(this)), () -> rebuild(practiceFragment));
                return true;
            case 6:
                chooseSetting("Topic order", "pref key topic identifier", new String[]{"Alphabetical order", "Group", "Common sentence structure"},
                        TopicSource.getTopicIdentifierForDialogSentencePackage(this), () -> { });
                return true;
            case 7:
                startActivity(new Intent(this, ActivityOnBoarding.class).putExtra("pref key onboarding tour", true));
                return true;
            case 8:
                ColorSettings.actionSelectTheme(this, this, result -> showTheme());
                return true;
            case 9:
                LanguageSwitcher.showSelectLanguageDialog(this, this, result -> {
                    // The tab texts and both tabs are rebuilt so they read the new language; the
                    // list is found by tag, as currentFragment may be a learn view.
                    TabHelper.updateTabText(this, findViewById(R.id.layout_bottom));
                    rebuild(getFragmentManager().findFragmentByTag("list"));
                    rebuild(practiceFragment);
                });
                return true;
        }
        // The options menu does not toggle checkable items itself: isChecked is still the old
        // state, so its negation is saved and then shown.
        if (item.getItemId() >= 10) {
            PrefsHelper.setBoolean(this, SWITCH_KEYS[item.getItemId() - 10], !item.isChecked());
            item.setChecked(!item.isChecked());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** A list dialog for a setting kept as text: the value chosen is saved under its key. */
    private void chooseSetting(String title, String key, String[] values, String current, Runnable done) {
        // indexOf gives -1 when the saved value is not one of values.
        DialogHelper.showCustomListDialog(this, true, title, values, Arrays.asList(values).indexOf(current), false, (dialog, item, which) -> {
            PrefsHelper.setString(this, key, item);
            done.run();
        }, null);
    }

    /** Makes the tab's view again, so that it reads the changed settings. */
    private void rebuild(Fragment fragment) {
        // Two transactions, each committed at once: the view is destroyed, then made again from
        // the current settings.
        getFragmentManager().beginTransaction().detach(fragment).commitNow();
        getFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    /** The chosen theme colour on the bars: the action bar and the tab bar. */
    private void showTheme() {
        // ColorSettings gives a colour resource id, resolved here.
        int color = getColor(ColorSettings.getThemeColor(this));
        getActionBar().setBackgroundDrawable(new ColorDrawable(color));
        findViewById(R.id.layout_bottom).setBackgroundColor(color);
    }

    /**
     * The label shows twice, at the top and at the bottom.
     */
    private void showLabel(String text) {
        ((TextView) findViewById(R.id.sl_tv_top)).setText(text);
        ((TextView) findViewById(R.id.sl_tv_bottom)).setText(text);
    }

    @Override
    protected void onDestroy() {
        // Drops the pack listener, so updates stop with the activity.
        AssetDeliveryHelper.unregister(this, assetPackStateUpdateListener);
        super.onDestroy();
    }

    /**
     * Until the pack is recorded as complete, shows the download progress and acts on the pack's
     * state; the app goes on without the pack when the user skips it.
     */
    private void checkAssetPack() {
        assetPackName = AssetDeliveryHelper.getFastFollowAssetPackName(this);
        // There is no pack in this build, or the pack is recorded as complete: no progress view.
        if (assetPackName == null || PrefsHelper.getBoolean(this, assetPackName, false)) {
            return;
        }
        View progressView = findViewById(R.id.viewProgress_downloadAssetPackage);
        progressView.setVisibility(View.VISIBLE);
        // Every outcome (success, skip, state error or failure message) only hides the progress
        // view.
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
        // Drops any earlier listener, so a download has only one.
        AssetDeliveryHelper.unregister(this, assetPackStateUpdateListener);
        assetPackStateUpdateListener = state -> {
            int status = state.status();
            // 1 to 3 are AssetPackStatus PENDING, DOWNLOADING and TRANSFERRING: the download goes
            // on, so only the text changes.
            if (status == 1 || status == 2 || status == 3) {
                tvLoading.setText("Downloading the audio: " + AssetDeliveryHelper.getStatus(status));
                return;
            }
            // Unregistered first, so a later update cannot pass the final state on twice.
            AssetDeliveryHelper.unregister(this, assetPackStateUpdateListener);
            // The status code is passed as text.
            new AssetPackStatusHandler(this, onSuccess, onSkip).actionReturnResult(state, String.valueOf(status));
        };
        AssetDeliveryHelper.actionDownloadOrResume(this, Collections.singletonList(packName), assetPackStateUpdateListener);
    }

    /**
     * The pack waits for Wi-Fi: the user downloads it now (true) or skips it (false).
     */
    void askToDownloadWithoutWifi(ActionCallback callback) {
        // "Skip" answers false, "Download now" true.
        DialogHelper.showMessageDialog(this, "", "The audio download waits for Wi-Fi.", "Skip", "Download now",
                (dialogInterface, i) -> callback.action(false),
                (dialogInterface, i) -> callback.action(true));
    }
}
