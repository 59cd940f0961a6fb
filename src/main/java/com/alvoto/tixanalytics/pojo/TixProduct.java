package com.alvoto.tixanalytics.pojo;

/**
 * Quantity and price take int, unlike the double amounts in Transactions.
 */
public class TixProduct {

    public void setSection(String section) {
    }

    public void setRow(String row) {
    }

    public void setSeat(String seat) {
    }

    public void setQuantity(int quantity) {
    }

    public void setPrice(int price) {
    }
}
