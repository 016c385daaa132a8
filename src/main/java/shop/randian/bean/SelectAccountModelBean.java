/*
 * Carries a member's settlement options: the account balance as text and a list of cards. Each
 * Cards entry has the fields of both count cards and stored-value cards, and card_type decides
 * which fields apply. The fields that don't apply keep their defaults (0 for ints, null for
 * strings) unless the server fills them.
 */
package shop.randian.bean;

import java.util.List;

/**
 * How a member can settle (bills/settle_type): the account balance and the member's cards. cards
 * may be null.
 */
public class SelectAccountModelBean {

    /**
     * Text, not a number: any arithmetic on the balance needs parsing first.
     */
    private String funds;
    private List<Cards> cards;

    public String getFunds() {
        return funds;
    }

    public void setFunds(String funds) {
        this.funds = funds;
    }

    public List<Cards> getCards() {
        return cards;
    }

    public void setCards(List<Cards> cards) {
        this.cards = cards;
    }

    /**
     * A card of the member. card_type 1 is a count card (times, remaining_times, price, deadline),
     * 2 a stored-value card (amount and discounts, where "0.0" means no discount).
     */
    public static class Cards {

        private int id;
        private int card_type;
        private String cardsname;
        /**
         * For a count card, times is the total number of uses and remaining_times the uses left;
         * for example, 10 and 3 mean 7 uses taken.
         */
        private int times;
        private int remaining_times;
        private String price;
        private String deadline;
        private String amount;
        /**
         * Being text, the no-discount value "0.0" only matches that exact string; "0" or "0.00"
         * would need a numeric comparison.
         */
        private String discount_service;
        private String discount_commodity;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCard_type() {
            return card_type;
        }

        public void setCard_type(int card_type) {
            this.card_type = card_type;
        }

        public String getCardsname() {
            return cardsname;
        }

        public void setCardsname(String cardsname) {
            this.cardsname = cardsname;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public int getRemaining_times() {
            return remaining_times;
        }

        public void setRemaining_times(int remaining_times) {
            this.remaining_times = remaining_times;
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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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
