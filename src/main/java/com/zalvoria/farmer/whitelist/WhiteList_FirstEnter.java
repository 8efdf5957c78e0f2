/*
 * Shows or hides the readme overlay using the animations from WhiteList_Animation.
 */
package com.zalvoria.farmer.whitelist;

import android.view.View;

public class WhiteList_FirstEnter {

	protected static void toggleReadmeWindow( boolean isShow )
	{
		// Show
		if( isShow )
		{
			// Made visible before fading in so the animation is drawn.
			WhiteList_UI.readMeLayer.setVisibility(View.VISIBLE) ;
			WhiteList_UI.readMeLayer.startAnimation(WhiteList_Animation.fadeIn) ;
		}
		else
		// Will hide : Click again and again just start animation once!
		{
			// Skipping when the layer is already INVISIBLE keeps repeated hide taps from
			// restarting the zoom and fade.
			if(View.INVISIBLE != WhiteList_UI.readMeLayer.getVisibility() )
			{
				WhiteList_UI.readMeWindow.startAnimation(WhiteList_Animation.zoomOut) ;
				WhiteList_UI.readMeLayer.startAnimation(WhiteList_Animation.fadeOut) ;
				WhiteList_UI.readMeLayer.setVisibility(View.INVISIBLE) ;
			}
		}
	}
}
