/*
 * Lists every asset file in the folder named by the "Folder" extra and shows them in a grid.
 * Tapping a cell opens ViewPager_Activity with the cell's index and the same folder name. That
 * activity re-lists the folder, so the index selects the same file there. On creation the screen
 * also loads a banner ad and an interstitial ad. The interstitial is shown as soon as it finishes
 * loading.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.ariebudisoft.howtodrawpokemonhoenn.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class List_Activity extends Activity {

	GridView gridView;

	private InterstitialAd mInterstitial;
	ListView_Adapter objAdapter; 
	ArrayList<List_Item>arritem;
	String Foldername;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The no-title feature must be requested before setContentView, and Android throws if it
		// is requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		// initInters must run before reqInters, because reqInters calls loadAd on the
		// mInterstitial object that initInters creates.
		initInters();
		reqInters();
		gridView = (GridView)findViewById(R.id.home_gridview);
		arritem =new ArrayList<List_Item>();

		Foldername = getIntent().getStringExtra("Folder");

		// Each asset name becomes one List_Item, so grid index i holds the i-th name as returned
		// by the asset list.
		arrImagesStrings = listAssetFiles(Foldername);
		for (int i = 0; i < arrImagesStrings.length; i++) {				
			List_Item objTemp=new List_Item();
			objTemp.setimg(arrImagesStrings[i]);						
			arritem.add(objTemp);
		}

		objAdapter =new ListView_Adapter(this,R.layout.list_item,arritem,Foldername);			

		gridView.setAdapter(objAdapter);

		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent intentdraw = new Intent(getApplicationContext(),ViewPager_Activity.class);

				// The position is a grid index and is only meaningful against the same asset
				// folder listing, so the folder is passed along with it.
				intentdraw.putExtra("position", position);
				intentdraw.putExtra("Folder",Foldername );
				Log.e("id", Foldername+"");

				startActivity(intentdraw);
			}
		});
	}

	private void reqInters(){

		mInterstitial.loadAd(new AdRequest.Builder().build());
	}

	private void initInters(){

		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
		mInterstitial.setAdListener(
			new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// The ad shows as soon as it loads, with no user trigger, so it may appear over
				// the grid at any point after creation.
				mInterstitial.show();

			}
		});
	}

	private String[] arrImagesStrings;    

	/**
	 * Returns the names of the entries directly under the given asset path, or null when the
	 * listing is empty or throws an IOException.
	 */
	private String[] listAssetFiles(String path) {

		String [] list;
		try {
			list = getAssets().list(path);
			if (list.length > 0) 
			{
				System.out.println(list.length);
				return list;
			}
		} 
		catch (IOException e) 
		{ }
		return null;
	}
	
}
