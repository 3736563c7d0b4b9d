package com.hd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the app as a user would and runs it to the main screen,
 * printing each screen it reaches and saving its picture under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() {
		AppHost host = new AppHost().printing();
		host.start();
		host.run(2000);
		host.screenshot("MainActivity");
	}
}
