/*
 * Maps a growth stage 0 to 3 to a drawable id; the species id is never consulted, so every species
 * gets the default four-stage array.
 */
package com.zalvoria.farmer.grow;

import com.zalvoria.farmer.R;

public class GrowingTreeAnimResource {
	public static int[] treeanim_Default_Stages = {R.drawable.tree_default_0, R.drawable.tree_default_1, R.drawable.tree_default_2, R.drawable.tree_default_3};
	
	public static int getAnimationResource(int treeSpeciesId, int stage) {
		
		return treeanim_Default_Stages[stage];
	}
	
	
}
