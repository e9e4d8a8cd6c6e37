/*
 * Turns a list of step items into image cells, one per item, with each image read from assets
 * under the folder given at construction.
 */
package com.application.imagestorybook;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows each item's image from assets/<folder>/<name> in a cell inflated from the given layout,
 * whose root is the ImageView.
 */
public class ListView_Adapter extends ArrayAdapter<List_Item> {

	int layout;
	String Foldername;

	public ListView_Adapter(Context context, int layout, ArrayList<List_Item> items, String Foldername) {
		super(context, layout, items);
		this.layout = layout;
		this.Foldername = Foldername;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The cast needs the layout's root to be an ImageView. A recycled cell is reused as it is.
		ImageView img = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(layout, parent, false));
		try
		{
			// With Foldername CAT7 and an item image a.png, the asset opened is CAT7/a.png.
			img.setImageDrawable(Drawable.createFromStream(
					getContext().getAssets().open(Foldername + "/" + getItem(position).getimg()), null));
		}
		catch (IOException e) { e.printStackTrace(); }
		return img;
	}
}
