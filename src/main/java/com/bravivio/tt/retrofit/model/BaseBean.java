/*
 * Generic response envelope that Gson fills from JSON, holding a code, an error code, a message
 * and a typed content payload. Fields missing from the JSON keep their defaults, so code and
 * error_code stay -1 when absent.
 */
package com.bravivio.tt.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

public class BaseBean<T> {
    //标识码
    private int code = -1;
    //错误码（内部码）
    @SerializedName(value="err_code",alternate={"error_code"}) //先匹配 err_code，匹配不到再用 error_code
    private int error_code = -1;
    // 服务器返回信息内容（外域）
    @SerializedName(value="msg",alternate={"message"})
    private String msg;
    // 当前信息提示错误信息（内域）
    private String error_msg;
    // 返回数据域
    private T content;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMsg() {
        return msg;
    }

    public int getError_code() {
        return error_code;
    }

    /**
     * Returns the first text available: error_msg, then msg, then error_code as a string. For
     * example, with both texts null and error_code -1, it returns "-1".
     */
    public String getError_msg() {
        if (error_msg != null){
            return error_msg;
        }
        return (msg!=null)?msg:error_code+"";
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(getClass().getName() + " {   \n");
        sb.append("\"msg\"       =       " +msg ).append("\n");
        sb.append("\"error_code\"       =       " + error_code).append("\n");
        // Lists each declared field of the runtime class through reflection, so msg and error_code
        // appear a second time. On a subclass it lists only that subclass's own fields, not these
        // ones.
        for(Field field : this.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            try {
                sb.append("\"" + field.getName() + "\"" + "       =       " + field.get(this)).append("\n");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        sb.append("}");
        return sb.toString();
    }
}
