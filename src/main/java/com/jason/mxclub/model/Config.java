/*
 * Holds the site settings in one Config, which wraps a DatasBean of string fields. Unlike the
 * reply models, every field has a setter, so the values can be filled in one by one as well as
 * parsed.
 */
package com.jason.mxclub.model;

/** The site settings kept by AppUtils2. */
public class Config {
    /**
     * Starts as an empty DatasBean. A Config made with new, or parsed from JSON without a datas
     * key, therefore returns a non-null DatasBean whose fields are all null. An explicit null in
     * the JSON would still replace it.
     */
    private DatasBean datas = new DatasBean();

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String icp_number;
        private String site_phone;
        private String site_tel400;
        private String site_email;
        private String store_buy_status;
        /**
         * withdraw, withdrawfee and invoicefee are strings. Any fee arithmetic must parse them and
         * handle null, because a new DatasBean leaves them unset.
         */
        private String withdraw;
        private String withdrawfee;
        private String invoicefee;

        public String getIcp_number() {
            return icp_number;
        }

        public void setIcp_number(String icp_number) {
            this.icp_number = icp_number;
        }

        public String getSite_phone() {
            return site_phone;
        }

        public void setSite_phone(String site_phone) {
            this.site_phone = site_phone;
        }

        public String getSite_tel400() {
            return site_tel400;
        }

        public void setSite_tel400(String site_tel400) {
            this.site_tel400 = site_tel400;
        }

        public String getSite_email() {
            return site_email;
        }

        public void setSite_email(String site_email) {
            this.site_email = site_email;
        }

        public String getStore_buy_status() {
            return store_buy_status;
        }

        public void setStore_buy_status(String store_buy_status) {
            this.store_buy_status = store_buy_status;
        }

        public String getWithdraw() {
            return withdraw;
        }

        public void setWithdraw(String withdraw) {
            this.withdraw = withdraw;
        }

        public String getWithdrawfee() {
            return withdrawfee;
        }

        public void setWithdrawfee(String withdrawfee) {
            this.withdrawfee = withdrawfee;
        }

        public String getInvoicefee() {
            return invoicefee;
        }

        public void setInvoicefee(String invoicefee) {
            this.invoicefee = invoicefee;
        }
    }
}
