/*
 * Stand-in for the RxFingerPrinter library (zwh.com.lib.FPerException).
 * No registry serves that library; this is a plain stand-in over Android's FingerprintManager.
 */
package zwh.com.lib;

/** Why a fingerprint check did not succeed: a code and a message to show the user. */
public class FPerException extends RuntimeException {

    /** The system is older than Android 6.0 and has no fingerprint API. */
    public static final int SYSTEM_API_ERROR = 1;
    /** The device has no fingerprint sensor. */
    public static final int HARDWARE_IS_NOT_SUPPORT = 2;
    /** No fingerprint is enrolled in the system settings. */
    public static final int NO_FINGERPRINTERS_ENROLLED = 3;
    /** The finger did not match an enrolled one; the sensor keeps listening. */
    public static final int FINGERPRINT_NOT_MATCH = 4;
    /** The sensor reported an error and stopped listening. */
    public static final int FINGERPRINT_ERROR = 5;
    /** Too many failed attempts: the sensor is locked for a while. */
    public static final int FINGERPRINT_LOCKOUT = 6;
    /** A hint while the finger is on the sensor (e.g. move it a little). */
    public static final int FINGERPRINT_HELP = 7;

    private final int code;
    private final String displayMessage;

    public FPerException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
