/*
 * Carries one order record: game title, timestamp and two game ids, screen, coupon code, account
 * and order ids, currency code, and amount, tax and shipping. Each field is set through its own
 * setter, with nothing validated, parsed or derived from another field.
 */
package com.alvoto.tixanalytics.pojo;

public class Transactions {

    private String gameTitle;
    /**
     * nbaGameId and gameId are stored independently; nothing here ties one to the other.
     */
    private String nbaGameId;
    private String screen;
    private String trxCouponCode;
    private String accountId;
    /**
     * The game time is kept as a raw string, so no parsing or time-zone handling happens in this
     * class.
     */
    private String gameTimestamp;
    private String gameId;
    private String orderId;
    private String currencyCode;
    /**
     * Money values here are doubles, unlike the int price in TixProduct, so totals built from them
     * carry binary floating-point rounding.
     */
    private double trxShipping;
    private double amount;
    private double trxTax;

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public void setNbaGameId(String nbaGameId) {
        this.nbaGameId = nbaGameId;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setTrxCouponCode(String trxCouponCode) {
        this.trxCouponCode = trxCouponCode;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setGameTimestamp(String gameTimestamp) {
        this.gameTimestamp = gameTimestamp;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setTrxShipping(double trxShipping) {
        this.trxShipping = trxShipping;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setTrxTax(double trxTax) {
        this.trxTax = trxTax;
    }
}
