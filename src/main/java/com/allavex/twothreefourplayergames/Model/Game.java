/*
 * A value holder for one game, used both for entries read from Firebase and for records in the
 * local Database. Every field is private and set only by the constructor, and only getters are
 * exposed, so a Game does not change after it is built.
 */
package com.allavex.twothreefourplayergames.Model;

/**
 * A game: a built-in one (needConnection 0, imgUrl names a drawable) or an online one from "games"
 * (needConnection 1, gid is its key there).
 */
public class Game {

    private int id;
    private String gid;
    private String name;
    private String nameEn;
    private String url;
    private String imgUrl;
    private int orientation;
    private int needConnection;
    private int playCount;
    private int gameCategory;

    /**
     * The arguments are positional and several are adjacent Strings: name comes before nameEn, and
     * url comes before imgUrl. Swapping two of them still compiles, so check the order at each
     * call.
     */
    public Game(int id, String gid, String name, String nameEn, String url, String imgUrl, int orientation, int needConnection, int playCount, int gameCategory) {
        this.id = id;
        this.gid = gid;
        this.name = name;
        this.nameEn = nameEn;
        this.url = url;
        this.imgUrl = imgUrl;
        this.orientation = orientation;
        this.needConnection = needConnection;
        this.playCount = playCount;
        this.gameCategory = gameCategory;
    }

    public int getId() {
        return id;
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getNeedConnection() {
        return needConnection;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getGameCategory() {
        return gameCategory;
    }
}
