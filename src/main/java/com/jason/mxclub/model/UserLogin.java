/*
 * Holds the stored login as a DatasBean whose key is written through the only setter in these
 * models.
 */
package com.jason.mxclub.model;

/** The login kept by AppUtils2: its key is the token. */
public class UserLogin {
    /**
     * Created up front, so getDatas never returns null and setKey can be called at once.
     */
    private DatasBean datas = new DatasBean();

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
