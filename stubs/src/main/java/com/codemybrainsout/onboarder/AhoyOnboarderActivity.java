package com.codemybrainsout.onboarder;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the base activity of the onboarding library the app was built with (not to be had
 * here). It shows one page at a time (image, title, description), an indicator row, previous and
 * next buttons, and on the last page the finish button, which calls onFinishButtonPressed().
 * Built in code.
 */
public abstract class AhoyOnboarderActivity extends Activity {
    private final List<AhoyOnboarderCard> pages = new ArrayList<>();
    private int position;
    private int activeIndicatorColorRes;
    private int inactiveIndicatorColorRes;
    private LinearLayout root;
    private LinearLayout card;
    private ImageView image;
    private TextView title;
    private TextView description;
    private LinearLayout indicators;
    private LinearLayout navigation;
    private Button previous;
    private Button next;
    private Button finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        image = new ImageView(this);
        title = new TextView(this);
        title.setTextSize(24);
        description = new TextView(this);
        description.setTextSize(16);
        card.addView(image, new LinearLayout.LayoutParams(320, 320));
        card.addView(title);
        card.addView(description);
        root.addView(card, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        indicators = new LinearLayout(this);
        indicators.setGravity(Gravity.CENTER);
        root.addView(indicators);
        navigation = new LinearLayout(this);
        previous = new Button(this);
        previous.setText("Previous");
        previous.setOnClickListener(v -> show(position - 1));
        next = new Button(this);
        next.setText("Next");
        next.setOnClickListener(v -> show(position + 1));
        navigation.addView(previous);
        navigation.addView(next);
        root.addView(navigation);
        finish = new Button(this);
        finish.setOnClickListener(v -> onFinishButtonPressed());
        root.addView(finish);
        setContentView(root);
    }

    /** Called when the finish button is pressed. */
    public abstract void onFinishButtonPressed();

    /** Sets the pages and shows the first. */
    public void setOnboardPages(List<AhoyOnboarderCard> onboardPages) {
        pages.clear();
        pages.addAll(onboardPages);
        show(0);
    }

    /** Font of the page texts and the finish button. */
    public void setFont(Typeface typeface) {
        title.setTypeface(typeface);
        description.setTypeface(typeface);
        finish.setTypeface(typeface);
    }

    /** Background colour (a colour resource id). */
    public void setColorBackground(int colorRes) {
        root.setBackgroundColor(getResources().getColor(colorRes, getTheme()));
    }

    /** Background drawable (a drawable resource id). */
    public void setImageBackground(int drawableRes) {
        root.setBackgroundResource(drawableRes);
    }

    /** Shows or hides the previous and next buttons. */
    public void showNavigationControls(boolean show) {
        navigation.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Colour of the indicators of the other pages. */
    public void setInactiveIndicatorColor(int colorRes) {
        inactiveIndicatorColorRes = colorRes;
        show(position);
    }

    /** Colour of the indicator of the page shown. */
    public void setActiveIndicatorColor(int colorRes) {
        activeIndicatorColorRes = colorRes;
        show(position);
    }

    /** Label of the finish button. */
    public void setFinishButtonTitle(CharSequence label) {
        finish.setText(label);
    }

    /** Background of the finish button. */
    public void setFinishButtonDrawableStyle(Drawable background) {
        finish.setBackground(background);
    }

    private void show(int index) {
        if (pages.isEmpty() || index < 0 || index >= pages.size()) return;
        position = index;
        AhoyOnboarderCard page = pages.get(index);
        image.setImageResource(page.imageRes);
        title.setText(page.title);
        description.setText(page.description);
        if (page.backgroundColorRes != 0) card.setBackgroundColor(getResources().getColor(page.backgroundColorRes, getTheme()));
        if (page.titleColorRes != 0) title.setTextColor(getResources().getColor(page.titleColorRes, getTheme()));
        if (page.descriptionColorRes != 0) description.setTextColor(getResources().getColor(page.descriptionColorRes, getTheme()));
        indicators.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            TextView dot = new TextView(this);
            dot.setText("\u25CF ");
            int colorRes = i == index ? activeIndicatorColorRes : inactiveIndicatorColorRes;
            if (colorRes != 0) dot.setTextColor(getResources().getColor(colorRes, getTheme()));
            indicators.addView(dot);
        }
        previous.setEnabled(index > 0);
        next.setEnabled(index < pages.size() - 1);
        finish.setVisibility(index == pages.size() - 1 ? View.VISIBLE : View.GONE);
    }
}
