package com.sylevo.cp365.ui.activity;

/**
 * Fills the list from getDepartmentListForZxwz (type "0"); the answer is read as TechOffAction reads it.
 */
class TechOffAllAction extends TechOffAction {
    TechOffAllAction(ChooseTechOffActivity activity) {
        super(activity);
    }
}
