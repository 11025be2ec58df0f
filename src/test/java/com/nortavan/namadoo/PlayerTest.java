/*
 * Checks the media screen's two buttons on the item that scanning "NAM-1001" opens. The audio
 * button must play the first audio inside the video panel, and Back must stop, release and hide
 * it. The video button must start the video activity, which stops playing when it is paused. Both
 * tests go through open, which starts main, hands the code to the scanner and runs the looper
 * until the audio button exists and is visible.
 */
package com.nortavan.namadoo;

import android.app.Instrumentation;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AppTest {
	private static main open(String code) {
		main m = Host.startMain();
		m._qrscaner._scan(code);
		Host.until(() -> m._media._pnlbtnaudio.IsInitialized() && m._media._pnlbtnaudio.getVisible(), 20000);
		return m;
	}

	@Test
	public void audioButtonPlaysTheFirstAudioAndBackClosesIt() {
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Records every MediaPlayer shadow created from now on, so the test can check that exactly
		// one player was made and read its final state.
		ShadowMediaPlayer.setCreateListener((MediaPlayer p, ShadowMediaPlayer shadow) -> players.add(shadow));
		main m = open("NAM-1001");
		mediashow ms = m._media;
		ms._pnlbtnaudio.getObject().performClick();
		Host.pump(100);
		assertArrayEquals(new String[] {"Media", "AudioPlayer"}, main._keyback);
		assertTrue(ms._pnlvideo.getVisible());
		assertTrue(ms._exoplayer.getObject().getParent() == ms._pnlvideo.getObject());
		// The player is centred vertically in the video panel: with a 600-pixel panel and a
		// 200-pixel player, its top is 300 - 100 = 200.
		assertEquals((int) (0.5 * ms._pnlvideo.getHeight() - ms._exoplayer.getHeight() / 2), ms._exoplayer.getTop());
		assertEquals(handy._mediaurl + "media/audio1.wav", ms._player1.getCurrentUrl());
		assertTrue(ms._player1.isPlaying());
		Host.back(m);
		assertFalse(ms._player1.isPlaying());
		assertEquals(1, players.size());
		assertEquals("the closed player is released", ShadowMediaPlayer.State.END, players.get(0).getState());
		assertFalse(ms._pnlvideo.getVisible());
		assertEquals(0, ms._pnlvideo.getSize());
		assertArrayEquals(new String[] {"Media"}, main._keyback);
	}

	@Test
	public void videoButtonStartsTheVideoActivityOnTheFirstVideo() {
		main m = open("NAM-1001");
		m._media._pnlbtnvideo.getObject().performClick();
		assertTrue(Host.until(() -> video.mostCurrent != null && video.mostCurrent._player1.isPlaying(), 20000));
		assertEquals(handy._mediaurl + "media/video1.mp4", main._videolink);
		assertEquals(main._videolink, video.mostCurrent._player1.getCurrentUrl());
		video v = video.mostCurrent;
		// Instrumentation calls onPause without finishing the activity, so the checks show that a
		// pause alone stops playback.
		new Instrumentation().callActivityOnPause(v);
		assertFalse(v.isFinishing());
		assertFalse(v._player1.isPlaying());
	}
}
