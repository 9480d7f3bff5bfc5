/*
 * Starts the Play in-app update and in-app review flows, each only when its remote-config flag is
 * on. checkAvailableUpdate asks the update manager for update info asynchronously. When the
 * reported availability and allowed type match, it hands that info to startUpdateFlow, which
 * starts the flow with the activity as the result receiver. startIARFlow first requests a
 * ReviewInfo and launches the review flow only if that request succeeds; both outcomes are only
 * logged.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Objects;

public class AppUpdateReviewHelper {
    /**
     * Request code for the update flow; the activity's onActivityResult receives the outcome under
     * this code.
     */
    public static final int UPDATE_NEWEST_AVAILABLE_VERSION_REQUEST_CODE = 789;

    public static void checkAvailableUpdate(Activity context) {
        if (!RemoteConfigHolder.get().getBooleanAppFirebaseConfig("feature_in_app_update"))
            return;

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        // Only a success listener is attached, so a failed info request does nothing. The update
        // starts only when availability is 2 and type 1 is allowed, and type 1 is also the type
        // that startUpdateFlow requests.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                appUpdateInfo -> {
                    if (appUpdateInfo.updateAvailability() == 2) {
                        if ((appUpdateInfo.isUpdateTypeAllowed(1)))
                        {
                            startUpdateFlow(context, appUpdateInfo);
                            return;
                        }
                    }
                });
    }

    public static void startIARFlow(Context context) {
        if (!RemoteConfigHolder.get().getBooleanAppFirebaseConfig("feature_in_app_review"))
            return;

        ReviewManager manager = ReviewManagerFactory.create(context);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                // The launch step casts context to Activity, so callers must pass an Activity or a
                // ClassCastException is thrown inside this callback.
                manager.launchReviewFlow((Activity) context, reviewInfo).addOnCompleteListener(resultTask -> {
                    // The flow has finished
                    DebugLog.log("", "finish!");
                });
            } else {
                // There was some problem
                DebugLog.d("", "Error" + Objects.requireNonNull(task.getException()).getMessage());
            }
        });
    }

    public static void startUpdateFlow(Activity activity, AppUpdateInfo info) {
        try {
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
            appUpdateManager.startUpdateFlowForResult(info, 1, activity, UPDATE_NEWEST_AVAILABLE_VERSION_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
