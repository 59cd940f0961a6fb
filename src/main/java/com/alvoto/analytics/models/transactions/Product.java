/*
 * Holds one purchased item within a transaction: name, description, sku, vendor, currency code,
 * whole-number amounts and a string map of extra data, mapped by Gson to the keys in each
 * @SerializedName. The class only stores values; its accessors read or assign fields and compute
 * nothing.
 */
package com.alvoto.analytics.models.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Product {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("sku")
    @Expose
    private String sku;
    /**
     * Quantity, total, tax and price are separate Integers with no link between them: with price
     * 250 and quantity 2, total stays null until a caller sets it, and nothing checks that it
     * equals 500.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("tax")
    @Expose
    private Integer tax;
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("meta")
    @Expose
    private HashMap<String, String> meta;

    @SerializedName("vendor")
    @Expose
    private String vendor;
    /**
     * Taken as free text; no list of currency codes is checked, so any string or null passes
     * through to the JSON.
     */
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;

    public Product() {

    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDescription() {
        return description;
    }

    public HashMap<String, String> getMeta() {
        return meta;
    }


    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }


    public Integer getQuantity() {
        return quantity;
    }

    public String getSku() {
        return sku;
    }

    public Integer getTax() {
        return tax;
    }

    public Integer getTotal() {
        return total;
    }

    public String getVendor() {
        return vendor;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Keeps the caller's map itself, so entries added to it afterwards appear when the product is
     * serialized.
     */
    public void setMeta(HashMap<String, String> meta) {
        this.meta = meta;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

}
