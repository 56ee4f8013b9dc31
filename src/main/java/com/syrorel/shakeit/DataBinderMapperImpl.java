package com.syrorel.shakeit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ui.chat.binding.ChatBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYCHAT = 1;

  /**
   * Maps layout resource id to the internal layout constant; a missing key yields 0.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
  }

  @Override
  public final List collectDependencies() {
    ArrayList list = new ArrayList(1);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // Looks up the requested layout; a layout this mapper does not know falls through to null.
    final int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Binding needs the tag written into the layout; an untagged view cannot be matched.
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case LAYOUT_ACTIVITYCHAT: {
            if("layout/activity_chat_0".equals(tag)) {
              return new ChatBindingImpl(view);
            }
            // A tag from any other layout variant is rejected rather than returning null.
            throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // Only validates the tag of the first view; even a tagged array returns null.
    if(views.length != 0 && layoutIdMap.get(R.layout.activity_chat) > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // The one tagged layout's tag maps back to its layout id; any other tag to 0.
  @Override
  public final int getLayoutId(String tag) {
    return "layout/activity_chat_0".equals(tag) ? R.layout.activity_chat : 0;
  }

  // The layout binds no observable fields, so no BR id has a name.
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
