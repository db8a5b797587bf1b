/*
 * Renders the horizontal category tabs, one tab_cate view for each CategoryTab, using the same
 * tr/az language choice for the label and the click payload as the plain category list. Each bind
 * resolves three colours from the current theme's attributes and styles the tab from
 * getIsActive(): it tints the text and icon and shows the underline view only on the active tab.
 * Icons depend on the id: 0 gets none, 1 gets a bundled star drawable, and every other id loads
 * its icon URL through Glide. Selection state lives in the CategoryTab objects, so the owner
 * changes it by rebuilding the list and attaching a new adapter.
 */
package com.allavex.twothreefourplayergames.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.allavex.twothreefourplayergames.Model.CategoryTab;
import com.allavex.twothreefourplayergames.R;
import com.allavex.twothreefourplayergames.utils.CategoryClickListener;

import java.util.List;
import java.util.Locale;

public class CategoryTabAdapter extends RecyclerView.Adapter<CategoryTabAdapter.CategoryViewHolder> {

    Context mCtx;
    List<CategoryTab> categoryList;
    CategoryClickListener categoryClickListener;

    public CategoryTabAdapter(Context context, CategoryClickListener categoryClickListener, List<CategoryTab> categoryList) {
        this.mCtx = context;
        this.categoryList = categoryList;
        this.categoryClickListener = categoryClickListener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.tab_cate, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        final CategoryTab category = categoryList.get(position);

        if (Locale.getDefault().getLanguage().equals("tr") || Locale.getDefault().getLanguage().equals("az")) {
            holder.categoryText.setText(category.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryClickListener.onCategoryClick(category.getId(), category.getName());
                }
            });
        } else {
            holder.categoryText.setText(category.getNameEn());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryClickListener.onCategoryClick(category.getId(), category.getNameEn());
                }
            });
        }

        // Resolve the themed tab colours
        int activeColor, inActiveColor, activeLine;
        // One TypedValue serves all three lookups, because resolveAttribute with resolveRefs true
        // overwrites it each time. Its resourceId is handed to ContextCompat.getColor, so each
        // attribute must point at a colour resource in the active theme.
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = mCtx.getTheme();
        theme.resolveAttribute(R.attr.tabCategoryTextSelected, typedValue, true);
        activeColor = ContextCompat.getColor(mCtx, typedValue.resourceId);
        theme.resolveAttribute(R.attr.tabCategoryText, typedValue, true);
        inActiveColor = ContextCompat.getColor(mCtx, typedValue.resourceId);
        theme.resolveAttribute(R.attr.tabCategoryBtn, typedValue, true);
        activeLine = ContextCompat.getColor(mCtx, typedValue.resourceId);

        // Recycled holders keep their earlier state, so visibility is reset first; otherwise a
        // view last bound to id 0 would keep its icon hidden when reused for another category.
        holder.itemIcon.setVisibility(View.VISIBLE);
        if (category.getId() == 0) {
            holder.itemIcon.setVisibility(View.GONE);
        } else if (category.getId() == 1) {
            holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.ic_star));
        } else {
            Glide
                    .with(mCtx)
                    .load(category.getIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.itemIcon);
        }

        // Both branches set the text colour and the icon tint, so a recycled view never keeps the
        // previous tab's colours. The inactive branch uses INVISIBLE rather than GONE, so the
        // underline still takes its space in the layout.
        if (category.getIsActive()) {
            holder.categoryText.setTextColor(activeColor);
            holder.itemIcon.setColorFilter(activeColor);
            holder.activeT.setColorFilter(activeLine);
            holder.activeT.setVisibility(View.VISIBLE);
        } else {
            holder.categoryText.setTextColor(inActiveColor);
            holder.itemIcon.setColorFilter(inActiveColor);
            holder.activeT.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView itemIcon;
        ImageView activeT;
        TextView categoryText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            itemIcon = itemView.findViewById(R.id.itemIcon);
            activeT = itemView.findViewById(R.id.activeT);
            categoryText = itemView.findViewById(R.id.categoryText);
        }
    }
}
