/*
 * Shows the name and code of the first program that matches the language, category and topic ids
 * in the host activity's intent. ActivityProgram adds it as the "Input" tab. The lookup runs on
 * every onCreateView, so a recreated view queries again.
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

public class FirstFragment extends Fragment {

    public ArrayList<BeanProgram> programs;
    public int languageId, categoryId, topicId;
    public TextView program_tv_programName;
    public TextView program_tv_programCode;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first,
                container, false);

        program_tv_programName = view.findViewById(R.id.program_tv_programName);
        program_tv_programCode = view.findViewById(R.id.program_tv_programCode);

        // Each id falls back to 0 when its extra is missing; they come from the activity's intent,
        // not from fragment arguments.
        languageId = getActivity().getIntent().getIntExtra("LanguageID", 0);
        categoryId = getActivity().getIntent().getIntExtra("CategoryID", 0);
        topicId = getActivity().getIntent().getIntExtra("TopicID", 0);

        programs = TblMstProgram.getInstance().getProgram(languageId, categoryId, topicId);
        // An empty list makes get(0) throw IndexOutOfBoundsException; that or any other exception
        // here is caught, so the view is still returned and a toast is shown.
        try {

            program_tv_programName.setText(programs.get(0).getProgramName());
            program_tv_programCode.setText(programs.get(0).getProgramCode());

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Opss sorry", Toast.LENGTH_SHORT).show();
        }

        return view;
    }
}
