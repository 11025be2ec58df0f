// Stand-in for the Basic4Android CSBuilder: a SpannableStringBuilder; each style call opens a span
// that Pop closes at the current end of the text.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayList<Object> spans = new ArrayList<Object>();
	private final ArrayList<Integer> starts = new ArrayList<Integer>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		spans.clear();
		starts.clear();
		return this;
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	private CSBuilder open(Object span) {
		spans.add(span);
		starts.add(getObject().length());
		return this;
	}

	public CSBuilder Typeface(Object typeface) {
		return open(new TypefaceSpan((Typeface) typeface));
	}

	/** A tap on the text raises "<event>_click(tag)" on ba (needs EnableClickEvents). */
	public CSBuilder Clickable(final BA ba, String eventName, final Object tag) {
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		return open(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				ba.raiseEvent(widget, event, tag);
			}
		});
	}

	public CSBuilder Underline() {
		return open(new UnderlineSpan());
	}

	public CSBuilder Bold() {
		return open(new StyleSpan(Typeface.BOLD));
	}

	public CSBuilder Color(int color) {
		return open(new ForegroundColorSpan(color));
	}

	/** Closes the last opened span; one over no text is dropped. */
	public CSBuilder Pop() {
		if (spans.isEmpty())
			throw new IllegalStateException("No open span to pop.");
		Object span = spans.remove(spans.size() - 1);
		int start = starts.remove(starts.size() - 1);
		if (start < getObject().length())
			getObject().setSpan(span, start, getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}

	public CSBuilder PopAll() {
		while (!spans.isEmpty())
			Pop();
		return this;
	}

	public void EnableClickEvents(TextView textView) {
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
