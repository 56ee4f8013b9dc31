/*
 * Holds five fixed int arrays of attribute ids for styleable lookups. Each array is in ascending
 * order, and colorAttrs and insetAttrs both begin with the same id.
 */
package resources.attrs;

/**
 * Attribute id arrays used for styleable lookups.
 */
public abstract class ResourceAttrIds {
	public static final int[] colorAttrs = {16843173, 16843551, 16844359, 2130968633, 2130969318};
	public static final int[] shapeAttrs = {2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191};
	public static final int[] textAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969182, 2130969192, 2130969193, 2130969194, 2130970083};
	public static final int[] dimenAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
	public static final int[] insetAttrs = {16843173, 16844052};
}
