/*
 * Wraps a SoundPool that plays one stream at a time on the music stream and keeps the context used
 * to load raw resources. load returns the sample id that play takes, and play returns the stream
 * id that stop takes. The volume, balance and rate fields are applied to every play.
 */
package com.selrator.pocketbeatz;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class Poolza {
	
	private SoundPool zenPool; 
	private float masterVol, leftVol, rightVol, balance, rate;
	private Context zContext;
	
	public Poolza(Context appContext){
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
	 * Unloads the one sample given; the pool stays usable, unlike after unloadAll.
	 */
	public void release(int sound_id){
		zenPool.unload(sound_id);
		
	}
	public void stop(int sound_id){
		zenPool.stop(sound_id);
		
	}
	public void setVol(float vol){
		masterVol=vol;
		
		// Below 1 the balance leaves both sides at the master volume; for example, the default 0.5
		// with setVol(0.8) gives 0.8 on each side.
		if(balance<1)
		{
			leftVol=masterVol;
			rightVol=masterVol;
		}else{
			rightVol=masterVol;
			leftVol=masterVol*(2-balance); // balance at 1 or above attenuates the left side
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
		zenPool.release();
	}
}
