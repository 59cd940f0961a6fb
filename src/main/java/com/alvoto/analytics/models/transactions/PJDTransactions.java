/*
 * Holds one purchase transaction, with its amounts, order and user identifiers, a string map of
 * extra data and a list of Product lines, for Gson to map to and from JSON. Fields use the keys
 * named in @SerializedName, and the accessors only read or assign, so no totals are derived or
 * cross-checked here.
 */
package com.alvoto.analytics.models.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alvoto.analytics.constants.TransactionType;

import java.util.HashMap;
import java.util.List;

/**
 * Declares no constructor, so Java's implicit no-argument one is used and every field starts null.
 */
public class PJDTransactions {

    @SerializedName("type")
    @Expose
    private TransactionType type;
    /**
     * Amounts are Integers, so Gson rejects a fractional JSON value such as 9.99 for tax, total or
     * subtotal with a parse error, whereas 999 is read as is.
     */
    @SerializedName("tax")
    @Expose
    private Integer tax;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("meta")
    @Expose
    private HashMap<String, String> meta;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("transacted_at")
    @Expose
    private String transactedAt;
    @SerializedName("subtotal")
    @Expose
    private Integer subtotal;
    /**
     * Starts null; when no products are set, Gson's default output omits the key entirely.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products = null;


    public HashMap<String, String> getMeta() {
        return meta;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<Product> getProducts() {
        return products;
    }

    public Integer getSubtotal() {
        return subtotal;
    }

    public Integer getTax() {
        return tax;
    }

    public Integer getTotal() {
        return total;
    }

    public String getTransactedAt() {
        return transactedAt;
    }

    public TransactionType getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setMeta(HashMap<String, String> meta) {
        this.meta = meta;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setSubtotal(Integer subtotal) {
        this.subtotal = subtotal;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setTransactedAt(String transactedAt) {
        this.transactedAt = transactedAt;
    }


    public void setType(TransactionType type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
