/*
 * Receives the outcome of a call as a CallResult status plus a message.
 */
package callback;

public interface ResultCallback {
    void onResult(CallResult.Status result, String message);
}
