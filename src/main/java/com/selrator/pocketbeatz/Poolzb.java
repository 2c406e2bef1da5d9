/*
 * Single-stream SoundPool wrapper used by pad hit2. load returns the sample id, and play starts
 * that sample with the stored side volumes and rate, returning a stream id for stop.
 */
package com.selrator.pocketbeatz;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class Poolzb {
	
	private SoundPool benPool; 
	private float masterVol, leftVol, rightVol, balance, rate;
	private Context pContext;
	
	public Poolzb(Context appContext){
		masterVol=1; leftVol=1; rightVol=1; balance=0.5f; rate=1.0f;
		benPool=new SoundPool(1,AudioManager.STREAM_MUSIC,100);
		pContext=appContext;
	}
	
	public int load(int sound_id){
		
		return benPool.load(pContext, sound_id, 1);
	}
	
	public int play(int sound_id){
		
		return benPool.play(sound_id,leftVol,rightVol,1,0,rate);
	}
	
	public void release(int sound_id){
		benPool.unload(sound_id);
	}
	
	public void stop(int sound_id){
		benPool.stop(sound_id);
		
	}
	
	public void setVol(float vol){
		masterVol=vol;
				
		if(balance<1)
		{
			leftVol=masterVol;
			rightVol=masterVol;
		}else{
			rightVol=masterVol;
			// With balance 1.5 and master 0.8, left becomes 0.8 times 0.5 = 0.4 while right stays
			// 0.8. A balance of 2 silences the left side.
			leftVol=masterVol*(2f-balance); 
		}
	}
	
	/**
	 * Clamps the rate to the range 0.01 to 2.0, so setSpeed(3) stores 2.0 and setSpeed(0) stores
	 * 0.01. Only later plays use the new rate.
	 */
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
		benPool.release();
	}
	
}
