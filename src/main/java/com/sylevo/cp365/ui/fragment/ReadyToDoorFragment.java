/*
 * Shows a fixed layout with no logic of its own. It inflates the layout without attaching it to
 * the container, because the fragment manager adds the returned view itself.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ReadyToDoorFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_readytodoor, container,false);

        return view;
    }

}
