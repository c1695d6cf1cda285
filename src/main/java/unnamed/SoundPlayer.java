/*
 * Loads the given sound resources into one SoundPool on the music stream, with as many streams as
 * resources, and maps 1-based keys to the pool's ids.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/** The sounds of a screen, loaded once, by key. */
public class SoundPlayer {
    public AudioManager audioManager;
    public SoundPool soundPool;
    public HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

    public SoundPlayer(Context context, int... soundResources) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        soundPool = new SoundPool(soundResources.length, AudioManager.STREAM_MUSIC, 0);
        for (int i = 0; i < soundResources.length; i++)
            soundIds.put(i + 1, soundPool.load(context, soundResources[i], 1));
    }
}
