package com.zalvoria.farmer.grow;

import com.zalvoria.farmer.R;

// use this to hold the resource Id, so change them is easy
public class GrowingImageResources {
	/**
	 * The index is the growth stage, from 0 to 3.
	 */
	public static int[] treeImage_Default_Stages = {R.drawable.tree_default_0, R.drawable.tree_default_1, R.drawable.tree_default_2, R.drawable.tree_default_3};
	
	public static int getImageResource(int treeSpeciesId, int stage) {
		
		int currentImageId;
		
		switch(treeSpeciesId) {
			
		default:
			// Every species uses the default images. A stage outside 0..3 throws
			// ArrayIndexOutOfBoundsException.
			currentImageId = treeImage_Default_Stages[stage];
			break;
		}
		
		return currentImageId;
	}
	
	
}
