/*
 * Immutable record of a number plate and its city's code and names.
 */
package com.elbelix.numberplate

data class LicensePlateInfo(
    val cityCode: String,
    val numberplate: String,
    val cityNameInEnglish: String,
    val cityNameInArabic: String,
    val sourceID: String
)
