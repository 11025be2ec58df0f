// Stand-in for AmberHome's AHViewPager library: the pages (views with titles) a pager shows.
package de.amberhome.viewpager;

import android.view.View;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class AHPageContainer {
	final ArrayList<View> pages = new ArrayList<View>();
	final ArrayList<String> titles = new ArrayList<String>();

	public void Initialize(BA ba) {
		pages.clear();
		titles.clear();
	}

	public void AddPage(View page, String title) {
		pages.add(page);
		titles.add(title);
	}

	public int getCount() {
		return pages.size();
	}

	public String GetTitle(int position) {
		return titles.get(position);
	}

	public View GetPage(int position) {
		return pages.get(position);
	}
}
