/*
 * Runs the app once and prints what each screen shows. The server property is set before
 * Host.reset and startMain, so it is in place when the app starts. Every scan or tap is followed
 * by settle and another second of looping, so the printed screen shows the state after the reply.
 */
package com.nortavan.namadoo;

import com.nortavan.mediahost.MediaHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: `mvn -q test -Dtest=Start [-Dqr=CODE] [-Dtap=NAME,back,...]`. It starts the
 * media host stand-in, points the server setting at it, starts the app as a launcher would and
 * prints the screen; with -Dqr it hands CODE to the scanner stand-in, and with -Dtap it taps the
 * shown views of those layout names in turn ("back" presses Back), printing the screen each time.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		MediaHost mediaHost = new MediaHost();
		System.setProperty("namadoo.server", mediaHost.start(0));
		try {
			Host.reset();
			main m = Host.startMain();
			System.out.println("== scanner screen\n" + Host.screen(m._activity.getObject()));
			String qr = System.getProperty("qr");
			if (qr != null) {
				m._qrscaner._scan(qr);
				Host.settle();
				Host.pump(1000);
				System.out.println("== after scanning " + qr + "\n" + Host.screen(m._activity.getObject()));
			}
			// An absent or empty property splits into one empty entry, which is skipped, so
			// nothing is tapped without -Dtap.
			for (String tap : System.getProperty("tap", "").split(",")) {
				if (tap.isEmpty())
					continue;
				android.app.Activity top = Host.top();
				if (tap.equals("back"))
					Host.back(top);
				else
					Host.find(top.getWindow().getDecorView(), tap).performClick();
				Host.settle();
				Host.pump(1000);
				top = Host.top();
				System.out.println("== after " + tap + ": " + (top == null ? "the app has closed" : top.getClass().getSimpleName()
						+ ", Back stack " + java.util.Arrays.toString(main._keyback) + "\n" + Host.screen(top.getWindow().getDecorView())));
			}
		} finally {
			// Stopped in finally, so the media host goes away even when a step fails.
			mediaHost.stop();
		}
	}
}
