/*
 * Drives the main screen through its menus. It checks that a label can be translated from shipped
 * tables and saved per language, and that screenshot exports write JPEG files under external
 * storage, either one shot or one file per language. Setup sets an English label and wraps the
 * screenshot client so that each redraw logs the exporting flag and the free-time percentage; the
 * tests count and inspect those entries.
 */
package com.talmeza.sentencemaster.sm.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.widget.TextView;

import app.quiz.AssetDeliveryHelper;
import app.quiz.FreeLearningTime;
import app.quiz.PrefsHelper;
import app.quiz.ScreenshotExporter;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LabelAndExportJobsTest {
    /**
     * FRENCH is the translation this label is expected to get from the tables.
     */
    private static final String LABEL = "Please submit your report by Friday.";
    private static final String FRENCH = "Veuillez remettre votre rapport avant vendredi.";
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<String> redrawn = new ArrayList<>();
    private UserSession session;

    /** The main screen past the first run, with a label the shipped tables translate. */
    @Before
    public void start() {
        PrefsHelper.setBoolean(app, "pref key select theme at beginning", true);
        PrefsHelper.setBoolean(app, AssetDeliveryHelper.getFastFollowAssetPackName(app), true);
        session = new UserSession().launch();
        // Before a label is typed, the top view shows the app name.
        assertEquals(app.getString(R.string.app_name), label(R.id.sl_tv_top));
        session.tap("Label text").type(LABEL).tap("OK");
        // Records the flag and the free time at each redraw of the main screen's own client.
        ScreenshotExporter.ScreenshotClient screen = ScreenshotExporter.client;
        // The wrapper logs, then delegates to the original client, so the real capture still
        // happens.
        ScreenshotExporter.client = callback -> {
            redrawn.add(ScreenshotExporter.exportingModeIsOn + " " + FreeLearningTime.getPercentage(app));
            screen.takeAction(callback);
        };
    }

    @Test
    public void translatingTheLabelShowsAndSavesItOrLeavesItAsItWas() {
        session.tap("Translate label").tap("english").tap("french");
        assertEquals(FRENCH, label(R.id.sl_tv_top));
        assertEquals(FRENCH, label(R.id.sl_tv_bottom));
        // The translation is saved under a key that ends in the target language code.
        assertEquals(FRENCH, PrefsHelper.getString(app, "saved_translated_text_fr", null));

        session.tap("Label text").type("Not in any table").tap("OK");
        session.tap("Translate label").tap("english").tap("german");
        // A label found in no table stays as typed, and nothing is saved for German.
        assertEquals("Not in any table", label(R.id.sl_tv_top));
        assertEquals(null, PrefsHelper.getString(app, "saved_translated_text_de", null));
    }

    @Test
    public void singleShotsRedrawAndWriteOneJpegInTheSwitchedLanguage() throws Exception {
        // after(1000) advances time so the delayed capture runs; the file name is the "vi_"
        // prefix, then HOME, then the sub-label.
        session.tap("Export screenshots").tap("OK").tap("Export screenshot - Single shot").type("home").tap("OK").after(1000);
        assertTrue(isJpeg(shot("home", "vi_HOMEhome.jpg")));
        assertEquals(1, redrawn.size());
        // The exporting flag is back off after a single shot.
        assertFalse(ScreenshotExporter.exportingModeIsOn);

        session.tap("Export screenshots").tap("OK").tap("Export Store Listing Translate - Single shot").tap("french")
                .type("store").tap("OK");
        // The store-listing shot switches the label to French but still names its file with the
        // "vi_" prefix, matching the stored language code checked below.
        assertTrue(isJpeg(shot("store", "vi_HOMEstore.jpg")));
        assertEquals(FRENCH, label(R.id.sl_tv_top));
        assertEquals("vi", PrefsHelper.getString(app, "pref key native standard google translate language code", null));
    }

    @Test
    public void automaticExportWritesOneJpegPerLanguageWithTheLabelTranslatedAndNoFreeTimeLimit() {
        // Records 60 minutes of used free time; the first redraw then logs exporting mode on with
        // a percentage starting 99.9, and after the export the percentage reads 0.
        FreeLearningTime.updatePassedFreeLearningTime(app, 60 * 60000);
        session.tap("Export screenshots").tap("OK").tap("Export Store Listing Translate - Test").type("auto").tap("OK")
                .tap("Include English").after(3000);
        String[] shots = new File(Environment.getExternalStorageDirectory(), "*English Essential Words for IELTS/TOEIC_S1_HOMEauto").list();
        // 47 files come from English plus 46 other languages, each named with a "test_" prefix and
        // its code.
        assertEquals(47, shots.length);
        assertTrue(new File(shot("auto", "test_en_HOMEauto.jpg")).exists() && new File(shot("auto", "test_uz_HOMEauto.jpg")).exists());
        assertEquals(FRENCH, label(R.id.sl_tv_top));
        assertEquals(47, redrawn.size());
        assertTrue(redrawn.get(0).startsWith("true 99.9"));
        assertFalse(ScreenshotExporter.exportingModeIsOn);
        assertEquals(0f, FreeLearningTime.getPercentage(app), 0f);

        session.tap("Export screenshots").tap("OK").tap("Export Screenshot - Real").type("real").tap("OK")
                .tap("Don't include English").after(3000);
        // Each extra second lets the next language's shot be taken, so the run without English
        // ends with 46 files and no English one.
        for (int i = 0; i < 46; i++) session.after(1000);
        String[] real = new File(Environment.getExternalStorageDirectory(), "*English Essential Words for IELTS/TOEIC_S1_HOMEreal").list();
        assertEquals(46, real.length);
        assertFalse(new File(shot("real", "en_HOMEreal.jpg")).exists());
    }

    private String label(int id) {
        return ((TextView) session.activity.findViewById(id)).getText().toString();
    }

    private static String shot(String subLabel, String name) {
        // The folder name contains a slash, so the sub-label folder nests inside "*English
        // Essential Words for IELTS".
        return Environment.getExternalStorageDirectory() + "/*English Essential Words for IELTS/TOEIC_S1_HOME" + subLabel + "/" + name;
    }

    private static boolean isJpeg(String path) throws Exception {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        // A JPEG starts with the bytes FF D8, so the method returns true only when this assertion
        // passes and fails the test otherwise.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, new byte[]{bytes[0], bytes[1]});
        return true;
    }
}
