/*
 * Gson model for a page of the car list. The envelope carries status, msg, code and the page
 * total, and each DataBean is one car with the fields a list row shows.
 */
package com.jason.mxclub.model;

import java.util.List;

/** Reply of carlist: one page of cars and the page count in total. */
public class CarListBean {
    private boolean status;
    /**
     * msg and code are kept as text and are not interpreted here.
     */
    private String msg;
    private String code;
    /**
     * Total page count, as a string. Parse it before comparing it with the current page: with
     * total "3" and page 3 loaded, there is no further page to fetch.
     */
    private String total;
    /**
     * May be null or empty on the last page or on failure, so check both before binding rows.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * Null if absent. Take index 0 only after checking that the list is non-empty.
         */
        private List<String> list_img;
        private String name;
        private String car_model;
        private String price;
        private String typename;
        private String seat;

        public String getId() {
            return id;
        }

        public List<String> getList_img() {
            return list_img;
        }

        public String getName() {
            return name;
        }

        public String getCar_model() {
            return car_model;
        }

        public String getPrice() {
            return price;
        }

        public String getTypename() {
            return typename;
        }

        public String getSeat() {
            return seat;
        }
    }
}
