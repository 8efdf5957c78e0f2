/*
 * Drives the home screen's entry and planting animations on the static views in HomeUI, using the
 * animation objects that HomeAnimation preloads. HomeUI.init and HomeAnimation.init must have run
 * first. setUpStartAnimation hides the views, playStartAnimation reveals them and starts their
 * animations, and playPlantAnimation plays the exit when planting begins.
 */
package com.zalvoria.farmer.home;

import android.os.Handler;
import android.view.View;

public class HomeAnimator {
	
	/**
	 * Hiding each animated view first means the entry animation reveals it, instead of the view
	 * showing in its final state before its start offset elapses.
	 */
	protected static void setUpStartAnimation() {
		HomeUI.seedPreview.setVisibility(View.INVISIBLE);
		HomeUI.clock.setVisibility(View.INVISIBLE);
		HomeUI.hintText.setVisibility(View.INVISIBLE);
		HomeUI.mainMenuItemList.setVisibility(View.INVISIBLE);
		HomeUI.plantItArranger.setVisibility(View.INVISIBLE);
		HomeUI.seedPreviewBG.setVisibility(View.INVISIBLE);
		HomeUI.seedPreview.setVisibility(View.INVISIBLE);
		HomeUI.seedImage.setVisibility(View.INVISIBLE);
	}
	
	
	protected static void playStartAnimation() {
		HomeUI.seedPreview.setVisibility(View.VISIBLE);
		HomeUI.seedPreview.startAnimation(HomeAnimation.seedAppear);
		
		HomeUI.clock.setVisibility(View.VISIBLE);
		
		HomeUI.hintText.setVisibility(View.VISIBLE);
		HomeUI.mainMenuItemList.setVisibility(View.VISIBLE);
		HomeUI.plantItArranger.setVisibility(View.VISIBLE);
		
		HomeUI.plantItArranger.startAnimation(HomeAnimation.buttonAppear);
		
		HomeUI.seedPreviewBG.setVisibility(View.VISIBLE);
		HomeUI.seedPreview.setVisibility(View.VISIBLE);
		HomeUI.seedImage.setVisibility(View.VISIBLE);
	
		// roll the seed! 
		HomeAnimation.seedFloat.reset();
		// Resetting the shared float animation and giving it a 500 ms offset restarts it from its
		// first frame in step with the seed preview's 500 ms zoom-in, even if it was still running
		// from an earlier resume.
		HomeAnimation.seedFloat.setStartOffset(500);
		HomeAnimation.seedFallFadeout.setFillAfter(true);
		HomeUI.seedImage.startAnimation(HomeAnimation.seedFloat); 
		
		// restart floating after 5 seconds
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The runnable is posted on a Handler built on the calling thread. After 5000 ms
				// it restarts the float with no offset and with fillAfter, so the seed keeps its
				// last frame when the animation ends.
				HomeAnimation.seedFloat.reset();
				HomeAnimation.seedFloat.setStartOffset(0);
				HomeAnimation.seedFloat.setFillAfter(true);
				HomeUI.seedImage.startAnimation(HomeAnimation.seedFloat); 
			}
		}, 5000);
	}
	

	
	protected static void playPlantAnimation() {
		// The preview is hidden at once. A view with a running animation is still drawn by its
		// parent, so the fall-fade plays out and the preview then stays hidden.
		HomeUI.seedPreview.startAnimation(HomeAnimation.seedFallFadeout);
		HomeUI.seedPreview.setVisibility(View.INVISIBLE);
		
		HomeUI.plantItArranger.startAnimation(HomeAnimation.buttonFall);
	}
	


}
