/*
 * Holds one mutable, process-wide boolean flag that starts as false.
 */
package app.quiz;

public class DataLoadState {
    public static boolean areAllDataLoaded = false;
}
