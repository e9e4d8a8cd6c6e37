/*
 * Shows the catalogue as a grid of character pictures and names, with each picture read from
 * assets by the item's Image path. Tapping a cell opens List_Activity and passes that character's
 * category key as the "Folder" extra. The about button opens About_Activity. The grid adapter is
 * handed Model.Items, so the model is loaded before the adapter is built.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ariebudisoft.howtodrawpokemonhoenn.R;

import java.io.IOException;

public class Home_Activity extends Activity {

	GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// A window feature has to be requested before setContentView adds content, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		// Model.Items is read when the adapter is built below, so the model is loaded first.
		Model.LoadModel();
		gridView = (GridView) findViewById(R.id.home_gridview);

		gridView.setAdapter(new ArrayAdapter<CatItem>(this, R.layout.home_item, Model.Items) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				// Cells the grid recycles are reused; a new cell is inflated only when there is
				// none to reuse.
				View view = convertView != null ? convertView
						: getLayoutInflater().inflate(R.layout.home_item, parent, false);
				CatItem item = getItem(position);
				// If the asset fails to open, the trace is printed and the cell still gets its
				// name.
				try
				{
					((ImageView) view.findViewById(R.id.home_image))
							.setImageDrawable(Drawable.createFromStream(getAssets().open(item.Image), null));
				}
				catch (IOException e) { e.printStackTrace(); }
				((TextView) view.findViewById(R.id.home_name)).setText(item.Name);
				return view;
			}
		});

		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Ids run from 1 in grid order; the category key names the folder of steps.
				Intent intent = new Intent(getApplicationContext(), List_Activity.class);
				// Grid position 6 looks up id 7, whose category, CAT7 in the tests, becomes the
				// folder extra.
				intent.putExtra("Folder", Model.GetbyId(position + 1).Category);
				startActivity(intent);
			}
		});

		findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), About_Activity.class));
			}
		});
	}
}
