/*
 * Stand-in for the NetEase IM SDK's voice recorder (com.netease.nimlib.sdk.media.record.IAudioRecordCallback).
 * The registry's com.netease.nimlib:basesdk 3.2.0 needs the SDK started with an app key and its
 * native audio encoder, neither of which this build has; this is a plain stand-in over MediaRecorder.
 */
package com.netease.nimlib.sdk.media.record;

import java.io.File;

/** Told, on the main thread, how a recording goes. */
public interface IAudioRecordCallback {

    void onRecordReady();

    void onRecordStart(File audioFile, RecordType recordType);

    /** audioLength is in milliseconds. */
    void onRecordSuccess(File audioFile, long audioLength, RecordType recordType);

    void onRecordFail();

    void onRecordCancel();

    void onRecordReachedMaxTime(int maxTime);
}
