/*
 * Meters free learning time and then locks learning for a set period, with the progress kept in
 * preferences through PrefsHelper. Each call to checkFreeLearningTimeAvailable adds one second of
 * use. Past the free limit it stamps an end moment and stays locked until the lock duration has
 * elapsed since then, after which it resets the counter and starts a new free period. Limits come
 * from billing-config overrides stored in minutes, with in-class defaults and test-mode overrides.
 * The in-memory status field records whether the last check was free (1) or locked (2), so the end
 * and start callbacks fire only on a change of state.
 */
package app.quiz;

import android.content.Context;

import app.callback.ActionCallback;

import java.util.Calendar;

public class FreeLearningTime {

    private static final String PREF_KEY_FREE_LEARNING_TIME_BY_BILLING_CONFIG = "pref key free learning time by billing config";
    public static final String PREF_KEY_FREE_LEARNING_TIME_START_MOMENT = "pref key free learning time start ";
    private static final String PREF_KEY_FREE_LEARNING_TIME_END_MOMENT = "pref key free learning time end ";
    /**
     * Default free time in minutes, used when no billing override is stored.
     */
    private static int FREE_LEARNING_TIME_LIMIT_IN_MIN = 60;
    private static final String PREF_KEY_PASSED_FREE_LEARNING_TIME = "pref key passed free learning time";
    /**
     * Default lock length in minutes, used when no billing override is stored.
     */
    private static final long LOCK_DURATION_IN_MIN = 5;
    /**
     * 0 after the process starts, 1 after a check that allowed learning, 2 after a check that
     * found it locked. It is not persisted, so after a restart the stored moments decide the
     * transitions.
     */
    private static int status = 0;
    private static final String PREF_KEY_LOCK_LEARNING_TIME_BY_BILLING_CONFIG = "pref key lock learning time by billing config";


    /**
     * Returned as float so callers multiplying by 60000 work in float: 99999 * 60000 is about
     * 6.0e9, which would overflow int. A billing value of -1 means no override is stored.
     */
    private static float FREE_LEARNING_TIME_LIMIT_IN_MIN(Context context){
        if (ScreenshotExporter.exportingModeIsOn)return 99999;
        int return1 = getFreeLearningTimeLimitInMinByBillingConfig(context);
        if (return1 == -1) {
            return FREE_LEARNING_TIME_LIMIT_IN_MIN;
        }else return return1;

    }


    private static long LOCK_DURATION_IN_MIN(Context context){
        // Test modes are checked before the billing override. "disable lock to test" wins over the
        // quick-test mode and makes the lock last 0 minutes.
        if (AppModes.isOnOtherMode(context,"disable lock to test"))return 0;
        if (AppModes.isOnOtherMode(context,"test time limit quick test"))return 5;
        int return1 = getLockLearningTimeLimitInMinByBillingConfig(context);
        if (return1 == -1) {
            return LOCK_DURATION_IN_MIN;
        }else return return1;

    }


    static boolean checkFreeLearningTimeAvailable(final Context context, ActionCallback endCallback, ActionCallback startCallback){

        // Each call counts as exactly 1000 ms of use, whatever time really passed. The counter is
        // saved on every call, including calls made while locked.
        long passedFreeLearningTimeInMilli = getPassedFreeLearningTimeInMillis(context) + 1000;
        updatePassedFreeLearningTime(context, passedFreeLearningTimeInMilli);
        float freeLearningTimeLimitInMilli = FREE_LEARNING_TIME_LIMIT_IN_MIN(context) * 60000;
                // With the default 60 minutes the limit is 3,600,000 ms, so the 3600th call
                // reaches it and takes the lock path.
                if (passedFreeLearningTimeInMilli < freeLearningTimeLimitInMilli ){
                    status = 1;
                    return true;//still have to learn
                }else {


                    // The end moment is stamped on the first call past the limit (after a restart,
                    // when this free period has no stamp yet), so the lock is measured from it.
                    if (status == 1 || PrefsHelper.getLong(context, PREF_KEY_FREE_LEARNING_TIME_END_MOMENT, 0)
                            < PrefsHelper.getLong(context, PREF_KEY_FREE_LEARNING_TIME_START_MOMENT, 0)){
                        updateFreeLearningTimeEndMoment(context);
                        if (endCallback != null){
                            endCallback.action(false);
                        }
                    }



                    // Milliseconds since the stored end moment. If none is stored yet, this call
                    // stores the current time and returns 0.
                    long lockDurationInMillis =  getLockDurationInMillis(context);
                    // Integer division rounds down. With a 5-minute lock, 299,999 ms gives 4 and
                    // stays locked, while 300,000 ms gives 5 and ends the lock.
                    if (lockDurationInMillis / 60000  < LOCK_DURATION_IN_MIN(context)){//still locked
                        status = 2;
                        return false;
                    }else {//lock period is over
                        // Leaving the lock (also one that ended while the app was closed)
                        // resets the passed time to 0 so a fresh free period starts.
                        if (status != 1){
                            updateFreeLearningTimeStartMoment(context);
                            updatePassedFreeLearningTime(context,0);
                            if (startCallback != null){
                                startCallback.action(false);
                            }
                        }

                        // Stays at 1 when the lock is 0 minutes and status was already 1; then no
                        // reset happens and the passed time is not cleared.
                        status = 1;
                        return true;

                    }
                }



    }

    /**
     * Starts a new free period immediately. The start moment is now later than the stored end
     * moment, so the next check past the limit stamps a new end moment.
     */
    public static void extendTime(Context context){
        updateFreeLearningTimeStartMoment(context);
        updatePassedFreeLearningTime(context,0);
    }

    private static void updatePassedFreeLearningTimeInSec(Context context){
    }


    private static void updateLockTimeInSec(Context context) {

    }

    private static int getFreeLearningTimeLimitInMinByBillingConfig(Context context){
        // -1 when billing config never stored a value; FREE_LEARNING_TIME_LIMIT_IN_MIN then uses
        // the default.
        return PrefsHelper.getInt(context,PREF_KEY_FREE_LEARNING_TIME_BY_BILLING_CONFIG, -1);
    }


    private static int getLockLearningTimeLimitInMinByBillingConfig(Context context){
        // -1 when billing config never stored a value; LOCK_DURATION_IN_MIN then uses the default.
        return PrefsHelper.getInt(context, PREF_KEY_LOCK_LEARNING_TIME_BY_BILLING_CONFIG,-1);
    }


    private static long getPassedFreeLearningTimeInMillis(Context context){
        return PrefsHelper.getLong(context,PREF_KEY_PASSED_FREE_LEARNING_TIME,0);
    }

    private static long getLockDurationInMillis(Context context){
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The current time is used as the default, so an equal value means no end moment is stored
        // yet. Note PrefsHelper.setLong takes the value before the key, unlike setInt.
        long fLEndTime = PrefsHelper.getLong(context,PREF_KEY_FREE_LEARNING_TIME_END_MOMENT,currentTime);
        if (currentTime == fLEndTime){//init
            PrefsHelper.setLong(context,currentTime,PREF_KEY_FREE_LEARNING_TIME_END_MOMENT);
        }


        return currentTime - fLEndTime;

    }

    public  static String getLockRemainingTime(Context context){
        long lockDurationInMillis =  getLockDurationInMillis(context);
        // Remaining lock time in ms. It becomes negative once the lock has passed and is formatted
        // as given.
        long lockDurationInMilliX = (LOCK_DURATION_IN_MIN(context) * 1000 * 60) -  lockDurationInMillis;
        String string2 = DateUtils.formatDurationFromMilli_HMS(lockDurationInMilliX);
        return string2;
    }

    public static float getPercentage(Context context){//100%: full
        long passedFreeLearningTimeInMillis = getPassedFreeLearningTimeInMillis(context);
        // Share of free time still left, 100 at zero use. For a 60-minute limit and 900,000 ms
        // used: (3,600,000 - 900,000) * 100 / 3,600,000 = 75. It goes below 0 once the passed time
        // exceeds the limit.
        return (((FREE_LEARNING_TIME_LIMIT_IN_MIN(context) * 60000) - (float) passedFreeLearningTimeInMillis)   * 100) / (FREE_LEARNING_TIME_LIMIT_IN_MIN(context) * 60000) ;
    }


    static void setFreeLearningTimeLimitInMinByBillingConfig(Context context, String v){
        // Integer.parseInt throws NumberFormatException for a non-numeric or null value, and then
        // nothing is stored. The stored value is in minutes.
        int parseInt = Integer.parseInt(v);
        if (AppModes.isOnDevMode(context))ToastUtils.toast(context,"Free time in mins from Billing: " + parseInt,true);
        PrefsHelper.setInt(context,PREF_KEY_FREE_LEARNING_TIME_BY_BILLING_CONFIG,parseInt);
    }

    static void setLockLearningTimeLimitInMinByBillingConfig(Context context, String v){
        // Same parsing rule as the free-time setter; this value sets the lock length in minutes.
        int parseInt = Integer.parseInt(v);
        if (AppModes.isOnDevMode(context))ToastUtils.toast(context,"Lock time in mins from Billing: " + parseInt,true);
        PrefsHelper.setInt(context,PREF_KEY_LOCK_LEARNING_TIME_BY_BILLING_CONFIG,parseInt);
    }

    public static void updateFreeLearningTimeEndMoment(Context context){
        // Marks the start of the lock; getLockDurationInMillis measures from this moment.
        PrefsHelper.setLong(context, Calendar.getInstance().getTimeInMillis(), PREF_KEY_FREE_LEARNING_TIME_END_MOMENT);
    }

    public static void updateFreeLearningTimeStartMoment(Context context){
        // Marks a new free period. checkFreeLearningTimeAvailable compares this with the end
        // moment to tell whether the end moment is stale.
        PrefsHelper.setLong(context, Calendar.getInstance().getTimeInMillis(), FreeLearningTime.PREF_KEY_FREE_LEARNING_TIME_START_MOMENT);
    }

    public static void updatePassedFreeLearningTime(Context context, long milliSeconds){
        PrefsHelper.setLong(context,milliSeconds,PREF_KEY_PASSED_FREE_LEARNING_TIME);
    }

}
