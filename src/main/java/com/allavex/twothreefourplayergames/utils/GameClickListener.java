/*
 * Callback contract carrying every field needed to record and launch a tapped game.
 */
package com.allavex.twothreefourplayergames.utils;

public interface GameClickListener {
    void onGameClick(int id, String url, String name, String nameEn, String imgUrl,int ori,String gid,int needConnection);

}
