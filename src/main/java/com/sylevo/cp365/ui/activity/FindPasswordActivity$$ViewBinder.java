/*
 * Connects a FindPasswordActivity to its layout. bind runs the BaseActivity binder first, then
 * looks up the new-password field, the confirm-password field and the button by id and stores them
 * on the target. It also sends button clicks to confirm. unbind clears the same three fields after
 * the superclass clears its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;

import com.sylevo.cp365.customview.MyOtherAutoCompleteTextView;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class FindPasswordActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.FindPasswordActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field in that failure's message.
        view = finder.findRequiredView(source, R.id.findpassword_et_newpwd, "field 'findpasswordEtnewpwd'");
        target.findpasswordEtnewpwd = finder.castView(view, R.id.findpassword_et_newpwd, "field 'findpasswordEtnewpwd'");
        view = finder.findRequiredView(source, R.id.findpassword_btn, "field 'findpasswordBtn' and method 'confirm'");
        target.findpasswordBtn = finder.castView(view, R.id.findpassword_btn, "field 'findpasswordBtn'");
        // The debouncing listener drops a rapid repeat tap, so one burst of clicks calls confirm
        // only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
                    ) {
                target.confirm(v);
            }
        });
        view = finder.findRequiredView(source, R.id.findpassword_et_confirmpwd, "field 'findpwdEtconfirmpwd'");
        target.findpwdEtconfirmpwd = finder.castView(view, R.id.findpassword_et_confirmpwd, "field 'findpwdEtconfirmpwd'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops the activity's view references once unbinding is done.
        target.findpasswordEtnewpwd = null;
        target.findpasswordBtn = null;
        target.findpwdEtconfirmpwd = null;
    }
}
