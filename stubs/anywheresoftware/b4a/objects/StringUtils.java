// Stand-in for the Basic4Android StringUtils library: text measured with the platform's StaticLayout.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/**
	 * The height of text laid out at the view's width (its layout width, or the width it has) less its
	 * left and right padding; the top and bottom padding are not counted.
	 */
	public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(textView);
		int width = Math.max(1, w.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight());
		StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
				.setAlignment(Layout.Alignment.ALIGN_NORMAL)
				.setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
				.setIncludePad(textView.getIncludeFontPadding())
				.build();
		return layout.getHeight();
	}
}
