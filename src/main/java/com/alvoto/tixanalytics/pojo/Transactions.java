package com.alvoto.tixanalytics.pojo;

/**
 * Money fields (shipping, amount, tax) take double, while identifiers and the game timestamp take
 * strings.
 */
public class Transactions {

    public void setGameTitle(String gameTitle) {
    }

    public void setNbaGameId(String nbaGameId) {
    }

    public void setScreen(String screen) {
    }

    public void setTrxCouponCode(String trxCouponCode) {
    }

    public void setAccountId(String accountId) {
    }

    public void setGameTimestamp(String gameTimestamp) {
    }

    public void setGameId(String gameId) {
    }

    public void setOrderId(String orderId) {
    }

    public void setCurrencyCode(String currencyCode) {
    }

    public void setTrxShipping(double trxShipping) {
    }

    public void setAmount(double amount) {
    }

    public void setTrxTax(double trxTax) {
    }
}
