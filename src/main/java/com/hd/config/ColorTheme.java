package com.hd.config;

/**
 * Declaration order fixes the ordinal() values, so reordering changes them.
 */
public enum ColorTheme {
    /// <summary>
    /// 绿色主题
    /// </summary>
    GREEN,
    /// <summary>
    /// 蓝色主题
    /// </summary>
    BLUE,

    /// <summary>
    /// 紫色主题
    /// </summary>
    VIOLET,

    /// <summary>
    /// 橙色主题
    /// </summary>
    ORANGE;
}
