/*
 * On the include choice, stores the entered label as subLabel and, 3000 ms later on this thread's
 * Looper, runs DelayedEnglishRunnable, which stores position -1 and starts the export.
 */
package app.quiz;

import android.os.Handler;

import app.callback.ClickListener;

class IncludeEnglishYesListener implements ClickListener {
    final ExportStartListener start;
    final String label;

    IncludeEnglishYesListener(ExportStartListener start, String label) {
        this.start = start;
        this.label = label;
    }

    @Override
    public void onClick() {
        ScreenshotExporter.subLabel = label;
        new Handler().postDelayed(new DelayedEnglishRunnable(this), 3000L);
    }
}
