/*
 * Click listener that finishes the given PreviewActivity whenever the view it is attached to is
 * clicked.
 */
package com.google.android.gms.appinvite;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    private PreviewActivity previewActivity;

    FinishOnClickListener(PreviewActivity previewActivity) {
        this.previewActivity = previewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.previewActivity.finish();
    }
}
