package app.web;

import android.content.DialogInterface;

import com.syrorel.shakeit.frontend.news.NewsActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // reading the static makes sure NewsActivity is initialised
        int marker = NewsActivity.INITIAL_STATE;
        // Dismisses the dialog whichever button was pressed; which is ignored.
        dialog.dismiss();
    }
}
