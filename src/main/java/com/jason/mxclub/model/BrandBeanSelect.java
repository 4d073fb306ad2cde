/*
 * Wraps one BrandBean entry, or none, with a selection flag and a type tag, so a list can mix the
 * header entries with real brands.
 */
package com.jason.mxclub.model;

/** A brand header entry: type is "全部" or "车标"; flag marks the selected one. */
public class BrandBeanSelect {
    private boolean flag;
    private BrandBean.DataBean dataBean;
    private String type;

    public BrandBeanSelect(boolean flag, BrandBean.DataBean dataBean, String type) {
        this.flag = flag;
        this.dataBean = dataBean;
        this.type = type;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * flag is the only field that changes after construction. Nothing here clears the flags of the
     * other entries, so keeping one selection is up to the caller.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public BrandBean.DataBean getDataBean() {
        return dataBean;
    }

    public String getType() {
        return type;
    }
}
