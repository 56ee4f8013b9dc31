/*
 * Abstract BaseWrapper subclass that keeps one object, fixed at construction.
 */
package holder;

import base.BaseWrapper;

public abstract class ValueHolder extends BaseWrapper {

	public final Object value;

	public ValueHolder(Object obj) {
		this.value = obj;
	}
}
