/*
 * Pairs one car type entry with a boolean flag. It offers getters, setters and a toString that
 * prints both fields.
 */
package com.jason.mxclub.model;

public class CarTypeSelectBean {
    private CarTypeBean.DataBean dataBean;
    /**
     * Unlike dataBean, flag is package-private, so classes in this package can read or write it
     * without the accessors.
     */
    boolean flag;

    @Override
    public String toString() {
        return "CarTypeSelectBean{" +
                "dataBean=" + dataBean +
                ", flag=" + flag +
                '}';
    }

    public CarTypeBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(CarTypeBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public CarTypeSelectBean(CarTypeBean.DataBean dataBean, boolean flag) {
        this.dataBean = dataBean;
        this.flag = flag;
    }
}
