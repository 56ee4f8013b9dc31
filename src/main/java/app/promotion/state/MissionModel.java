/*
 * Empty marker type; the blow mission screen gets a view model's instance typed by it.
 */
package app.promotion.state;

public interface MissionModel {
}
