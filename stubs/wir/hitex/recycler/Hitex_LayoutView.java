// Stand-in for Hitex's RecyclerView wrapper: a platform GridView ('n' cells per row) inside a
// FrameLayout. Each cell is a BALayout handed to the subs as a PanelWrapper: "<event>_oncreateviewholder
// (holder, viewType)" fills a new cell, "<event>_onbindviewholder(holder, position)" binds it,
// "<event>_getitemcount" gives the count (read by Show and notifyItemAdded), "<event>_itemclick
// (panel, position)" on a tap.
package wir.hitex.recycler;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Hitex_LayoutView extends AbsObjectWrapper<FrameLayout> {
	private BA ba;
	private String event;
	private int columns = 1;
	private boolean refresh;
	private float elevation, radius;
	private int count;
	GridView grid;
	private final Adapter adapter = new Adapter();

	public Builder Initializer(BA ba, String event) {
		this.ba = ba;
		this.event = event.toLowerCase(BA.cul);
		return new Builder();
	}

	public class Builder {
		public Builder GridView(int columns) {
			Hitex_LayoutView.this.columns = Math.max(1, columns);
			return this;
		}

		/** The list is built inside a pull-to-refresh frame (see Hitex_RefreshLayout). */
		public Builder RefreshLayout() {
			refresh = true;
			return this;
		}

		public Hitex_LayoutView Build() {
			Context c = ba.context;
			FrameLayout frame = refresh ? new Hitex_RefreshLayout.PullFrame(c) : new FrameLayout(c);
			grid = new GridView(c);
			grid.setNumColumns(columns);
			grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(Hitex_LayoutView.this, event + "_itemclick", holder(view), position);
				}
			});
			frame.addView(grid, 0, new FrameLayout.LayoutParams(-1, -1));
			setObject(frame);
			return Hitex_LayoutView.this;
		}
	}

	/** Each cell becomes a card: elevation and rounded corners. */
	public Card CardView() {
		return new Card();
	}

	public class Card {
		public Card CardElevation(float value) {
			elevation = value;
			return this;
		}

		public Card Radius(float value) {
			radius = value;
			return this;
		}
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	/** Reads the count and shows the cells. */
	public void Show() {
		count = readCount();
		grid.setAdapter(adapter);
	}

	/** Reads the count again and binds the new and changed cells. */
	public void notifyItemAdded() {
		count = readCount();
		adapter.notifyDataSetChanged();
	}

	private int readCount() {
		Object r = ba.raiseEvent(this, event + "_getitemcount");
		return r instanceof Number ? ((Number) r).intValue() : 0;
	}

	private static PanelWrapper holder(View cell) {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) cell);
		return p;
	}

	private class Adapter extends BaseAdapter {
		public int getCount() {
			return count;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View cell = convertView;
			if (cell == null) {
				cell = new BALayout(parent.getContext());
				cell.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
				if (elevation > 0)
					cell.setElevation(elevation);
				if (radius > 0) {
					cell.setOutlineProvider(new ViewOutlineProvider() {
						public void getOutline(View view, Outline outline) {
							outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
						}
					});
					cell.setClipToOutline(true);
				}
				ba.raiseEvent(Hitex_LayoutView.this, event + "_oncreateviewholder", holder(cell), 0);
			}
			ba.raiseEvent(Hitex_LayoutView.this, event + "_onbindviewholder", holder(cell), position);
			return cell;
		}
	}
}
