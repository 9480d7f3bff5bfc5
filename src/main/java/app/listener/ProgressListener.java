/*
 * Reports a percent; CachedDataLoader and CommonCodeRunner send (i + 1) * 100 / count after each
 * record.
 */
package app.listener;

public interface ProgressListener {
    void updateProgress(int percent);
}
