package com.codemybrainsout.onboarder;

/**
 * Stand-in for one page of the onboarding library the app was built with (not to be had here):
 * holds what AhoyOnboarderActivity shows for the page. Colours are colour resource ids.
 */
public class AhoyOnboarderCard {
    final String title;
    final String description;
    final int imageRes;
    int backgroundColorRes;
    int titleColorRes;
    int descriptionColorRes;

    public AhoyOnboarderCard(String title, String description, int imageRes) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
    }

    /** Background of the page's card. */
    public void setBackgroundColor(int colorRes) {
        backgroundColorRes = colorRes;
    }

    /** Colour of the title. */
    public void setTitleColor(int colorRes) {
        titleColorRes = colorRes;
    }

    /** Colour of the description. */
    public void setDescriptionColor(int colorRes) {
        descriptionColorRes = colorRes;
    }
}
