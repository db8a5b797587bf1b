/*
 * Shows the game grid with a horizontal row of category tabs above it and starts PlayingActivity
 * for a tapped game. onCreateView seeds two fixed tabs, id 0 (active) and id 1, then starts single
 * Firebase reads of "games" and "categories". Each answer fills the shared lists and calls
 * refreshAdapter, which rebuilds both adapters from categoryList and gameListFiltered. A tab tap
 * runs changeTab, which marks that tab active and recomputes gameListFiltered from gameList. A
 * game tap stores the game in the local Database when it is absent, then launches it.
 */
package com.allavex.twothreefourplayergames.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.twothreefourplayergames.Adapter.CategoryTabAdapter;
import com.allavex.twothreefourplayergames.Adapter.GameAdapter;
import com.allavex.twothreefourplayergames.Model.CategoryTab;
import com.allavex.twothreefourplayergames.Model.Game;
import com.allavex.twothreefourplayergames.PlayingActivity;
import com.allavex.twothreefourplayergames.R;
import com.allavex.twothreefourplayergames.utils.CategoryClickListener;
import com.allavex.twothreefourplayergames.utils.Database;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GamesFragment extends Fragment implements CategoryClickListener {

    /**
     * gameList holds every fetched game in Firebase order and is the source changeTab filters
     * from. gameListFiltered is what the grid shows; GameAdapter clears and refills the list it is
     * given, so name filtering also rewrites gameListFiltered.
     */
    public List<Game> gameList = new ArrayList<>();
    public List<Game> gameListFiltered = new ArrayList<>();

    View view;
    RecyclerView rvGames, categoryView;
    /**
     * Static, so every instance shares it; it holds the adapter from the most recent
     * refreshAdapter call.
     */
    public static GameAdapter gameAdapter;
    CategoryTabAdapter categoryAdapter;
    List<CategoryTab> categoryList = new ArrayList<>();
    DatabaseReference gamesReference;
    Database db;

    public GamesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.lyt_g, container, false);
        db = new Database(getActivity());

        // Clearing first stops a recreated view from stacking a second pair of fixed tabs. Ids 0
        // and 1 get special handling in both changeTab and CategoryTabAdapter.
        categoryList.clear();
        categoryList.add(new CategoryTab(0, getString(R.string.all_games), getString(R.string.all_games), "null", true));
        categoryList.add(new CategoryTab(1, getString(R.string.popular), getString(R.string.popular), "null", false));

        // refreshAdapter sets adapters on both rvGames and categoryView, so loadGames and
        // loadCategory each assign their view before starting the read whose answer calls it.
        loadGames();
        loadCategory();
        return view;
    }

    private void loadCategory() {
        categoryView = view.findViewById(R.id.categoryView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        categoryView.setLayoutManager(linearLayoutManager);
        fetchCategory();
    }

    private void fetchCategory() {
        FirebaseDatabase.getInstance().getReference().child("categories").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Fetched categories are appended after the two fixed tabs with isActive false, so
                // the id 0 tab stays selected.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    categoryList.add(new CategoryTab(Integer.parseInt(ds.child("id").getValue().toString()), ds.child("name").getValue().toString(), ds.child("name_en").getValue().toString(), ds.child("iconUrl").getValue().toString(), false));
                }
                refreshAdapter();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onCategoryClick(int id, String name) {
        changeTab(id);
    }

    private void loadGames() {
        rvGames = view.findViewById(R.id.recyclerView);
        rvGames.setHasFixedSize(true);

        GridLayoutManager myLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvGames.setLayoutManager(myLayoutManager);

        gamesReference = FirebaseDatabase.getInstance().getReference("games");
        fetchGames();
    }

    public void changeTab(int id) {
        List<CategoryTab> currentTabList = new ArrayList<>();
        currentTabList.addAll(categoryList);
        categoryList.clear();

        // New CategoryTab objects are built, with isActive true only where the id matches. Tapping
        // id 5, for example, leaves 0, 1 and all other tabs inactive and makes 5 active.
        for (int i = 0; i < currentTabList.size(); i++) {
            CategoryTab cat = currentTabList.get(i);
            if (cat.getId() == id) {
                categoryList.add(new CategoryTab(cat.getId(), cat.getName(), cat.getNameEn(), cat.getIconUrl(), true));
            } else {
                categoryList.add(new CategoryTab(cat.getId(), cat.getName(), cat.getNameEn(), cat.getIconUrl(), false));
            }
        }

        List<Game> currentGameList = new ArrayList<>();
        currentGameList.addAll(gameList);
        gameListFiltered.clear();

        // Most played first
        Collections.sort(currentGameList, (g1, g2) -> {
            // Integer.compare with swapped arguments sorts in descending order without subtraction
            // overflow; play counts 3, 10, 7 become 10, 7, 3. Only the copy is sorted, so gameList
            // keeps its fetched order.
            return Integer.compare(g2.getPlayCount(), g1.getPlayCount());
        });

        // Id 0 shows gameList in fetched order. Id 1 shows every game by play count. Any other id
        // shows only the games whose gameCategory equals it, still in play-count order.
        if (id == 0) {
            gameListFiltered.addAll(gameList);
        } else if (id == 1) {
            gameListFiltered.clear();
            gameListFiltered.addAll(currentGameList);
        } else {
            for (int i = 0; i < currentGameList.size(); i++) {
                Game game = currentGameList.get(i);
                if (game.getGameCategory() == id) {
                    // In this branch the shown entries are new Game objects with the same ten
                    // fields, not the instances held in gameList.
                    gameListFiltered.add(new Game(game.getId(),
                            game.getGid(),
                            game.getName(),
                            game.getNameEn(),
                            game.getUrl(),
                            game.getImgUrl(),
                            game.getOrientation(),
                            game.getNeedConnection(),
                            game.getPlayCount(),
                            game.getGameCategory()));

                }
            }
        }

        refreshAdapter();
    }

    private void fetchGames() {
        gamesReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                gameList.clear();
                gameListFiltered.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    // Each child's key becomes the gid, every game gets id 11, and the connection
                    // flag is 1, so GameAdapter loads each image from its URL. orientation,
                    // playCount and gameCategory must each parse as an int.
                    gameList.add(new Game(11,//id
                            ds.getKey(),//gameId
                            ds.child("name").getValue().toString(),//name
                            ds.child("name_en").getValue().toString(),//nameEn
                            ds.child("url").getValue().toString(),//url
                            ds.child("imgUrl").getValue().toString(),//imgUrl
                            Integer.parseInt(ds.child("orientation").getValue().toString()),//orientation
                            1,//networkConnection
                            Integer.parseInt(ds.child("playCount").getValue().toString()),//playCount
                            Integer.parseInt(ds.child("gameCategory").getValue().toString()) //category
                    ));

                    // A second, separate Game is built from the same child, so the two lists hold
                    // distinct objects.
                    gameListFiltered.add(new Game(11,//id
                            ds.getKey(),//gameId
                            ds.child("name").getValue().toString(),//name
                            ds.child("name_en").getValue().toString(),//nameEn
                            ds.child("url").getValue().toString(),//url
                            ds.child("imgUrl").getValue().toString(),//imgUrl
                            Integer.parseInt(ds.child("orientation").getValue().toString()),//orientation
                            1,//networkConnection
                            Integer.parseInt(ds.child("playCount").getValue().toString()),//playCount
                            Integer.parseInt(ds.child("gameCategory").getValue().toString()) //category
                    ));
                    // Called once per child, each time attaching new adapters over the games read
                    // so far.
                    refreshAdapter();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void refreshAdapter() {
        // GameAdapter copies gameListFiltered when it is built, so its name filter searches
        // exactly what the current tab shows.
        gameAdapter = new GameAdapter(gameListFiltered, this::onGameClick, getActivity());
        rvGames.setAdapter(gameAdapter);
        categoryAdapter = new CategoryTabAdapter(getActivity(), this::onCategoryClick, categoryList);
        categoryView.setAdapter(categoryAdapter);
    }

    public void onGameClick(int id, String gameUrl, String name, String nameEn, String imgUrl, int orientation, String gid, int connection) {

        // When checkData reports the gid as absent, the game is inserted with playCount and
        // gameCategory set to 0; a game already stored is not written again.
        if (!db.checkData(gid))
            db.insertData(new Game(id, gid, name, nameEn, gameUrl, imgUrl, orientation, connection, 0, 0));
        Intent myIntent = new Intent(getActivity(), PlayingActivity.class);
        myIntent.putExtra("gameUrl", gameUrl);
        myIntent.putExtra("name", name);
        myIntent.putExtra("imgUrl", imgUrl);
        myIntent.putExtra("gameOri", orientation);
        myIntent.putExtra("gid", gid);
        myIntent.putExtra("needConnection", connection);

        startActivity(myIntent);
    }
}
