/*
 * Plays the video at the intent's "path" full screen, on a loop. onCreate creates the MediaPlayer
 * and sets its source. Playback starts only once the surface exists: surfaceCreated attaches the
 * display and calls prepareAsync, and onPrepared starts the player. onStop stops it, the next
 * surfaceCreated prepares it again, and onDestroy releases it. Any touch closes the screen.
 */
package com.cynolio.ytt.view.chat;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.cynolio.ytt.R;

import java.io.IOException;

public class VideoActivity extends Activity implements MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {
    /**
     * Created in onCreate and released in onDestroy; all callbacks use this one instance.
     */
    MediaPlayer mediaPlayer;
    //可以供MediaPlayer播放视频的载体
    private SurfaceView surfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);

        // 初始化视频surface
        surfaceView = (SurfaceView) findViewById(R.id.video);
        // Registered before the surface exists, so surfaceCreated is what first attaches the
        // player.
        surfaceView.getHolder().addCallback(this);

        // 初始化MediaPlayer
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        // Looping means playback never ends by itself; it stops only in onStop or when the
        // activity closes.
        mediaPlayer.setLooping(true);

        try {
            // 取得需要播放的视频路径
            mediaPlayer.setDataSource(getIntent().getStringExtra("path"));
        } catch (IOException e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Called once prepareAsync completes; mp and the field are the same player.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        //播放视频
        mediaPlayer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // stop puts the player in the Stopped state, from which prepareAsync in surfaceCreated is
        // allowed again.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Playback stops while the activity is not visible; the surface made again on return
            // prepares and starts it again in surfaceCreated.
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // After release the player cannot be reused; surface callbacks must not reach it after
        // this point.
        super.onDestroy();
        //释放播放器资源
        mediaPlayer.release();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        //播放视频
        mediaPlayer.setDisplay(holder);
        // prepareAsync returns at once; start happens later in onPrepared.
        mediaPlayer.prepareAsync();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The first touch event of any kind finishes the activity.
        finish();
        return false;
    }

}
