/*
 * Holds the shared state and entry points for exporting app screenshots per language, plus the
 * capture itself. showOptionExport opens a number dialog that leads to the export menu; the menu
 * calls actionStartExporting or actionSingleShot, and each asks for a sub label before anything is
 * captured. The automatic path hands the work to the language switcher, whose per-language results
 * flow through the AutoExport listeners into takeScreenshot and back into a new round, while the
 * single-shot listeners end with a toast. subLabel, experiment, AVBR, client and exportingModeIsOn
 * are read and written across those listeners instead of being passed along, so each must be set
 * before a chain reaches it.
 */
package app.quiz;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.NumberPicker;

import app.callback.ActionCallback;
import app.callback.StringResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.Date;

public class ScreenshotExporter {

    /**
     * Placed after the language abbreviation and underscore in file names and after the series
     * code in folder names; starts empty.
     */
    public static String AVBR = "";

    /**
     * Set true when an automatic round or a single shot starts, and set false by the done callback
     * handed to the language switcher.
     */
    public static boolean exportingModeIsOn = false;

    public static final String START_EXPORT = "EXPORT";

    public static final String EXPORT_CASE_S3_MINI_QUIZ = "s3 mini quiz";
    public static final String EXPORT_CASE_S3_MINI_QUIZ_POS = "s3 mini quiz sentence id";
    /**
     * Starts null; the Delayed English runnables and SingleShotLanguageListener read it and call
     * takeAction on it, so it must be assigned before an export begins.
     */
    public static ScreenshotClient client;
    public static final String SETTING = "GO TO APP SETTING";

    /**
     * Set from the sub-label dialog before each export chain reaches a capture.
     */
    static String subLabel;

    public static final String LABEL1_TEXT = "LABEL1_TEXT";
    public static final String LABEL1_BACKGROUND = "LABEL1_BACKGROUND";
    public static final String LABEL1_TEXT_COLOR = "LABEL1_TEXT_COLOR";
    public static final String LABEL1_BOLD = "LABEL1_BOLD";
    public static final String LABEL1_PLACE = "LABEL1_PLACE";
    public static final String LABEL1_TEXT_CASE = "LABEL1_TEXT_CASE";
    public static final String LABEL1_TEXT_SIZE = "LABEL1_TEXT_SIZE";


    public static final String LABEL1_MAR_HORIZONTAL = "LABEL1_MAR_HORIZONTAL";
    public static final String LABEL1_MAR_LEFT = "LABEL1_MAR_LEFT";
    public static final String LABEL1_MAR_RIGHT = "LABEL1_MAR_RIGHT";

    public static final String LABEL1_MOVE_HORIZONTAL = "LABEL1_MOVE_HORIZONTAL";
    public static final String LABEL1_MOVE_VERTICAL = "LABEL1_MOVE_VERTICAL";


    public static final String LABEL1_PADDING_HORIZONTAL = "LABEL1_PADDING_HORIZONTAL";
    public static final String LABEL1_PADDING_VERTICAL = "LABEL1_PADDING_VERTICAL";


    public static final String LABEL1_TEXT_ALIGHT = "LABEL1_TEXT_ALIGHT";


    public static final String LABEL1_SHARE_TEXT = "LABEL1_SHARE_TEXT";
    public static final String LABEL1_TRANSLATED_TEXT = "LABEL1_TRANSLATED_TEXT";
    public static final String LABEL1_TRANSLATE = "TRANSLATE";


    public static final String DEVICE_SCALE = "DEVICE_SCALE";
    public static final String DEVICE_ROTATION = "DEVICE_ROTATION";
    public static final String BACKGROUND_IMAGE = "BACKGROUND_IMAGE";
    public static final String BACKGROUND_COLOR = "BACKGROUND_COLOR";
    public static final String DEVICE_MAR_TOP_ONLY = "DEVICE_MAR_TOP_ONLY";
    public static final String DEVICE_MAR_BOTTOM_ONLY = "DEVICE_MAR_BOTTOM_ONLY";
    public static final String DEVICE_MAR_LEFT_ONLY = "DEVICE_MAR_LEFT_ONLY";
    public static final String DEVICE_MAR_RIGHT_ONLY = "DEVICE_MAR_RIGHT_ONLY";
    public static final String DEVICE_MOVE_VERTICAL = "DEVICE_MOVE_VERTICAL";
    public static final String DEVICE_MOVE_HORIZONTAL = "DEVICE_MOVE_HORIZONTAL";
    public static final String DEVICE_MAR_HORIZONTAL = "DEVICE_MAR_HORIZONTAL";
    public static final String DEVICE_MAR_VERTICAL = "DEVICE_MAR_VERTICAL";


    /**
     * When true, file names start with test_; the automatic path stores the menu's choice here,
     * while the single-shot path only reads it and keeps the last stored value, false at start.
     */
    static boolean experiment = false;

    public static final String SL_BACKGROUND = "background";
    public static final String SL_LABEL = "label";
    public static final String SL_PHONE = "phone";

    public static final String SL_ALL = "all";

    /**
     * Marks exporting mode on and starts the language switcher with a fresh AutoExportListener
     * carrying these settings; the switcher's done callback turns the mode off. The restart
     * listeners and the Delayed English runnables all pass -1 as startNum, and the restart
     * listeners pass along the client stored in the previous AutoExportListener.
     */
    static void actionExportScreenshotAutomatically(final Activity activity, final int startNum, ScreenshotClient client,
                                                    final boolean translateStoreListingLabel,
                                                    final String descriptionText,
                                                    final String originLanguageCode,
                                                    final StringResultListener customReturnStringListener) {
        exportingModeIsOn = true;

        ActionCallback doneCallback = new ActionCallback() {
            @Override
            public void action(boolean done) {
                exportingModeIsOn = false;
            }
        };

        LanguageSwitcher.actionSwitchLanguageForExportScreenshot(activity, new AutoExportListener(client, translateStoreListingLabel, descriptionText, activity, originLanguageCode, customReturnStringListener), experiment, startNum, doneCallback);
    }


    /**
     * Asks for a sub label first; the entry reaches SingleShotListener, which runs the switcher
     * once with this start number and ends in a Done toast instead of restarting.
     * targetLanguageCode is read only when translateStoreListingLabel is true.
     */
    static void actionSingleShot(final WeakReference<Activity> activityReference
            , final int startNum
            , final boolean translateStoreListingLabel
            , final String descriptionText
            , final String originLanguageCode
            , final String targetLanguageCode
            , final StringResultListener customReturnStringListener) {
        DialogHelper.showSimpleEditTextDialog(activityReference.get(), "Enter sub label", "", "", new SingleShotListener(activityReference, translateStoreListingLabel, originLanguageCode, targetLanguageCode, descriptionText, customReturnStringListener, startNum));
    }

    /**
     * Asks for a sub label, then ExportStartListener asks about English; the experiment flag
     * reaches the static field only three seconds after that choice.
     */
    static void actionStartExporting(final Activity activity, final boolean experiment, final int startNum,
                                     final boolean translateStoreListingLabel,
                                     final String descriptionText,
                                     final String originLanguageCode,
                                     final StringResultListener customReturnStringListener) {
        DialogHelper.showSimpleEditTextDialog(activity, "Enter sub label", "", "", new ExportStartListener(activity, experiment, startNum, translateStoreListingLabel, descriptionText, originLanguageCode, customReturnStringListener));
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void openScreenshot(Activity activity, File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        activity.startActivity(intent);
    }

    /**
     * The number dialog's listener is an ExportMenuListener built from these arguments, and the
     * int it receives becomes the start position of whichever export is chosen.
     */
    public static void showOptionExport(Context context, final WeakReference<Activity> activityReference
            , final String descriptionText
            , final String originLanguageCode
            , final StringResultListener customReturnStringListener) {
        DialogHelper.showCustomSelectNumberDialog(activityReference.get(), "Start number", 0, 50, new ExportMenuListener(activityReference, descriptionText, originLanguageCode, customReturnStringListener), 1, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
    }


    /**
     * Captures the activity's whole window and saves it as shortName plus .jpg, using the Date
     * text when shortName is null. The folder is folderName under the external storage root; when
     * it cannot be created the image goes to the media gallery instead. actionCallback runs only
     * after a save that did not throw, so an exception ends an export chain at this capture.
     */
    @SuppressWarnings({"TryFinallyCanBeTryWithResources", "ResultOfMethodCallIgnored"})
    public static void takeScreenshot(Activity activity, String shortName, String folderName, boolean isScreenshotPhone, ActionCallback actionCallback) {
        Date now = new Date();
        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        try {
            // image naming and path  to include sd card  appending name you choose for file
            String mPath;
            mPath = Environment.getExternalStorageDirectory().toString();
            // A null folder name is replaced by a fixed default folder name.
            if (folderName == null) folderName = "*AnhTranExportedScreenshots";
            File folder = new File(mPath + "/" + folderName);
            boolean success = true;
            // mkdirs runs only when the folder is missing, so success is false only when creating
            // it failed.
            if (!folder.exists()) {
                success = folder.mkdirs();
            }
            File imageFile = null;
            if (!success) {
                // folder unavailable: store the capture in the media gallery instead
                String name = (shortName == null ? now : shortName) + ".jpg";

                View rootView = activity.getWindow().getDecorView().getRootView();
                // The cached drawing is copied with createBitmap before caching is switched off,
                // because switching it off discards the view's own bitmap.
                rootView.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
                rootView.setDrawingCacheEnabled(false);

                ContentResolver cr = activity.getContentResolver();
                // In this branch imageFile stays null, so the capture is not opened afterwards.
                MediaStore.Images.Media.insertImage(cr, bitmap, name, "screenshot's des");
            } else {
                String path = mPath + "/" + now + ".jpg";
                // create bitmap screen capture
                String name = (shortName == null ? now : shortName) + ".jpg";

                View rootView = activity.getWindow().getDecorView().getRootView();
                rootView.setDrawingCacheEnabled(true);

                Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
                rootView.setDrawingCacheEnabled(false);


                imageFile = new File(folder, name);
                // An older file with the same name is removed first, so a rerun with the same
                // short name replaces it.
                if (imageFile.exists()) imageFile.delete();
                FileOutputStream outputStream = new FileOutputStream(imageFile);

                // 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
            }

            if (actionCallback != null) {
                // The done listeners that the export chains pass here ignore the argument.
                actionCallback.action(false);
            }

            // The export listeners all pass false for isScreenshotPhone, so the viewer opens only
            // for callers that ask for it.
            if (isScreenshotPhone && imageFile != null) {
                openScreenshot(activity, imageFile);
            }

        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable, errors included, is reported in a toast with its message, and the
            // callback above is skipped.
            ToastUtils.toast(activity, "Export Screenshot Exception: \n" + e.getMessage(), true);
        }
    }

    /**
     * The action run after each language switch; a chain continues only when the implementation
     * calls the given callback.
     */
    public interface ScreenshotClient {
        void takeAction(ActionCallback actionCallback);
    }

}
