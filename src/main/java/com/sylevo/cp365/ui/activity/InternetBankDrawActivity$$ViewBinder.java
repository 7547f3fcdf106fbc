/*
 * Wires InternetBankDrawActivity's annotated view fields to the views in its inflated layout
 * through ButterKnife. bind first lets the BaseActivity binder fill the inherited fields. It then
 * looks up each of the nineteen ids and casts each view to its field's type. unbind clears the
 * same nineteen fields. The activity's ButterKnife.bind(this) call in onCreate reaches this
 * binder, so that call must come after setContentView, while the ids can still be found.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * T is bounded by InternetBankDrawActivity, so the binder also serves subclasses. Extending the
 * BaseActivity binder chains the base class's bindings in front of these.
 */
public class InternetBankDrawActivity$$ViewBinder<T extends InternetBankDrawActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Base-class fields are bound before this class's own, so a missing id in either part of the
    // layout fails at bind time.
    super.bind(finder, target, source);

    // One scratch variable is reused for every lookup, and each lookup's result is consumed by the
    // cast that follows it.
    View view;
    // findRequiredView throws if the id is not in source's hierarchy; the quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    // castView converts the view to the field's declared type, here TextView, so a layout element
    // of another type fails here rather than later.
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.userbalance, "field 'userbalance'");
    target.userbalance = finder.castView(view, R.id.userbalance, "field 'userbalance'");
    view = finder.findRequiredView(source, R.id.canbalance, "field 'canbalance'");
    target.canbalance = finder.castView(view, R.id.canbalance, "field 'canbalance'");
    view = finder.findRequiredView(source, R.id.getfreemoney, "field 'getfreemoney'");
    target.getfreemoney = finder.castView(view, R.id.getfreemoney, "field 'getfreemoney'");
    view = finder.findRequiredView(source, R.id.freemoney_ll, "field 'freemoneyLl'");
    target.freemoneyLl = finder.castView(view, R.id.freemoney_ll, "field 'freemoneyLl'");
    view = finder.findRequiredView(source, R.id.mtixian_inputbankfullname, "field 'mtixianInputbankfullname'");
    target.mtixianInputbankfullname = finder.castView(view, R.id.mtixian_inputbankfullname, "field 'mtixianInputbankfullname'");
    view = finder.findRequiredView(source, R.id.mtixian_kaihuhangdivder, "field 'mtixianKaihuhangdivder'");
    // The divider field is declared as plain View, so it is assigned without a cast.
    target.mtixianKaihuhangdivder = view;
    view = finder.findRequiredView(source, R.id.displaycandrawmoney_bankfullname, "field 'displaycandrawmoneyBankfullname'");
    target.displaycandrawmoneyBankfullname = finder.castView(view, R.id.displaycandrawmoney_bankfullname, "field 'displaycandrawmoneyBankfullname'");
    view = finder.findRequiredView(source, R.id.mtixian_inputdrawmoney, "field 'mtixianInputdrawmoney'");
    target.mtixianInputdrawmoney = finder.castView(view, R.id.mtixian_inputdrawmoney, "field 'mtixianInputdrawmoney'");
    view = finder.findRequiredView(source, R.id.displaycandrawmoney, "field 'displaycandrawmoney'");
    target.displaycandrawmoney = finder.castView(view, R.id.displaycandrawmoney, "field 'displaycandrawmoney'");
    view = finder.findRequiredView(source, R.id.banklist_ll, "field 'banklistlv'");
    // The banklist_ll id is bound to the ListView field banklistlv, so the layout element with
    // that id must be a ListView.
    target.banklistlv = finder.castView(view, R.id.banklist_ll, "field 'banklistlv'");
    view = finder.findRequiredView(source, R.id.mtixian_addbankcard_btn, "field 'mAddbankcardBtn'");
    target.mAddbankcardBtn = finder.castView(view, R.id.mtixian_addbankcard_btn, "field 'mAddbankcardBtn'");
    view = finder.findRequiredView(source, R.id.mtixian_addcardnum_alertinfo, "field 'mtixianAddcardnumAlertinfo'");
    target.mtixianAddcardnumAlertinfo = finder.castView(view, R.id.mtixian_addcardnum_alertinfo, "field 'mtixianAddcardnumAlertinfo'");
    view = finder.findRequiredView(source, R.id.mtixian_commit, "field 'mtixianCommit'");
    target.mtixianCommit = finder.castView(view, R.id.mtixian_commit, "field 'mtixianCommit'");
    view = finder.findRequiredView(source, R.id.tishtv, "field 'tishtv'");
    target.tishtv = finder.castView(view, R.id.tishtv, "field 'tishtv'");
    view = finder.findRequiredView(source, R.id.tishibtn, "field 'tishibtn'");
    target.tishibtn = finder.castView(view, R.id.tishibtn, "field 'tishibtn'");
    view = finder.findRequiredView(source, R.id.tishi_relative, "field 'tishiRelative'");
    target.tishiRelative = finder.castView(view, R.id.tishi_relative, "field 'tishiRelative'");
    view = finder.findRequiredView(source, R.id.tixian_all_lin, "field 'tixianAllLin'");
    target.tixianAllLin = finder.castView(view, R.id.tixian_all_lin, "field 'tixianAllLin'");
    view = finder.findRequiredView(source, R.id.mtixian_scrollview, "field 'mtixian_scrollview'");
    target.mtixian_scrollview = finder.castView(view, R.id.mtixian_scrollview, "field 'mtixian_scrollview'");
  }

  /**
   * Clears every field set by bind, so the activity keeps no references to its old views.
   */
  @Override public void unbind(T target) {
    // As in bind, the base class is handled before this class's own fields.
    super.unbind(target);

    target.username = null;
    target.userbalance = null;
    target.canbalance = null;
    target.getfreemoney = null;
    target.freemoneyLl = null;
    target.mtixianInputbankfullname = null;
    target.mtixianKaihuhangdivder = null;
    target.displaycandrawmoneyBankfullname = null;
    target.mtixianInputdrawmoney = null;
    target.displaycandrawmoney = null;
    target.banklistlv = null;
    target.mAddbankcardBtn = null;
    target.mtixianAddcardnumAlertinfo = null;
    target.mtixianCommit = null;
    target.tishtv = null;
    target.tishibtn = null;
    target.tishiRelative = null;
    target.tixianAllLin = null;
    target.mtixian_scrollview = null;
  }
}
