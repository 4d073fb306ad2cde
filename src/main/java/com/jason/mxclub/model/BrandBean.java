/*
 * Gson model for the brand list. Each DataBean pairs a brand id with its logo, and BrandBeanSelect
 * wraps these entries for selection.
 */
package com.jason.mxclub.model;

import java.util.List;

/** Reply of getbrandlist. */
public class BrandBean {
    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a string, so pass it back to the server exactly as received rather than as a
         * number.
         */
        private String id;
        private String logo;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }
    }
}
