/*
 * Holds one refund of a member as plain get/set fields. Two int fields act as codes:
 * refund_operating_account picks the account the refund went through, and refund_bonus_staff_id
 * tells whether commission was taken back. The rest are strings kept exactly as set, including the
 * amounts, names, time and note.
 */
package shop.randian.bean.member;

/**
 * A refund of a member. refund_operating_account 1 is the balance, 2 a count card, anything else
 * a stored-value card; refund_bonus_staff_id 0 means the commission was not taken back.
 */
public class MemberRefundListBean {

    private String refund_addtime;
    private String refund_amount;
    /**
     * Defaults to 0 when unset, which falls in the anything-else case and so reads as a
     * stored-value card.
     */
    private int refund_operating_account;
    private String refund_vip_account;
    private String cardsname;
    /**
     * An int, so 0 from an unset field and 0 received look the same; both read as no commission
     * taken back.
     */
    private int refund_bonus_staff_id;
    private String refund_staff_name;
    /**
     * Read together with refund_bonus_staff_id; when that id is 0 there is no commission reversal
     * for this name to refer to.
     */
    private String refund_bonus_staff_name;
    private String refund_sales_amount;
    /**
     * Amounts are separate text values; none of them is computed from refund_amount here, so they
     * are shown as received.
     */
    private String refund_bonus_amount;
    private String refund_note;

    public String getRefund_addtime() {
        return refund_addtime;
    }

    public void setRefund_addtime(String refund_addtime) {
        this.refund_addtime = refund_addtime;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public int getRefund_operating_account() {
        return refund_operating_account;
    }

    public void setRefund_operating_account(int refund_operating_account) {
        this.refund_operating_account = refund_operating_account;
    }

    public String getRefund_vip_account() {
        return refund_vip_account;
    }

    public void setRefund_vip_account(String refund_vip_account) {
        this.refund_vip_account = refund_vip_account;
    }

    public String getCardsname() {
        return cardsname;
    }

    public void setCardsname(String cardsname) {
        this.cardsname = cardsname;
    }

    public int getRefund_bonus_staff_id() {
        return refund_bonus_staff_id;
    }

    public void setRefund_bonus_staff_id(int refund_bonus_staff_id) {
        this.refund_bonus_staff_id = refund_bonus_staff_id;
    }

    public String getRefund_staff_name() {
        return refund_staff_name;
    }

    public void setRefund_staff_name(String refund_staff_name) {
        this.refund_staff_name = refund_staff_name;
    }

    public String getRefund_bonus_staff_name() {
        return refund_bonus_staff_name;
    }

    public void setRefund_bonus_staff_name(String refund_bonus_staff_name) {
        this.refund_bonus_staff_name = refund_bonus_staff_name;
    }

    public String getRefund_sales_amount() {
        return refund_sales_amount;
    }

    public void setRefund_sales_amount(String refund_sales_amount) {
        this.refund_sales_amount = refund_sales_amount;
    }

    public String getRefund_bonus_amount() {
        return refund_bonus_amount;
    }

    public void setRefund_bonus_amount(String refund_bonus_amount) {
        this.refund_bonus_amount = refund_bonus_amount;
    }

    public String getRefund_note() {
        return refund_note;
    }

    public void setRefund_note(String refund_note) {
        this.refund_note = refund_note;
    }

}
