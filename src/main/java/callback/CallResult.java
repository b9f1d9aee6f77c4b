package callback;

/**
 * Hands the outcome of each ad to the game's ResultCallback.
 */
public class CallResult {
    public enum Status {
        COMPLETE,
        FAIL
    }

    private final ResultCallback listener;

    public CallResult(ResultCallback listener) {
        this.listener = listener;
    }

    public void doComplete(String type) {
        listener.onResult(Status.COMPLETE, type);
    }

    public void doFail(String type, String message) {
        listener.onResult(Status.FAIL, type + " " + message);
    }
}
