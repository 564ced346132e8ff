/*
 * Plays raw sound resources through one SoundPool that is built lazily on the first playSound call
 * and shared by the whole process through getInstance. Each resource is loaded once and its pool
 * id is cached, and a play request that arrives before loading finishes is queued and carried out
 * by onLoadComplete. onUnloadInstance releases the pool and forgets every id, so the next
 * playSound starts over. The instance methods are synchronized because they share the pool and the
 * three id collections.
 */
package com.welrabex.orderexpress.main;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.support.annotation.RawRes;
import android.util.SparseIntArray;

import java.util.HashSet;
import java.util.Set;

/**
 * Plays the short scan feedback sounds from res/raw through a SoundPool. Each sound is loaded on
 * its first use and played as soon as it has loaded.
 */
public class SoundHelper implements SoundPool.OnLoadCompleteListener {

    private static SoundHelper instance;

    /**
     * Null until the first playSound and again after onUnloadInstance; at most two sounds play at
     * once.
     */
    private SoundPool soundPool;
    /** Raw resource id to SoundPool sound id. */
    private final SparseIntArray soundIds = new SparseIntArray();
    /**
     * Pool sound ids whose load callback reported status 0, the only ids played directly.
     */
    private final Set<Integer> loadedSoundIds = new HashSet<>();
    /**
     * Pool sound ids requested before their load finished; each is played at most once by
     * onLoadComplete.
     */
    private final Set<Integer> soundIdsToPlayWhenLoaded = new HashSet<>();

    public static synchronized SoundHelper getInstance() {
        if (instance == null) {
            instance = new SoundHelper();
        }
        return instance;
    }

    public synchronized void playSound(Context context, @RawRes int rawResId) {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(2)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build())
                    .build();
            soundPool.setOnLoadCompleteListener(this);
        }
        // SparseIntArray.get returns 0 for an unmapped key, so 0 means the resource has not been
        // loaded into this pool yet.
        int soundId = soundIds.get(rawResId);
        if (soundId == 0) {
            soundId = soundPool.load(context, rawResId, 1);
            soundIds.put(rawResId, soundId);
        }
        // Arguments are left and right volume 1, priority 1, no loop (0) and normal rate (1).
        if (loadedSoundIds.contains(soundId)) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        } else {
            soundIdsToPlayWhenLoaded.add(soundId);
        }
    }

    @Override
    public synchronized void onLoadComplete(SoundPool pool, int sampleId, int status) {
        // Ignores callbacks of a pool released by onUnloadInstance, whose ids could match ids of
        // the new pool.
        if (pool != soundPool) {
            return;
        }
        // Removed before the status check, so a failed load leaves no queued play behind.
        boolean playNow = soundIdsToPlayWhenLoaded.remove(sampleId);
        if (status != 0) {
            return;
        }
        loadedSoundIds.add(sampleId);
        if (playNow) {
            pool.play(sampleId, 1f, 1f, 1, 0, 1f);
        }
    }

    /** Releases the sounds; the next playSound loads them again. */
    public synchronized void onUnloadInstance() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Cleared together with the pool because these ids are only valid for the released pool.
        soundIds.clear();
        loadedSoundIds.clear();
        soundIdsToPlayWhenLoaded.clear();
    }
}
