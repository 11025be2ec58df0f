// Stand-in for AmberHome's AHViewPager library: a FrameLayout that shows one page of its container at
// a time. A page change raises "<event>_pagechanged(position)" and tells the attached tab rows.
package de.amberhome.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<AHViewPager.PagerView> {
	@Override
	protected PagerView create(Context context) {
		return new PagerView(context);
	}

	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		final String ev = eventName.toLowerCase(BA.cul);
		getObject().listeners.add(new PageListener() {
			public void onPageChanged(int position) {
				ba.raiseEvent(getObject(), ev + "_pagechanged", position);
			}
		});
	}

	public void setPageContainer(AHPageContainer container) {
		getObject().setPages(container);
	}

	/** Shows the page; an index past the end goes to the last page. Smooth scrolling is left out. */
	public void GotoPage(int position, boolean smooth) {
		getObject().goTo(position);
	}

	public interface PageListener {
		void onPageChanged(int position);
	}

	/** The pager's view: its pages, titles and the page shown. */
	public static class PagerView extends FrameLayout {
		final ArrayList<PageListener> listeners = new ArrayList<PageListener>();
		final ArrayList<String> titles = new ArrayList<String>();
		int current;

		public PagerView(Context context) {
			super(context);
		}

		void setPages(AHPageContainer container) {
			removeAllViews();
			titles.clear();
			for (int i = 0; i < container.getCount(); i++) {
				View page = container.GetPage(i);
				if (page.getParent() instanceof ViewGroup)
					((ViewGroup) page.getParent()).removeView(page);
				addView(page, new FrameLayout.LayoutParams(-1, -1));
				titles.add(container.GetTitle(i));
			}
			current = 0;
			show();
		}

		private void show() {
			for (int i = 0; i < getChildCount(); i++)
				getChildAt(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
		}

		public int getPageCount() {
			return getChildCount();
		}

		public String getPageTitle(int position) {
			return titles.get(position);
		}

		public int getCurrentPage() {
			return current;
		}

		public void addPageListener(PageListener l) {
			listeners.add(l);
		}

		/** Shows the page (clamped to the pages there are); listeners hear of a change. */
		public void goTo(int position) {
			if (getChildCount() == 0)
				return;
			position = Math.max(0, Math.min(position, getChildCount() - 1));
			if (position == current)
				return;
			current = position;
			show();
			for (PageListener l : new ArrayList<PageListener>(listeners))
				l.onPageChanged(position);
		}
	}
}
