/*
 * Adapts the cached installed-app list to the whitelist ListView, building each row from the entry
 * at the same position. The row count comes from installedAppInfos, not from the label array
 * passed to the superclass.
 */
package com.zalvoria.farmer.whitelist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.util.FontFamily;
import com.zalvoria.farmer.util.ScreenInfo;
import com.zalvoria.farmer.util.TextStyle;

public class WhiteList_ListContent extends ArrayAdapter<String>
{
	private final Activity activity ;

	public WhiteList_ListContent(Activity activity)
	{
		super(activity, R.layout.app_whitelist_listitem, InstalledAppInfos.packageNames);
		this.activity = activity ;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		InstalledAppInfo wli = InstalledAppInfos.installedAppInfos.get(position) ;
		boolean isSeparator = wli.state == InstalledAppInfo.SEPARATOR ;

		// A new row is inflated on every call; the passed-in view is not reused.
		View rowView = activity.getLayoutInflater().inflate(R.layout.app_whitelist_listitem, null, true);

		TextView txtTitle = (TextView) rowView.findViewById(R.id.WhiteList_ListItem_Text);
		txtTitle.setText(wli.name);
		// Text size scales with screen width: on a 720 px screen, 24 gives 48 px and 28 gives 56
		// px.
		TextStyle.set(txtTitle, FontFamily.Gadugi, isSeparator ? 28 : 24 ) ;

		ImageView img = (ImageView) rowView.findViewById(R.id.WhiteList_ListItem_Img);
		TableRow.LayoutParams lp = (TableRow.LayoutParams) img.getLayoutParams() ;
		// Separators show no icon: width 0 and height a quarter of screen width, so 180 px on a
		// 720 px screen, against 144 by 102 px for app rows.
		if( isSeparator )
		{
			rowView.findViewById(R.id.WhiteList_ListItem_Blank1).setVisibility(View.GONE);
			lp.height = ScreenInfo.screenWidth/4 ;
			lp.width = 0 ;
		}
		else
		{
			lp.height = ScreenInfo.screenWidth/5 ;
			lp.width = ScreenInfo.screenWidth/7 ;
		}
		img.setLayoutParams(lp) ;
		if( ! isSeparator )
			img.setImageDrawable(wli.icon);

		wli.setBackground(rowView) ;
		
		return rowView;
	}
	
	@Override
	public int getCount()
	{
		return InstalledAppInfos.installedAppInfos.size() ;
	}
}
