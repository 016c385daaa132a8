/*
 * Holds one line of a member's points log: an int mark that decides gain or deduction, and three
 * strings for the amount, the balance after it and a note.
 */
package shop.randian.bean.member;

/**
 * One line of a member's points log. log_mark 1 is a gain, anything else a deduction.
 */
public class MemberPointListBean {

    /**
     * Primitive int defaulting to 0, so a never-set mark falls under deduction.
     */
    private int log_mark;
    private String log_points;
    /**
     * Stored as received, not derived from log_points here.
     */
    private String log_remainder_points;
    private String log_note;

    public int getLog_mark() {
        return log_mark;
    }

    public void setLog_mark(int log_mark) {
        this.log_mark = log_mark;
    }

    public String getLog_points() {
        return log_points;
    }

    public void setLog_points(String log_points) {
        this.log_points = log_points;
    }

    public String getLog_remainder_points() {
        return log_remainder_points;
    }

    public void setLog_remainder_points(String log_remainder_points) {
        this.log_remainder_points = log_remainder_points;
    }

    public String getLog_note() {
        return log_note;
    }

    public void setLog_note(String log_note) {
        this.log_note = log_note;
    }

}
