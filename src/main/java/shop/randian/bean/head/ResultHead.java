package shop.randian.bean.head;

/**
 * Envelope {code, msg, data} of the StringCallback requests, read by fastjson. data keeps the JSON
 * text of whatever the server sent, and callers parse it a second time into their bean.
 */
public class ResultHead {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
