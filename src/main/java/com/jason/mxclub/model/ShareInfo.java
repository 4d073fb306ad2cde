/*
 * Carries the share reply: a status flag and one DataBean with the link, title, description and
 * image that a share uses. The fields are only read through getters and nothing here assigns them.
 */
package com.jason.mxclub.model;

/** Reply of share. */
public class ShareInfo {
    private boolean status;
    /**
     * No default is assigned, so this is null when nothing fills it; check it before reading the
     * share fields.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String share_url;
        private String share_title;
        private String share_desc;
        private String share_img;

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
    }
}
