/*
 * Holds the totals of a bill being built: an int item count, two amounts as text and one as a
 * double.
 */
package shop.randian.bean.settele;

/**
 * Totals of a bill being built (bill/get_amount).
 */
public class SelCountBean {

    /**
     * Primitive int, so an empty bill and a missing value both read 0.
     */
    private int bill_total_sum;
    private String bill_amount_original;
    private String bill_amount_should;
    /**
     * The only amount held as a double, so it takes part in arithmetic directly but keeps binary
     * rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004; format it before showing it.
     */
    private double bill_amount_receivable;

    public int getBill_total_sum() {
        return bill_total_sum;
    }

    public void setBill_total_sum(int bill_total_sum) {
        this.bill_total_sum = bill_total_sum;
    }

    public String getBill_amount_original() {
        return bill_amount_original;
    }

    public void setBill_amount_original(String bill_amount_original) {
        this.bill_amount_original = bill_amount_original;
    }

    public String getBill_amount_should() {
        return bill_amount_should;
    }

    public void setBill_amount_should(String bill_amount_should) {
        this.bill_amount_should = bill_amount_should;
    }

    public double getBill_amount_receivable() {
        return bill_amount_receivable;
    }

    public void setBill_amount_receivable(double bill_amount_receivable) {
        this.bill_amount_receivable = bill_amount_receivable;
    }

}
