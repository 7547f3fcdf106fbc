/*
 * Kept in a grid cell's tag so that a reused cell finds its label without another findViewById.
 */
package com.sylevo.cp365.dialog;

import android.widget.TextView;

    class GridDialogFragment$MyRelationAdapter2$ViewHolder {
        TextView label;
        final GridDialogFragment$MyRelationAdapter2 adapter;

        GridDialogFragment$MyRelationAdapter2$ViewHolder(GridDialogFragment$MyRelationAdapter2 adapter) {
            this.adapter = adapter;
        }
    }
