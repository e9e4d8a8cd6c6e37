/*
 * Holds one step's image file name, which ListView_Adapter opens under its folder.
 */
package com.application.imagestorybook;

public class List_Item {

	private String img;

	public void setimg(String img) {
		this.img = img;
	}

	public String getimg() {
		return img;
	}
}
