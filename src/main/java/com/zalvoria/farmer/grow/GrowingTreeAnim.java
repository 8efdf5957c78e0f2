/*
 * Swaps the growing tree's picture as time passes by crossfading between two stacked image views
 * held in GrowingUI. checkTreeImage maps elapsed time to a stage and starts a crossfade only when
 * that stage changes. setTreeMatureImage forces stage 3. resetTreeImage shows the stage-0 image in
 * the first view and hides the second. The stage value is static and shared by all three methods.
 */
package com.zalvoria.farmer.grow;

import android.view.View;
import android.widget.ImageView;

public class GrowingTreeAnim {
	private static ImageView treeImg1, treeImg2;
	
	private static long stage = 0;
	
	public static void checkTreeImage(int treeSpecies, long millisToMature, long millisUntilFinished) {
		// stage 0..2 while growing, by elapsed share of the total time
        long newStage = 3 * (millisToMature - millisUntilFinished) / millisToMature;
        // Example: with 600000 ms total and 400000 left, 3*200000/600000 = 1, so the stage-1 image
        // crossfades in once and later ticks in that range do nothing.
        if ( newStage != stage ) {
    		stage = newStage;
    		crossfadingChangeTreeImages(treeSpecies);
    	}
	}
	
	private static void crossfadingChangeTreeImages(int treeSpecies) {
		
		// the visible view fades out, the hidden one gets the new image and fades in
		if ( GrowingUI.treeImageView1.getVisibility() == View.VISIBLE ) {
			treeImg1 = GrowingUI.treeImageView1;
			treeImg2 = GrowingUI.treeImageView2;
		} else {
			treeImg2 = GrowingUI.treeImageView1;
			treeImg1 = GrowingUI.treeImageView2;
		}
		
		// (int)stage indexes a four-entry drawable array, so stage has to stay within 0..3.
		treeImg2.setImageResource( GrowingTreeAnimResource.getAnimationResource( treeSpecies, (int)stage ) );
		treeImg2.setVisibility(View.VISIBLE);
		treeImg2.startAnimation(GrowingAnimation.fadeIn);
		treeImg1.startAnimation(GrowingAnimation.fadeOut);
		treeImg1.setVisibility(View.INVISIBLE);
	}
	
	public static void resetTreeImage(int treeSpecies) {
		GrowingUI.treeImageView1.setVisibility(View.VISIBLE);
		GrowingUI.treeImageView2.setVisibility(View.INVISIBLE);
		GrowingUI.treeImageView1.setImageResource( GrowingTreeAnimResource.getAnimationResource( treeSpecies, 0 ) ); // give the default sprite
	}
	
	public static void setTreeMatureImage(int treeSpecies) {
		stage = 3;
		crossfadingChangeTreeImages(treeSpecies);
	}
}
