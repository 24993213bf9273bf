/*
 * An immutable pair of title and price strings: the constructor sets both once, and the getters
 * only read them afterward.
 */
package com.daldeno.huluflix.moviebox.models;

/**
 * Store details of a VIP product, kept in the local database by its sku.
 */
public class SkuDetailsModel {
    private final String title;
    private final String price;

    public SkuDetailsModel(String title, String price) {
        this.title = title;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
