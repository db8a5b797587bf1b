/*
 * Lists categories from the Firebase Realtime Database "categories" node in a two-column grid and
 * opens CategoryActivity for the one tapped. onCreateView inflates the layout, then loadCategory
 * finds the RecyclerView and starts one read. When the answer arrives, its children are parsed
 * into categoryList and a new CategoryAdapter is attached with onCategoryClick as its listener.
 * The adapter and the fragment share the same categoryList.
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
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.twothreefourplayergames.Adapter.CategoryAdapter;
import com.allavex.twothreefourplayergames.CategoryActivity;
import com.allavex.twothreefourplayergames.Model.Category;
import com.allavex.twothreefourplayergames.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment {

    View view;
    RecyclerView rvCategory;
    CategoryAdapter categoriesAdapter;
    List<Category> categoryList = new ArrayList<>();
    DatabaseReference categoryReference;

    public CategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.lyt_c, container, false);
        loadCategory();
        return view;
    }

    private void loadCategory() {
        // The RecyclerView must be assigned before fetchCategory, because refreshAdapter sets the
        // adapter on it when the answer arrives.
        rvCategory = view.findViewById(R.id.categoryRv);
        rvCategory.setHasFixedSize(true);
        GridLayoutManager myLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvCategory.setLayoutManager(myLayoutManager);

        categoryReference = FirebaseDatabase.getInstance().getReference("categories");
        fetchCategory();
    }

    private void fetchCategory() {
        // This is a single read with no live updates. categoryList is refilled from the answer,
        // so a recreated view lists each category once.
        categoryReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                categoryList.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    // Each child needs id, name, name_en and iconUrl. A missing one makes
                    // getValue() return null so toString throws, and an id that is not a whole
                    // number makes parseInt throw NumberFormatException.
                    categoryList.add(new Category(Integer.parseInt(ds.child("id").getValue().toString()), ds.child("name").getValue().toString(), ds.child("name_en").getValue().toString(), ds.child("iconUrl").getValue().toString()));
                }
                refreshAdapter();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    public void refreshAdapter() {
        // A fresh adapter is attached for each answer instead of notifying the old one, so the
        // grid matches the refilled list.
        categoriesAdapter = new CategoryAdapter(getActivity(), this::onCategoryClick, categoryList);
        rvCategory.setAdapter(categoriesAdapter);
    }

    public void onCategoryClick(int id, String name) {
        Intent myIntent = new Intent(getActivity(), CategoryActivity.class);
        // The name is whichever label the adapter showed (the tr/az name or the English name),
        // stored under "Category", with the numeric id under "id".
        myIntent.putExtra("Category", name);
        myIntent.putExtra("id", id);

        startActivity(myIntent);
    }
}
