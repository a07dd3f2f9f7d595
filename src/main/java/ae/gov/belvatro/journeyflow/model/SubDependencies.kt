/*
 * Lists the components that depend on a rule; applyOnAll defaults to false unless the JSON sets
 * it.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubDependencies(
    @SerializedName("applyOnAll")
    var applyOnAll: Boolean = false,
    @SerializedName("dependentComponents")
    var dependentComponents: List<Dependency>
) : Serializable
