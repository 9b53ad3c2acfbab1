/*
 * Records microphone audio as AMR-NB into a new file in the cache directory, then measures the
 * length in whole seconds when stopped. startRecording must come before stopRecording; getFilePath
 * and getDuration read the last attempt.
 */
package com.cynolio.ytt.util.chat;

import android.media.MediaRecorder;
import android.os.SystemClock;

import com.cynolio.ytt.util.LogUtil;

import java.io.IOException;

/**
 * 录制语音到缓存目录
 */
public class VoiceRecorder {

    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private long duration;

    public void startRecording() {
        filePath = FileUtil.getFilePath("voice_" + System.currentTimeMillis() + ".amr");
        duration = 0;
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(filePath);
        try {
            recorder.prepare();
            recorder.start();
            // startTime is set only after start succeeds.
            startTime = SystemClock.elapsedRealtime();
        } catch (IOException e) {
            LogUtil.log("录音失败: " + e);
            recorder.release();
            // With recorder null, stopRecording returns at once and duration stays 0.
            recorder = null;
        }
    }

    /**
     * 时长（秒）由此算出；未在录音时为 0
     */
    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
            // Integer division drops the remainder: 2700 ms gives 2 s.
            duration = (SystemClock.elapsedRealtime() - startTime) / 1000;
        } catch (RuntimeException e) {
            // 录音过短时没有数据
            duration = 0;
        }
        // Release runs whether stop failed or not, so the recorder is always freed.
        recorder.release();
        recorder = null;
    }

    public long getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }
}
