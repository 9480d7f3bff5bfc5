/*
 * Opens a list dialog of AppConfig.getLanguagesList() for a translated single shot; the chosen row
 * goes to LanguageSelectedListener, which reads this listener's menu settings and start id.
 */
package app.quiz;

import android.app.Activity;

import app.callback.ClickListener;

class LanguagePickerListener implements ClickListener {
    final ExportMenuListener menu;
    final int id;

    LanguagePickerListener(ExportMenuListener menu, int id) {
        this.menu = menu;
        this.id = id;
    }

    @Override
    public void onClick() {
        DialogHelper.showCustomListDialog((Activity) menu.activityReference.get(), true, "Select language", AppConfig.getLanguagesList(), 0, false, new LanguageSelectedListener(this), null);
    }
}
