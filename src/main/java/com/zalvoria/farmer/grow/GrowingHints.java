/*
 * Cycles the growing screen's hint text through ten string resources, driven by the countdown's
 * per-second tick, which passes the remaining milliseconds to checkHints.
 */
package com.zalvoria.farmer.grow;

import com.zalvoria.farmer.R;

public class GrowingHints {
	
    private static int[] hintTexts = {
        R.string.Growing_Hint0,
        R.string.Growing_Hint1,
        R.string.Growing_Hint2,
        R.string.Growing_Hint3,
        R.string.Growing_Hint4,
        R.string.Growing_Hint5,
        R.string.Growing_Hint6,
        R.string.Growing_Hint7,
        R.string.Growing_Hint8,
        R.string.Growing_Hint9
        };
    
    private static int hintTextIndex = 0;
    private static long secUntilFinished;
	
	public static void checkHints(long millisUntilFinished) {
        
        secUntilFinished = millisUntilFinished / 1000;
        if ( 0 == (secUntilFinished % 10) ) {
        	// switch to next hint every 10 s
       		hintTextIndex = (++hintTextIndex) % hintTexts.length;
       		GrowingUI.hintText.setText( hintTexts[hintTextIndex] );
        }
	}
}
