/*
 * Interface that declares no methods and extends no other interface.
 */
package com.syrorel.shakeit.core.adrop;

public interface AdropAdSource {

}
