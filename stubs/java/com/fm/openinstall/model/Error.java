// Stand-in for OpenInstall's com.fm.openinstall.model.Error (the SDK is not served here): why no
// install parameters came back.
package com.fm.openinstall.model;

public class Error {

    private final int errorCode;
    private final String errorMsg;

    public Error(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
