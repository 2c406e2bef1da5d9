/*
 * Ten-stream SoundPool wrapper shared by five pads, so several of their samples can sound
 * together. play discards the stream id SoundPool returns, so callers have no id to pass to stop
 * and each sample plays to its end.
 */
package com.selrator.pocketbeatz;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class Poolzd {
	
	private SoundPool denPool; 
	private float masterVol, leftVol, rightVol, balance, rate;
	private Context pContext;
	
	public Poolzd(Context appContext){
		masterVol=1; leftVol=1; rightVol=1; balance=0.5f; rate=1.0f;
		// maxStreams of 10 lets up to ten hits overlap; a further play makes SoundPool stop one of
		// the active streams.
		denPool=new SoundPool(10,AudioManager.STREAM_MUSIC,100);
		pContext=appContext;
	}
	
	public int load(int sound_id){
		
		return denPool.load(pContext, sound_id, 1);
	}
	
	public void play(int sound_id){
		
		// Priority 1 and loop 0 play the sample once at the stored side volumes and rate.
		denPool.play(sound_id,leftVol,rightVol,1,0,rate);
	}
	
	public void release(int sound_id){
		denPool.unload(sound_id);
	}
	
	public void stop(int sound_id){
		denPool.stop(sound_id);
		
	}
	
	public void setVol(float vol){
		masterVol=vol;
				
		if(balance<1)
		{
			leftVol=masterVol;
			rightVol=masterVol;
		}else{
			rightVol=masterVol;
			// For example, balance 1.2 with master 1 gives left 0.8 and right 1.
			leftVol=masterVol*(2f-balance); 
		}
	}
	
	public void setSpeed(float speed){
		rate=speed;
		
		if(rate<0.01f)
		{
			rate=0.01f;
		}
		if (rate>2.0f)
		{
			rate=2.0f;
		}
			
	}
	
	public void setBalance(float bal){
		balance=bal;
		setVol(masterVol);
	}
	
	public void unloadAll(){
		denPool.release();
	}
	
}
