/*
 * Two constant int arrays, of two and seven entries, exposed for other code to read.
 */
package app.resources;

public abstract class AttributeIds {
    public static final int[] attrIdsFirst = {2130969317, 2130969815};
    public static final int[] attrIdsSecond = {16842931, 2130969333, 2130969334, 2130969335, 2130969384, 2130969394, 2130969395};
}
