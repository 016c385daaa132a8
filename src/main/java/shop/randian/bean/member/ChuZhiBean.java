package shop.randian.bean.member;

import shop.randian.bean.CommonBean;

/**
 * The stored-value card templates (rechargecard/get_cards_list).
 */
public class ChuZhiBean extends CommonBean<ChuZhiBean.Chuzhi> {

    /**
     * A stored-value card template: its name and price.
     */
    public static class Chuzhi {

        private int id;
        private String cardname;
        private String price;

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
    }

}
