// Stand-in for the channel chat plugin's file row (com.dordavel.channel.plugin.android.view.textview.FileRowTextView), which the tree lacks: the
// file's name, and how many more files the message has.
package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.model.rest.File;

public class FileRowTextView extends AppCompatTextView {
    public FileRowTextView(Context context) {
        super(context);
    }

    public FileRowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFile(File file, int count) {
        setText(count > 1 ? file.getName() + " +" + (count - 1) : file.getName());
    }
}
