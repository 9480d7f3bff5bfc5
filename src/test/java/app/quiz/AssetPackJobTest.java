/*
 * Drives the app under Robolectric to check how the fast-follow audio pack is fetched, reported
 * and used. Each test sets the status and error the asset pack manager reports, launches a
 * UserSession, and then reads three things: the download progress view, the preference keyed by
 * the pack name that turns true once the pack is ready, and the files under the pack's asset path.
 * Preferences persist across the launches within one test, so a later launch sees what an earlier
 * one stored.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;
import com.talmeza.sentencemaster.sm.activities.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AssetPackJobTest {
    /**
     * Name of the fast-follow pack. The first test checks that AssetDeliveryHelper derives the
     * same name from the context. The name is also the preference key that becomes true once the
     * pack is ready.
     */
    private static final String PACK = "sentence_master_series1_asset_pack_english_words_ielts_toeic_fast_follow";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void pastTheTour() {
        // Marks the theme choice as done, so every launch goes past the opening theme step and
        // reaches the screens the tests tap through.
        PrefsHelper.setBoolean(context, "pref key select theme at beginning", true);
    }

    /**
     * Polls the condition up to 500 times, sleeping 10 ms and idling the main looper each round,
     * so background download work gets about five seconds and its main-thread callbacks run. The
     * final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Callbacks posted to the main thread run only when the paused Robolectric looper is
            // idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static View progress(UserSession session) {
        return session.activity.findViewById(R.id.viewProgress_downloadAssetPackage);
    }

    @Test
    public void firstStartFetchesThePackAndTheNextStartSkipsTheCheck() throws InterruptedException {
        // Starts with no installed pack, so the launch has to start the fetch.
        assertEquals(PACK, AssetDeliveryHelper.getFastFollowAssetPackName(context));
        assertFalse(AssetDeliveryHelper.checkAssetPackExisted(context, PACK));
        UserSession session = new UserSession().launch();
        // The end of the download is seen through the ready preference, not through the view.
        waitFor(() -> PrefsHelper.getBoolean(context, PACK, false));
        assertEquals(View.GONE, progress(session).getVisibility());
        assertTrue(AssetDeliveryHelper.checkAssetPackExisted(context, PACK));
        // toeic_1.mp3 is delivered by the pack, so it must exist as a regular file under the
        // resolved absolute path.
        assertTrue(new File(AssetDeliveryHelper.getAbsoluteAssetPath(context, PACK, "toeic_1.mp3")).isFile());

        // A second launch finds the flag already set and never shows the progress view.
        assertEquals(View.GONE, progress(new UserSession().launch()).getVisibility());
    }

    /**
     * Calls the latest engine's init listener with SUCCESS by hand, because the shadow engine does
     * not call it itself.
     */
    private static TextToSpeech readySpeech() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void withThePackCompleteASentencesOwnFileIsPlayedElseItIsSpoken() throws InterruptedException {
        // Registers US English as available to the shadow engine, so the app can set that
        // language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer the app creates, so the test can tell file playback from
        // speech.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Status 5 with error -2 sends the first launch into the failure branch, which Skip
        // dismisses. The pack is therefore absent for the first half of the test.
        AssetPackManagerFactory.getInstance(context).setState(PACK, 5, -2);
        UserSession session = new UserSession().launch().tap("Skip");
        TextToSpeech tts = readySpeech();
        // Bookmarks a sentence of topic a and narrows practice to bookmarks, so the
        // hear-and-rearrange question is known to be that one sentence.
        session.tap("Home").tap("a").tap("Bookmark").tap("Practice").tap("Change quiz topic").tap("Bookmarked")
                .tap("Change quiz kind").tap("Hear and rearrange words to make a correct sentence/phrase");
        // Without the pack, the sentence is spoken and no player is created.
        assertEquals("The company will accept applications until May.", shadowOf(tts).getLastSpokenText());
        assertTrue(players.isEmpty());

        // A fresh launch shows the failure again, and Retry download starts a fetch that completes
        // this time.
        session = new UserSession().launch().tap("Retry download");
        waitFor(() -> PrefsHelper.getBoolean(context, PACK, false));
        // The new launch created a new speech engine, which has to be initialised again.
        tts = readySpeech();
        session.tap("Change quiz kind").tap("Hear and rearrange words to make a correct sentence/phrase");
        // The newest player is the one created for this question.
        ShadowMediaPlayer played = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(AssetDeliveryHelper.getAbsoluteAssetPath(context, PACK, "toeic_1.mp3")), played.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
        // The new engine has spoken nothing, because the sentence's own file played instead of
        // speech.
        assertNull(shadowOf(tts).getLastSpokenText());

        // Topic b's question creates no new player and falls back to speech. Either of topic b's
        // two sentences may be asked first.
        session.tap("Change quiz topic").tap("Topic: b");
        assertSame(played, players.get(players.size() - 1));
        assertTrue(shadowOf(tts).getLastSpokenText().startsWith("The bank") || shadowOf(tts).getLastSpokenText().startsWith("We need"));
    }

    @Test
    public void eachReportedStatusTakesItsBranch() throws InterruptedException {
        // Status 1 keeps the progress view visible with the queued text.
        AssetPackManagerFactory.getInstance(context).setState(PACK, 1, 0);
        UserSession queued = new UserSession().launch();
        assertEquals(View.VISIBLE, progress(queued).getVisibility());
        assertEquals("The data download will be processed soon.. ",
                ((TextView) queued.activity.findViewById(R.id.viewProgress_downloadAssetPackage_tvLoading)).getText().toString());

        // Status 5 puts the error code from the third argument into the failure text. Skip then
        // hides the view.
        AssetPackManagerFactory.getInstance(context).setState(PACK, 5, -2);
        UserSession failed = new UserSession().launch();
        assertTrue(failed.screen().contains("Download fail (Error code -2)"));
        failed.tap("Skip");
        assertEquals(View.GONE, progress(failed).getVisibility());

        // Status 7 waits for Wi-Fi. Skipping leaves the ready flag false, because nothing was
        // downloaded.
        AssetPackManagerFactory.getInstance(context).setState(PACK, 7, 0);
        UserSession waiting = new UserSession().launch();
        assertTrue(waiting.screen().contains("The audio download waits for Wi-Fi."));
        waiting.tap("Skip");
        assertEquals(View.GONE, progress(waiting).getVisibility());
        assertFalse(PrefsHelper.getBoolean(context, PACK, false));

        // Status 6 asks the user to accept. Accept starts the fetch again, which completes and
        // sets the flag.
        AssetPackManagerFactory.getInstance(context).setState(PACK, 6, 0);
        UserSession canceled = new UserSession().launch();
        assertTrue(canceled.screen().contains("The audio download was canceled. Please accept!"));
        canceled.tap("Accept");
        waitFor(() -> PrefsHelper.getBoolean(context, PACK, false));
        assertEquals(View.GONE, progress(canceled).getVisibility());

        // The flag is cleared while the earlier download is still on disk, and launching sets it
        // back without showing progress.
        PrefsHelper.setBoolean(context, PACK, false);
        UserSession installed = new UserSession().launch();
        assertTrue(PrefsHelper.getBoolean(context, PACK, false));
        assertEquals(View.GONE, progress(installed).getVisibility());
        // getStatus turns a numeric status into its name; 7 gives WAITING_FOR_WIFI.
        assertEquals("WAITING_FOR_WIFI", AssetDeliveryHelper.getStatus(7));
    }
}
