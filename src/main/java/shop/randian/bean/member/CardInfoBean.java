/*
 * Models a member's count cards as a nested pair: CardInfoBean only groups the types, CardBean is
 * the page wrapper that CommonBean is typed to with bean, and bean is one card made of plain
 * get/set pairs with no logic. Counts, money and times are held as strings exactly as set, so any
 * arithmetic or comparison on them must parse or compare text first.
 */
package shop.randian.bean.member;

import shop.randian.bean.CommonBean;

/**
 * Holds the types of a member's count cards (vip/vip_cards_list).
 */
public class CardInfoBean {

    /**
     * A page of the member's count cards.
     */
    public static class CardBean extends CommonBean<CardBean.bean> {

        /**
         * A count card of the member. status "1" is refunded and "2" expired (null when neither);
         * remaining_times "0" means used up.
         */
        public static class bean {

            /**
             * Primitive int, so it reads 0 when never set rather than null.
             */
            private int id;
            private String cardsname;
            /**
             * Text, so the used-up check must be "0".equals(remaining_times); == compares
             * references, not content.
             */
            private String remaining_times;
            /**
             * Parsed together with remaining_times it gives the uses taken, e.g. "10" and "3" mean
             * 7 used.
             */
            private String total_times;
            private String price;
            private String deadline;
            private String addtime;
            /**
             * A String here, unlike the int status of MemberRCardBean, so a check against the
             * refunded code needs "1".equals(status), and null must be handled before calling
             * methods on it.
             */
            private String status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCardsname() {
                return cardsname;
            }

            public void setCardsname(String cardsname) {
                this.cardsname = cardsname;
            }

            public String getRemaining_times() {
                return remaining_times;
            }

            public void setRemaining_times(String remaining_times) {
                this.remaining_times = remaining_times;
            }

            public String getTotal_times() {
                return total_times;
            }

            public void setTotal_times(String total_times) {
                this.total_times = total_times;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDeadline() {
                return deadline;
            }

            public void setDeadline(String deadline) {
                this.deadline = deadline;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }

}
