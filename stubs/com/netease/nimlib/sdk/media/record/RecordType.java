/*
 * Stand-in for the NetEase IM SDK's voice recorder (com.netease.nimlib.sdk.media.record.RecordType).
 * The registry's com.netease.nimlib:basesdk 3.2.0 needs the SDK started with an app key and its
 * native audio encoder, neither of which this build has; this is a plain stand-in over MediaRecorder.
 */
package com.netease.nimlib.sdk.media.record;

import android.media.MediaRecorder;

/** The file format a recording is made in. */
public enum RecordType {
    AMR(MediaRecorder.OutputFormat.AMR_NB, MediaRecorder.AudioEncoder.AMR_NB, ".amr");

    private final int outputFormat;
    private final int audioEncoder;
    private final String fileSuffix;

    RecordType(int outputFormat, int audioEncoder, String fileSuffix) {
        this.outputFormat = outputFormat;
        this.audioEncoder = audioEncoder;
        this.fileSuffix = fileSuffix;
    }

    public final int getOutputFormat() {
        return outputFormat;
    }

    final int getAudioEncoder() {
        return audioEncoder;
    }

    public final String getFileSuffix() {
        return fileSuffix;
    }
}
