/*
 * Pages through the image assets of the folder named by the "Folder" extra, starting at the
 * "position" extra. The prev and next buttons wrap around at both ends. The save button writes a
 * snapshot of the pager as a PNG under a folder named after the app on external storage. The share
 * button saves in the same way, then sends the file through a share chooser. The asset name array
 * and LAST_IMAGE are static, so they are shared with the inner adapter and reset by each new
 * instance.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ariebudisoft.howtodrawpokemonhoenn.R;
import com.example.util.ExtendedViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewPager_Activity extends Activity {

	/**
	 * The last valid page index; e.g. 12 images give 11. It is static, so every instance of this
	 * activity shares it.
	 */
	private static int LAST_IMAGE;
	ExtendedViewPager mViewPager;
	ImageView imagenext,imageprev,imageshare,imagesave;
	/**
	 * Read by TouchImageAdapter for both the page count and the file names, so it must be filled
	 * before the adapter is attached.
	 */
	private static String[] arrImagesStrings;
	String Foldername;
	int pos;
	/**
	 * Holds the external storage root, a separator and the app name; SaveBackground writes files
	 * into this folder.
	 */
	StringBuilder saveFolder;
	static Dialog d;
	/**
	 * Overwritten by every instantiateItem call, so it holds the most recently built page, which
	 * may be a neighbour of the visible one.
	 */
	TouchImage_Activity img;
	TextView tv;
	private AdView mAdView;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager); 
		saveFolder = new StringBuilder();
		saveFolder.append(Environment.getExternalStorageDirectory().toString()).append(File.separator).append(getString(R.string.app_name));

		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		
		mViewPager = (ExtendedViewPager) findViewById(R.id.view_pager);	

		imageprev = (ImageView)findViewById(R.id.prev_image);
		imageshare = (ImageView)findViewById(R.id.share_image);
		imagenext = (ImageView)findViewById(R.id.next_image);
		imagesave = (ImageView)findViewById(R.id.setwall_down);

		Intent i =  getIntent();
		// With no "position" extra the pager opens on page 0.
		pos = i.getIntExtra("position",0);
		Foldername = i.getStringExtra("Folder");

		// This must precede setAdapter, because the adapter's getCount reads the array as soon as
		// it is attached.
		arrImagesStrings = listAssetFiles(Foldername);	
		mViewPager.setAdapter(new TouchImageAdapter());
		mViewPager.setCurrentItem(pos);		  

		LAST_IMAGE = arrImagesStrings.length-1;	 

		Picasso.with(getApplicationContext()).
		load(Uri.parse("file:///android_asset/" + Foldername + "/"+mViewPager));		

		mViewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}

			@Override
			public void onPageScrollStateChanged(int arg0) {}
		});   

		imageprev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Wraps backward: on page 0, prev goes to LAST_IMAGE, the last page.
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition;
				if (--positionToMoveTo < 0) 
				{
					positionToMoveTo = LAST_IMAGE;
				}
				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});		   

		imagenext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Wraps forward: on the last page, next goes to 0; e.g. with 5 images
				// (LAST_IMAGE 4), page 4 moves to 0.
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition;
				positionToMoveTo++;
				if (currentPosition == LAST_IMAGE)
				{
					positionToMoveTo = 0;
				}
				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});
		imageshare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The share uses the file just written, so each share also leaves a saved copy in
				// saveFolder.
				String SharePath = SaveBackground();
				if (SharePath == null) return;
				File imageFileToShare = new File(SharePath);
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/png");
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFileToShare));
				startActivity(Intent.createChooser(share, "Share Image"));

			}
		});
		imagesave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (SaveBackground() != null)
					Toast.makeText(ViewPager_Activity.this, "Image Save Sucessfull", Toast.LENGTH_SHORT).show();
			}
		});

	}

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
		{}
		return null;
	}     

	/**
	 * Captures the pager as currently drawn, scales it to the full display size, and writes it as
	 * Story_Images_<millis>.png in saveFolder. It then asks the media scanner to index the file
	 * and returns the full path, or null, after a toast, when the file cannot be opened.
	 */
	public String SaveBackground()
	{
		// The drawing cache gives a bitmap of the pager exactly as it is currently rendered,
		// including the zoom state of the visible page.
		mViewPager.invalidate();
		mViewPager.setDrawingCacheEnabled(true);
		mViewPager.buildDrawingCache();

		DisplayMetrics displaymetrics = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics); 
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;

		Bitmap drawingCache = mViewPager.getDrawingCache();            
		Bitmap bitmap = Bitmap.createBitmap(drawingCache);
		// The capture is stretched to the full display size whatever the pager's own size; for
		// example, a 1080x1500 pager on a 1080x1920 display is scaled taller by 1.28.
		bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

		mViewPager.setDrawingCacheEnabled(false);

		File file = new File(saveFolder.toString());

		if (file.isDirectory() == false) 
		{
			// mkdir creates only the last folder level and returns quietly if that fails; the
			// FileOutputStream below then reports the failure.
			file.mkdir();
		}

		FileOutputStream fileoutputstream;
		// A millisecond timestamp keeps file names distinct across saves made at different
		// moments.
		String filename = "Story_Images_" + System.currentTimeMillis() + ".png";

		try 
		{
			fileoutputstream = new FileOutputStream(new File(file, filename));
		} 
		catch (FileNotFoundException e) 
		{ e.printStackTrace();
		Toast.makeText(this, "Image Save Failed", Toast.LENGTH_SHORT).show();
		return null;}

		// The quality argument has no effect for PNG, which is lossless.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileoutputstream);

		String savedPath = saveFolder + File.separator + filename;
		try 
		{
			fileoutputstream.flush();
			fileoutputstream.close();
		} 
		catch (IOException e) 
		{ e.printStackTrace();}

		String[] paths = { savedPath };
		// Scanning makes the new file visible to the media store; the completion callback does
		// nothing.
		MediaScannerConnection.scanFile(this, paths, null,
				new MediaScannerConnection.OnScanCompletedListener()
		{

			@Override
			public void onScanCompleted(String path, Uri uri) 
			{}
		});
		return savedPath;
    }
	
	/**
	 * Builds each page on demand from the asset stream of its file, and removes pages when the
	 * pager drops them.
	 */
	public class TouchImageAdapter extends PagerAdapter 
	{
		@Override
		public int getCount() {

			return arrImagesStrings.length;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position)
		{   	 
			img = new TouchImage_Activity(container.getContext());

			InputStream ims=null;

			// The asset path is the folder name, a slash and the file name at this position.
			try 
			{ims = getAssets().open(Foldername+"/"+ arrImagesStrings[position]); }
			catch (IOException e) { e.printStackTrace(); }

			Drawable d = Drawable.createFromStream(ims, null);
			// The stream is closed once the Drawable has been decoded from it.
			try { if (ims != null) ims.close(); } catch (IOException e) { e.printStackTrace(); }

			img.setImageDrawable(d);		    
			container.addView(img, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			// instantiateItem returns the page view itself as its key, so identity comparison is
			// enough.
			return view == object;
		}
	}
	/**
	 * Scratch value that the prev and next handlers set from the pager before they compute the
	 * target page.
	 */
	private int currentPosition = 0;

}
