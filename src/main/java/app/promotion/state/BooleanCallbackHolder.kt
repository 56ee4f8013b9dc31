package app.promotion.state

/**
 * Holds a callback that is handed a Boolean (the pay option and shop screens keep their purchase
 * dependencies behind it; the screen content calls [callback] with the result).
 */
open class BooleanCallbackHolder(@JvmField val callback: Any?)
