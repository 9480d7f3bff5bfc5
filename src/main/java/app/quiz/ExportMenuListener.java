/*
 * Offers the export choices once a start number has been chosen: plain screenshots or
 * store-listing translations, each as a test run, a real run or a single shot. The id it receives
 * is passed unchanged as the start position of whichever export is picked, together with the
 * description, origin language and caller listener. The activity is held weakly and fetched again
 * inside each click, so the open menu keeps no strong hold on it.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;

import app.callback.ClickListener;
import app.callback.MenuSelectionListener;
import app.callback.StringResultListener;

import java.lang.ref.WeakReference;

class ExportMenuListener implements MenuSelectionListener {
    final WeakReference activityReference;
    final String descriptionText;
    final String originLanguageCode;
    final StringResultListener customReturnStringListener;

    ExportMenuListener(WeakReference reference, String descriptionText, String originLanguageCode, StringResultListener customReturnStringListener) {
        this.activityReference = reference;
        this.descriptionText = descriptionText;
        this.originLanguageCode = originLanguageCode;
        this.customReturnStringListener = customReturnStringListener;
    }

    @Override
    public void takeAction(final int id) {
        // Labels and listeners fill ten slots each in the same order, with unused slots null and
        // every number argument -1; the sixth choice opens the language picker instead of
        // exporting directly.
        DialogHelper.showCustomContextMenu10((Context) activityReference.get(), true, "Export Screenshot - Test", "Export Screenshot - Real", "Export screenshot - Single shot", "Export Store Listing Translate - Test", "Export Store Listing Translate - Real", "Export Store Listing Translate - Single shot", null, null, null, null, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, new ClickListener() {
            @Override
            public void onClick() {
                // Test screenshot run: experiment is true and the label is not translated.
                ScreenshotExporter.actionStartExporting((Activity) ExportMenuListener.this.activityReference.get(), true, id, false, ExportMenuListener.this.descriptionText, ExportMenuListener.this.originLanguageCode, ExportMenuListener.this.customReturnStringListener);
            }
        }, new ClickListener() {
            @Override
            public void onClick() {
                // Real screenshot run: experiment is false and the label is not translated.
                ScreenshotExporter.actionStartExporting((Activity) ExportMenuListener.this.activityReference.get(), false, id, false, ExportMenuListener.this.descriptionText, ExportMenuListener.this.originLanguageCode, ExportMenuListener.this.customReturnStringListener);
            }
        }, new ClickListener() {
            @Override
            public void onClick() {
                // Single shot without translation, so the empty target language code is never
                // read.
                ScreenshotExporter.actionSingleShot(ExportMenuListener.this.activityReference, id, false, ExportMenuListener.this.descriptionText, ExportMenuListener.this.originLanguageCode, "", ExportMenuListener.this.customReturnStringListener);
            }
        }, new ClickListener() {
            @Override
            public void onClick() {
                // Translated test run: experiment is true and translation is on.
                ScreenshotExporter.actionStartExporting((Activity) ExportMenuListener.this.activityReference.get(), true, id, true, ExportMenuListener.this.descriptionText, ExportMenuListener.this.originLanguageCode, ExportMenuListener.this.customReturnStringListener);
            }
        }, new ClickListener() {
            @Override
            public void onClick() {
                // Translated real run: experiment is false and translation is on.
                ScreenshotExporter.actionStartExporting((Activity) ExportMenuListener.this.activityReference.get(), false, id, true, ExportMenuListener.this.descriptionText, ExportMenuListener.this.originLanguageCode, ExportMenuListener.this.customReturnStringListener);
            }
        }, new LanguagePickerListener(this, id), null, null, null, null);
    }
}
