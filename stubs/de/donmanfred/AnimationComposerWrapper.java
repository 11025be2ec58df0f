// Stand-in for DonManfred's AndroidViewAnimations wrapper: plays a technique with the real YoYo and
// raises "<event>_onanimationstart" and "<event>_onanimationend".
package de.donmanfred;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import anywheresoftware.b4a.BA;

public class AnimationComposerWrapper {
	private BA ba;
	private String event;
	private Techniques technique;
	private long delay, duration = 1000;

	public void Initialize(BA ba, String event, Techniques technique) {
		this.ba = ba;
		this.event = event.toLowerCase(BA.cul);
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
		YoYo.with(technique).delay(delay).duration(duration).onStart(new YoYo.AnimatorCallback() {
			public void call(Animator animator) {
				ba.raiseEvent(AnimationComposerWrapper.this, event + "_onanimationstart");
			}
		}).onEnd(new YoYo.AnimatorCallback() {
			public void call(Animator animator) {
				ba.raiseEvent(AnimationComposerWrapper.this, event + "_onanimationend");
			}
		}).playOn(view);
	}
}
