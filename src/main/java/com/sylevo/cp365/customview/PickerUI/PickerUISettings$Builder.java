/*
 * Collects picker settings through fluent calls and hands them to PickerUISettings. Every builder
 * starts from defaults made of color resource ids plus the static defaults on PickerUIBlur and
 * PickerUISettings. items is never set by these methods, so it stays null unless assigned from
 * inside the package.
 */
package com.sylevo.cp365.customview.PickerUI;

import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

public final class PickerUISettings$Builder
{
  List<String> items;
  int backgroundColor;
  boolean blurFlagA;
  boolean blurFlagB;
  float blurRadius;
  int blurValue;
  int centerTextColor;
  boolean flagA;
  boolean flagB;
  int initialPosition;
  int linesColor;
  int noCenterTextColor;

  public PickerUISettings$Builder()
  {
    applyDefaults();
  }

  public final PickerUISettings$Builder applyDefaults()
  {
    // Colors are stored as resource ids, not as resolved color values.
    this.centerTextColor = R.color.text_center_pickerui;
    this.noCenterTextColor = R.color.text_no_center_pickerui;
    this.backgroundColor = R.color.background_panel_pickerui;
    this.linesColor = R.color.lines_panel_pickerui;
    this.blurFlagA = PickerUIBlur.defaultBlurFlagA;
    this.blurFlagB = PickerUIBlur.defaultBlurFlagB;
    // These statics are read when the call runs, so changing them first affects only builders
    // created or reset afterwards.
    this.flagB = PickerUISettings.defaultFlagB;
    this.blurRadius = PickerUIBlur.defaultBlurRadius;
    this.blurValue = PickerUIBlur.defaultBlurValue;
    this.flagA = PickerUISettings.defaultFlagA;
    this.initialPosition = -1;
    return this;
  }

  public final PickerUISettings$Builder withDefaults()
  {
    return applyDefaults();
  }

  public final PickerUISettings$Builder disableFlagA()
  {
    this.flagA = false;
    return this;
  }

  public final PickerUISettings build()
  {
    // The byte argument only selects the package-visible constructor and is ignored.
    return new PickerUISettings(this, (byte) 0);
  }
}
