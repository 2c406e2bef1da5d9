/*
 * Single-stream SoundPool wrapper used by pad hit3. Each play starts a new stream, which stop ends
 * by its stream id.
 */
package com.selrator.pocketbeatz;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class Poolzc {
	
	private SoundPool zenPool; 
	private float masterVol, leftVol, rightVol, balance, rate;
	private Context zContext;
	
	public Poolzc(Context appContext){
		masterVol=1; leftVol=1; rightVol=1; balance=0.5f; rate=1.0f;
		zenPool=new SoundPool(1,AudioManager.STREAM_MUSIC,100);
		zContext=appContext;
	}
	
	public int load(int sound_id){
		
		return zenPool.load(zContext, sound_id, 1);
	}
	
	public int  play(int sound_id){

		return zenPool.play(sound_id,leftVol,rightVol,1,0,rate);
		
	}
	/**
	 * Unloads only the sample whose id is passed; unloadAll is what frees the whole pool.
	 */
	public void release(int sound_id){
		zenPool.unload(sound_id);
		
	}
	public void stop(int sound_id){
		zenPool.stop(sound_id);
		
	}
	public void setVol(float vol){
		masterVol=vol;
			
		if(balance<1)
		{
			leftVol=masterVol;
			rightVol=masterVol;
		}else{
			rightVol=masterVol;
			leftVol=masterVol*(2f-balance); // balance at 1 or above attenuates the left side
		}
	}
	
	/**
	 * Values outside 0.01 to 2.0 are clamped; for example, 2.5 becomes 2.0.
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
	
	/**
	 * Reapplies the current master volume so the side volumes are recomputed for the new balance
	 * straight away.
	 */
	public void setBalance(float bal){
		balance=bal;
		setVol(masterVol);
	}
	
	public void unloadAll(){
		zenPool.release();
	}
}
