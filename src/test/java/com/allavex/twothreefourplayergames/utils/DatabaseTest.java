/*
 * Runs Database on Robolectric's application context: two games go in, then the test checks the
 * count, lookups by gid, the newest entry first in both getLastGid and readData with its fields
 * read back, and removal by the numeric form of a gid.
 */
package com.allavex.twothreefourplayergames.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allavex.twothreefourplayergames.Model.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void keepsTheLastPlayedNewestFirstAndDeletesByGid() {
        Database db = new Database(RuntimeEnvironment.getApplication());
        // Before any insert the last gid comes back as the text "null", not a null reference.
        assertEquals("null", db.getLastGid());
        db.insertData(new Game(11, "101", "Futbol", "Soccer", "https://example.com/101", "img101", 1, 1, 12, 2));
        db.insertData(new Game(6, "zuma", "Zuma", "Zuma", "file:///android_asset/zuma/index.html", "zuma", 0, 0, 0, 0));

        assertEquals(2, db.getCount());
        assertTrue(db.checkData("101"));
        assertFalse(db.checkData("102"));
        assertEquals("zuma", db.getLastGid());
        List<Game> games = db.readData();
        assertEquals("zuma", games.get(0).getGid());
        assertEquals(0, games.get(0).getNeedConnection());
        Game soccer = games.get(1);
        assertEquals("Futbol", soccer.getName());
        assertEquals("https://example.com/101", soccer.getUrl());
        assertEquals("img101", soccer.getImgUrl());
        assertEquals(1, soccer.getOrientation());
        assertEquals(1, soccer.getNeedConnection());

        // deleteData takes an int, yet it removes the game stored under the gid text "101".
        db.deleteData(101);
        assertFalse(db.checkData("101"));
        assertEquals(1, db.getCount());
    }
}
