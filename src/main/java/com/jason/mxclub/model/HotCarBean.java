/*
 * Gson model for the cars shown in the home carousel. The envelope holds a flag and a list of
 * DataBeans, each carrying a car's pictures, name, type, model, seats and price as strings.
 */
package com.jason.mxclub.model;

import java.util.List;

/** Reply of hotcar: the cars of the home carousel. */
public class HotCarBean {
    private boolean status;
    /**
     * Null or empty when there are no cars, so the carousel must check it before binding.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * Null if absent, so check it before picking a picture for the slide.
         */
        private List<String> list_img;
        private String name;
        private String typename;
        private String car_model;
        private String seat;
        /**
         * Kept as text. Parse it before any arithmetic.
         */
        private String price;

        public String getId() {
            return id;
        }

        public List<String> getList_img() {
            return list_img;
        }

        public String getName() {
            return name;
        }

        public String getTypename() {
            return typename;
        }

        public String getCar_model() {
            return car_model;
        }

        public String getSeat() {
            return seat;
        }

        public String getPrice() {
            return price;
        }
    }
}
