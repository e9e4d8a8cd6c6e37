package com.application.imagestorybook;

/**
 * One character of the catalogue: its picture in assets, its name and its category key, which
 * names the assets folder of its drawing steps.
 */
public class CatItem {

	/**
	 * Home_Activity looks a tapped cell up by grid position plus one, so ids must follow grid
	 * order.
	 */
	public int Id;
	public String Image;
	public String Name;
	/**
	 * Passed on as the "Folder" extra, so it must match an assets folder name exactly.
	 */
	public String Category;

	public CatItem(int id, String image, String name, String category)
	{
		Id = id;
		Image = image;
		Name = name;
		Category = category;
	}
}
