package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.business

import ae.gov.belvatro.journeyflow.model.Component

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The dashboard service of the journey engine (MDubaiUrls.DASHBOARD_URL). A tile is named by its
 * widget (WIDGET_PAY_ALL...) and comes back as a component: the tile's title and detail and one
 * sub-component a row. An update posts the row's parameters and answers the component to show.
 */
interface DashboardTileApi {

    @GET("5.0.0/api/dashboard/tiles/{tile}")
    fun getTile(@Path("tile") tile: String, @Query("lang") lang: String): Call<Component>

    @POST("5.0.0/api/dashboard/tiles/{tile}/{update}")
    fun updateTile(
        @Path("tile") tile: String,
        @Path("update") update: String,
        @Query("lang") lang: String,
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Call<Component>
}
