// Stand-in for Hitex's pull-to-refresh wrapper: a pull gesture on the list's frame (built with
// RefreshLayout()). Pulling past the list's top (DIRECTION_TOP) or end (DIRECTION_BOTTOM) by the
// trigger distance shows the spinner and raises "<event>_onrefresh(direction)"; setRefreshing(false)
// ends it.
package wir.hitex.recycler;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Hitex_RefreshLayout extends AbsObjectWrapper<Hitex_RefreshLayout.PullFrame> {
	public static final int DIRECTION_TOP = 0;
	public static final int DIRECTION_BOTTOM = 1;

	public void Initialize(final BA ba, Hitex_LayoutView list, String event) {
		if (!(list.getObject() instanceof PullFrame))
			throw new RuntimeException("The list must be built with RefreshLayout().");
		final String ev = event.toLowerCase(BA.cul);
		setObject((PullFrame) list.getObject());
		getObject().listener = new OnPull() {
			public void onPull(int direction) {
				ba.raiseEvent(Hitex_RefreshLayout.this, ev + "_onrefresh", direction);
			}
		};
	}

	public void setDirection(int direction) {
		getObject().direction = direction;
	}

	public void setSchemeColors(int[] colors) {
		// Only the first color tints the spinner in this stub, while a swipe-to-refresh indicator
		// cycles through every color in the scheme.
		if (colors != null && colors.length > 0)
			getObject().spinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
	}

	public void setDistanceToTriggerSync(int distance) {
		getObject().trigger = distance;
	}

	public void setRefreshing(boolean refreshing) {
		getObject().setRefreshing(refreshing);
	}

	interface OnPull {
		void onPull(int direction);
	}

	/** The frame around the list that watches for the pull. */
	public static class PullFrame extends FrameLayout {
		OnPull listener;
		int direction = DIRECTION_TOP;
		int trigger;
		final int slop;
		final ProgressBar spinner;
		boolean refreshing;
		int pulling = -1;
		private float startY;

		public PullFrame(Context context) {
			super(context);
			slop = ViewConfiguration.get(context).getScaledTouchSlop();
			trigger = (int) (64 * context.getResources().getDisplayMetrics().density);
			spinner = new ProgressBar(context);
			spinner.setIndeterminate(true);
			spinner.setVisibility(View.GONE);
			addView(spinner, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
		}

		void setRefreshing(boolean value) {
			refreshing = value;
			pulling = -1;
			spinner.setVisibility(value ? View.VISIBLE : View.GONE);
		}

		/** Starts a pull in dir: the spinner shows at that edge. */
		private boolean startPull(int dir) {
			pulling = dir;
			if (dir < 0)
				return false;
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) spinner.getLayoutParams();
			lp.gravity = Gravity.CENTER_HORIZONTAL | (dir == DIRECTION_BOTTOM ? Gravity.BOTTOM : Gravity.TOP);
			spinner.setLayoutParams(lp);
			spinner.setVisibility(View.VISIBLE);
			spinner.bringToFront();
			return true;
		}

		private boolean canScroll(int dir) {
			View list = getChildAt(0);
			if (list instanceof AbsListView)
				return ((AbsListView) list).canScrollList(dir);
			return list != null && list.canScrollVertically(dir);
		}

		/** The direction a move of dy starts a pull in, or -1. */
		private int pullFor(float dy) {
			if (dy > slop && direction != DIRECTION_BOTTOM && !canScroll(-1))
				return DIRECTION_TOP;
			if (dy < -slop && direction != DIRECTION_TOP && !canScroll(1))
				return DIRECTION_BOTTOM;
			return -1;
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			if (listener == null || refreshing)
				return false;
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startY = ev.getY();
				pulling = -1;
				return false;
			case MotionEvent.ACTION_MOVE:
				return startPull(pullFor(ev.getY() - startY));
			}
			return false;
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			if (listener == null || refreshing)
				return false;
			float dy = ev.getY() - startY;
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startY = ev.getY();
				pulling = -1;
				return true;
			case MotionEvent.ACTION_MOVE:
				if (pulling < 0)
					startPull(pullFor(dy));
				return true;
			case MotionEvent.ACTION_UP:
				int dir = pulling;
				boolean fire = dir >= 0 && (dir == DIRECTION_TOP ? dy : -dy) >= trigger;
				setRefreshing(fire);
				if (fire)
					listener.onPull(dir);
				return true;
			case MotionEvent.ACTION_CANCEL:
				setRefreshing(false);
				return true;
			}
			return false;
		}
	}
}
