// Stand-in for DonManfred's AndroidViewAnimations wrapper: plays a technique with the real YoYo.
package de.donmanfred;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import anywheresoftware.b4a.BA;

public class AnimationComposerWrapper {
	private Techniques technique;
	private long delay, duration = 1000;

	/**
	 * Ba and event are ignored, so no animation events are raised here, unlike the library's
	 * wrapper, which raises them under that event name.
	 */
	public void Initialize(BA ba, String event, Techniques technique) {
		this.technique = technique;
	}

	public AnimationComposerWrapper delay(long ms) {
		delay = ms;
		return this;
	}

	public AnimationComposerWrapper duration(long ms) {
		duration = ms;
		return this;
	}

	public void playOn(View view) {
		YoYo.with(technique).delay(delay).duration(duration).playOn(view);
	}
}
