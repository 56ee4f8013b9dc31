// Stand-in for the channel chat plugin's initializer marker (com.dordavel.channel.plugin.android.util.Initializer), which the tree lacks: it marks
// the methods that set a view's fields up, for null checkers.
package com.dordavel.channel.plugin.android.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Initializer {
}
