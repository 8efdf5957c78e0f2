/*
 * Tracks the six page-indicator dots of the tutorial screen; init must run after the tutorial
 * layout is set, and switchTo then makes only the dot matching the page index fully opaque while
 * hiding the rest.
 */
package com.zalvoria.farmer.tutorial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.zalvoria.farmer.R;

public class TutorialIndicator {
	private static View[] greenDots = new View [6];

	public static void init (Activity tutorialAct) {
		greenDots[0] = tutorialAct.findViewById (R.id.Tutorial_GreenDot1);
		greenDots[1] = tutorialAct.findViewById (R.id.Tutorial_GreenDot2);
		greenDots[2] = tutorialAct.findViewById (R.id.Tutorial_GreenDot3);
		greenDots[3] = tutorialAct.findViewById (R.id.Tutorial_GreenDot4);
		greenDots[4] = tutorialAct.findViewById (R.id.Tutorial_GreenDot5);
		greenDots[5] = tutorialAct.findViewById (R.id.Tutorial_GreenDot6);
	}
		
	@SuppressLint("NewApi")
	public static void switchTo (int nextPageID) {
		// An index outside 0 to 5 hides every dot.
		for (int i=0; i < greenDots.length; i++) {
			if (i == nextPageID)
				greenDots[i].setAlpha (1);
			else
				greenDots[i].setAlpha (0);
		}
	}

}
