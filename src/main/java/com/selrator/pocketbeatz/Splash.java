/*
 * Shows a full-screen splash layout while a sound plays, then after about 2.4 seconds starts the
 * INSTRUCTER activity from a background thread unless the splash is already finishing.
 */
package com.selrator.pocketbeatz;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class Splash extends Activity {

	
	MediaPlayer ourSong;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);
		
			ourSong = MediaPlayer.create(Splash.this, R.raw.splashsoundz);
			ourSong.start();
		
		
		//Thread timer here
		
		Thread timer = new Thread(){
			public void run (){
				try {
					
				sleep(2400);
		        } catch (InterruptedException e) {
					e.printStackTrace();
				 }	finally {
			
					// onPause finishes this activity, so if the user leaves during the wait, this
					// check skips launching the next screen.
					if (!isFinishing()) {
						Intent r = new Intent("com.selrator.pocketbeatz.INSTRUCTER");
						startActivityForResult(r, 1);
					}
				}
			}
		};
		timer.start();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		ourSong.release();
	
			finish();
		}  
	}
