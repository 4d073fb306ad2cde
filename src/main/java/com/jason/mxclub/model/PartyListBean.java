/*
 * Gson model for the party reply. A data object holds two lists of different shapes: livelist for
 * upcoming parties, which also carry an address and a start time, and list for one page of all
 * parties. total sits on the outer object and belongs to the paged list, not to livelist.
 */
package com.jason.mxclub.model;

import java.util.List;

/** Reply of homeparty: upcoming parties in livelist, one page of all parties in list. */
public class PartyListBean {
    private boolean status;
    /**
     * Text, so parse it before paging and guard against null. It does not count livelist entries.
     */
    private String total;
    /**
     * An object wrapping two lists, not a list itself. It is null when the reply has no data.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * One page of parties. Null or empty past the last page.
         */
        private List<ListBean> list;
        /**
         * Upcoming parties. This list is not paged by total and can be null when there are none.
         */
        private List<LivelistBean> livelist;

        public List<ListBean> getList() {
            return list;
        }

        public List<LivelistBean> getLivelist() {
            return livelist;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String content;
            private List<String> list_img;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public List<String> getList_img() {
                return list_img;
            }
        }

        public static class LivelistBean {
            private String id;
            private String title;
            private String content;
            private String address;
            /**
             * Only upcoming parties carry a start time. It is a string with no format fixed here,
             * so parse it before any date arithmetic.
             */
            private String starttime;
            /**
             * Null if absent, so check it before showing a cover picture.
             */
            private List<String> list_img;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getAddress() {
                return address;
            }

            public String getStarttime() {
                return starttime;
            }

            public List<String> getList_img() {
                return list_img;
            }
        }
    }
}
