/*
 * Holds one ticket listing: section, row and seat as text, plus an integer quantity and price,
 * each filled through its own setter with no checks.
 */
package com.alvoto.tixanalytics.pojo;

public class TixProduct {

    private String section;
    private String row;
    private String seat;
    private int quantity;
    private int price;

    public void setSection(String section) {
        this.section = section;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
