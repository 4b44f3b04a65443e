/*
 * Reads the map returned by an Alipay authorisation call into fields, then splits its result
 * string to get the auth and result codes. All parsing happens in the constructor. The getters
 * only return what it stored, so they return null for any key missing from the map.
 */
package com.elvetra.barablah.aliapi;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map handed back by the Alipay SDK's authV2. Besides resultStatus and memo, the
 * result string ("key=value&key=value...") is split for result_code and auth_code.
 * resultStatus "9000" with result_code "200" means authorised.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    /**
     * Taken from the result_code= pair inside result, not from a key of the map.
     */
    private String resultCode;
    private String authCode;

    /**
     * removeBrackets drops the double quotes the SDK may put around each value.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        // Keys other than these three are ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // With no result string there is nothing to split, so authCode and resultCode stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // 例："success=true&auth_code=abc&result_code=200"
        for (String value : result.split("&")) {
            // With removeBrackets true, the pair auth_code="abc" yields abc. If a prefix appears
            // twice, the later pair wins.
            if (value.startsWith("auth_code=")) {
                authCode = removeBrackets(value.substring("auth_code=".length()), removeBrackets);
            } else if (value.startsWith("result_code=")) {
                resultCode = removeBrackets(value.substring("result_code=".length()), removeBrackets);
            }
        }
    }

    /**
     * Strips at most one double quote from each end: "\"x\"" and "\"x" both become x. A null or
     * empty string, or remove false, returns str unchanged.
     */
    private static String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.substring(1);
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
