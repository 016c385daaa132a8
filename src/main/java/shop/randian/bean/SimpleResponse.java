package shop.randian.bean;

/**
 * Envelope of the requests that expect no data (CommonResponse<Void>).
 */
public class SimpleResponse {

    public int code;
    public String msg;

    public CommonResponse toCommonResponse() {
        CommonResponse commonResponse = new CommonResponse();
        commonResponse.code = code;
        commonResponse.msg = msg;
        return commonResponse;
    }

}
