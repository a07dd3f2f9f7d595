/*
 * Bundles a service id and name with a child, that child's id and the child's vaccination list.
 * Gson maps each property under its own JSON key.
 */
package ae.gov.telvetro.mdubai.appbase.serviceaccess.model

import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel
import ae.gov.telvetro.mdubai.microapps.vaccination.model.VaccinationModel

import com.google.gson.annotations.SerializedName

/**
 * childModel, vaccinationModelList and childId have no defaults, so callers must supply all three,
 * and childModel cannot be null.
 */
data class ChildVaccinationsPlanModel (
        @SerializedName("serviceId")
        val serviceId:String ? =null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("vaccinationModelList")
        val vaccinationModelList: List<VaccinationModel>?,
        @SerializedName("childModel")
        val childModel: ChildModel ,
        @SerializedName("childId")
        val childId: Int?


)
