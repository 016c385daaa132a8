package shop.randian.bean.member;

/**
 * One service line of a bill; it has the fields of a goods line.
 */
public class MemberBillServiceBean extends MemberBillGoodsBean {
}
