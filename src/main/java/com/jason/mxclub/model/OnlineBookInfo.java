/*
 * Gson model for the reply that starts a booking. One DataBean bundles three parts: the car with
 * its colours and deposit amounts, the member's address lines, and the coupons the member can
 * apply. A booking screen reads all three from this one object, so a null cardetail, userinfo or
 * coupons list has to be handled before the form is filled.
 */
package com.jason.mxclub.model;

import java.util.List;

/** Reply of order_down: the car to book, the member's address and usable coupons. */
public class OnlineBookInfo {
    private boolean status;
    /**
     * A single object, and null when the reply carries no data, so check it before reaching
     * cardetail, userinfo or coupons.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CardetailBean cardetail;
        private UserinfoBean userinfo;
        /**
         * Null or empty when no coupon applies. A screen must then offer booking without a coupon.
         */
        private List<CouponsBean> coupons;

        public CardetailBean getCardetail() {
            return cardetail;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public static class CardetailBean {
            private String id;
            private List<String> list_img;
            private String name;
            private String car_model;
            /**
             * Unlike the other car models, colour here is a list of strings. Each entry can become
             * one choice, for example wrapped in a ColorBean with the flag set on the first.
             */
            private List<String> color;
            private String price;
            /**
             * deposit, vehicle_forecast_deposit and illegal_bond are separate amounts, each as
             * text. Parse them before adding them to price for any total shown.
             */
            private String deposit;
            private String vehicle_forecast_deposit;
            private String illegal_bond;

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

            public List<String> getColor() {
                return color;
            }

            public String getPrice() {
                return price;
            }

            public String getDeposit() {
                return deposit;
            }

            public String getVehicle_forecast_deposit() {
                return vehicle_forecast_deposit;
            }

            public String getIllegal_bond() {
                return illegal_bond;
            }
        }

        public static class UserinfoBean {
            private String address;
            /**
             * A second address line kept apart from address. Either one can be null when the
             * member has not set it.
             */
            private String address1;

            public String getAddress() {
                return address;
            }

            public String getAddress1() {
                return address1;
            }
        }

        public static class CouponsBean {
            private String id;
            /**
             * The coupon amount as text. Parse it before subtracting it from a price, and handle
             * null.
             */
            private String value;
            private String name;

            public String getId() {
                return id;
            }

            public String getValue() {
                return value;
            }

            public String getName() {
                return name;
            }
        }
    }
}
