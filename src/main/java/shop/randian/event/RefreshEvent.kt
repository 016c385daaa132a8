/*
 * Carries a title and url, both empty by default; MyFragment reacts only when both equal "pop".
 */
package shop.randian.event

data class RefreshEvent(val title: String = "", val url: String = "")
