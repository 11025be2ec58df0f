package com.nortavan.namadoo;

import com.nortavan.mediahost.MediaHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: `mvn -q test -Dtest=Start [-Dqr=CODE]`. It starts the media host stand-in,
 * points the server setting at it, starts the app as a launcher would and prints the screen; with
 * -Dqr it hands CODE to the scanner stand-in and prints the screen again.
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
				Host.pump(1500);
				System.out.println("== after scanning " + qr + "\n" + Host.screen(m._activity.getObject()));
			}
		} finally {
			mediaHost.stop();
		}
	}
}
