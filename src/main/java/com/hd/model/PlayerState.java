package com.hd.model;

/**
 * Player lifecycle states in declaration order, from uninit to release.
 */
public enum PlayerState {
	/**
	 * 未初始化
	 */
	uninit,
	/**
	 * 已初始化，还未开始prepare或play
	 */
	init,
	
	/**
	 * 已开始prepare，还未prepare完成
	 */
	prepare,

	
	/**
	 * 开始prepare或play，还未prepare或play完成
	 */
	play,

	/**
	 * 暂停播放
	 */
	pause,

	/**
	 * 停止播放
	 */
	stop,

	/**
	 * 已释放
	 */
	release,

}
