package core.edu.app.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.quiz.StringTranslator;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

/**
 * The bottom tab bar of the main screen: the tab shown (1 home, 2 practice) and its labels.
 */
public class TabHelper {
    /**
     * This is static, so the whole process shares one value; it starts at 1, the home tab, and
     * updateTabText does not read it.
     */
    public static int currentTab = 1;

    /** Sets the tab labels again in the current native language. */
    public static void updateTabText(Context context, View bottomBar) {
        ((TextView) bottomBar.findViewById(R.id.tab_home)).setText(StringTranslator.createTranslate(context, "Home"));
        ((TextView) bottomBar.findViewById(R.id.tab_practice)).setText(StringTranslator.createTranslate(context, "Practice"));
    }
}
