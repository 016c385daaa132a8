package shop.randian.bean;

/**
 * A response whose code is not 0. The whole response is kept, since some codes carry data (201
 * on login carries the mobile and reg_token to register with).
 */
public class ErrCodeException extends Exception {

    private final CommonResponse response;

    public ErrCodeException(CommonResponse response) {
        super(response.msg);
        this.response = response;
    }

    public CommonResponse getResponse() {
        return response;
    }

}
