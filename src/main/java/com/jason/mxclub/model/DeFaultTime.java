/*
 * Plain data holder made of a boolean status, string msg and code fields, then two parallel groups
 * of date parts prefixed "now" and "after", and a separate days field. Each field has a plain
 * getter and setter, and nothing checks or computes a value. The groups are not linked, so setting
 * a now field never changes its after counterpart. Everything except status is stored as text.
 */
package com.jason.mxclub.model;

public class DeFaultTime {

    /**
     * This is the only non-String field; year, month, day and days are all Strings, so a caller
     * must parse them before doing any arithmetic.
     */
    private boolean status;
    private String msg;
    private String code;
    /**
     * The now fields run year, month, day, week, time and timestr; the after group repeats the
     * same six parts in the same order.
     */
    private String nowyear;
    private String nowmonth;
    private String nowday;
    private String week;
    private String time;
    private String nowtimestr;
    private String afteryear;
    private String aftermonth;
    private String afterday;
    private String afterweek;
    private String aftertime;
    private String aftertimestr;
    /**
     * days belongs to neither group and, like the other fields, is kept as text.
     */
    private String days;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNowyear() {
        return nowyear;
    }

    public void setNowyear(String nowyear) {
        this.nowyear = nowyear;
    }

    public String getNowmonth() {
        return nowmonth;
    }

    public void setNowmonth(String nowmonth) {
        this.nowmonth = nowmonth;
    }

    public String getNowday() {
        return nowday;
    }

    public void setNowday(String nowday) {
        this.nowday = nowday;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNowtimestr() {
        return nowtimestr;
    }

    public void setNowtimestr(String nowtimestr) {
        this.nowtimestr = nowtimestr;
    }

    public String getAfteryear() {
        return afteryear;
    }

    public void setAfteryear(String afteryear) {
        this.afteryear = afteryear;
    }

    public String getAftermonth() {
        return aftermonth;
    }

    public void setAftermonth(String aftermonth) {
        this.aftermonth = aftermonth;
    }

    public String getAfterday() {
        return afterday;
    }

    public void setAfterday(String afterday) {
        this.afterday = afterday;
    }

    public String getAfterweek() {
        return afterweek;
    }

    public void setAfterweek(String afterweek) {
        this.afterweek = afterweek;
    }

    public String getAftertime() {
        return aftertime;
    }

    public void setAftertime(String aftertime) {
        this.aftertime = aftertime;
    }

    public String getAftertimestr() {
        return aftertimestr;
    }

    public void setAftertimestr(String aftertimestr) {
        this.aftertimestr = aftertimestr;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
