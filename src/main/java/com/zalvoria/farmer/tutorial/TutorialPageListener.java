/*
 * Drives the tutorial pager's feedback: during a drag it passes the pixel offset to the slide
 * helpers for the page being left and the page coming in, and when a page is selected it updates
 * the indicator dots and the shared currentPage index.
 */
package com.zalvoria.farmer.tutorial;

import android.support.v4.view.ViewPager;

public class TutorialPageListener extends ViewPager.SimpleOnPageChangeListener {
	protected static int currentPage=0;
	
	@Override
	public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels){

		// A zero offset means the pager rests exactly on a page, so the margins are left as they
		// are.
		if(positionOffsetPixels!=0){
			if (position == 0) {//Tutorial1
				TutorialDynamicAnim.t1_AtLeft(positionOffsetPixels);
				TutorialDynamicAnim.t2_AtRight(positionOffsetPixels);
			}
			else if (position == 1) {//Tutorial2
				TutorialDynamicAnim.t2_AtLeft(positionOffsetPixels);
				TutorialDynamicAnim.t3_AtRight(positionOffsetPixels);
			}
			else if (position == 2) {//Tutorial3
				TutorialDynamicAnim.t3_AtLeft(positionOffsetPixels, positionOffset);
			}
			else if (position == 3) {//Tutorial4
				TutorialDynamicAnim.t5_AtRight(positionOffsetPixels);
			}
			else if (position == 4) {//Tutorial5
				TutorialDynamicAnim.t5_AtLeft(positionOffsetPixels);
				TutorialDynamicAnim.t6_AtRight(positionOffsetPixels);
			}
		}
	}
	
	@Override
	public void onPageSelected(int position) {
		TutorialIndicator.switchTo(position);
		currentPage=position;
	}
}
