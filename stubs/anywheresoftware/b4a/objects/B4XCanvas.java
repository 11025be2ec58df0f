// Stand-in for the Basic4Android XUI B4XCanvas: its path (platform Path) and rectangle (platform RectF).
package anywheresoftware.b4a.objects;

import android.graphics.Path;
import android.graphics.RectF;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XCanvas {
	public static class B4XRect extends AbsObjectWrapper<RectF> {
		public void Initialize(float left, float top, float right, float bottom) {
			setObject(new RectF(left, top, right, bottom));
		}
	}

	public static class B4XPath extends AbsObjectWrapper<Path> {
		/** A closed rectangle with corners of the given radius. */
		public B4XPath InitializeRoundedRect(B4XRect rect, float cornersRadius) {
			Path p = new Path();
			p.addRoundRect(rect.getObject(), cornersRadius, cornersRadius, Path.Direction.CW);
			setObject(p);
			return this;
		}
	}
}
