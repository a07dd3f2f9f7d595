package ae.gov.telvetro.mdubai.microapps.businesscard.model

/**
 * typeSelectionPosition starts at -1, which is outside every index of fieldTypeArray.
 */
class FieldModel(var fieldTypeArray: Array<String>){
    var fieldName: String? = null
    var fieldType: String? = null

    /**
     * This variable hold the selection for type of field
     */
    var typeSelectionPosition: Int=-1

}
