/*
 * Shows the online games of one category in a three-column grid and starts a game when one is
 * tapped. onCreate reads the shown name and the category id from the launching intent, opens the
 * local Database, sets up the grid and then calls fetchGames. fetchGames reads the whole "games"
 * node from Firebase once and keeps only the entries whose gameCategory equals the id. The grid
 * gets its adapter only when that read returns, so it has none before then. A tap reaches
 * onGameClick, which records the game locally unless its gid is already there and then opens
 * PlayingActivity.
 */
package com.allavex.twothreefourplayergames;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.twothreefourplayergames.Adapter.GameAdapter;
import com.allavex.twothreefourplayergames.Model.Game;
import com.allavex.twothreefourplayergames.utils.Database;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-column grid of the games of one category, opened by CategoryFragment with the extras
 * "Category" (the shown name) and "id".
 */
public class CategoryActivity extends AppCompatActivity {

    RecyclerView rvGames;
    List<Game> gameList = new ArrayList<>();
    int categoryId;
    Database db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layt_category);
        TextView catName = findViewById(R.id.catName);
        catName.setText(getIntent().getStringExtra("Category"));
        // If the intent has no "id" extra, categoryId is 0, so only games whose gameCategory is 0
        // would be listed.
        categoryId = getIntent().getIntExtra("id", 0);
        db = new Database(this);

        rvGames = findViewById(R.id.recyclerView);
        // A span count of 3 lays the games out three to a row; for example, 5 games fill two rows,
        // one of 3 and one of 2.
        rvGames.setLayoutManager(new GridLayoutManager(this, 3));
        fetchGames();
    }

    private void fetchGames() {
        // A single-value listener runs once. Later changes under "games" do not refresh the grid
        // or add to gameList again.
        FirebaseDatabase.getInstance().getReference("games").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Read as GamesFragment.fetchGames reads them, keeping this category's games only.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    // The value is parsed from its string form, so it matches categoryId whether
                    // Firebase holds it as a number or as a digit string.
                    int gameCategory = Integer.parseInt(ds.child("gameCategory").getValue().toString());
                    if (gameCategory == categoryId) {
                        // Every listed game gets the constant id 11 and needConnection 1, which
                        // marks it as online. Its playCount comes from the snapshot.
                        gameList.add(new Game(11,
                                ds.getKey(),
                                ds.child("name").getValue().toString(),
                                ds.child("name_en").getValue().toString(),
                                ds.child("url").getValue().toString(),
                                ds.child("imgUrl").getValue().toString(),
                                Integer.parseInt(ds.child("orientation").getValue().toString()),
                                1,
                                Integer.parseInt(ds.child("playCount").getValue().toString()),
                                gameCategory));
                    }
                }
                // The adapter is made once the loop has finished, over the filtered list. A
                // category with no games gets an adapter with zero items, which is the empty grid
                // CategoryTest expects.
                rvGames.setAdapter(new GameAdapter(gameList, CategoryActivity.this::onGameClick, CategoryActivity.this));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Does what GamesFragment.onGameClick does: records the game once and plays it.
     */
    public void onGameClick(int id, String gameUrl, String name, String nameEn, String imgUrl, int orientation, String gid, int connection) {
        // The check is by gid, so tapping the same game twice stores one record. That record keeps
        // a playCount and gameCategory of 0, not the values shown in the grid.
        if (!db.checkData(gid))
            db.insertData(new Game(id, gid, name, nameEn, gameUrl, imgUrl, orientation, connection, 0, 0));
        Intent myIntent = new Intent(this, PlayingActivity.class);
        // These extra keys are the ones PlayingActivityTest builds its intents with; the
        // orientation goes under "gameOri".
        myIntent.putExtra("gameUrl", gameUrl);
        myIntent.putExtra("name", name);
        myIntent.putExtra("imgUrl", imgUrl);
        myIntent.putExtra("gameOri", orientation);
        myIntent.putExtra("gid", gid);
        myIntent.putExtra("needConnection", connection);

        startActivity(myIntent);
    }
}
