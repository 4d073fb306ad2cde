/*
 * Models the member-information reply, with status, message and code at the top and a DataBean
 * holding the member's balance, names, phone, avatar, credit info, share fields and pay password
 * value. The class exposes only getters, so values can only arrive by reflective filling, such as
 * a JSON parser matching the reply's keys to these snake_case names.
 */
package com.jason.mxclub.model;

/** Reply of getinfomation: the signed-in member. */
public class UserInfo {
    private boolean status;
    private String msg;
    private String code;
    /**
     * Null when the reply has no data object, so check it before calling any DataBean getter.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a String like every other value here, so any arithmetic on the balance needs
         * parsing first.
         */
        private String user_money;
        private String isbirthday;
        private String username;
        private String ico;
        private String mobile_phone;
        private String name;
        /**
         * A nested object rather than a flat value; it is null when not filled, so check it before
         * calling getType.
         */
        private CreditinfoBean creditinfo;
        private String share_url;
        private String share_title;
        private String share_desc;
        private String share_img;
        private String paypass;

        public String getUser_money() {
            return user_money;
        }

        public String getIsbirthday() {
            return isbirthday;
        }

        public String getUsername() {
            return username;
        }

        public String getIco() {
            return ico;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public String getName() {
            return name;
        }

        public CreditinfoBean getCreditinfo() {
            return creditinfo;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getPaypass() {
            return paypass;
        }

        public static class CreditinfoBean {
            private String type;

            public String getType() {
                return type;
            }
        }
    }
}
