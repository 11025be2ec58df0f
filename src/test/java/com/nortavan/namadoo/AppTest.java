/*
 * Subclasses share one MediaHost per test, whose start(0) result becomes the namadoo.server
 * property before Host.reset runs; the host stops after every test.
 */
package com.nortavan.namadoo;

import com.nortavan.mediahost.MediaHost;

import org.junit.After;
import org.junit.Before;

/** Each test starts the media host stand-in, points the app at it and starts the modules afresh. */
public abstract class AppTest {
	protected MediaHost mediaHost;

	@Before
	public void startHost() throws Exception {
		mediaHost = new MediaHost();
		System.setProperty("namadoo.server", mediaHost.start(0));
		Host.reset();
	}

	@After
	public void stopHost() {
		mediaHost.stop();
	}
}
