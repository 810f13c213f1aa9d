/*
 * Stand-in for the RxFingerPrinter library (zwh.com.lib.RxFingerPrinter).
 * No registry serves that library; this is a plain stand-in over Android's FingerprintManager.
 */
package zwh.com.lib;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Fingerprint checks as an Observable. {@link #begin()} starts the sensor when subscribed and
 * emits an IdentificationInfo for every outcome: a match, a finger that did not match (the sensor
 * keeps listening), a hint, or an error that ends listening (lockout has code 6). onPause and
 * stopListening stop the sensor, onResume starts it again for the current subscriber, setcancle
 * stops it and completes the subscriber.
 */
public class RxFingerPrinter {

    private final Activity activity;
    private ObservableEmitter<IdentificationInfo> emitter;
    private Listening listening;

    public RxFingerPrinter(Activity activity) {
        this.activity = activity;
    }

    public Observable<IdentificationInfo> begin() {
        return Observable.create(new ObservableOnSubscribe<IdentificationInfo>() {
            @Override
            public void subscribe(ObservableEmitter<IdentificationInfo> e) {
                stopListening();
                emitter = e;
                startListening();
            }
        });
    }

    public void onResume() {
        if (emitter != null && !emitter.isDisposed() && listening == null) {
            startListening();
        }
    }

    public void onPause() {
        stopListening();
    }

    public void stopListening() {
        if (listening != null) {
            listening.cancelled = true;
            listening.signal.cancel();
            listening = null;
        }
    }

    public void setcancle() {
        stopListening();
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onComplete();
        }
        emitter = null;
    }

    private void startListening() {
        if (Build.VERSION.SDK_INT < 23) {
            emit(false, new FPerException(FPerException.SYSTEM_API_ERROR, "系统版本过低，不支持指纹功能"));
            return;
        }
        FingerprintManager manager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager == null || !manager.isHardwareDetected()) {
            emit(false, new FPerException(FPerException.HARDWARE_IS_NOT_SUPPORT, "当前设备不支持指纹"));
            return;
        }
        if (!manager.hasEnrolledFingerprints()) {
            emit(false, new FPerException(FPerException.NO_FINGERPRINTERS_ENROLLED, "系统未录入指纹"));
            return;
        }
        final Listening current = new Listening();
        listening = current;
        manager.authenticate(null, current.signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (current.cancelled) {
                    return;
                }
                end(current);
                emit(true, null);
            }

            @Override
            public void onAuthenticationFailed() {
                if (current.cancelled) {
                    return;
                }
                emit(false, new FPerException(FPerException.FINGERPRINT_NOT_MATCH, "指纹验证失败，请重试"));
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                if (current.cancelled) {
                    return;
                }
                emit(false, new FPerException(FPerException.FINGERPRINT_HELP, String.valueOf(helpString)));
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (current.cancelled) {
                    return;
                }
                end(current);
                boolean lockout = errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT;
                String message = errString != null ? errString.toString()
                        : (lockout ? "指纹验证失败次数过多，请稍后再试" : "指纹验证出错");
                emit(false, new FPerException(lockout ? FPerException.FINGERPRINT_LOCKOUT : FPerException.FINGERPRINT_ERROR, message));
            }
        }, null);
    }

    private void end(Listening current) {
        current.cancelled = true;
        if (listening == current) {
            listening = null;
        }
    }

    private void emit(boolean successful, FPerException exception) {
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onNext(new IdentificationInfo(successful, exception));
        }
    }

    /** One authenticate call; cancelled once it is stopped or has ended, after which its callbacks are ignored. */
    private static class Listening {
        final CancellationSignal signal = new CancellationSignal();
        boolean cancelled;
    }
}
