/*
 * On the exclude choice, stores the entered label as subLabel and, 3000 ms later on this thread's
 * Looper, runs DelayedNoEnglishRunnable, which stores position 0 and starts the export.
 */
package app.quiz;

import android.os.Handler;

import app.callback.ClickListener;

class IncludeEnglishNoListener implements ClickListener {
    final ExportStartListener start;
    final String label;

    IncludeEnglishNoListener(ExportStartListener start, String label) {
        this.start = start;
        this.label = label;
    }

    @Override
    public void onClick() {
        ScreenshotExporter.subLabel = label;
        new Handler().postDelayed(new DelayedNoEnglishRunnable(this), 3000L);
    }
}
