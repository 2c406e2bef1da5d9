/*
 * Shows the about screen and makes the links in five of its text views respond to taps. On the
 * first back press it finishes with RESULT_CANCELED, and the drum screen's onActivityResult reacts
 * to that by relaunching itself.
 */
package com.selrator.pocketbeatz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.widget.TextView;

public class AboutUs extends Activity{
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.about);
	  
	  // LinkMovementMethod makes link spans in each view open when tapped; without it the links
	  // would show but do nothing.
	  TextView textz = findViewById(R.id.textView5);
	  textz.setMovementMethod(LinkMovementMethod.getInstance());
	  TextView texta = findViewById(R.id.textView6);
	  texta.setMovementMethod(LinkMovementMethod.getInstance());
	  TextView textb = findViewById(R.id.textView8);
	  textb.setMovementMethod(LinkMovementMethod.getInstance());
	  TextView textc = findViewById(R.id.textView9);
	  textc.setMovementMethod(LinkMovementMethod.getInstance());
	  TextView view = findViewById(R.id.textView29);
	  view.setMovementMethod(LinkMovementMethod.getInstance());
	 }
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // A repeat count of 0 reacts only to the first press, not to the auto-repeats of a held
        // key. The event is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	
        	Intent returnIntent = new Intent();
    		setResult(RESULT_CANCELED, returnIntent);
        	this.finish();
        }

        return super.onKeyDown(keyCode, event);
    }

}
