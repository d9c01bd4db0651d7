/*
 * Carries a cart sync result made up of a message string and four boolean flags.
 */
package com.prinotix.riso.common.bean;

public class SynchronizeCartBean  extends RisoBean{

    /**
     * These are primitive booleans, so every flag reads false until set, and a missing value
     * cannot be told apart from an explicit false.
     */
    private boolean buffet;

    private boolean change;

    /**
     * The message is the only nullable field and stays null until setMsg is called.
     */
    private String msg;

    private boolean nomal;

    private boolean scancode;

    public String getMsg() {
        return msg;
    }

    public boolean isBuffet() {
        return buffet;
    }

    public boolean isChange() {
        return change;
    }

    public boolean isNomal() {
        return nomal;
    }

    public boolean isScancode() {
        return scancode;
    }

    public void setBuffet(boolean buffet) {
        this.buffet = buffet;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNomal(boolean nomal) {
        this.nomal = nomal;
    }

    public void setScancode(boolean scancode) {
        this.scancode = scancode;
    }
}
