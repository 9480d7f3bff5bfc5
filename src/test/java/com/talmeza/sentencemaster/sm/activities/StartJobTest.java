/*
 * Robolectric tests of the first-run flow, and of the tour reached from the main screen's menu,
 * both driven through UserSession. The first test launches with no stored choices, passes the
 * tour, theme and language screens into ActivityMain, and checks the stored translate code and
 * that a later launch goes straight to the main screen. The second stores the choices first, opens
 * the tour from the menu, and checks that leaving it returns to the same main activity with theme
 * and language unchanged. bar() reads the bottom bar's colour and is also used by MainTabsJobTest.
 */
package com.talmeza.sentencemaster.sm.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;

import app.quiz.PrefsHelper;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void firstLaunchTakesTheTourThemeAndLanguageThenTheMainScreen() {
        UserSession session = new UserSession().launch();
        assertTrue(session.activity instanceof ActivityOnBoarding);
        assertTrue(session.screen().contains("Focus on Sentences"));
        // Five Next taps move from page 1 to page 6, where "Progress" shows.
        for (int page = 1; page < 6; page++) session.tap("Next");
        assertTrue(session.screen().contains("Progress"));

        session.tap("Get Started").tap("Green");
        assertTrue(session.screen().contains("Select your native language"));
        session.tap("vietnamese");

        assertTrue(session.activity instanceof ActivityMain);
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.theme_green), bar(session));
        assertEquals("vi", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("pref key native standard google translate language code", null));

        // The choices stay in preferences within the test, so a fresh launch skips the tour.
        assertTrue(new UserSession().launch().activity instanceof ActivityMain);
    }

    @Test
    public void theTourFromTheMenuEndsWithBackToTheMainScreenAsItWas() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.setBoolean(context, "pref key select theme at beginning", true);
        PrefsHelper.setInt(context, "pref key theme color", 1);
        PrefsHelper.setString(context, "pref key native language script code", "vietnamese");
        UserSession session = new UserSession().launch();
        Activity main = session.activity;
        session.tap("Tour");
        assertTrue(session.activity instanceof ActivityOnBoarding);
        for (int page = 1; page < 6; page++) session.tap("Next");
        session.tap("Back");
        // UserSession pops the main activity off its back stack when the tour finishes, so the
        // same instance shows again.
        assertSame(main, session.activity);
        assertEquals(context.getColor(R.color.theme_green), bar(session));
        assertEquals("vietnamese", PrefsHelper.getString(context, "pref key native language script code", null));
    }

    /**
     * The bar's background must be a ColorDrawable, or the cast fails.
     */
    static int bar(UserSession session) {
        return ((ColorDrawable) session.activity.findViewById(R.id.layout_bottom).getBackground()).getColor();
    }
}
