/*
 * The hosting activity implements this to receive the relation label the user confirmed.
 */
package com.sylevo.cp365.dialog;

public interface GridDialogFragment$ChooseListener {
    void onItemChosen(String item);
}
