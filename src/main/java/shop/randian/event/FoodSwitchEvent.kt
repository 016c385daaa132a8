/*
 * An immutable event that carries only a page number.
 */
package shop.randian.event

data class FoodSwitchEvent(val page: Int)
