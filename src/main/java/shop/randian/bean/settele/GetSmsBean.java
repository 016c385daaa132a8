/*
 * Holds the shop's two SMS settings as ints with plain getters and setters.
 */
package shop.randian.bean.settele;

/**
 * SMS settings of the shop: config_sms_remind 1 warns when config_sms_balance runs low.
 */
public class GetSmsBean {

    /**
     * An unset field reads 0, which is not the warning value 1.
     */
    private int config_sms_remind;
    private int config_sms_balance;

    public int getConfig_sms_remind() {
        return config_sms_remind;
    }

    public void setConfig_sms_remind(int config_sms_remind) {
        this.config_sms_remind = config_sms_remind;
    }

    public int getConfig_sms_balance() {
        return config_sms_balance;
    }

    public void setConfig_sms_balance(int config_sms_balance) {
        this.config_sms_balance = config_sms_balance;
    }

}
