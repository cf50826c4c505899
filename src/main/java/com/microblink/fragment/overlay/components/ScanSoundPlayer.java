/*
 * Plays one short sound from a raw resource through a SoundPool: initialize loads it, play
 * triggers it, and clear releases the pool so that play does nothing until initialize runs again.
 */
package com.microblink.fragment.overlay.components;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.support.annotation.NonNull;

public class ScanSoundPlayer {

    private SoundPool soundPool;
    private int soundId = -1;

    public void initialize(@NonNull Context context, int rawResId) {
        // A resource id of 0 or less leaves the pool null, so play does nothing.
        if(rawResId > 0) {
            if (Build.VERSION.SDK_INT >= 21) {
                AudioAttributes audioAttr = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();

                soundPool = new SoundPool.Builder()
                        .setMaxStreams(1)
                        .setAudioAttributes(audioAttr)
                        .build();
            } else {
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            }

            // Loading is asynchronous, so a play call made before it finishes may produce no
            // sound.
            soundId = soundPool.load(context, rawResId, 1);
        }
    }

    public void play() {
        if(soundPool != null && soundId != -1) {
            // Full left and right volume, priority 1, no loop, normal rate.
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }

    public void clear() {
        if(soundPool != null) {
            try {
                soundPool.release();
            } catch (IllegalStateException ignored) {

            }
            soundPool = null;
            soundId = -1;
        }
    }
}
