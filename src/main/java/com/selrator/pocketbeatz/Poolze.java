/*
 * Single-stream SoundPool wrapper used by pad hit4, which plays sample noize4. Because it has only
 * one stream, a new play cuts off the previous one.
 */
package com.selrator.pocketbeatz;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class Poolze {
	
	private SoundPool eenPool; 
	private float masterVol, leftVol, rightVol, balance, rate;
	private Context eContext;
	
	public Poolze(Context appContext){
		masterVol=1; leftVol=1; rightVol=1; balance=0.5f; rate=1.0f;
		eenPool=new SoundPool(1,AudioManager.STREAM_MUSIC,100);
		eContext=appContext;
	}
	
	public int load(int sound_id){
		
		return eenPool.load(eContext, sound_id, 1);
	}
	
	public int play(int sound_id){
		
		return eenPool.play(sound_id,leftVol,rightVol,1,0,rate);
	}
	
	public void release(int sound_id){
		eenPool.unload(sound_id);
	}
	
	public void stop(int sound_id){
		eenPool.stop(sound_id);
		
	}
	
	public void setVol(float vol){
		masterVol=vol;
		
		if(balance<1)
		{
			leftVol=masterVol;
			rightVol=masterVol;
		}else{
			rightVol=masterVol;
			// The left gain shrinks as balance rises past 1: balance 1 keeps it at the master
			// volume, and 1.25 gives 0.75 of it.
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
	
	/**
	 * Frees the pool, after which load and play on this object no longer work, so a new Poolze is
	 * needed to play sound again.
	 */
	public void unloadAll(){
		eenPool.release();
	}
}
