package shop.randian.bean.member;

/**
 * A service of a card bought in a recharge record, with the uses it has left.
 */
public class MemberRechargeCardsBean {

    private String service_name;
    private Integer service_remaining_times;

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public Integer getService_remaining_times() {
        return service_remaining_times;
    }

    public void setService_remaining_times(Integer service_remaining_times) {
        this.service_remaining_times = service_remaining_times;
    }

}
