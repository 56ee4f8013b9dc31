/*
 * Immutable width-and-height pair of ints with value equality.
 */
package geometry;

import strings.StringBuilderUtils;

public final class Size {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Size)) {
                return false;
            }
            Size size = (Size) obj;
            if (this.width != size.width || this.height != size.height) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, Size(2, 3) hashes to 2 * 31 + 3 = 65; equal sizes always give equal hashes.
        return (this.width * 31) + this.height;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Size(width=");
        sb.append(this.width);
        sb.append(", height=");
        return StringBuilderUtils.appendAndBuild(sb, this.height, ")");
    }
}
