/*
 * Mutable record of a label, tag and value list whose equality and hash cover all three fields.
 * Null fields are allowed.
 */
package compat;

import j$.util.Objects;

import java.util.List;

public final class ValueTuple {
	public String label;
	public String tag;
	public List values;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ValueTuple)) {
			return false;
		}
		ValueTuple valueTuple = (ValueTuple) obj;
		return Objects.equals(this.label, valueTuple.label) && Objects.equals(this.tag, valueTuple.tag) && Objects.equals(this.values, valueTuple.values);
	}

	@Override
	public final int hashCode() {
		// Hashes the same three fields that equals compares, so equal tuples hash alike. Changing
		// a field while the tuple is a map key changes its hash.
		return Objects.hash(new Object[]{this.label, this.tag, this.values});
	}
}
