package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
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

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AssetPackJobTest {
    private static final String PACK = "sentence_master_series1_asset_pack_english_words_ielts_toeic_fast_follow";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void pastTheTour() {
        PrefsHelper.setBoolean(context, "pref key select theme at beginning", true);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static View progress(UserSession session) {
        return session.activity.findViewById(R.id.viewProgress_downloadAssetPackage);
    }

    @Test
    public void firstStartFetchesThePackAndTheNextStartSkipsTheCheck() throws InterruptedException {
        assertEquals(PACK, AssetDeliveryHelper.getFastFollowAssetPackName(context));
        assertFalse(AssetDeliveryHelper.checkAssetPackExisted(context, PACK));
        UserSession session = new UserSession().launch();
        waitFor(() -> PrefsHelper.getBoolean(context, PACK, false));
        assertEquals(View.GONE, progress(session).getVisibility());
        assertTrue(AssetDeliveryHelper.checkAssetPackExisted(context, PACK));
        assertTrue(new File(AssetDeliveryHelper.getAbsoluteAssetPath(context, PACK, "1.wav")).isFile());

        assertEquals(View.GONE, progress(new UserSession().launch()).getVisibility());
    }

    @Test
    public void eachReportedStatusTakesItsBranch() throws InterruptedException {
        AssetPackManagerFactory.getInstance(context).setState(PACK, 1, 0);
        UserSession queued = new UserSession().launch();
        assertEquals(View.VISIBLE, progress(queued).getVisibility());
        assertEquals("The data download will be processed soon.. ",
                ((TextView) queued.activity.findViewById(R.id.viewProgress_downloadAssetPackage_tvLoading)).getText().toString());

        AssetPackManagerFactory.getInstance(context).setState(PACK, 5, -2);
        UserSession failed = new UserSession().launch();
        assertTrue(failed.screen().contains("Download fail (Error code -2)"));
        failed.tap("Skip");
        assertEquals(View.GONE, progress(failed).getVisibility());

        AssetPackManagerFactory.getInstance(context).setState(PACK, 7, 0);
        UserSession waiting = new UserSession().launch();
        assertTrue(waiting.screen().contains("The audio download waits for Wi-Fi."));
        waiting.tap("Skip");
        assertEquals(View.GONE, progress(waiting).getVisibility());
        assertFalse(PrefsHelper.getBoolean(context, PACK, false));

        AssetPackManagerFactory.getInstance(context).setState(PACK, 6, 0);
        UserSession canceled = new UserSession().launch();
        assertTrue(canceled.screen().contains("The audio download was canceled. Please accept!"));
        canceled.tap("Accept");
        waitFor(() -> PrefsHelper.getBoolean(context, PACK, false));
        assertEquals(View.GONE, progress(canceled).getVisibility());

        PrefsHelper.setBoolean(context, PACK, false);
        UserSession installed = new UserSession().launch();
        assertTrue(PrefsHelper.getBoolean(context, PACK, false));
        assertEquals(View.GONE, progress(installed).getVisibility());
        assertEquals("WAITING_FOR_WIFI", AssetDeliveryHelper.getStatus(7));
    }
}
