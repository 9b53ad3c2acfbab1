/*
 * A dialog fragment that records a short video while its record button is held. A press creates
 * and starts a MediaRecorder writing to a new file at the path FileUtil gives; a release stops it,
 * closes the dialog and passes the file name to the host activity through ChatListener.sendVideo.
 * recorder is non-null only while a recording runs, which is how stopRecording knows there is
 * something to stop.
 */
package com.cynolio.ytt.widget.chat;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.cynolio.ytt.R;
import com.cynolio.ytt.util.LogUtil;
import com.cynolio.ytt.util.chat.FileUtil;

import java.io.IOException;

/**
 * 录小视频：按住录制，松开后交给聊天界面发送（缓存目录中的文件名）
 */
public class VideoHelper extends DialogFragment {

    private MediaRecorder recorder;
    private String fileName;
    private SurfaceView preview;

    /**
     * The fragment is shown under the tag "video" on the given manager; the host activity must
     * implement ChatListener.
     */
    public static void recordVideo(FragmentManager manager) {
        new VideoHelper().show(manager, "video");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_record, container, false);
        preview = (SurfaceView) view.findViewById(R.id.video_preview);
        view.findViewById(R.id.video_record).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecording();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    stopRecording();
                }
                // Returning true keeps the touch stream on this button, so the matching UP reaches
                // stopRecording.
                return true;
            }
        });
        return view;
    }

    private void startRecording() {
        // The millisecond timestamp gives each recording its own file name.
        fileName = "video_" + System.currentTimeMillis() + ".mp4";
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: sources before the output format, encoders after it, and
        // the output file and preview surface before prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setOutputFile(FileUtil.getFilePath(fileName));
        recorder.setPreviewDisplay(preview.getHolder().getSurface());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            LogUtil.log("录像失败: " + e);
            // After a failed prepare, the recorder is released and cleared, so the later UP makes
            // stopRecording return without sending.
            recorder.release();
            recorder = null;
        }
    }

    private void stopRecording() {
        if (recorder == null) {
            return;
        }
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 时间过短，没有录到内容
            recorded = false;
        }
        // The recorder is released whether or not stop succeeded; only a clip that stopped cleanly
        // is sent.
        recorder.release();
        recorder = null;
        dismiss();
        if (recorded) {
            ((ChatListener) getActivity()).sendVideo(fileName);
        }
    }
}
