// Stand-in for the privito SDK's view binding annotation (com.privito.sdk.binding.ViewBinding), which the tree lacks: the id name of the
// view a field takes in a dynamic layout.
package com.privito.sdk.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewBinding {
    String value();
}
