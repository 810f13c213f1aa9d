/*
 * Stand-in for the RxFingerPrinter library (zwh.com.lib.IdentificationInfo).
 * No registry serves that library; this is a plain stand-in over Android's FingerprintManager.
 */
package zwh.com.lib;

/** One result of a fingerprint check: success, or the exception that says why not. */
public class IdentificationInfo {

    private final boolean successful;
    private final FPerException exception;

    public IdentificationInfo(boolean successful, FPerException exception) {
        this.successful = successful;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /** Null for a success. */
    public FPerException getException() {
        return exception;
    }
}
