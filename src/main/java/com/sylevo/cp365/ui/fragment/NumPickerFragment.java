/*
 * Shows a horizontal list of numbers built from min, max and step arguments and reports each pick
 * to the host activity. onAttach stores the activity as the listener, and onCreate builds the
 * adapter. onViewCreated attaches the adapter, preselects a position and sets the selection
 * callback. That callback records the index and value on the fragment before it notifies the
 * listener.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.customview.HorizontalListView;
import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * Fragment that lets the user pick a number from a horizontal list.
 */
public class NumPickerFragment extends BaseFragment {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.list)
    HorizontalListView mHllist;


    NumPickerFragment$ClickListener clickListener;
    String selectedValue = "";//当前选中的值
    int selectedIndex = 0;
    private NumPickerFragment$DataAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This cast throws ClassCastException if the host activity does not implement the listener
        // interface.
        clickListener = (NumPickerFragment$ClickListener) activity;
    }

    public NumPickerFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key, so a missing step gives an empty list.
        if (getArguments() != null) {
            int min = getArguments().getInt("min");
            int max = getArguments().getInt("max");
            int step = getArguments().getInt("step");
            adapter = new NumPickerFragment$DataAdapter(this, min, max, step);
        } else {
            // With no arguments the list holds 1 through 120.
            adapter = new NumPickerFragment$DataAdapter(this, 1, 121, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_num_picker, container, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHllist.setDataAdapter(adapter);
        // Position 28 maps to min + 28 * step; in the default range that is 29.
        mHllist.setSelection(28);
        mHllist.setOnItemSelectedListener(new HorizontalListView.OnItemSelectListener() {
            @Override
            public void onItemSelected(View v, int position) {
                // The index and text stay on the fragment until the next selection replaces them.
                NumPickerFragment.this.selectedIndex = position;
                NumPickerFragment.this.selectedValue = adapter.getItem(position)
                        .toString();
                clickListener.onValueSelected(NumPickerFragment.this.selectedValue);
            }

            @Override
            public void onItemUnSelected(View v) {

            }
        });
    }
}
