/*
 * Holds a staff member's commission totals for today, yesterday and the day before, as the
 * server's formatted text, through plain getters and setters. Nothing here parses or sums them.
 */
package shop.randian.bean;

/**
 * A staff member's commission figures (stat/members_performance), kept as text.
 */
public class StaffMoneyBean {

    /**
     * Strings keep the server's formatting unchanged; totals across days need parsing first, and a
     * key the server leaves out reads as null.
     */
    private String stat_bonus_all_today;
    private String stat_bonus_all_yesterday;
    private String stat_bonus_all_before_yesterday;

    public String getStat_bonus_all_today() {
        return stat_bonus_all_today;
    }

    public void setStat_bonus_all_today(String stat_bonus_all_today) {
        this.stat_bonus_all_today = stat_bonus_all_today;
    }

    public String getStat_bonus_all_yesterday() {
        return stat_bonus_all_yesterday;
    }

    public void setStat_bonus_all_yesterday(String stat_bonus_all_yesterday) {
        this.stat_bonus_all_yesterday = stat_bonus_all_yesterday;
    }

    public String getStat_bonus_all_before_yesterday() {
        return stat_bonus_all_before_yesterday;
    }

    public void setStat_bonus_all_before_yesterday(String stat_bonus_all_before_yesterday) {
        this.stat_bonus_all_before_yesterday = stat_bonus_all_before_yesterday;
    }

}
