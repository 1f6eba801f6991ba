package com.bradenor.zhongxingheyi.mvc.shopCart.model;

/**
 * 【支付宝支付结果】 Reads the string PayTask.pay returns, shaped
 * resultStatus={..};result={..};memo={..}. The value is what stands between the braces; a part
 * that is missing leaves its value null.
 */
public class AlipayResult {

    private String resultStatus;

    public AlipayResult(String rawResult) {
        String key = "resultStatus={";
        int start = rawResult.indexOf(key);
        if (start >= 0) {
            start += key.length();
            int end = rawResult.indexOf("}", start);
            if (end >= 0) {
                resultStatus = rawResult.substring(start, end);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
