// Stand-in for an unknown SDK bootstrap that SplashActivity starts; it does nothing.
package com.xc.yiux.feidqr;

import android.content.Context;

public class Initializer {

	private Initializer() {
	}

	public static void init(Context context) {
	}
}
