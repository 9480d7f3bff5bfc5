package c.a.a;

/**
 * Stand-in for one page of the onboarding library the app was built with (not to be had here):
 * holds what a_2 shows for the page. Colours are colour resource ids.
 */
public class c_2 {
    final String title;
    final String description;
    final int imageRes;
    int backgroundColorRes;
    int titleColorRes;
    int descriptionColorRes;

    public c_2(String title, String description, int imageRes) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
    }

    /** Background of the page's card. */
    public void q(int colorRes) {
        backgroundColorRes = colorRes;
    }

    /** Colour of the title. */
    public void s(int colorRes) {
        titleColorRes = colorRes;
    }

    /** Colour of the description. */
    public void r(int colorRes) {
        descriptionColorRes = colorRes;
    }
}
