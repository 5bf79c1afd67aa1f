package com.bravivio.tt.retrofit.model;

/**
 * Response envelope whose code comes as a string ("0" is success) with message; some replies
 * carry the numeric error_code and msg instead. Subclasses add their own content.
 */
public class BaseBeanTwo {
    // 状态码（字符串），"0" 表示成功
    private String code;
    // 服务器返回信息
    private String message;
    // 错误码（数字）
    private int error_code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
