package com.talmeza.sentencemaster.sm.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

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
        for (int page = 1; page < 6; page++) session.tap("Next");
        assertTrue(session.screen().contains("Progress"));

        session.tap("Get Started").tap("Green");
        assertTrue(session.screen().contains("Select your native language"));
        session.tap("vietnamese");

        assertTrue(session.activity instanceof ActivityMain);
        assertEquals("vi", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("pref key native standard google translate language code", null));

        assertTrue(new UserSession().launch().activity instanceof ActivityMain);
    }

    @Test
    public void tourOpenedFromTheAppOnlyCloses() {
        Intent tour = new Intent(RuntimeEnvironment.getApplication(), ActivityOnBoarding.class)
                .putExtra("pref key onboarding tour", true);
        UserSession session = new UserSession().open(ActivityOnBoarding.class, tour);
        for (int page = 1; page < 6; page++) session.tap("Next");
        session.tap("Back");
        assertTrue(session.activity.isFinishing());
    }
}
