/*
 * Immutable pair of a text label and a time in seconds.
 */
package app.content.model;

public class TimestampLabel {
  public final String label;
  public final int timeInSec;

  public TimestampLabel(String label, int timeInSec) {
    this.label = label;
    this.timeInSec = timeInSec;
  }

}
