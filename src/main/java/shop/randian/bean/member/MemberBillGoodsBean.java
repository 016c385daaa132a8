/*
 * Holds one goods line of a bill as three plain get/set fields, and MemberBillServiceBean reuses
 * them unchanged for service lines.
 */
package shop.randian.bean.member;

/**
 * One goods line of a bill.
 */
public class MemberBillGoodsBean {

    private String goods_name;
    /**
     * Integer, not int, so a line without a count stays null; unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer goods_sum;
    private String goods_amount;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public Integer getGoods_sum() {
        return goods_sum;
    }

    public void setGoods_sum(Integer goods_sum) {
        this.goods_sum = goods_sum;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

}
