/*
 * Gson model for a page of articles. The outer object carries the reply flag and a total, and each
 * DataBean is one article with its picture URLs.
 */
package com.jason.mxclub.model;

import java.util.List;

/** Reply of article: one page of articles. */
public class ActivityInfo {
    /**
     * A primitive boolean, so a reply without this key reads as false, just like a failed one.
     */
    private boolean status;
    /**
     * Kept as text. Parse it before comparing page numbers, and guard against null.
     */
    private String total;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String hits;
        /**
         * Null when the reply leaves the key out, so check it before taking the first picture.
         */
        private List<String> list_img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getHits() {
            return hits;
        }

        public List<String> getList_img() {
            return list_img;
        }
    }
}
