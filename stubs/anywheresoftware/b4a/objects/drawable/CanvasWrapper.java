// Stand-in for the Basic4Android runtime: Canvas on the platform's Canvas. Initialize(view) draws on
// a bitmap that becomes the view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public void Initialize(View view) {
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, view.getWidth() > 0 ? view.getWidth() : view.getLayoutParams().width),
				Math.max(1, view.getHeight() > 0 ? view.getHeight() : view.getLayoutParams().height), Bitmap.Config.ARGB_8888);
		view.setBackground(new BitmapDrawable(view.getResources(), bmp));
		setObject(new Canvas(bmp));
	}

	public void Initialize2(Bitmap bitmap) {
		setObject(new Canvas(bitmap));
	}

	public void DrawColor(int color) {
		getObject().drawColor(color, color == 0 ? android.graphics.PorterDuff.Mode.CLEAR : android.graphics.PorterDuff.Mode.SRC_OVER);
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);
		getObject().drawLine(x1, y1, x2, y2, paint);
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);
		getObject().drawCircle(x, y, radius, paint);
	}

	public void DrawPoint(float x, float y, int color) {
		paint.setColor(color);
		getObject().drawPoint(x, y, paint);
	}

	public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
		getObject().drawBitmap(bitmap, src, dest, null);
	}

	public void DrawDrawable(Drawable drawable, Rect dest) {
		drawable.setBounds(dest);
		drawable.draw(getObject());
	}

	public void ClipPath(Path path) {
		getObject().clipPath(path);
	}

	private void text(Typeface typeface, float size) {
		paint.setTypeface(typeface);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, BA.applicationContext.getResources().getDisplayMetrics()));
	}

	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float size, int color, Paint.Align align) {
		text(typeface, size);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		paint.setTextAlign(align);
		getObject().drawText(text, x, y, paint);
	}

	public float MeasureStringHeight(String text, Typeface typeface, float size) {
		text(typeface, size);
		Rect r = new Rect();
		paint.getTextBounds(text, 0, text.length(), r);
		return r.height();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		public int GetPixel(int x, int y) {
			return getObject().getPixel(x, y);
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) throws IOException {
			getObject().compress(format, quality, out);
			out.flush();
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
}
