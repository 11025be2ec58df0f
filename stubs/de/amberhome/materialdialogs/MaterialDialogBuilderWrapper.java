// Stand-in for AmberHome's MaterialDialogs: a simple list dialog on the platform's AlertDialog.
// Choosing a row raises "<event>_simpleitemselected(dialog, index, item)".
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class MaterialDialogBuilderWrapper {
	public final int GRAVITY_END = Gravity.END;
	private BA ba;
	private String event;
	private CharSequence title;
	private Typeface titleFont, contentFont;
	private int titleGravity = Gravity.START, itemsGravity = Gravity.START;
	private final ArrayList<MaterialSimpleListItemWrapper.Item> items = new ArrayList<MaterialSimpleListItemWrapper.Item>();

	public void Initialize(BA ba, String event) {
		this.ba = ba;
		this.event = event.toLowerCase(BA.cul);
		title = null;
		titleFont = contentFont = null;
		items.clear();
	}

	public MaterialDialogBuilderWrapper Title(CharSequence title) {
		this.title = title;
		return this;
	}

	/** The title's and the rows' typefaces. */
	public MaterialDialogBuilderWrapper Typeface(Typeface title, Typeface content) {
		titleFont = title;
		contentFont = content;
		return this;
	}

	/** Adds the wrapper's current row. */
	public MaterialDialogBuilderWrapper AddSimpleItem(MaterialSimpleListItemWrapper item) {
		items.add(item.getObject());
		return this;
	}

	public MaterialDialogBuilderWrapper TitleGravity(int gravity) {
		titleGravity = gravity;
		return this;
	}

	public MaterialDialogBuilderWrapper ItemsGravity(int gravity) {
		itemsGravity = gravity;
		return this;
	}

	/** A simple list dialog has no content text: nothing to place. */
	public MaterialDialogBuilderWrapper ContentGravity(int gravity) {
		return this;
	}

	/** A simple list dialog has no buttons: nothing to place. */
	public MaterialDialogBuilderWrapper ButtonsGravity(int gravity) {
		return this;
	}

	/** A simple list dialog has no buttons: nothing to place. */
	public MaterialDialogBuilderWrapper ButtonStackedGravity(int gravity) {
		return this;
	}

	public MaterialDialogWrapper Show() {
		BA a = ba.activity != null ? ba : ba.activityBA();
		Context c = a != null && a.activity != null ? a.activity : ba.context;
		final float dp = c.getResources().getDisplayMetrics().density;
		final ArrayList<MaterialSimpleListItemWrapper.Item> rows = new ArrayList<MaterialSimpleListItemWrapper.Item>(items);
		final MaterialDialogWrapper dialog = new MaterialDialogWrapper();
		AlertDialog.Builder b = new AlertDialog.Builder(c);
		if (title != null) {
			TextView t = new TextView(c);
			t.setText(title);
			t.setTextSize(20);
			if (titleFont != null)
				t.setTypeface(titleFont);
			t.setGravity(titleGravity | Gravity.CENTER_VERTICAL);
			int p = (int) (24 * dp);
			t.setPadding(p, p, p, (int) (8 * dp));
			b.setCustomTitle(t);
		}
		b.setAdapter(new BaseAdapter() {
			public int getCount() {
				return rows.size();
			}

			public Object getItem(int position) {
				return rows.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				MaterialSimpleListItemWrapper.Item it = rows.get(position);
				Context pc = parent.getContext();
				LinearLayout row = new LinearLayout(pc);
				row.setOrientation(LinearLayout.HORIZONTAL);
				row.setGravity(itemsGravity | Gravity.CENTER_VERTICAL);
				int p = (int) (16 * dp);
				row.setPadding(p, (int) (8 * dp), p, (int) (8 * dp));
				row.setBackgroundColor(it.backgroundColor);
				if (it.icon != null) {
					ImageView icon = new ImageView(pc);
					icon.setImageDrawable(it.icon);
					row.addView(icon, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
				}
				TextView text = new TextView(pc);
				text.setText(it.text);
				text.setTextSize(16);
				if (contentFont != null)
					text.setTypeface(contentFont);
				text.setPadding(p, 0, p, 0);
				row.addView(text, new LinearLayout.LayoutParams(-2, -2));
				return row;
			}
		}, new DialogInterface.OnClickListener() {
			// The platform AlertDialog dismisses itself right after this listener returns, so
			// choosing a row always closes the dialog. The MaterialDialogs simple list leaves the
			// dialog open until Dismiss is called.
			public void onClick(DialogInterface d, int which) {
				MaterialSimpleListItemWrapper item = new MaterialSimpleListItemWrapper();
				item.setObject(rows.get(which));
				ba.raiseEvent(dialog, event + "_simpleitemselected", dialog, which, item);
			}
		});
		dialog.setObject(b.create());
		dialog.getObject().show();
		return dialog;
	}
}
