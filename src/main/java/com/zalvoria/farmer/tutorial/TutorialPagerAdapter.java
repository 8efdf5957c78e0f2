/*
 * Supplies the tutorial's six pages to a ViewPager, inflating one layout per position on demand,
 * registering its views with TutorialUI, and removing the page again when the pager discards it.
 */
package com.zalvoria.farmer.tutorial;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.zalvoria.farmer.R;

public class TutorialPagerAdapter extends PagerAdapter {

	@Override
	public void destroyItem (View collection, int position, Object view) {
		((ViewPager) collection).removeView ((View) view);
	}

	@Override
	public int getCount () {
		return 6;
	}

	@Override
	public Object instantiateItem (View collection, int position) {
		View view;
		LayoutInflater inflaterService =
				(LayoutInflater)collection.getContext ().getSystemService
					(Context.LAYOUT_INFLATER_SERVICE);
		
		// Stays 0 for a position outside 0 to 5, and inflate would then fail to find a layout.
		int layoutId = 0;
		switch (position) {
		case 0:
			layoutId = R.layout.tutorial_1;
			break;
		case 1:
			layoutId = R.layout.tutorial_2;
			break;
		case 2:
			layoutId = R.layout.tutorial_3;
			break;
		case 3: 
			layoutId = R.layout.tutorial_4;
			break;
		case 4:
			layoutId = R.layout.tutorial_5;
			break;
		case 5:
			layoutId = R.layout.tutorial_6;
			break;
		}
		view = inflaterService.inflate (layoutId, null);
		TutorialUI.init (view, position);

		((ViewPager) collection).addView (view, 0);

		return view;
	}

	@Override
	public boolean isViewFromObject (View view, Object object) {
		// Each page is keyed by its own root view, which is the object instantiateItem returns.
		return view == object;
	}

	@Override
	public Parcelable saveState () {
		// Returning null means no adapter state is kept across saved instance state.
		return null;
	}
}
