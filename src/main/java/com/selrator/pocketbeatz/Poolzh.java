/*
 * Wraps a SoundPool limited to one stream, loading raw resources and playing them with stored
 * left/right volumes and a rate. Volume, balance and speed setters only rewrite fields that play
 * reads, so a change is heard from the next play onward.
 */
package com.selrator.pocketbeatz;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class Poolzh {

    private float masterVol = 1.0f;
    private float leftVol = 1.0f;
    private float rightVol = 1.0f;
    private float balance = 0.5f;
    private float rate = 1.0f;
    private SoundPool henPool =  new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
    private Context hContext;

 /* Constructor */
    public Poolzh(Context appContext)
   {
       hContext = appContext;
   }

    public int load(int sound_id)
    {

        return  henPool.load(hContext, sound_id, 1);
    }

    /**
     * Returns the stream ID from SoundPool, or 0 if playback fails; with one allowed stream, a new
     * play can cut off the sound already playing.
     */
    public int play(int sound_id)
    {

        return henPool.play(sound_id, leftVol, rightVol,1,0,rate);
    }

    public void release(int sound_id)
     {
         henPool.unload(sound_id);
     }

    public void  stop(int sound_id)
    {
         henPool.stop(sound_id);
    }

    public void setVol(float vol)
    {
        masterVol = vol;
        if (balance < 1)
        {
            leftVol = masterVol;
            rightVol = masterVol;
        }
        else
        {
            rightVol = masterVol;
            leftVol = masterVol * (2.0f - balance);
        }
    }

    public void setSpeed(float speed)
    {
          rate = speed;
          if (rate < 0.01f) rate = 0.01f;
          if(rate > 2.0f) rate = 2.0f;
    }

    /**
     * Recomputes left/right at the current master volume so a balance change applies without a
     * separate setVol call.
     */
    public void setBalance(float balval)
    {
        balance = balval;
        setVol(masterVol);
    }

    public void unloadAll()
     {
          henPool.release();
     }

}
