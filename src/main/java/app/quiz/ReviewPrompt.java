/*
 * Decides whether a sentence is due for review in review mode and starts the Google Play in-app
 * review flow. alertReviewMode compares the time since the sentence's stored date from
 * SentenceProgress with a threshold that ReviewSchedule derives from its review count. askToReview
 * asks the Play review API for review info and, only if that succeeds, launches the review flow.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;

import app.content.model.Sentence;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.Calendar;

public class ReviewPrompt {


    //Review mode


    public static boolean alertReviewMode(final Context context, Sentence sentence){
        // Both the app feature and the user's review-mode setting must be on; otherwise the
        // sentence is never reported as due.
        if (!AppConfig.checkAppHasReviewFeatures(context)) return false;
        if (!AppSettings.reviewModeIsON(context)) return false;
        DateUtils.RelativeTime cachDayModal = SentenceProgress.getDateTime(context,sentence);
        long distance;
        if (cachDayModal==null){
            // A sentence with no stored date gets distance 0 and always returns false below.
            distance = 0;
        }else {
            // The distance between now and the stored date, cast from the value
            // DateUtils.checkDistance returns to long.
            distance = (long) DateUtils.checkDistance(Calendar.getInstance().getTime(),cachDayModal.getDate(),5);
        }

        int reviewCount = SentenceProgress.getReviewCount(context,sentence);
        // The threshold depends only on how often the sentence has been reviewed.
        long dayToConsolidate = ReviewSchedule.getDayToConsolidate(reviewCount);

        if (cachDayModal != null) {
            DebugLog.d("REDO","sentence " + sentence.sentenceContent);
            DebugLog.d("REDO","cachDayModal != null");
            DebugLog.d("REDO","reviewCount: " + reviewCount);
            DebugLog.d("REDO","dayToConsolidate: " + dayToConsolidate);
            DebugLog.d("REDO","distance: " + distance);
            // Inclusive: with a distance of 3 and a threshold of 3, the sentence is due.
            if (distance >= dayToConsolidate) {
                return true;
            }

        }
        else {
            DebugLog.d("REDO","cachDayModal != null");
        }
        return false;

    }


    public static void askToReview(final Context context){
        // Both Task callbacks run asynchronously after askToReview has returned.
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                // A failed request is ignored, so no review flow starts.
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();

                    // The context must be an Activity; any other Context throws ClassCastException
                    // here, inside the callback.
                    Task<Void> flow = manager.launchReviewFlow((Activity) context, reviewInfo);
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        // The Play review API does not report whether a review was shown or
                        // submitted, so completion gives no result to act on.
                        @Override
                        public void onComplete(Task<Void> task) {
                            // Nothing to do once the review flow has finished.
                        }
                    });
                }
            }
        });


    }


}
