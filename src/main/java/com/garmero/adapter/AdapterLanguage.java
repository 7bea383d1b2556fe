/*
 * Shows each language as an icon and a name in a RecyclerView row, and opens the category screen
 * for the language whose icon is tapped. Each icon is found at bind time from a drawable name
 * stored on the item. The list is passed in at construction and never replaced, and getItemCount
 * reads its size directly.
 */
package com.garmero.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmero.R;
import com.garmero.activity.ActivityCategory;
import com.garmero.bean.BeanLanguage;

import java.util.ArrayList;

public class AdapterLanguage extends RecyclerView.Adapter<AdapterLanguage.LanguageHolder> {

    //Properties
    public final Context context;
    /**
     * Row layout inflated in onCreateViewHolder. It must hold both view ids that LanguageHolder
     * looks up.
     */
    public final int layoutId;
    /**
     * Kept by reference and never swapped or filtered here. If its contents change, the adapter
     * only sees it after a notify call.
     */
    public final ArrayList<BeanLanguage> languages;

    //Constructor
    public AdapterLanguage(ArrayList<BeanLanguage> languages, Context context, int layoutId) {
        this.languages = languages;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create View Object By Specified Layout File.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
        // One holder per inflated row. RecyclerView recycles holders, so onBindViewHolder must
        // reset every view it sets.
        return new LanguageHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {

        //Draw Icons --------------------------------------------
        // Because Icons are dynamic, so How to Call Image From drawable folder Logic.
        Resources resources = context.getResources();
        // getIdentifier finds a resource id by name at runtime in this package's drawables. For
        // example, an icon string "ic_sample" resolves to the drawable named ic_sample. It returns
        // 0 when no drawable has that name.
        int imageResourceId = resources.getIdentifier(languages.get(position).getLanguageIcon(),
                "drawable",context.getPackageName());
        holder.iconView.setImageResource(imageResourceId);

        //Draw Icon Name--------------------------------------------
        String languageName = languages.get(position).getLanguageName();
        // Only the icon gets the click listener below, so tapping the name text opens nothing.
        holder.nameView.setText(languageName);

        //Click Event Handle Concept---------------------------------
        //On Click Event -----------------------------
        View.OnClickListener languageClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Redirect...
                Intent languageIntent = new Intent(context, ActivityCategory.class);
                // Id and name are read at click time with the bound position. LanguageID and
                // LanguageName are the extra keys the category activity must read.
                languageIntent.putExtra("LanguageID", languages.get(position).getLanguageID());
                languageIntent.putExtra("LanguageName",languages.get(position).getLanguageName());
                context.startActivity(languageIntent);

            }
        };

        //Link to ImageView with On Click Event.
        holder.iconView.setOnClickListener(languageClick);
    }


    //Language View Holder Concept
    public static class LanguageHolder extends RecyclerView.ViewHolder {
        // Properties
        public final ImageView iconView;
        public final TextView nameView;
        //Constructor
        public LanguageHolder(@NonNull View itemView) {
            // Both views are found once per holder and reused on every bind.
            super(itemView);
            //Constructor for View's
            iconView = itemView.findViewById(R.id.listLanguage_iv_languageIcon);
            nameView = itemView.findViewById(R.id.listLanguage_tv_languageName);
        }
    }
}
