// Stand-in for the privito SDK's dynamic ad layout (com.privito.sdk.banner.LayoutTemplate), which the tree lacks: it inflates the layout the ad
// unit names and binds the fields of the views class by their @ViewBinding id names; the bound views object is
// the view's tag.
package com.privito.sdk.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privito.sdk.binding.ViewBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class LayoutTemplate {
    private final String layoutName;

    public LayoutTemplate(String layoutName) {
        this.layoutName = layoutName;
    }

    public View createView(Context context, ViewGroup parent, Class<?> viewsClass) {
        int layoutId = context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
        if (layoutId == 0) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        try {
            Constructor<?> constructor = viewsClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object views = constructor.newInstance();
            for (Field field : viewsClass.getDeclaredFields()) {
                ViewBinding binding = field.getAnnotation(ViewBinding.class);
                if (binding != null) {
                    int id = context.getResources().getIdentifier(binding.value(), "id", context.getPackageName());
                    if (id != 0) {
                        field.setAccessible(true);
                        field.set(views, view.findViewById(id));
                    }
                }
            }
            view.setTag(views);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        return view;
    }
}
