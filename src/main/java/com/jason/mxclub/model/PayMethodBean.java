/*
 * Holds the paytype reply: a status flag and a list of payment options, each giving a pay code, a
 * display name, a message and an image. The class has only getters and never assigns the fields.
 */
package com.jason.mxclub.model;

import java.util.List;

/** Reply of paytype. */
public class PayMethodBean {
    private boolean status;
    /**
     * No default list is assigned, so this stays null until a reply fills it.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pay_code;
        private String name;
        private String msg;
        private String image;

        public String getPay_code() {
            return pay_code;
        }

        public String getName() {
            return name;
        }

        public String getMsg() {
            return msg;
        }

        public String getImage() {
            return image;
        }
    }
}
