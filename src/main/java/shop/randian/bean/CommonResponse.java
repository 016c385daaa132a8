package shop.randian.bean;

/**
 * Envelope {code, msg, data} that JsonCallback reads with Gson. code 0 is success; data is the
 * endpoint's own type and may be null.
 */
public class CommonResponse<T> {

    public int code;
    public String msg;
    public T data;

}
