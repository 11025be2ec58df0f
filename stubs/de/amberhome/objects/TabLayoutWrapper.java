// Stand-in for AmberHome's AppCompat TabLayout: a row of tab labels, one per page of an AHViewPager.
// Clicking a tab goes to its page; the pager's page change moves the selection and the indicator.
package de.amberhome.objects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import de.amberhome.viewpager.AHViewPager;

public class TabLayoutWrapper extends ViewWrapper<TabLayoutWrapper.TabRow> {
	public static final int MODE_FIXED = 1;

	@Override
	protected TabRow create(Context context) {
		return new TabRow(context);
	}

	/** MODE_FIXED, the only mode: the tabs share the width equally. */
	public void setTabMode(int mode) {
		// The mode argument is ignored, so the tabs always share the width. The design library's
		// TabLayout also has MODE_SCROLLABLE (0), a scrolling row of tabs at their own widths.
		getObject().layoutTabs();
	}

	public void setTabIndicatorColor(int color) {
		getObject().indicator.setColor(color);
		getObject().invalidate();
	}

	public void setTabIndicatorHeight(int height) {
		getObject().indicatorHeight = height;
		getObject().invalidate();
	}

	public void SetTabTextColors(int normal, int selected) {
		getObject().normalColor = normal;
		getObject().selectedColor = selected;
		getObject().select(getObject().selected);
	}

	/** Makes one tab per page of the pager (an AHViewPager's view) and links the two. */
	public void SetViewPager(Object pager) {
		final AHViewPager.PagerView pv = (AHViewPager.PagerView) pager;
		final TabRow row = getObject();
		row.removeAllViews();
		for (int i = 0; i < pv.getPageCount(); i++) {
			TextView tab = new TextView(row.getContext());
			tab.setText(pv.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			final int index = i;
			tab.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					pv.goTo(index);
				}
			});
			row.addView(tab);
		}
		row.layoutTabs();
		row.select(pv.getCurrentPage());
		pv.addPageListener(new AHViewPager.PageListener() {
			public void onPageChanged(int position) {
				row.select(position);
			}
		});
	}

	/** The tab row: a horizontal LinearLayout that draws the indicator under the selected tab. */
	public static class TabRow extends LinearLayout {
		int selected;
		int normalColor = 0xb3ffffff, selectedColor = 0xffffffff;
		int indicatorHeight;
		final Paint indicator = new Paint();

		public TabRow(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
			indicator.setColor(0xffffffff);
		}

		void layoutTabs() {
			for (int i = 0; i < getChildCount(); i++)
				getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1f));
		}

		void select(int index) {
			selected = index;
			for (int i = 0; i < getChildCount(); i++) {
				View v = getChildAt(i);
				v.setSelected(i == index);
				if (v instanceof TextView)
					((TextView) v).setTextColor(i == index ? selectedColor : normalColor);
			}
			invalidate();
		}

		@Override
		protected void dispatchDraw(Canvas canvas) {
			super.dispatchDraw(canvas);
			View tab = getChildAt(selected);
			if (tab != null)
				canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicator);
		}
	}
}
