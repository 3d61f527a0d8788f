/*
 * Stand-in for the TikTok SDK's content parameters, under the name the game's code uses: price,
 * quantity, content id, category, name and brand.
 */
package com.chartboost.heliumsdk.impl;

public class ContentParams {
    public float price;
    public int quantity;
    public String contentId;
    public String category;
    public String name;
    public String brand;
}
