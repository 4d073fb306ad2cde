/*
 * Gson model for the detail of one car. The reply holds a single DataBean rather than a list, and
 * that DataBean nests a ParameterBean with the technical specs. Every value, prices and counts
 * included, arrives as a string, so display code can show it as is, but arithmetic must parse it
 * first.
 */
package com.jason.mxclub.model;

import java.util.List;

/** Reply of cardetail. */
public class CarDetailsBean {
    /**
     * A primitive boolean, so a reply that leaves it out reads as false.
     */
    private boolean status;
    /**
     * One object, not a list, and null when the reply has no data. Check it before calling any
     * getter.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * Picture URLs in reply order. Null if the key is absent, so guard it before indexing.
         */
        private List<String> list_img;
        private String name;
        private String car_model;
        private String seat;
        /**
         * The price is held as text, so a value with a unit or separator is shown unchanged.
         * Parsing it with Double.parseDouble throws on such text and on null.
         */
        private String price;
        private String vehicle_forecast_deposit;
        private String preferential_label;
        /**
         * Nested object, and null when the reply omits it, so check it before reading any spec.
         */
        private ParameterBean parameter;
        private String introduce;
        private String guarantee;
        private String preferential_description;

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

        public String getSeat() {
            return seat;
        }

        public String getPrice() {
            return price;
        }

        public String getVehicle_forecast_deposit() {
            return vehicle_forecast_deposit;
        }

        public String getPreferential_label() {
            return preferential_label;
        }

        public ParameterBean getParameter() {
            return parameter;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getGuarantee() {
            return guarantee;
        }

        public String getPreferential_description() {
            return preferential_description;
        }

        public static class ParameterBean {
            private String engine;
            private String accelerate;
            private String maximum_speed;
            private String horsepower;
            /**
             * Independent of the seat field on DataBean. Gson fills each from its own JSON level,
             * so the two can differ.
             */
            private String seat;
            private String platfond;

            public String getEngine() {
                return engine;
            }

            public String getAccelerate() {
                return accelerate;
            }

            public String getMaximum_speed() {
                return maximum_speed;
            }

            public String getHorsepower() {
                return horsepower;
            }

            public String getSeat() {
                return seat;
            }

            public String getPlatfond() {
                return platfond;
            }
        }
    }
}
