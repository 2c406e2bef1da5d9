/*
 * Drum pad screen: fifteen buttons each trigger a short sample from one of three sound kits,
 * chosen by the "list" preference. Ten pads each own a single-stream pool, so pressing starts
 * their sample and releasing stops it. The other five pads share one ten-stream pool and are never
 * stopped. All pools are released on pause, stop and destroy, and onRestart, or onResume after a
 * pause alone, then relaunches the screen so onCreate builds fresh pools. Back and the menu lead
 * to the preferences, about and no-ads screens.
 */
package com.selrator.pocketbeatz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DigitalDrumz extends Activity implements View.OnTouchListener{

	private AdView mAdView;
	Button but1, but2, but3, but4, but5, but6, but7, but8, but9, but10, but11, but12, but13, but14, but15;
	/**
	 * Stream ids returned by play on the single-stream pools, kept so the matching ACTION_UP stops
	 * that same stream. There is no d entry because the shared pool's play returns nothing.
	 */
	int aStreamId = 0, bStreamId = 0, cStreamId = 0, eStreamId = 0, fStreamId = 0, gStreamId = 0, hStreamId = 0, iStreamId = 0, jStreamId = 0, kStreamId = 0;
	/**
	 * Sample ids returned by load. Only noize5 and noize7 to noize10 are read again, by the
	 * shared-pool pads in onTouch.
	 */
	int noize1, noize2, noize3, noize4, noize5, noize6, noize7, noize8, noize9, noize10, noize11, noize12, noize13, noize14, noize15;
	Poolza beat;
	Poolzb beatb;
	Poolzc beatc;
	Poolzd beatd;
	Poolze beate;
	Poolzf beatf;
	Poolzg beatg;
	Poolzh beath;
	Poolzi beati;
	Poolzj beatj;
	Poolzk beatk;
	boolean released = false;

	protected void onCreate(Bundle savedInstanceState) {

		// ui setup
		super.onCreate(savedInstanceState);
		// The title and fullscreen settings are requested before any setContentView, because
		// window features must be set before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// The kit defaults to "1" when unset. Only "1", "2" and "3" pick a layout, and the same
		// value picks the sample set below, so the layout and its sounds always come from the same
		// kit.
		String prefsString = settings.getString("list", "1");

		if (prefsString.contentEquals("3")) {
			setContentView(R.layout.d_drumz);
		}

		if (prefsString.contentEquals("1")) {
			setContentView(R.layout.c_drumz);
		}

		if (prefsString.contentEquals("2")) {
			setContentView(R.layout.e_drumz);
		}


		// The layout must already be set, because the ad view is looked up inside it. The request
		// is built with no extra options.
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Every pool is built with the application context rather than the activity.
		beat = new Poolza(getApplicationContext());
		// Sends the hardware volume keys to the music stream the pools play on. The later calls
		// set the same value again.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		beatb = new Poolzb(getApplicationContext());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		beatc = new Poolzc(getApplicationContext());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		beatd = new Poolzd(getApplicationContext());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		beate = new Poolze(getApplicationContext());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		beatf = new Poolzf(getApplicationContext());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		beatg = new Poolzg(getApplicationContext());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		beath = new Poolzh(getApplicationContext());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		beati = new Poolzi(getApplicationContext());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		beatj = new Poolzj(getApplicationContext());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		beatk = new Poolzk(getApplicationContext());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Each kit loads one sample into each single-stream pool and five into beatd. noize4 goes
		// to beate and noize5 to beatd, matching pads hit4 and hit5 in onTouch.
		if (prefsString.contentEquals("3")) {
			noize1 = beat.load(R.raw.bassz39);
			noize2 = beatb.load(R.raw.bassz19);
			noize3 = beatc.load(R.raw.drkthtc19);
			noize4 = beate.load(R.raw.galctac29);
			noize5 = beatd.load(R.raw.kick19);
			noize6 = beatf.load(R.raw.backspace9);
			noize7 = beatd.load(R.raw.shhtz9);
			noize8 = beatd.load(R.raw.tick9);
			noize9 = beatd.load(R.raw.snare19);
			noize10 = beatd.load(R.raw.tri19);
			noize11 = beatg.load(R.raw.btszdc09);
			noize12 = beath.load(R.raw.arpplyledc29);
			noize13 = beatj.load(R.raw.shht9);
			noize14 = beati.load(R.raw.ahhhcz9);
			noize15 = beatk.load(R.raw.sndblstrc39);
		}
		
		if (prefsString.contentEquals("1")) {
		// loudlectro
		noize1 = beat.load(R.raw.loudlectro);
		noize2 = beatb.load(R.raw.loudlectro2);
		noize3 = beatc.load(R.raw.loudlectro3);
		noize4 = beate.load(R.raw.loudlectro4);
		noize5 = beatd.load(R.raw.k19);
		noize6 = beatf.load(R.raw.loudlectro5);
		noize7 = beatd.load(R.raw.dk49z9);
		noize8 = beatd.load(R.raw.dk9snrz9);
		noize9 = beatd.load(R.raw.snarelayer229);
		noize10 = beatd.load(R.raw.dk4chz9);
		noize11 = beatg.load(R.raw.loudlectro6);
		noize12 = beath.load(R.raw.loudlectro9);
		noize13 = beatj.load(R.raw.kicklayer379);
		noize14 = beati.load(R.raw.dkcab9);
		noize15 = beatk.load(R.raw.dk4cymz9);
		}
		
		if (prefsString.contentEquals("2")) {
		noize1 = beat.load(R.raw.dopebass19);
		noize2 = beatb.load(R.raw.dopebass29);
		noize3 = beatc.load(R.raw.dopebass39);
		noize4 = beate.load(R.raw.dopebass49);
		noize5 = beatd.load(R.raw.dopedrum69);
		noize6 = beatf.load(R.raw.dopebass89);
		noize7 = beatd.load(R.raw.dopedrum49);
		noize8 = beatd.load(R.raw.dopedrum39);
		noize9 = beatd.load(R.raw.dopedrum29);
		noize10 = beatd.load(R.raw.dopedrum59);
		noize11 = beatg.load(R.raw.dopebass69);
		noize12 = beath.load(R.raw.dopebass99);
		noize13 = beatj.load(R.raw.backscratch9);
		noize14 = beati.load(R.raw.dopebassz19);
		noize15 = beatk.load(R.raw.crunkcrashlong9);
		}
		

		// buttons
		but1 = findViewById(R.id.hit1);
		but2 = findViewById(R.id.hit2);
		but3 = findViewById(R.id.hit3);
		but4 = findViewById(R.id.hit4);
		but5 = findViewById(R.id.hit5);
		but6 = findViewById(R.id.hit6);
		but7 = findViewById(R.id.hit7);
		but8 = findViewById(R.id.hit8);
		but9 = findViewById(R.id.hit9);
		but10 = findViewById(R.id.hit10);
		but11 = findViewById(R.id.hita);
		but12 = findViewById(R.id.hitb);
		but13 = findViewById(R.id.hitc);
		but14 = findViewById(R.id.hitd);
		but15 = findViewById(R.id.hite);
			
		// Every pad's touches are handled by this activity in onTouch.
		but1.setOnTouchListener(this);
		but2.setOnTouchListener(this);
		but3.setOnTouchListener(this);
		but4.setOnTouchListener(this);
		but5.setOnTouchListener(this);
		but6.setOnTouchListener(this);
		but7.setOnTouchListener(this);
		but8.setOnTouchListener(this);
		but9.setOnTouchListener(this);
		but10.setOnTouchListener(this);
		but11.setOnTouchListener(this);
		but12.setOnTouchListener(this);
		but13.setOnTouchListener(this);
		but14.setOnTouchListener(this);
		but15.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Each case reacts only to ACTION_DOWN and ACTION_UP; moves and cancels reach the final
		// break with no effect. A pressed pad dims to alpha 0.30 and returns to 0.65 on release.
		switch (v.getId()) {
		case R.id.hit1:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but1.setAlpha(0.30f);
				// The stream id is kept so ACTION_UP stops this exact stream. Because the pool
				// allows only one stream, a new press also cuts off any earlier hit that is still
				// playing.
				aStreamId = beat.play(1);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but1.setAlpha(0.65f);
				beat.stop(aStreamId);
				break;
			}
			break;
			
		// Pads hita to hite map to pools beatg, beath, beatj, beati and beatk in that order. Each
		// follows the same pattern: play on press, stop on release.
		case R.id.hita:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but11.setAlpha(0.30f);
				gStreamId = beatg.play(1);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but11.setAlpha(0.65f);
				beatg.stop(gStreamId);
				break;
			}
			break;
			
		case R.id.hit2:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but2.setAlpha(0.30f);
				bStreamId = beatb.play(1);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but2.setAlpha(0.65f);
				beatb.stop(bStreamId);
				break;
			}
			break;
			
		case R.id.hit3:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but3.setAlpha(0.30f);
				cStreamId = beatc.play(1);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but3.setAlpha(0.65f);
				beatc.stop(cStreamId);
				break;
			}
			break;
			
		case R.id.hitb:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but12.setAlpha(0.30f);
				hStreamId = beath.play(1);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but12.setAlpha(0.65f);
				beath.stop(hStreamId);
				break;
			}
			break;
			
		case R.id.hit4:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but4.setAlpha(0.30f);
				eStreamId = beate.play(1);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but4.setAlpha(0.65f);
				beate.stop(eStreamId);
				break;
			}
			break;
			
		case R.id.hitc:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but13.setAlpha(0.30f);
				jStreamId = beatj.play(1);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but13.setAlpha(0.65f);
				beatj.stop(jStreamId);
				break;
			}
			break;
			
		case R.id.hit6:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but6.setAlpha(0.30f);
				fStreamId = beatf.play(1);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but6.setAlpha(0.65f);
				beatf.stop(fStreamId);
				break;
			}
			break;
			
		case R.id.hitd:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but14.setAlpha(0.30f);
				iStreamId = beati.play(1);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but14.setAlpha(0.65f);
				beati.stop(iStreamId);
				break;
			}
			break;
			
		case R.id.hite:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but15.setAlpha(0.30f);
				kStreamId = beatk.play(1);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but15.setAlpha(0.65f);
				beatk.stop(kStreamId);
				break;
			}
			break;
			
		// Pads hit5 and hit7 to hit10 share beatd, whose play returns no stream id, so release
		// only restores the alpha and the sample plays to its end. Its ten streams let these hits
		// overlap.
		case R.id.hit5:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but5.setAlpha(0.30f);
				beatd.play(noize5);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but5.setAlpha(0.65f);
				break;
			}
			break;

		case R.id.hit7:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but7.setAlpha(0.30f);
				beatd.play(noize7);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but7.setAlpha(0.65f);
				
				break;
			}
			break;

		case R.id.hit8:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but8.setAlpha(0.30f);
				beatd.play(noize8);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but8.setAlpha(0.65f);
				
				break;
			}
			break;

		case R.id.hit9:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but9.setAlpha(0.30f);
				beatd.play(noize9);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but9.setAlpha(0.65f);
				break;
			}
			break;

		case R.id.hit10:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				but10.setAlpha(0.30f);
				beatd.play(noize10);
				break;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				but10.setAlpha(0.65f);
				
				break;
			}
			break;

		}
		// Returning true consumes every touch, so the Button's own press handling and click
		// listeners never run. The alpha changes provide the only pressed feedback.
		return true;
	}

	protected void onPause() {
		super.onPause();
		// Releasing makes each pool unusable, so the pads have no loaded samples until onCreate
		// builds new pools; onRestart or onResume is what causes that.
		released = true;
		beat.unloadAll();
		beatb.unloadAll();
		beatc.unloadAll();
		beatd.unloadAll();
		beate.unloadAll();
		beatf.unloadAll();
		beatg.unloadAll();
		beath.unloadAll();
		beati.unloadAll();
		beatj.unloadAll();
		beatk.unloadAll();
	}

	protected void onResume() {
		super.onResume();
		// A pause without a stop never reaches onRestart, so the released pools are replaced here
		// the same way, unless onRestart has already done it.
		if (released && !isFinishing()) {
			Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
			startActivity(openStartingPoint);
			finish();
		}
	}

	protected void onStop() {
		super.onStop();
		beat.unloadAll();
		beatb.unloadAll();
		beatc.unloadAll();
		beatd.unloadAll();
		beate.unloadAll();
		beatf.unloadAll();
		beatg.unloadAll();
		beath.unloadAll();
		beati.unloadAll();
		beatj.unloadAll();
		beatk.unloadAll();
	}

	protected void onDestroy() {
		super.onDestroy();
		beat.unloadAll();
		beatb.unloadAll();
		beatc.unloadAll();
		beatd.unloadAll();
		beate.unloadAll();
		beatf.unloadAll();
		beatg.unloadAll();
		beath.unloadAll();
		beati.unloadAll();
		beatj.unloadAll();
		beatk.unloadAll();
		mAdView.destroy();
	}

	public void onBackPressed() {
		// Because super is not called, back does not finish this screen; it starts the activity
		// registered for the PREFS action instead.
		Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.PREFS");
		startActivity(openStartingPoint);
	}

	// handle onRestart case
	public void onRestart() {
		// When the screen returns from the stopped state, it starts a fresh instance and finishes
		// this one. onCreate then rereads the kit preference and rebuilds the released pools.
		super.onRestart();
		Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
		startActivity(openStartingPoint);
		finish();
	}
	
	// menu stuff
		@Override
		public boolean onCreateOptionsMenu(Menu menu){
			super.onCreateOptionsMenu(menu);
			MenuInflater inflater=getMenuInflater();
		   inflater.inflate(R.menu.cool_menu, menu);
		   
		   return true;
		   }

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
		Intent n;
		switch (item.getItemId()){
		case R.id.aboutUs:
			Intent i = new Intent("com.selrator.pocketbeatz.ABOUTUS");
			// Request code 1 is used for both the about and no-ads screens, and onActivityResult
			// handles both the same way.
			this.startActivityForResult(i,1);
		break;
		
		case R.id.preferences:
			Intent openStartingPointb = new Intent("com.selrator.pocketbeatz.PREFS");
			startActivity(openStartingPointb);
		break;
		
		case R.id.noads:
			n = new Intent("com.selrator.pocketbeatz.NOADZ");
			this.startActivityForResult(n,1);
		break;
		
		}
		// Returns false for every item, whether it was handled or not.
		return false;
		}
		
@Override
protected void onActivityResult(int requestCode,int resultCode, Intent data) {

// Both child screens finish with RESULT_CANCELED on back, so this branch relaunches the drum
// screen and finishes the current instance, the same way onRestart does, unless onRestart already
// has.
if(requestCode==1){ 

if (resultCode==RESULT_OK){ 
String result=data.getStringExtra("result");
}

if (resultCode==RESULT_CANCELED && !isFinishing()){ 
Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
startActivity(openStartingPoint);
finish();}
} 
}
}
