package ad.banner;

/**
 * Stand-in for the Adrop SDK's companion object of AdropAdChoicesPosition (the optimizer moved it
 * here and left it without members that the tree calls).
 */
public final class AdChoicesCompanion {
}
