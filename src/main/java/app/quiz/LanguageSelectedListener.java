/*
 * Turns the picked list row into a translation language code and starts a single shot with label
 * translation on, reusing the start id and settings of the export menu.
 */
package app.quiz;

import android.content.DialogInterface;

import core.edu.app.common.listeners.DialogActionListener;

class LanguageSelectedListener implements DialogActionListener {
    final LanguagePickerListener picker;

    LanguageSelectedListener(LanguagePickerListener picker) {
        this.picker = picker;
    }

    @Override
    public void action(DialogInterface dialog, String item, int which) {
        // The list position is mapped by index, so it relies on the same order as
        // AppConfig.getLanguagesList().
        final String standardGoogleTranslateLanguageCode = AppConfig.getStandardGoogleTranslateLanguageCode(which);
        ExportMenuListener menu = picker.menu;
        // The selected code becomes the target language of the label translation for this single
        // shot.
        ScreenshotExporter.actionSingleShot(menu.activityReference, picker.id, true, menu.descriptionText, menu.originLanguageCode, standardGoogleTranslateLanguageCode, menu.customReturnStringListener);
    }
}
