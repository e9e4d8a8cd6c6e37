/*
 * Shows the splash layout while a background thread waits about two seconds, in twenty sleeps of
 * 100 ms. The thread then closes the splash and starts Home_Activity. If the thread is
 * interrupted, it still opens Home_Activity right away. On any other Throwable it also opens
 * Home_Activity and then rethrows the Throwable.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.ariebudisoft.howtodrawpokemonhoenn.R;

public class Splash_Activity extends Activity{

	@Override    
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// The wait runs off the UI thread, so the splash layout can draw while the thread sleeps.
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;

					while (waited < 2000) {
						sleep(100);
						waited += 100;
					}
				} catch (InterruptedException e) {

					finish();	
					Intent i = new Intent(getApplicationContext(),Home_Activity.class);
					startActivity(i);
					return;
				} catch (Throwable e) {

					finish();	
					Intent i = new Intent(getApplicationContext(),Home_Activity.class);
					startActivity(i);
					// Navigation has already been started before the Throwable propagates out of
					// the thread.
					throw e;
				}
				finish();
				Intent i = new Intent(getApplicationContext(),Home_Activity.class);
				startActivity(i);
			}
		};
		splashThread.start();
	}
}
