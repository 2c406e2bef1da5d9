/*
 * Builds a preferences screen from R.xml.prefs and turns fourteen of its entries into navigation
 * buttons that start other activities by intent action string. All entries but one open the
 * DIGITALDRUMZ action, and the remaining one opens ABOUTUS. The back key does not simply close the
 * screen: it asks for confirmation, then sends the user to the home launcher and finishes this
 * activity.
 */
package com.selrator.pocketbeatz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;

public class Prefs extends PreferenceActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before any findPreference call, since the keys looked up below only exist once
		// the XML hierarchy has been inflated into this screen.
		addPreferencesFromResource(R.xml.prefs);

		// The key is read from a string resource, so it must equal a key attribute in prefs; if no
		// preference matches, findPreference returns null and setting the listener throws.
		Preference button = findPreference(getString(R.string.myCoolButton));
		button.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				// An implicit intent by action name; it starts only if some activity declares this
				// action in an intent filter, otherwise startActivity throws
				// ActivityNotFoundException.
				Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
				startActivity(openStartingPoint);

				// Returning true marks the click as handled, so no further default handling of
				// this preference runs.
				return true;
			}

		});

		// The only entry wired to the ABOUTUS action; every other button on this screen opens
		// DIGITALDRUMZ.
		Preference buttonz = findPreference(getString(R.string.myCoolrButton));
		buttonz.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.ABOUTUS");
				startActivity(openStartingPoint);

				return true;
			}

		});
		
	// Buttons a through l repeat the first button's behaviour exactly: each looks up its own key
	// and launches the same DIGITALDRUMZ action, so all twelve lead to one screen.
	Preference buttona = findPreference(getString(R.string.myCoolaButton));
		buttona.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
				startActivity(openStartingPoint);

				return true;
			}

		});
	
	
	Preference buttonb = findPreference(getString(R.string.myCoolbButton));
		buttonb.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
				startActivity(openStartingPoint);

				return true;
			}

		});
	
	Preference buttonc = findPreference(getString(R.string.myCoolcButton));
		buttonc.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
				startActivity(openStartingPoint);

				return true;
			}

		});
	
	Preference buttond = findPreference(getString(R.string.myCooldButton));
		buttond.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
				startActivity(openStartingPoint);

				return true;
			}

		});
	
	Preference buttone = findPreference(getString(R.string.myCooleButton));
		buttone.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
				startActivity(openStartingPoint);

				return true;
			}

		});
	
	Preference buttonf = findPreference(getString(R.string.myCoolfButton));
		buttonf.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
				startActivity(openStartingPoint);

				return true;
			}

		});
	
	Preference buttong = findPreference(getString(R.string.myCoolgButton));
		buttong.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
				startActivity(openStartingPoint);

				return true;
			}

		});
	
	// The listener ignores its preference argument, so which of these entries was tapped makes no
	// difference to the activity started.
	Preference buttonh = findPreference(getString(R.string.myCoolhButton));
		buttonh.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
				startActivity(openStartingPoint);

				return true;
			}

		});
	
	Preference buttoni = findPreference(getString(R.string.myCooliButton));
		buttoni.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
				startActivity(openStartingPoint);

				return true;
			}

		});
	
	Preference buttonj = findPreference(getString(R.string.myCooljButton));
		buttonj.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
				startActivity(openStartingPoint);

				return true;
			}

		});
	
	Preference buttonk = findPreference(getString(R.string.myCoolkButton));
		buttonk.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
				startActivity(openStartingPoint);

				return true;
			}

		});
	
	// Last lookup; an entry added to prefs without being wired here stays a plain preference with
	// no click action.
	Preference buttonl = findPreference(getString(R.string.myCoollButton));
		buttonl.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent openStartingPoint = new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ");
				startActivity(openStartingPoint);

				return true;
			}

		});
	
	
	
	
	}
	
	/**
	 * Replaces the default back behaviour, which would finish this activity, with a yes/no dialog;
	 * super.onBackPressed is never called.
	 */
	@Override
    public void onBackPressed() {
     
      new AlertDialog.Builder(this)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setTitle("Exit")
        .setMessage("Are you sure?")
        .setPositiveButton("yes" , new DialogInterface.OnClickListener() {    
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_MAIN with CATEGORY_HOME brings up the home launcher;
                // FLAG_ACTIVITY_NEW_TASK lets it start in its own task rather than on top of this
                // one.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME); 
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Closes this screen once home has been requested.
                finish();
            }    
        })
        .setNegativeButton("no" , null).show();
     
    }

}
