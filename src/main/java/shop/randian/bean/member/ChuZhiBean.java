/*
 * Describes the stored-value card templates: ChuZhiBean is the CommonBean page wrapper typed to
 * Chuzhi, and each Chuzhi is one template held as plain get/set fields. Price and both discounts
 * are strings kept exactly as set, while id and days are ints that default to 0.
 */
package shop.randian.bean.member;

import shop.randian.bean.CommonBean;

/**
 * The stored-value card templates (rechargecard/get_cards_list).
 */
public class ChuZhiBean extends CommonBean<ChuZhiBean.Chuzhi> {

    /**
     * A stored-value card template: its name, price, valid days (0 = no limit) and discounts.
     */
    public static class Chuzhi {

        private int id;
        private String cardname;
        private String price;
        /**
         * An int, so an unset value and the no-limit value 0 cannot be told apart.
         */
        private int days;
        /**
         * The service and goods discounts are separate strings; each is read on its own, and
         * neither is derived from the other.
         */
        private String discount_service;
        private String discount_commodity;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCardname() {
            return cardname;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getDiscount_service() {
            return discount_service;
        }

        public void setDiscount_service(String discount_service) {
            this.discount_service = discount_service;
        }

        public String getDiscount_commodity() {
            return discount_commodity;
        }

        public void setDiscount_commodity(String discount_commodity) {
            this.discount_commodity = discount_commodity;
        }
    }

}
