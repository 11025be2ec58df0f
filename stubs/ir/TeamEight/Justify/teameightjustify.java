// Stand-in for the TeamEight Justify library: breaks the text into lines at the view's width (measured
// with the TextView's Paint) and widens the spaces of each line so that it fills the width.
package ir.TeamEight.Justify;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class teameightjustify {
	private static final String HAIR_SPACE = "\u200A";
	private BA ba;

	public boolean IsInitialized() {
		return ba != null;
	}

	public String _initialize(BA ba) {
		this.ba = ba;
		return "";
	}

	/**
	 * justifyLastLine: also widen the last line of each paragraph. minFill: a line narrower than this
	 * part of the width is left as it is (no wide gaps). hairSpaces: after whole spaces, the rest is
	 * filled with hair spaces. Lines are joined with "\n"; a view without a width gets the text back.
	 */
	public String _vv3(ConcreteViewWrapper view, String text, boolean justifyLastLine, float minFill, boolean hairSpaces) {
		TextView tv = (TextView) view.getObject();
		Paint paint = tv.getPaint();
		// one pixel spare, so that the view does not break the widened line again
		float width = view.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight() - 1;
		if (text == null || width <= 0)
			return text;
		StringBuilder out = new StringBuilder();
		String[] paragraphs = text.split("\n", -1);
		for (int p = 0; p < paragraphs.length; p++) {
			if (p > 0)
				out.append('\n');
			ArrayList<String> words = new ArrayList<String>();
			for (String w : paragraphs[p].split(" +"))
				if (w.length() > 0)
					words.add(w);
			ArrayList<String> line = new ArrayList<String>();
			boolean first = true;
			for (int i = 0; i < words.size(); i++) {
				line.add(words.get(i));
				if (line.size() > 1 && paint.measureText(join(line, 0, 0)) > width) {
					line.remove(line.size() - 1);
					if (!first)
						out.append('\n');
					out.append(fill(paint, line, width, minFill, hairSpaces));
					first = false;
					line.clear();
					line.add(words.get(i));
				}
			}
			if (!line.isEmpty()) {
				if (!first)
					out.append('\n');
				out.append(justifyLastLine ? fill(paint, line, width, minFill, hairSpaces) : join(line, 0, 0));
			}
		}
		return out.toString();
	}

	/** The words joined by spaces, widened to the width. */
	private static String fill(Paint paint, ArrayList<String> words, float width, float minFill, boolean hairSpaces) {
		String plain = join(words, 0, 0);
		float used = paint.measureText(plain);
		if (words.size() < 2 || used < minFill * width)
			return plain;
		int spaces = count(paint, " ", width - used);
		int hairs = hairSpaces ? count(paint, HAIR_SPACE, width - paint.measureText(join(words, spaces, 0))) : 0;
		String line = join(words, spaces, hairs);
		// widths need not add up exactly: take back what overflows
		while (paint.measureText(line) > width && spaces + hairs > 0) {
			if (hairs > 0)
				hairs--;
			else
				spaces--;
			line = join(words, spaces, hairs);
		}
		return line;
	}

	private static int count(Paint paint, String space, float room) {
		float w = paint.measureText(space);
		return w <= 0 || room <= 0 ? 0 : (int) (room / w);
	}

	/** Words joined by one space each, plus the extra spaces and hair spaces spread over the gaps from the first. */
	private static String join(ArrayList<String> words, int spaces, int hairs) {
		int gaps = words.size() - 1;
		StringBuilder sb = new StringBuilder(words.get(0));
		for (int g = 0; g < gaps; g++) {
			sb.append(' ');
			for (int k = spaces / gaps + (g < spaces % gaps ? 1 : 0); k > 0; k--)
				sb.append(' ');
			for (int k = hairs / gaps + (g < hairs % gaps ? 1 : 0); k > 0; k--)
				sb.append(HAIR_SPACE);
			sb.append(words.get(g + 1));
		}
		return sb.toString();
	}
}
