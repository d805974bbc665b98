/*
 * Plain data holder for one withdrawal record, with a no-argument constructor and getters and
 * setters, the shape that Firebase's getValue fills.
 */
package com.jalsatra.bdcashbundo.model;

public class Withdraw {
    private String Method;
    private String Mobile;
    private String Refer;
    private String Date;
    /**
     * Boxed Long, so a record with no amount keeps null instead of 0.
     */
    private Long Amount;
    /**
     * Required by getValue, which creates the object empty and then calls the setters.
     */
    public Withdraw() {
    }

    public Withdraw(String method, String mobile, String refer, String date, Long amount) {
        Method = method;
        Mobile = mobile;
        Refer = refer;
        Date = date;
        Amount = amount;
    }
    public Long getAmount() {
        return Amount;
    }

    public String getDate() {return Date;}

    public String getMethod() {
        return Method;
    }
    public String getMobile() {
        return Mobile;
    }

    public String getRefer() {
        return Refer;
    }

    public void setAmount(Long amount) {
        Amount = amount;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setMethod(String method) {
        Method = method;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setRefer(String refer) {
        Refer = refer;
    }
}
