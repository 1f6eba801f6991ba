/*
 * Wraps one nullable Boolean flag, readable directly or through its getter and setter.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.model;

public class SelectFlagModel {
    public Boolean flag;
    public void setFlag(Boolean flag) {
        this.flag = flag;
    }
    public Boolean getFlag() {
        return flag;
    }
}
