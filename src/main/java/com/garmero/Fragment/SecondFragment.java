/*
 * Shows the output of the first program that matches the intent's language, category and topic
 * ids. ActivityProgram uses it as the "Output" tab, and it repeats the query the input tab runs.
 */
package com.garmero.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garmero.R;
import com.garmero.bean.BeanProgram;
import com.garmero.dbhelper.table.TblMstProgram;

import java.util.ArrayList;

public class SecondFragment extends Fragment {


    public int languageId, categoryId, topicId;
    public ArrayList<BeanProgram> programs;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second, container, false);

        languageId = getActivity().getIntent().getIntExtra("LanguageID", 0);
        categoryId = getActivity().getIntent().getIntExtra("CategoryID", 0);
        topicId = getActivity().getIntent().getIntExtra("TopicID", 0);

        // Same query as FirstFragment, so both tabs show entry 0 of the same result.
        programs = TblMstProgram.getInstance().getProgram(languageId, categoryId, topicId);

        TextView program_tv_programOutput = view.findViewById(R.id.program_tv_programOutput);


        // An empty list fails at get(0); the exception is caught and toasted, and the output text
        // keeps whatever the layout gave it.
        try {

            program_tv_programOutput.setText(programs.get(0).getProgramOutput());

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Opss sorry", Toast.LENGTH_SHORT).show();
        }

        return view;
    }


}
