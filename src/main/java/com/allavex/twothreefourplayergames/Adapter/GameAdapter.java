/*
 * Shows games in a grid of i_g_view cells and filters them by name through the Filterable
 * interface. The constructor keeps the caller's list as the displayed list and copies it into
 * gameListAll. Filtering always searches that copy and writes the matches back into the displayed
 * list, so the caller's own list object is cleared and refilled. Binding chooses the label by
 * language and loads the image either from a drawable resource or from a URL, depending on
 * getNeedConnection(). A click forwards all of a game's launch fields to the GameClickListener.
 */
package com.allavex.twothreefourplayergames.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.allavex.twothreefourplayergames.Model.Game;
import com.allavex.twothreefourplayergames.R;
import com.allavex.twothreefourplayergames.utils.GameClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.GameViewHolder> implements Filterable {

    /**
     * gameList is the caller's own list and changes under filtering. gameListAll is fixed at
     * construction, so only games present then can appear in filter results.
     */
    private List<Game> gameList, gameListAll;
    private GameClickListener gameClickListener;
    private Context ctx;

    public GameAdapter(List<Game> gameList, GameClickListener gameClickListener, Context ctx) {
        this.gameList = gameList;
        this.gameClickListener = gameClickListener;
        this.ctx = ctx;
        // This must be a copy: publishResults clears gameList, and if both fields pointed at one
        // list, the next filter would search an empty list.
        gameListAll = new ArrayList<>(this.gameList);
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_g_view, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {

        final Game currentItem = gameList.get(position);

        if (Locale.getDefault().getLanguage().equals("tr") || Locale.getDefault().getLanguage().equals("az")) {
            holder.tvName.setText(currentItem.getName());
        } else {
            holder.tvName.setText(currentItem.getNameEn());
        }

        // Offline games ship their image as a drawable resource named by imgUrl
        if (currentItem.getNeedConnection() == 0) {
            // getIdentifier looks up the drawable by name in this app's package and returns 0 when
            // no such resource exists.
            Glide.with(ctx).load(ctx.getResources().getIdentifier(currentItem.getImgUrl(), "drawable", ctx.getPackageName())).centerCrop().placeholder(R.drawable.ic_loading).into(holder.ivImage);
        } else {
            Glide.with(ctx).load(currentItem.getImgUrl()).centerCrop().placeholder(R.drawable.ic_loading).into(holder.ivImage);
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click passes getName() and getNameEn() whatever the device language, so the
                // receiver chooses which one to use.
                gameClickListener.onGameClick(currentItem.getId(), currentItem.getUrl(), currentItem.getName(), currentItem.getNameEn(), currentItem.getImgUrl(), currentItem.getOrientation(), currentItem.getGid(), currentItem.getNeedConnection());
            }
        });
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    @Override
    public Filter getFilter() {
        return gameFilter;
    }

    private Filter gameFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Game> filteredList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(gameListAll);
            } else {
                // Matching is a case-insensitive substring test on the name the grid shows:
                // getName() in "tr" and "az", getNameEn() otherwise. For example, " Car " becomes
                // "car" and matches "Race Car". Lowercasing uses the device locale, so under
                // Turkish rules "I" becomes "ı".
                String filterPattern = constraint.toString().toLowerCase().trim();
                boolean localName = Locale.getDefault().getLanguage().equals("tr") || Locale.getDefault().getLanguage().equals("az");

                for (Game item : gameListAll) {
                    if ((localName ? item.getName() : item.getNameEn()).toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            gameList.clear();
            gameList.addAll((List) results.values);
            // The whole grid is rebound, since the old and new lists are not compared.
            notifyDataSetChanged();
        }
    };

    class GameViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        TextView tvName;
        RelativeLayout itemLayout;

        GameViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvName = itemView.findViewById(R.id.tvName);
            itemLayout = itemView.findViewById(R.id.item_game);
        }
    }
}
