/*
 * Checks two response types for their success codes; each check treats a null response as failure
 * instead of throwing.
 */
package com.hd.chat;

import com.b.event.Result;
import com.hd.model.ApiResult;

/**
 * 请求结果工具
 */
public class ResponseChecker {

    /**
     * 结果码为 9999 时成功
     */
    public static boolean isSuccessCode(Result result) {
        return result != null && result.resultCode == 9999;
    }

    /**
     * 返回码为 100 时成功
     */
    public static boolean isSuccessResponse(ApiResult response) {
        return response != null && response.code == 100;
    }

}
