/*
 * Shows categories in a RecyclerView, one inflated i_c_view row for each entry of the list given
 * to the constructor, which is kept by reference rather than copied. onBindViewHolder chooses the
 * label by device language: getName() for Turkish ("tr") or Azerbaijani ("az"), getNameEn() for
 * every other language. It loads the icon URL through Glide with full disk caching and sends a row
 * click to the CategoryClickListener with the category id and the same label the row shows. The
 * holder looks up its views once, so binding only fills them.
 */
package com.allavex.twothreefourplayergames.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.allavex.twothreefourplayergames.Model.Category;
import com.allavex.twothreefourplayergames.R;
import com.allavex.twothreefourplayergames.utils.CategoryClickListener;

import java.util.List;
import java.util.Locale;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Used both to inflate rows and as the Glide request owner, so image loads follow this
     * context's lifecycle.
     */
    private Context mCtx;
    private List<Category> categoryList;
    private CategoryClickListener categoryClickListener;

    public CategoryAdapter(Context context, CategoryClickListener categoryClickListener, List<Category> categoryList) {
        this.mCtx = context;
        this.categoryList = categoryList;
        this.categoryClickListener = categoryClickListener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.i_c_view, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        // The click sends the same label the row displays, so the listener gets getName() under
        // tr/az and getNameEn() elsewhere; on an English device, for example, it receives
        // getNameEn().
        Category category = categoryList.get(position);

        if (Locale.getDefault().getLanguage().equals("tr") || Locale.getDefault().getLanguage().equals("az")) {
            holder.textView.setText(category.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryClickListener.onCategoryClick(category.getId(), category.getName());
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryClickListener.onCategoryClick(category.getId(), category.getNameEn());
                }
            });
            holder.textView.setText(category.getNameEn());
        }


        Glide.with(mCtx)
                .load(category.getIconUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list each time, so whoever changes that list must notify this
        // adapter or attach a new one before the grid reflects it.
        return categoryList.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout colorBackground;
        TextView textView;
        ImageView imageView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            colorBackground = itemView.findViewById(R.id.colorBackground);
            textView = itemView.findViewById(R.id.tvCategory);
            imageView = itemView.findViewById(R.id.ivCategory);
        }
    }
}
