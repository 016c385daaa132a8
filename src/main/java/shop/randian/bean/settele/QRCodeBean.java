/*
 * Holds the shop's follow code image and shop name as two strings with plain getters and setters.
 */
package shop.randian.bean.settele;

/**
 * The shop's WeChat follow code (Weixinconfig/creat_img).
 */
public class QRCodeBean {

    /**
     * Image value kept as text exactly as set; nothing here loads or reads it.
     */
    private String wx_img;
    private String shop_name;

    public String getWx_img() {
        return wx_img;
    }

    public void setWx_img(String wx_img) {
        this.wx_img = wx_img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

}
