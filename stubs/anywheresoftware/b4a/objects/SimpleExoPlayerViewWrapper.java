// Stand-in for the ExoPlayer view wrapper (renderer): no video surface; a plain panel showing the URL
// now playing and a play/pause button for a SimpleExoPlayerWrapper. A touch shows the controls, which
// hide after the controller timeout (a negative timeout keeps them shown).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<FrameLayout> {
	private TextView label;
	private Button button;
	private LinearLayout controls;
	private SimpleExoPlayerWrapper player;
	private int timeout = 5000;
	private final Runnable hide = new Runnable() {
		public void run() {
			controls.setVisibility(View.GONE);
		}
	};

	@Override
	protected FrameLayout create(Context context) {
		FrameLayout frame = new FrameLayout(context);
		controls = new LinearLayout(context);
		controls.setOrientation(LinearLayout.VERTICAL);
		label = new TextView(context);
		button = new Button(context);
		button.setText("Play");
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (player == null)
					return;
				if (player.isPlaying())
					player.Pause();
				else
					player.Play();
				showControls();
			}
		});
		controls.addView(label);
		controls.addView(button);
		frame.addView(controls, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		frame.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showControls();
			}
		});
		return frame;
	}

	public void setPlayer(SimpleExoPlayerWrapper player) {
		this.player = player;
		player.onChange = new Runnable() {
			public void run() {
				update();
			}
		};
		update();
		showControls();
	}

	/** Milliseconds before the controls hide; negative keeps them shown. */
	public void setControllerTimeout(int timeout) {
		this.timeout = timeout;
		showControls();
	}

	private void showControls() {
		controls.setVisibility(View.VISIBLE);
		BA.handler.removeCallbacks(hide);
		if (timeout >= 0)
			BA.handler.postDelayed(hide, timeout);
	}

	private void update() {
		label.setText(player == null ? "" : player.getCurrentUrl());
		button.setText(player != null && player.isPlaying() ? "Pause" : "Play");
	}
}
