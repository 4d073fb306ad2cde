/*
 * Gson model for the home banner reply. It holds a list of picture entries plus one separate ad
 * image string outside that list.
 */
package com.jason.mxclub.model;

import java.util.List;

/** Reply of adv: the home banner pictures and the ad image in adv. */
public class BannerBean_Index {
    private boolean status;
    private String adv;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public String getAdv() {
        return adv;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only field of an entry; the banner shows these in list order.
         */
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
