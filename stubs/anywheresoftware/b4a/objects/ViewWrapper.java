// Stand-in for the Basic4Android runtime: the base wrapper of every view. Initialize wires the
// view's events ("<event>_click", "_touch") to the subs of the BA that made it.
// Positions and sizes are the BALayout parameters, in pixels.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;

	/** Makes the view of this wrapper type; the base class only wraps views made elsewhere. */
	protected T create(Context context) {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot create a view.");
	}

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		setObject(create(ba.context));
		getObject().setId(++lastId);
		wire(ba, eventName.toLowerCase(BA.cul));
	}

	/**
	 * Only _click and _touch are wired here; a view never raises <event>_longclick, whereas
	 * Basic4Android views also raise LongClick when that sub exists.
	 */
	protected void wire(final BA ba, final String event) {
		View v = getObject();
		if (ba.subExists(event + "_click")) {
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, event + "_click");
				}
			});
		}
		if (ba.subExists(event + "_touch")) {
			v.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent e) {
					ba.raiseEvent(view, event + "_touch", e.getAction(), e.getX(), e.getY());
					return true;
				}
			});
		}
	}

	private BALayout.LayoutParams balp() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) lp : null;
	}

	public int getLeft() {
		BALayout.LayoutParams lp = balp();
		return lp != null ? lp.left : getObject().getLeft();
	}

	public int getTop() {
		BALayout.LayoutParams lp = balp();
		return lp != null ? lp.top : getObject().getTop();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp != null && lp.width >= 0)
			return lp.width;
		if (getObject().getWidth() == 0 && lp instanceof BALayout.LayoutParams && getObject().getParent() instanceof View)
			return Math.max(0, wrap((View) getObject().getParent()).getWidth() - ((BALayout.LayoutParams) lp).left);
		return getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp != null && lp.height >= 0)
			return lp.height;
		if (getObject().getHeight() == 0 && lp instanceof BALayout.LayoutParams && getObject().getParent() instanceof View)
			return Math.max(0, wrap((View) getObject().getParent()).getHeight() - ((BALayout.LayoutParams) lp).top);
		return getObject().getHeight();
	}

	private static ViewWrapper<View> wrap(View v) {
		ViewWrapper<View> w = new ViewWrapper<View>();
		w.setObject(v);
		return w;
	}

	public void setLeft(int left) {
		BALayout.LayoutParams lp = balp();
		if (lp != null) {
			lp.left = left;
			getObject().requestLayout();
		}
	}

	public void setTop(int top) {
		BALayout.LayoutParams lp = balp();
		if (lp != null) {
			lp.top = top;
			getObject().requestLayout();
		}
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null)
			getObject().setLayoutParams(lp = new BALayout.LayoutParams(0, 0, width, -1));
		lp.width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null)
			getObject().setLayoutParams(lp = new BALayout.LayoutParams(0, 0, -1, height));
		lp.height = height;
		getObject().requestLayout();
	}

	public void SetLayout(int left, int top, int width, int height) {
		if (getObject().getLayoutParams() == null)
			getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}

	/** Moves the view at once; the platform's transition is left out. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		SetLayout(left, top, width, height);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Shows or hides the view at once; the fade is left out. */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(bitmap == null ? null : new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		ViewParent p = getObject().getParent();
		if (p instanceof ViewGroup)
			((ViewGroup) p).removeView(getObject());
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public Object getParent() {
		return getObject().getParent();
	}
}
