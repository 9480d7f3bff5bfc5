/*
 * Declares two hooks with no arguments, called around the start and end of a load.
 */
package app.callback;

public interface LoadListener {
    void onPreExecute();

    void onPostExecute();
}
