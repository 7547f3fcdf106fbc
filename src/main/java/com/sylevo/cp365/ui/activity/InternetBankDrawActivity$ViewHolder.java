/*
 * Caches one bank-card row's child views, so that a recycled row in the adapter's getView skips
 * repeated findViewById lookups.
 */
package com.sylevo.cp365.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class InternetBankDrawActivity$ViewHolder
{
    TextView bankNameView;
    TextView cardNumberView;
    ImageView iconView;
    LinearLayout layout;
    final InternetBankDrawActivity activity;

    InternetBankDrawActivity$ViewHolder(InternetBankDrawActivity activity) {
        this.activity = activity;
    }

}
