/*
 * Shows a three-column grid of the six built-in offline games plus qualifying games from the
 * played-games history, and opens a game when a tile is tapped. onCreateView wires the views and
 * the Database, then loadOffline builds the lists and refreshAdapter attaches a new GameAdapter
 * and schedules the spinner to stop. A swipe runs refreshData, which empties every list and
 * reloads after a delay. A tap calls onGameClick, which records the game in the history once per
 * gid before starting PlayingActivity.
 */
package com.allavex.twothreefourplayergames.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allavex.twothreefourplayergames.Adapter.GameAdapter;
import com.allavex.twothreefourplayergames.Model.Game;
import com.allavex.twothreefourplayergames.PlayingActivity;
import com.allavex.twothreefourplayergames.R;
import com.allavex.twothreefourplayergames.utils.Database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfflineFragment extends Fragment {

    private GameAdapter adapter;
    /**
     * Final ordered list handed to the adapter, filled from offlineGameList and then reversed.
     */
    private List<Game> gameList = new ArrayList<>();
    /**
     * Built-in games followed by accepted history entries, in their order before the final
     * reversal.
     */
    private List<Game> offlineGameList = new ArrayList<>();
    /**
     * History rows read from the Database, emptied on every refresh.
     */
    private List<Game> lastPlayedGamesList = new ArrayList<>();
    private RecyclerView rcview;
    SwipeRefreshLayout refresh;
    TextView offlineGameText;
    View view;
    Database db;

    public OfflineFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.lyt_off, container, false);
        rcview = view.findViewById(R.id.recyclerView);
        refresh = view.findViewById(R.id.refresh);
        offlineGameText = view.findViewById(R.id.noOfflineGame);
        rcview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        db = new Database(getActivity());
        // loadOffline ends by posting a spinner stop 500 ms later, so turning the spinner on right
        // after still shows it until that post fires.
        loadOffline();
        showRefresh(true);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

        });
        return view;
    }

    private void loadOffline() {
        offlineGameList.add(new Game(1,"buzhokeyi",  "Hokey Buz","Ice Hockey","file:///android_asset/buzhokeyi/index.html","buz_hokeyi",1,0,0,0));
        offlineGameList.add(new Game(2,"divide","Tahta Kesme","Divide","file:///android_asset/divide/index.html","divide",1,0,0,0));
        offlineGameList.add(new Game(3,"tenisturnuvasi","Masa Tenisi","Table Tennis","file:///android_asset/tenisturnuvasi/index.html","tabletennis",1,0,0,0));
        offlineGameList.add(new Game(4,"kuleolusturma","Kule Yapmaca","Tower Creation","file:///android_asset/kuleolusturma/index.html","kule_olusturma",0,0,0,0));
        offlineGameList.add(new Game(5,"sudakurtarma","Suda Balık","Aquatic Rescue","file:///android_asset/sudakurtarma/index.html","aquatic",1,0,0,0));
        offlineGameList.add(new Game(6,"zuma","Zuma","Zuma","file:///android_asset/zuma/index.html","zuma",1,0,0,0));

        if (db.getCount() > 0) {
            lastPlayedGamesList.addAll(db.readData());
        }
        // History rows arrive newest first; this reverse and the later one on gameList put the
        // newest played game at the top. Example: rows with ids 1, 2, 3 come as [3,2,1], become
        // [1,2,3] appended after the six built-ins, and gameList then starts 3, 2, 1, Zuma, and
        // ends with Hokey Buz.
        Collections.reverse(lastPlayedGamesList);
        for (int i = 0; i < lastPlayedGamesList.size(); i++) {
            Game g = lastPlayedGamesList.get(i);

            // Only history entries with needConnection equal to 1 are appended, and one the list's
            // contains check already finds is skipped.
            if (g.getNeedConnection() == 1 && !(offlineGameList.contains(g))) {
                offlineGameList.add(g);
            }
        }
        gameList.addAll(offlineGameList);
        Collections.reverse(gameList);
        // The hint depends on whether any game has been played, not on the list length, which
        // always includes the six built-ins.
        if (db.getCount() > 0) {

            offlineGameText.setVisibility(View.GONE);
        } else {
            offlineGameText.setVisibility(View.VISIBLE);
        }

        refreshAdapter();
    }

    /**
     * Lists are cleared first so the reload does not append duplicates, and the grid is told at
     * once. The 2000 ms delay keeps the spinner visible before loadOffline rebuilds everything.
     */
    private void refreshData() {

        gameList.clear();
        adapter.notifyDataSetChanged();

        offlineGameList.clear();

        lastPlayedGamesList.clear();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadOffline();
            }
        }, 2000);

    }

    private void showRefresh(boolean val) {
        if (val) {
            refresh.setRefreshing(true);
        } else {
            // Stopping is posted 500 ms later on the current thread's looper, so a
            // showRefresh(true) made in the same pass is overridden once the post runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refresh.setRefreshing(false);
                }
            }, 500);
        }
    }

    private void refreshAdapter() {

        // A new adapter is created on every load, and the method reference routes tile taps to
        // onGameClick.
        adapter = new GameAdapter(gameList, this::onGameClick, getActivity());
        rcview.setAdapter(adapter);
        showRefresh(false);

    }

    public void onGameClick(int id, String url, String name, String nameEn, String imgUrl, int gameOri, String gid, int needConnection) {
        // History is keyed by gid, so a game already stored is not inserted again and replaying it
        // keeps its original row and position.
        if (!db.checkData(gid)) {
            db.insertData(new Game(id, gid, name, nameEn, url, imgUrl, gameOri, needConnection, 0, 0));
        }
        // nameEn is not forwarded; PlayingActivity receives the other fields as extras under these
        // keys.
        Intent intent = new Intent(getActivity(), PlayingActivity.class);
        intent.putExtra("gameUrl", url);
        intent.putExtra("name", name);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("gameOri", gameOri);
        intent.putExtra("gid", gid);
        intent.putExtra("needConnection", needConnection);
        startActivity(intent);
    }
}
