/*
 * Holds one onboarding parallax page: an id, a required background Int, and nullable foreground
 * and text Ints.
 */
package ae.gov.telvetro.mdubai.onboarding.model

data class ParallaxModel(
    val page_id: String,
    val imgBackground: Int,
    val imgForeground: Int?,
    val title: Int?,
    val subTitle: Int?,
    val bodyText1: Int?,
    val bodyText2: Int?
)
