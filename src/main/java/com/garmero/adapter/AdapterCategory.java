/*
 * Binds a list of categories into numbered RecyclerView rows and opens the topic screen for a
 * tapped category. It can also narrow the list by name. The filter takes a full copy into
 * allCategories the first time a search runs and builds each result from that copy. It then swaps
 * the result into categories, which every bind and getItemCount read from. Because the copy is
 * taken only once, later searches always match against the list as it stood at the first search.
 */
package com.garmero.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmero.R;
import com.garmero.activity.ActivityTopic;
import com.garmero.bean.BeanCategory;

import java.util.ArrayList;

public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.CategoryHolder> implements Filterable {
    //Properties--------------------------------------------------------------------------
    public final int layoutId;
    public final Context context;
    /**
     * List currently shown. Each filter result replaces it, so positions index the filtered list,
     * not the original one.
     */
    public ArrayList<BeanCategory> categories;
    /**
     * Null until the first search, then the unfiltered list that every later search matches
     * against.
     */
    public ArrayList<BeanCategory> allCategories;
    private CategoryFilter filter;
    public int languageId;

    //Constructor--------------------------------------------------------------------------
    public AdapterCategory(ArrayList<BeanCategory> categories,
                            Context context,
                            int layoutId) {
        this.categories = categories;
        this.context = context;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /* Open Group View */
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(this.layoutId,parent,false);
        return new CategoryHolder(view);
    }

    /**
     * The number shown is position plus one, so the row at position 2 reads "3. " followed by the
     * name. After a filter, numbering restarts over the matching items only.
     */
    @Override
    public void onBindViewHolder(@NonNull AdapterCategory.CategoryHolder holder, int position) {

        /* Display Category Name in Group Section */
        holder.categoryView.setText( (position + 1) + ". " + categories.get(position).getCategoryName());
        languageId = categories.get(position).getLanguageID();

        /* Category Name Click Event Handle Concept */
        View.OnClickListener categoryClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Redirect..
                Intent categoryIntent = new Intent(context, ActivityTopic.class);
                // LanguageID, CategoryID and CategoryName are the extra keys the topic activity
                // must use to read these values.
                categoryIntent.putExtra("LanguageID", languageId);
                // Reads the shown list at click time with the position given to this bind. A
                // filter swap calls notifyDataSetChanged, which rebinds the rows, so the position
                // matches the list it came from.
                categoryIntent.putExtra("CategoryID", categories.get(position).getCategoryID());
                categoryIntent.putExtra("CategoryName", categories.get(position).getCategoryName());
                context.startActivity(categoryIntent);
            }
        };

        //Link Click Event with Category Name.
        holder.categoryView.setOnClickListener(categoryClick);

    }



    //Returns Category List Size
    @Override
    public int getItemCount() {
        return categories.size();
    }

    //Filter
    @Override
    public Filter getFilter() {
        // Created once and reused, so the snapshot in allCategories is kept between searches.
        if(filter == null){
            filter = new CategoryFilter();
        }
        return filter;
    }


    //Category Search Crieteria
    public class CategoryFilter extends Filter {

        private CategoryFilter() {}

        @Override
        public final FilterResults performFiltering(CharSequence constraint) {
            // Filter runs performFiltering on a worker thread. The snapshot is taken here lazily
            // and copies whatever categories holds at that moment.
            if (allCategories == null) {
                allCategories = new ArrayList<>(categories);
            }

            FilterResults result = new FilterResults();
            ArrayList<BeanCategory> filteredList;

            //If No Search Keyword Inputted, then Display All Category Items
            if (constraint == null || constraint.toString().length() == 0) {
                // A null or empty query returns a copy of the full list, which restores every
                // item. A query of only spaces passes this check but trims to "", and contains("")
                // matches every name, so it also shows all items.
                filteredList = new ArrayList<>(allCategories);
            } else {

                // Matching is a case-insensitive substring test. For example, " JAV" becomes "jav"
                // and matches a name like "Java Basics".
                String filterPattern = constraint.toString().toLowerCase().trim();
                filteredList = new ArrayList<>();

                //Get Search Keyword Match Items.
                for (BeanCategory category : allCategories) {
                    if (category.getCategoryName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(category);
                    }
                }
            }
            result.values = filteredList;
            // count is filled in for Filter, but publishResults reads only values.
            result.count = filteredList.size();
            return result;
        }

        @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the shown list for the result. The full copy stays in allCategories, so
            // clearing the search brings every item back.
            categories = (ArrayList<BeanCategory>) results.values;
            // Runs on the UI thread. A full refresh is requested because the whole list object was
            // replaced.
            notifyDataSetChanged();
        }
    }


    //Category View Holder Concept
    public static class CategoryHolder extends RecyclerView.ViewHolder {
        //Properties
        public final TextView categoryView;

        /**
         * The name view is looked up once per holder, so later binds reuse it without searching
         * the layout again.
         */
        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            //Constructor for View's
            categoryView = itemView.findViewById(R.id.listCategory_tv_categoryName);
        }
    }

}
