/*
 * A single shared player: play releases any earlier MediaPlayer, then sets up a new one for the
 * path; stop releases it.
 */
package com.cynolio.ytt.util.chat;

import android.media.MediaPlayer;

import com.cynolio.ytt.util.LogUtil;

import java.io.IOException;

/**
 * 播放语音；同时只放一段
 */
public class VoicePlayer {

    private static final VoicePlayer instance = new VoicePlayer();

    private MediaPlayer player;

    public static VoicePlayer getInstance() {
        return instance;
    }

    public void play(String path) {
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException e) {
            LogUtil.log("播放失败: " + e);
            // On a failed setup the new player is released and cleared, so nothing is left
            // half-prepared.
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
