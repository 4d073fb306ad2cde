/*
 * Models a video list reply: a status, a total count, and a list of entries each giving a link, a
 * picture, caption text and a hit count, all kept as Strings.
 */
package com.jason.mxclub.model;

import java.util.List;

/** Reply of indexvideo and videozone. */
public class VideoBean {
    private boolean status;
    /**
     * This is text, not a number, so parse it before any arithmetic such as comparing it with
     * data.size().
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
        private String url;
        private String pic;
        private String text;
        private String hits;

        public String getUrl() {
            return url;
        }

        public String getPic() {
            return pic;
        }

        public String getText() {
            return text;
        }

        public String getHits() {
            return hits;
        }
    }
}
