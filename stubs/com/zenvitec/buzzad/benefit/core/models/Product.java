// Stand-in for the BuzzAd SDK's shopping product (com.zenvitec.buzzad.benefit.core.models.Product),
// which the tree does not hold: a shopping (CPS) ad's product and its prices.
package com.zenvitec.buzzad.benefit.core.models;

import java.io.Serializable;

public class Product implements Serializable {
    public String name;
    public String category;
    public float price;
    public Float discountedPrice;
    public boolean spotlighted;

    public String getName() { return name; }
    public String getCategory() { return category; }
    public float getPrice() { return price; }
    public Float getDiscountedPrice() { return discountedPrice; }
    public boolean isSpotlighted() { return spotlighted; }
}
