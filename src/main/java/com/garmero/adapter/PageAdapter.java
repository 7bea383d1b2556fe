package com.garmero.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab pager that keeps fragments and their titles in two parallel lists. Index i of lstFragment
 * belongs with index i of lstTitles.
 */
public class PageAdapter extends FragmentPagerAdapter {
    //Property Declaration..
    private final List<Fragment> lstFragment = new ArrayList<>();
    private final List<String> lstTitles = new ArrayList<>();

    public PageAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    //By relating proerty we can add fragments from activity
    public void AddFragment(Fragment fragment, String title){
        //Add Fragment...
        lstFragment.add(fragment);
        // Adding to both lists together keeps them the same length. That way getCount, which is
        // taken from the titles, is also a valid bound for getItem.
        lstTitles.add(title);
    }

    //Get total count of the Tabs
    @Override
    public int getCount() {
        return lstTitles.size();
    }

    //Returns the fragment at the given tab position
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return lstFragment.get(position);
    }

    //To get the title associated with the tabs
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return lstTitles.get(position);
    }
}
