package com.talmeza.sentencemaster.sm.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quiz.PrefsHelper;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

/**
 * The launcher. On the first run it hands over to the onboarding tour, which comes back here
 * once the theme (and the native language) are chosen.
 */
public class ActivityMain extends Activity {
    Context context;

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
    }
}
