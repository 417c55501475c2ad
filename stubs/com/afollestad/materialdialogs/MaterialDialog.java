// Stand-in for material-dialogs' MaterialDialog (the served 0.9.6.0 needs the old support library), written for this project.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;

/** A plain Dialog; the project's DialogUtils builds its content. */
public class MaterialDialog extends Dialog {

    public MaterialDialog(Context context) {
        super(context);
    }

    public MaterialDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
