/*
 * Callback contract for reacting to a tapped category's id and name.
 */
package com.allavex.twothreefourplayergames.utils;

public interface CategoryClickListener {
    void onCategoryClick(int id, String name);

}
