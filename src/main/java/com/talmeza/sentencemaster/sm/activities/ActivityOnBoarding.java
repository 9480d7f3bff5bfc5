/*
 * Runs the app's introduction slideshow on top of AhoyOnboarderActivity. onCreate builds six
 * cards, picks a background by series code and labels the finish button, and onFinishButtonPressed
 * decides where the user goes next. The activity serves two entry paths, told apart by the boolean
 * extra "pref key onboarding tour". When it is true, the tour was reopened from inside the app and
 * finishing simply closes it. Otherwise finishing runs theme selection, an optional one-time
 * language prompt, and then starts ActivityMain as a fresh task, writing preferences along the way
 * that record the theme choice and whether the language question was asked.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.quiz.AppConfig;
import app.quiz.ColorSettings;
import app.quiz.LanguageSwitcher;
import app.quiz.PrefsHelper;
import app.callback.ActionCallback;

import com.codemybrainsout.onboarder.AhoyOnboarderActivity;
import com.codemybrainsout.onboarder.AhoyOnboarderCard;
import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityOnBoarding extends AhoyOnboarderActivity {

    /**
     * Builds one card from the title, description and image resource, then applies the background,
     * title and description colour resource ids to it; a new card is returned on each call.
     */
    private AhoyOnboarderCard createOnBoardingPage(Context context, String title, String description, int imageRes, int backgroundColorRes,
                                        int titleColorRes, int descColorRes,
                                        int titleSize, int descSize,
                                        int imageWidth, int imageHeight, int[] imageMargin) {
        AhoyOnboarderCard pageOnBoarding = new AhoyOnboarderCard(title, description, imageRes);

        pageOnBoarding.setBackgroundColor(backgroundColorRes);

        pageOnBoarding.setTitleColor(titleColorRes);
        pageOnBoarding.setDescriptionColor(descColorRes);

        return pageOnBoarding;
    }

    private List<AhoyOnboarderCard> createOnBoardingPages() {
        List<AhoyOnboarderCard> onBoardingPages = new ArrayList<>();

        int imageHeight = getResources().getInteger(R.integer.onBoardingImageSize);
        int imageWidth = getResources().getInteger(R.integer.onBoardingImageSize);
        int marginTop = getResources().getInteger(R.integer.onBoardingImageMarginTop);
        int[] imageMargins = new int[]{marginTop, 20, 20, 20};

        int titleTextSize = getResources().getInteger(R.integer.onBoardingTittleTextSize);
        int descTextSize = getResources().getInteger(R.integer.onBoardingDesTextSize);

        // Cards appear in the order they are added to this list: six pages that share the same
        // semi-transparent black background and white title and text colours, differing only in
        // title, description and image.
        onBoardingPages.add(createOnBoardingPage(this,
                "Focus on Sentences",
                "Don't learn words, learn sentences",
                R.drawable.ic_ob_listening_512,
                R.color.black_transparent,
                R.color.white,
                R.color.white,
                titleTextSize,
                descTextSize,
                imageWidth,
                imageHeight,
                imageMargins));

        onBoardingPages.add(createOnBoardingPage(this,
                "Real-life Sentences",
                "Hundreds of commonly used sentences in daily life.",
                R.drawable.ic_ob_conversation2_512,
                R.color.black_transparent,
                R.color.white,
                R.color.white,
                titleTextSize,
                descTextSize,
                imageWidth,
                imageHeight,
                imageMargins));

        // The \n inside this description forces a line break in the card's text.
        onBoardingPages.add(createOnBoardingPage(this,
                "Offline",
                "No connection required. \nYou can learn anywhere, anytime",
                R.drawable.ic_ob_offline_color_512,
                R.color.black_transparent,
                R.color.white,
                R.color.white,
                titleTextSize,
                descTextSize,
                imageWidth,
                imageHeight,
                imageMargins));

        onBoardingPages.add(createOnBoardingPage(this,
                "Smart Practice",
                "Sharpen your skill with powerful practice",
                R.drawable.ic_ob_exam_512,
                R.color.black_transparent,
                R.color.white,
                R.color.white,
                titleTextSize,
                descTextSize,
                imageWidth,
                imageHeight,
                imageMargins));

        onBoardingPages.add(createOnBoardingPage(this,
                "Theme & Color",
                "Stunning colors for your choice",
                R.drawable.ic_ob_night_512,
                R.color.black_transparent,
                R.color.white,
                R.color.white,
                titleTextSize,
                descTextSize,
                imageWidth,
                imageHeight,
                imageMargins));

        onBoardingPages.add(createOnBoardingPage(this,
                "Progress",
                "Tracking your improvement",
                R.drawable.ic_ob_search_color_512,
                R.color.black_transparent,
                R.color.white,
                R.color.white,
                titleTextSize,
                descTextSize,
                imageWidth,
                imageHeight,
                imageMargins));

        return onBoardingPages;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The card list is rebuilt on every creation, including after a configuration change, and
        // passed to the base activity, which displays the pages.
        setOnboardPages(createOnBoardingPages());

        // createFromAsset throws a RuntimeException if the font file is not found, so this path
        // must match a font bundled under the assets folder.
        setFont(Typeface.createFromAsset(this.getAssets(), "fonts/roboto-light.ttf"));

        // Series codes 1 to 3 tint the background with the user's theme colour, 4 uses a dark
        // gradient drawable, and any other code leaves the library's default background untouched.
        int series = AppConfig.defineSeriesCode(this);
        switch (series) {
            case 1:
            case 2:
            case 3: {
                setColorBackground(ColorSettings.getThemeColor(this));
                break;
            }
            case 4:
                setImageBackground(R.drawable.background_dark_gradient_drop);
                break;
        }

        showNavigationControls(true);
        setInactiveIndicatorColor(R.color.lightGray);
        setActiveIndicatorColor(R.color.white);

        // onFinishButtonPressed reads the same extra with the same key and default, so the label
        // and the behaviour always agree: true gives a Back button that just closes the tour,
        // false or absent gives Get Started and the first-run flow.
        boolean returnFromApp = getIntent().getBooleanExtra("pref key onboarding tour", false);
        setFinishButtonTitle(returnFromApp ? "Back" : "Get Started");

        // The rounded button drawable is applied only on API 16 and later; older devices keep the
        // library's default finish button look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setFinishButtonDrawableStyle(ContextCompat.getDrawable(this, R.drawable.rounded_button));
        }
    }

    @Override
    public void onFinishButtonPressed() {
        // Reopened tour: close and return to the screen that launched it, without touching theme
        // or language preferences.
        if (getIntent().getBooleanExtra("pref key onboarding tour", false)) {
            finish();
            return;
        }

        // First-run path: the theme chooser runs first, and every later step happens inside its
        // callback, whatever boolean the callback receives.
        ColorSettings.actionSelectTheme(getApplicationContext(), this, new ActionCallback() {
            @Override
            public void action(boolean input) {
                // Marks the startup theme choice as done before any navigation happens.
                PrefsHelper.setBoolean(ActivityOnBoarding.this, "pref key select theme at beginning", true);


                // The language dialog shows only when the app config requires it and the "pref key
                // ask language" flag is still true, with true as the default when unset. The flag
                // is cleared before the dialog opens, so later runs of this path skip the
                // question.
                if (AppConfig.checkAppHaveToAskLanguage(ActivityOnBoarding.this) && PrefsHelper.getBoolean(ActivityOnBoarding.this, "pref key ask language", true)) {
                    PrefsHelper.setBoolean(ActivityOnBoarding.this, "pref key ask language", false);
                    LanguageSwitcher.showSelectLanguageDialog(ActivityOnBoarding.this, ActivityOnBoarding.this, new ActionCallback() {
                        @Override
                        public void action(boolean input) {
                            Intent intent = new Intent(ActivityOnBoarding.this, ActivityMain.class);
                            // CLEAR_TASK together with NEW_TASK replaces the whole task with
                            // ActivityMain, so pressing Back from the main screen cannot return to
                            // the onboarding.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    });

                } else {
                    // Same launch as in the language-dialog callback, used when no language
                    // question is needed.
                    Intent intent = new Intent(ActivityOnBoarding.this, ActivityMain.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });
    }
}
