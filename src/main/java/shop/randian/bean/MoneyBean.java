/*
 * Holds three revenue figures, one for today and two for yesterday, as the server's formatted
 * strings, read back through plain getters and setters. No arithmetic is done on them here.
 */
package shop.randian.bean;

/**
 * Founder revenue figures (stat/members_revenue_stat), kept as the text the server formats.
 */
public class MoneyBean {

    /**
     * Kept as strings so the server's formatting is shown unchanged; any sum or comparison needs
     * parsing first.
     */
    private String stat_all_today;
    private String stat_all_yesterday_now;
    private String stat_all_yesterday;

    public String getStat_all_today() {
        return stat_all_today;
    }

    public void setStat_all_today(String stat_all_today) {
        this.stat_all_today = stat_all_today;
    }

    public String getStat_all_yesterday_now() {
        return stat_all_yesterday_now;
    }

    public void setStat_all_yesterday_now(String stat_all_yesterday_now) {
        this.stat_all_yesterday_now = stat_all_yesterday_now;
    }

    public String getStat_all_yesterday() {
        return stat_all_yesterday;
    }

    public void setStat_all_yesterday(String stat_all_yesterday) {
        this.stat_all_yesterday = stat_all_yesterday;
    }

}
