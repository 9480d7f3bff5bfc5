/*
 * Declares no methods, so implementing it requires nothing of a class.
 */
package app.callback;

public interface ModuleInfoCallback {

}
