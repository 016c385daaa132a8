package shop.randian.bean.member;

/**
 * A service taken from a count card on a bill, with the number of uses.
 */
public class MemberBillCardsBean {

    private String service_name;
    private Integer service_times;

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public Integer getService_times() {
        return service_times;
    }

    public void setService_times(Integer service_times) {
        this.service_times = service_times;
    }

}
