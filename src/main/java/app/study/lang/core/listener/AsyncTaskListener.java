/*
 * An empty marker interface that declares no methods for implementers.
 */
package app.study.lang.core.listener;

public interface AsyncTaskListener {

}
