/*
 * Gson model for the car type reply, a list of id and name pairs.
 */
package com.jason.mxclub.model;

import java.util.List;

/** Reply of cartype. */
public class CarTypeBean {
    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The only setter in the model. It lets a caller change an entry's label after parsing,
         * while the id stays as the server sent it.
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
