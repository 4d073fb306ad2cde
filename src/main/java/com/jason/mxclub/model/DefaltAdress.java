/*
 * Pairs one address list entry with a boolean flag, set together in the constructor.
 */
package com.jason.mxclub.model;

public class DefaltAdress {
    /**
     * Both fields are public, so code can write them directly and skip the setters.
     */
    public Mine.AddressList.DataBean dataBean;
    public boolean flag;

    public Mine.AddressList.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(Mine.AddressList.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public DefaltAdress(Mine.AddressList.DataBean dataBean, boolean flag) {
        this.dataBean = dataBean;
        this.flag = flag;
    }
}
