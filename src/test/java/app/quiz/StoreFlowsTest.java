/*
 * Checks that launching the app starts an in-app update flow only for one update state and only
 * while the remote-config flag is on. Also checks that review requests from either entry point
 * lead to a launch, unless the request fails. The static switches and counters on AppUpdateManager
 * and ReviewManager outlive each test, so they are reset afterwards.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talmeza.sentencemaster.sm.activities.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StoreFlowsTest {

    @After
    public void reset() {
        // Restores the static state shared between tests: update state (1, -1), zero counts,
        // succeeding review requests, and both feature flags on.
        AppUpdateManager.setUpdate(1, -1);
        AppUpdateManager.flowsStarted = 0;
        ReviewManager.failRequests = false;
        ReviewManager.launches = 0;
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("feature_in_app_update", true, "feature_in_app_review", true));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startUpdatesOnlyWhenAnImmediateUpdateIsAvailableAndTheFlagIsOn() {
        // Skips the theme choice at first start so that each launch reaches the main screen.
        PrefsHelper.setBoolean(RuntimeEnvironment.getApplication(), "pref key select theme at beginning", true);
        new UserSession().launch();
        // Of the states tried, only (2, 1) starts a flow; (1, -1) and (2, 0) leave the count at
        // zero.
        AppUpdateManager.setUpdate(2, 0);
        new UserSession().launch();
        assertEquals(0, AppUpdateManager.flowsStarted);

        AppUpdateManager.setUpdate(2, 1);
        new UserSession().launch();
        assertEquals(1, AppUpdateManager.flowsStarted);

        // With the update flag off, a launch starts no flow even though the (2, 1) update state is
        // still set.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("feature_in_app_update", false));
        new UserSession().launch();
        assertEquals(1, AppUpdateManager.flowsStarted);
    }

    @Test
    public void reviewIsRequestedThenLaunchedAndAFailedRequestShowsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpdateReviewHelper.startIARFlow(activity);
        idle();
        ReviewPrompt.askToReview(activity);
        idle();
        // Each of the two entry points launched one review.
        assertEquals(2, ReviewManager.launches);

        ReviewManager.failRequests = true;
        AppUpdateReviewHelper.startIARFlow(activity);
        ReviewPrompt.askToReview(activity);
        idle();
        // With failing requests, neither entry point launches a review, so the count stays at two.
        assertEquals(2, ReviewManager.launches);
    }
}
