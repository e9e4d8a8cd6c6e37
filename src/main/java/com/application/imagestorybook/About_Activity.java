/*
 * Shows a static about screen with no title bar, using the about_activity layout.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.ariebudisoft.howtodrawpokemonhoenn.R;

public class About_Activity extends Activity{

	@Override    
	public void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
	}
	
}
