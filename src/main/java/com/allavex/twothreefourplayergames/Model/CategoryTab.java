package com.allavex.twothreefourplayergames.Model;

/**
 * A tab of the Games tab strip; isActive marks the one whose games are shown.
 */
public class CategoryTab extends Category {

    private boolean isActive;

    public CategoryTab(int id, String name, String nameEn, String iconUrl, boolean isActive) {
        super(id, name, nameEn, iconUrl);
        this.isActive = isActive;
    }

    public boolean getIsActive() {
        return isActive;
    }
}
