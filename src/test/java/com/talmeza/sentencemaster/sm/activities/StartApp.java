package com.talmeza.sentencemaster.sm.activities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric as Android would and prints what the screen shows. Taps given in
 * -Dtaps="Next,Next" (texts on screen or options-menu entries, in order; "=text" types text into
 * the edit box) are made first, each followed by the new screen.
 * Run: mvn -q test -Dtest=StartApp [-Dtaps=...]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        UserSession session = new UserSession().launch();
        print(session);
        String taps = System.getProperty("taps", "");
        // With no property there are no taps. Texts are split at commas, so a tap text cannot
        // contain one.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            System.out.println("> " + (tap.startsWith("=") ? "type" : "tap") + " \"" + tap + "\"");
            print(tap.startsWith("=") ? session.type(tap.substring(1)) : session.tap(tap));
        }
    }

    private static void print(UserSession session) {
        System.out.println("[" + session.activity.getClass().getSimpleName() + (session.dialog() != null ? ", dialog" : "") + "]");
        for (String text : session.screen()) System.out.println("  " + text);
        // The menu is listed only when no dialog is open, because tap() only tries it then.
        for (int i = 0; session.dialog() == null && i < session.menu().size(); i++) {
            System.out.println("  (menu) " + session.menu().getItem(i).getTitle());
        }
    }
}
