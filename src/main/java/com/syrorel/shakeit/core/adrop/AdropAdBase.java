/*
 * Abstract class with no fields, methods or declared constructors.
 */
package com.syrorel.shakeit.core.adrop;

public abstract class AdropAdBase {

}
