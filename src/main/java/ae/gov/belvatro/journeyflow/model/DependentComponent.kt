/*
 * Describes a condition on another component by name, with a value to compare and an
 * isNotEqualToValue string.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * dependencyNameCompared has no annotation, so Gson maps it under its own field name.
 */
data class DependentComponent(
    @SerializedName("name")
    val name: String,
    @SerializedName("isNotEqualToValue")
    val isNotEqualToValue: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("data")
    private var data: Any? = null,
    var dependencyNameCompared: Boolean = false


) : Serializable
