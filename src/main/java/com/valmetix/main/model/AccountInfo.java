package com.valmetix.main.model;

/**
 * A cash-out account of the signed-in user: type 1 Alipay, 2 WeChat, 3 bank card; account is its
 * number or name there.
 */
public class AccountInfo {

    private String id;
    private String account;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
