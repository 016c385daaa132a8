/*
 * Holds one stored-value card of a member as get/set fields with no logic. Status is an int here,
 * unlike the string status of the count card bean, and money and discounts stay strings exactly as
 * set.
 */
package shop.randian.bean.member;

/**
 * A member's stored-value card (vip/vip_rcard_list). A discount of "0.0" means none; status 1 is
 * refunded and 2 expired.
 */
public class MemberRCardBean {

    private int id;
    private String cardname;
    private String price;
    /**
     * A ready display text; no date value is kept beside it.
     */
    private String deadline_cn;
    private String amount;
    /**
     * Text, so the no-discount check is an equals on "0.0"; a value such as "0" or "0.00" would
     * not match it.
     */
    private String discount_service;
    private String discount_commodity;
    /**
     * Defaults to 0 when unset, which is neither of the two coded states.
     */
    private int status;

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

    public String getDeadline_cn() {
        return deadline_cn;
    }

    public void setDeadline_cn(String deadline_cn) {
        this.deadline_cn = deadline_cn;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
