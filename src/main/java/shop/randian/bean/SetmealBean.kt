/*
 * Holds one set meal's mutable fields; Serializable allows Java serialization.
 */
package shop.randian.bean

import java.io.Serializable

data class SetmealBean(var id: Int, var name: String, var price: String, var retail: String, var month: String, var minutes: String, var note: String) :
    Serializable
