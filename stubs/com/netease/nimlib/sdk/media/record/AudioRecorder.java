/*
 * Stand-in for the NetEase IM SDK's voice recorder (com.netease.nimlib.sdk.media.record.AudioRecorder).
 * The registry's com.netease.nimlib:basesdk 3.2.0 needs the SDK started with an app key and its
 * native audio encoder, neither of which this build has; this is a plain stand-in over MediaRecorder.
 */
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone through MediaRecorder to a new file under the app's cache dir
 * ("audio/&lt;time&gt;.amr" or ".aac"). startRecord reports ready then start; at the maximum
 * length it reports reached-max-time (the caller ends it with handleEndRecord); completeRecord
 * ends it with success (file and length in ms), cancel (file deleted) or fail (too short: under
 * one second, or the recorder broke). Callbacks run on the main thread.
 */
public class AudioRecorder {

    public static final int DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND = 120;

    private static final long MIN_LENGTH_MS = 1000;

    private final Context context;
    private final RecordType recordType;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public AudioRecorder(Context context, RecordType recordType, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context.getApplicationContext();
        this.recordType = recordType;
        this.maxSeconds = maxSeconds > 0 ? maxSeconds : DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND;
        this.callback = callback;
    }

    /** Starts a new recording; false (and onRecordFail) when the recorder can't start. */
    public boolean startRecord() {
        if (isRecording()) {
            return false;
        }
        post(new Runnable() {
            public void run() {
                callback.onRecordReady();
            }
        });
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "audio");
        final File out = new File(dir, System.currentTimeMillis() + recordType.getFileSuffix());
        MediaRecorder r = new MediaRecorder();
        try {
            dir.mkdirs();
            out.createNewFile();
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(recordType.getOutputFormat());
            r.setAudioEncoder(recordType.getAudioEncoder());
            r.setOutputFile(out.getAbsolutePath());
            r.setMaxDuration(maxSeconds * 1000);
            r.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && mr == recorder) {
                        post(new Runnable() {
                            public void run() {
                                callback.onRecordReachedMaxTime(maxSeconds);
                            }
                        });
                    }
                }
            });
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            r.release();
            out.delete();
            post(new Runnable() {
                public void run() {
                    callback.onRecordFail();
                }
            });
            return false;
        }
        recorder = r;
        file = out;
        startTime = SystemClock.elapsedRealtime();
        post(new Runnable() {
            public void run() {
                callback.onRecordStart(out, recordType);
            }
        });
        return true;
    }

    /** Ends the recording: cancel deletes it, otherwise it is kept and reported. */
    public void completeRecord(boolean cancel) {
        end(!cancel, SystemClock.elapsedRealtime() - startTime);
    }

    /** Ends the recording after it reached its maximum of time seconds. */
    public void handleEndRecord(boolean isSuccess, int time) {
        end(isSuccess, Math.min(SystemClock.elapsedRealtime() - startTime, time * 1000L));
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /** The peak level since the last call (0 when not recording). */
    public int getCurrentRecordMaxAmplitude() {
        if (recorder == null) {
            return 0;
        }
        try {
            return recorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void end(boolean keep, final long length) {
        if (recorder == null) {
            return;
        }
        MediaRecorder r = recorder;
        recorder = null;
        boolean stopped = true;
        try {
            r.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        r.release();
        final File out = file;
        if (!keep) {
            out.delete();
            post(new Runnable() {
                public void run() {
                    callback.onRecordCancel();
                }
            });
        } else if (!stopped || length < MIN_LENGTH_MS) {
            out.delete();
            post(new Runnable() {
                public void run() {
                    callback.onRecordFail();
                }
            });
        } else {
            post(new Runnable() {
                public void run() {
                    callback.onRecordSuccess(out, length, recordType);
                }
            });
        }
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
