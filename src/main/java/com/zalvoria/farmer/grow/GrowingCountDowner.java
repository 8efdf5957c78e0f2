package com.zalvoria.farmer.grow;

import android.app.Activity;
import android.os.CountDownTimer;

public class GrowingCountDowner extends CountDownTimer {

	private long millisToMature;
	private int treeSpecies;
	public int timeAfterStart = 0;
	private long min, sec;
	private String clockString;
	private Activity activity;	
	
	public GrowingCountDowner(long treeTimeInSeconds, int tSpecies, Activity act) {
		// CountDownTimer works in milliseconds and ticks once a second, so 1800 s becomes 1800000
		// ms.
		super(treeTimeInSeconds * 1000, 1000);
		millisToMature = treeTimeInSeconds * 1000;
		treeSpecies = tSpecies;
		this.timeAfterStart = 0;
		this.activity = act;
	}
	
	@Override
	public void finalize() {
		cancel();
	}

	@Override
	public void onFinish() {
		
		// update UI
		if ( GrowingUI.clock != null)
			GrowingUI.clock.setText("00:00");
		
		// The outcome is decided only while the tree is still marked growing. endOfPlant clears
		// that flag, so the outcome is decided at most once.
		if ( GrowingActivity.isTreeStillGrowing ) {

			// check whether the tree has been killed
			if( DeadTest.killTest(false) ) {
				
				Growing_SuccessOrFailed.fail(activity);
				
			} else {
				
				// the tree grew successfully
				Growing_SuccessOrFailed.succeed(activity);
				GrowingTreeAnim.setTreeMatureImage(treeSpecies);
				
			}
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		
		// stop counting once the tree is no longer growing
		if( false == GrowingActivity.isTreeStillGrowing ) {
			// cancel() stops later ticks, and this one changes nothing.
			cancel();
			return;
		}
		
		
		// One tick per second, so this is roughly the number of seconds elapsed.
		timeAfterStart++;

		GrowingTreeAnim.checkTreeImage(treeSpecies, millisToMature, millisUntilFinished);
		GrowingHints.checkHints(millisUntilFinished);
		
        // prepare time values
        min = millisUntilFinished / 1000 / 60;
        // For example, 125000 ms gives min 2 and sec 5, which shows as "02:05".
        sec = millisUntilFinished / 1000 % 60;
        
        // update the time-clock
        clockString = String.format("%02d", min);
        clockString += ":" + String.format("%02d", sec);
        
        if( null != GrowingUI.clock ) {
            GrowingUI.clock.setText(clockString);
        } else {
        	// no clock view to update
    		cancel();
        }
	}

}
