package app.strings;

/**
 * The parameters of one tracked ad event: the ad unit or placement, and for failures the error
 * code and message.
 */
public class EventParams {
    private final String adUnitId;
    private final int errorCode;
    private final String errorMessage;

    public EventParams(String adUnitId) {
        this(adUnitId, 0, null);
    }

    public EventParams(String adUnitId, int errorCode, String errorMessage) {
        this.adUnitId = adUnitId;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorMessage == null ? adUnitId : adUnitId + " " + errorCode + " " + errorMessage;
    }
}
