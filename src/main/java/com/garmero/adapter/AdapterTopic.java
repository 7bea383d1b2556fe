/*
 * Binds topics into numbered RecyclerView rows and opens the program screen for a tapped topic,
 * passing along its language, category and topic ids and its name. A name filter narrows the list.
 * On the first search it copies the current list into allTopics. Every search builds a new list of
 * matches from that copy and swaps it into topics, which binds and getItemCount read from, so the
 * snapshot fixed at the first search is what later searches match against.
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
import com.garmero.activity.ActivityProgram;
import com.garmero.bean.BeanTopic;

import java.util.ArrayList;

public class AdapterTopic extends RecyclerView.Adapter<AdapterTopic.TopicHolder> implements Filterable {
    //Properties--------------------------------------------------------------------------
    public final int layoutId;
    public final Context context;
    /**
     * List currently shown. Each filter result replaces it, so positions refer to the filtered
     * list.
     */
    public ArrayList<BeanTopic> topics;
    /**
     * Stays null until the first search, then keeps the unfiltered topics so clearing the query
     * can bring them all back.
     */
    public ArrayList<BeanTopic> allTopics;
    private TopicFilter filter;
    public int languageId;
    public int categoryId;

    //Constructor--------------------------------------------------------------------------
    public AdapterTopic(ArrayList<BeanTopic> topics,
                       Context context,
                       int layoutId) {
        this.topics = topics;
        this.context = context;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public TopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /* Open Group View */
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent,false);
        return new TopicHolder(view);
    }

    /**
     * Row numbers are position plus one, so position 0 shows "1. " before the topic name. After
     * filtering, numbering counts only the matches.
     */
    @Override
    public void onBindViewHolder(@NonNull TopicHolder holder, int position) {
        //Display Topic Name in Child Section.
        holder.nameView.setText( (position + 1) + ". " +topics.get(position).getTopicName());
        languageId =  topics.get(position).getLanguageID();
        categoryId = topics.get(position).getCategoryID();

        // On click Event Declaration Concept.
        View.OnClickListener topicClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Redirect...
                Intent topicIntent = new Intent(context, ActivityProgram.class);
                topicIntent.putExtra("LanguageID",languageId);
                topicIntent.putExtra("CategoryID", categoryId);
                // TopicID and TopicName come from the shown list at click time with the position
                // of this bind. LanguageID, CategoryID, TopicID and TopicName are the keys the
                // program activity must use.
                topicIntent.putExtra("TopicID",topics.get(position).getTopicID());
                topicIntent.putExtra("TopicName",topics.get(position).getTopicName());
                context.startActivity(topicIntent);
            }
        };
        // Only the name view is clickable. The listener is set again on every bind because holders
        // are recycled.
        holder.nameView.setOnClickListener(topicClick);
    }

    //Returns Topic List Size
    @Override
    public int getItemCount() {
        return topics.size();
    }

    //Filter
    @Override
    public Filter getFilter() {
        // Created once and reused, so the snapshot in allTopics is kept between searches.
        if (filter == null){
            filter = new TopicFilter();
        }
        return filter;
    }

    //Topic Search Criteria
    public class TopicFilter extends Filter{

        private TopicFilter() {}

        @Override
        public final FilterResults performFiltering(CharSequence constraint) {
            // performFiltering runs on a worker thread. The snapshot is created here lazily from
            // whatever topics holds at the first search.
            if (allTopics == null){
                allTopics = new ArrayList<>(topics);
            }

            FilterResults result = new FilterResults();
            ArrayList<BeanTopic> filteredList;
            //If No Search Keyword Inputted, Then Display All Topic Items
            if (constraint == null || constraint.toString().length() == 0) {
                // A null or empty query returns a copy of the full snapshot. A copy is used so
                // that later swaps never share the snapshot object.
                filteredList = new ArrayList<>(allTopics);
            }
            else{
                // Lowercasing both sides makes the substring test ignore case. For example, "Loop
                // " trims to "loop" and matches "For Loops". A query of only spaces trims to ""
                // and matches every topic.
                String filterPattern =  constraint.toString().toLowerCase().trim();
                filteredList = new ArrayList<>();

                //Get Search Keyword Match Items.
                for (BeanTopic topic : allTopics) {
                    if (topic.getTopicName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(topic);
                    }
                }
            }
            result.values = filteredList;
            // count is filled in for Filter, but publishResults uses only values.
            result.count = filteredList.size();
            return result;
        }
        @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the shown list for the result. The full copy stays in allTopics, so an
            // empty search restores every topic.
            topics = (ArrayList<BeanTopic>) results.values;
            // Runs on the UI thread after filtering. The whole list changed, so every visible row
            // is rebound.
            notifyDataSetChanged();
        }
    }

    //Topic View Holder Concept
    public static class TopicHolder extends RecyclerView.ViewHolder {
        //Properties
        public final TextView nameView;

        /**
         * The TextView is looked up once here so each bind reuses it.
         */
        public TopicHolder(@NonNull View itemView) {
            super(itemView);
            //Constructor for View's
            nameView = itemView.findViewById(R.id.listTopic_tv_TopicName);
        }
    }

}
