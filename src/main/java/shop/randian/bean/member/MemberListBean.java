package shop.randian.bean.member;

/**
 * A member as listed or picked at checkout. bill_real_funds is the balance a bill's card or
 * account shows when the member comes from a saved bill.
 */
public class MemberListBean extends MemberDetailsBean {

    private String bill_real_funds;

    public String getBill_real_funds() {
        return bill_real_funds;
    }

    public void setBill_real_funds(String bill_real_funds) {
        this.bill_real_funds = bill_real_funds;
    }

}
