package shop.randian.bean;

/**
 * The shop configuration (group_config/getinfo), read for its customer-service contact.
 */
public class ServicerBean {

    private Service service;

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    /**
     * Customer-service contact: a QR code image URL, a phone number and a WeChat id.
     */
    public static class Service {

        private String service_QRcode;
        private String service_mobile;
        private String service_weixin;

        public String getService_QRcode() {
            return service_QRcode;
        }

        public void setService_QRcode(String service_QRcode) {
            this.service_QRcode = service_QRcode;
        }

        public String getService_mobile() {
            return service_mobile;
        }

        public void setService_mobile(String service_mobile) {
            this.service_mobile = service_mobile;
        }

        public String getService_weixin() {
            return service_weixin;
        }

        public void setService_weixin(String service_weixin) {
            this.service_weixin = service_weixin;
        }
    }

}
