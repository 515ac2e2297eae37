/*
 * Sends balance, phone, name, bank and account to Constant.WITHDRAW, all as strings, in
 * constructor order. Because balance is a string, any amount formatting happens before
 * construction.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;

//提现
public class WithdrawApi implements IRequestApi {

    public String balance;
    public String phone;
    public String name;
    public String bank;
    public String account;

    public WithdrawApi(String balance, String phone, String name, String bank, String account) {
        this.balance = balance;
        this.phone = phone;
        this.name = name;
        this.bank = bank;
        this.account = account;
    }

    @Override
    public String getApi() {
        return Constant.WITHDRAW;
    }
}
