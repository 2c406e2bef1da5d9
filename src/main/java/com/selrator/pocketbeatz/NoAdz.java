/*
 * Shows the no-ads screen. On the first back press it finishes with RESULT_CANCELED, which makes
 * the drum screen that started it relaunch itself.
 */
package com.selrator.pocketbeatz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public class NoAdz extends Activity {

	protected void onCreate(Bundle savedInstanceState) {

		// ui setup
		super.onCreate(savedInstanceState);
		setContentView(R.layout.noads);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // A held back key repeats with a count above 0, and those repeats are ignored here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	
        	Intent returnIntent = new Intent();
    		setResult(RESULT_CANCELED, returnIntent);
        	this.finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
