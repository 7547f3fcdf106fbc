/*
 * Lets the user pick one relation from a grid inside an AlertDialog and reports it to the hosting
 * activity on confirm. onCreateDialog inflates the grid, attaches MyRelationAdapter2, which reads
 * and writes selectedIndex, and sets the two buttons; the positive handler reads the same
 * selectedIndex. Both the builder and the fragment are made non-cancelable, so back presses and
 * outside taps do not close the dialog.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class GridDialogFragment extends DialogFragment {
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.i("TAG","onCreateDialog() ");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialogfragment_gird_layout, null);
        gridView = (GridView) view.findViewById(R.id.gridrecyclerview);
        adapter = new GridDialogFragment$MyRelationAdapter2(this);
        gridView.setAdapter(adapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setTitle("关系");
        builder.setCancelable(false);
        setCancelable(false);
        builder.setPositiveButton("确定", new GridDialogFragment$1(this));
        builder.setNegativeButton("取消", new GridDialogFragment$2(this));
        return builder.create();
    }

    static final String RELATIONS[] = {"自己", "爸爸", "妈妈", "亲戚", "朋友", "孩子", "其他"};
    GridView gridView;
    /**
     * Starts at 0, so pressing "确定" without tapping any cell chooses "自己".
     */
    int selectedIndex;

    GridDialogFragment$MyRelationAdapter2 adapter;

}
