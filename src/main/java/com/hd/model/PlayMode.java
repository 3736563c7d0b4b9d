/*
 * Names five play modes as constants; the enum has no behavior.
 */
package com.hd.model;

public enum PlayMode {
	singlePlay, loopPlay, randomPlay, sequenPlay, singleLoop;

}
