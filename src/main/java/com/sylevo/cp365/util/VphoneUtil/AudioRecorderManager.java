package com.sylevo.cp365.util.VphoneUtil;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records voice messages as AMR files, at most MAX_SECONDS long. Times are whole seconds; the
 * listener is called on the main thread.
 */
public class AudioRecorderManager {

    public interface AudioRecorderStatusListener {
        void onStartRecord();

        void onRecording(long seconds);

        void onStopRecorder(String path, long seconds);

        void onRecorderTimeOut(String path, long seconds);

        void onCancelRecorder();
    }

    private static final int MAX_SECONDS = 60;

    private final AudioRecorderStatusListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private String filePath;
    private long startTime;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            listener.onRecording(elapsedSeconds());
            handler.postDelayed(this, 1000);
        }
    };

    public AudioRecorderManager(AudioRecorderStatusListener listener) {
        this.listener = listener;
    }

    /**
     * The recorder in use, or null while not recording.
     */
    public MediaRecorder getmMediaRecorder() {
        return mediaRecorder;
    }

    /**
     * Does nothing while already recording. If the microphone cannot be opened the listener gets
     * onCancelRecorder.
     */
    public void startRecorder() {
        if (mediaRecorder != null) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "demo/Voice");
        dir.mkdirs();
        filePath = new File(dir, "VOICE_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(filePath);
        mediaRecorder.setMaxDuration(MAX_SECONDS * 1000);
        mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder recorder, int what, int extra) {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    String path = filePath;
                    listener.onRecorderTimeOut(path, release());
                }
            }
        });
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            listener.onCancelRecorder();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        listener.onStartRecord();
        handler.postDelayed(ticker, 1000);
    }

    /**
     * Ends the recording and hands its file and length to onStopRecorder. A recording too short to
     * hold any sound reports 0 seconds.
     */
    public void stopRecorder() {
        if (mediaRecorder == null) {
            return;
        }
        String path = filePath;
        listener.onStopRecorder(path, release());
    }

    /**
     * Ends the recording and deletes its file.
     */
    public void cancelRecorder() {
        if (mediaRecorder == null) {
            return;
        }
        release();
        new File(filePath).delete();
        listener.onCancelRecorder();
    }

    public void startRecord() {
        startRecorder();
    }

    public void stopRecord() {
        stopRecorder();
    }

    public void cancelRecord() {
        cancelRecorder();
    }

    private long elapsedSeconds() {
        return (SystemClock.elapsedRealtime() - startTime) / 1000;
    }

    private long release() {
        handler.removeCallbacks(ticker);
        long seconds = elapsedSeconds();
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded yet
            seconds = 0;
        }
        mediaRecorder.release();
        mediaRecorder = null;
        return seconds;
    }
}
