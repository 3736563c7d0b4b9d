package com.hd.config;

public enum ExpiryType {
    /// <summary>
    /// 常规礼物
    /// </summary>
    COMMON,
    /// <summary>
    /// 一周礼物
    /// </summary>
    SEVEN_DAY,
    /// <summary>
    /// 半个月礼物
    /// </summary>
    FIFTEEN_DAY,
    /// <summary>
    /// 永久礼物
    /// </summary>
    ALL_DAY;
}
