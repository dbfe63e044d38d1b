// Stand-in for material-dialogs' old Builder API, which no registry serves: a ProgressDialog.
package com.afollestad.materialdialogs;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Unlike the library's own Material-styled dialog, this extends ProgressDialog, so everything
 * shows in the platform progress dialog.
 */
public class MaterialDialog extends ProgressDialog {

    MaterialDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final MaterialDialog dialog;

        public Builder(Context context) {
            dialog = new MaterialDialog(context);
        }
        public Builder title(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }
        public Builder content(CharSequence content) {
            dialog.setMessage(content);
            return this;
        }
        public Builder cancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }
        public Builder progress(boolean indeterminate, int max) {
            dialog.setIndeterminate(indeterminate);
            dialog.setMax(max);
            return this;
        }
        public MaterialDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
