package com.allavex.twothreefourplayergames.Model;

/**
 * A category under "categories": its id, Turkish and English names and icon address.
 */
public class Category {

    private int id;
    private String name;
    private String nameEn;
    private String iconUrl;

    public Category(int id, String name, String nameEn, String iconUrl) {
        this.id = id;
        this.name = name;
        this.nameEn = nameEn;
        this.iconUrl = iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
