/*
 * Stores a tapped cell's position as the fragment's selection and tells the adapter to redraw, so
 * the old and new cells swap their highlight styles.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

class GridDialogFragment$MyRelationAdapter2$1 implements View.OnClickListener{

    final int position;
    final GridDialogFragment$MyRelationAdapter2 adapter;

    GridDialogFragment$MyRelationAdapter2$1(GridDialogFragment$MyRelationAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.selectedIndex = position;

        adapter.notifyDataSetChanged();
    }
}
