/*
 * Groups staff under one job: a job id and name, with a list of MemberGSNmaeListBean entries held
 * by reference.
 */
package shop.randian.bean.member;

import java.util.List;

public class MemberGSListBean {

    private Integer job_id;
    private String job_name;
    /**
     * Null until set. The getter returns the stored list itself, so caller edits change this
     * object.
     */
    private List<MemberGSNmaeListBean> staff_list;

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public List<MemberGSNmaeListBean> getStaff_list() {
        return staff_list;
    }

    public void setStaff_list(List<MemberGSNmaeListBean> staff_list) {
        this.staff_list = staff_list;
    }

    public Integer getJob_id() {
        return job_id;
    }

    public void setJob_id(Integer job_id) {
        this.job_id = job_id;
    }

}
