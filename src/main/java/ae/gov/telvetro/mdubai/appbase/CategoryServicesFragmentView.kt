/*
 * Shows one category's services as two four-column grids, featured services above and the rest
 * below, plus an optional row of "powered by" images. The caller builds the fragment through
 * newInstance, which stores the Category in the arguments Bundle. onViewCreated reads that
 * Category back, loads its services, drops repeated serviceIDs and hands the list to
 * initRecyclerView, which splits it and wires both grids. It then registers a broadcast receiver
 * that redraws both grids; onDestroyView unregisters it.
 */
package ae.gov.telvetro.mdubai.appbase

import ae.gov.telvetro.mdubai.MDubaiTabActivity
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service
import ae.gov.telvetro.mdubai.appbase.utils.GridSpaceItemDecoration
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.myaccount.dashboard2.dragndrop.SwipeAndDragHelper
import ae.gov.telvetro.mpay.utils.ENVIRONMENT

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.FragmentGridViewBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import kotlin.jvm.JvmStatic

class CategoryServicesFragmentView() : Fragment(){
    /**
     * Sets the column count used in the spacing math and passed to each GridSpaceItemDecoration;
     * the GridLayoutManagers below are built with a literal 4.
     */
    constructor(NUM_COLUMNS:Int=4):this(){
        this.NUM_COLUMNS = NUM_COLUMNS
    }
    private var NUM_COLUMNS=4
    private var category:Category? = null
    lateinit var binding: com.ixdemex.mdubai.databinding.FragmentGridViewBinding
    /**
     * Both adapters stay null until initRecyclerView runs, which is why the receiver is registered
     * only after it.
     */
    var adapterNoneFeatured: CategoryServicesAdaptor? = null
    var adapterFeatured: CategoryServicesAdaptor? = null
    companion object {
        private lateinit var gridSpaceItemDecoration: GridSpaceItemDecoration
        @JvmStatic
        fun newInstance(category: Category?): CategoryServicesFragmentView{
            val categoryServicesFragmentView: CategoryServicesFragmentView = CategoryServicesFragmentView()
            val bundle=Bundle()
            bundle.putSerializable("Category", category)
            categoryServicesFragmentView.arguments=bundle
            return categoryServicesFragmentView
        }
    }

    /**
     * Each read refreshes the backing field from GridServicesAdapter.isWobbleInEditMode(), so a
     * value assigned here lasts only until the next read.
     */
    var editMode = false
        get() {
            field = GridServicesAdapter.isWobbleInEditMode()
            return field
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGridViewBinding.inflate(layoutInflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads back the value newInstance stored under the same "Category" key; a null category
        // throws at the !! on the next line.
        category=(arguments!!.getSerializable("Category") as Category?)

        val servicesAccess: ServicesAccessLayer = ServicesAccessLayer()
        val   servicesList:List<Service> = servicesAccess.getAllServicesForCategory(category!!.categoryID)
        val uniqueList:ArrayList<Service> = arrayListOf<Service>()

        // keep only the first service for each serviceID
        servicesList.filterTo(uniqueList) {
            // The predicate searches uniqueList as it fills, so only the first occurrence of an ID
            // passes: IDs [5, 7, 5] become [5, 7].
            uniqueList.find { serv ->serv.serviceID==it.serviceID }==null
        }

        initRecyclerView(view, uniqueList)
        // Registered after the adapters exist, so onReceive can dereference them; onDestroyView
        // undoes this.
        activity?.registerReceiver(notificationBroadcast, IntentFilter("APP_NOTIFICATIONS_UPDATE"))
    }
    private var notificationBroadcast:BroadcastReceiver =object : BroadcastReceiver(){
        // An "APP_NOTIFICATIONS_UPDATE" broadcast rebinds every visible cell in both grids.
        override fun onReceive(context: Context, intent: Intent) {
            adapterFeatured!!.notifyDataSetChanged()
            adapterNoneFeatured!!.notifyDataSetChanged()
        }

    }

    /**
     * Splits services by isFeaturedService, keeping their order, and fills each grid. A grid with
     * no services is hidden, as is the "more services" section when nothing is non-featured.
     */
    private fun initRecyclerView(view: View, services: ArrayList<Service>) {


        //Services
        var servicesFeaturedTemp = services.filter{
                (it.isFeaturedService)
        }
        val servicesFeatured:MutableList<Service> =servicesFeaturedTemp.toMutableList()

        var servicesNoneFeaturedTemp = services.filter{
            (!it.isFeaturedService)
        }
        val servicesNoneFeatured:MutableList<Service> =servicesNoneFeaturedTemp.toMutableList()

        // With no non-featured services, the scroll view gets the plain background colour instead.
        if(servicesNoneFeatured.isEmpty()){
            activity?.let {
                view!!.findViewById<View>(ae.gov.telvetro.R.id.scrollView).setBackgroundColor(ContextCompat.getColor(it, R.color.mdubai_color_background))
            }

        }

        // Both adapters use the featured grid type; the cast throws ClassCastException unless the
        // host activity is an MDubaiTabActivity.
        adapterFeatured = CategoryServicesAdaptor(servicesFeatured, CategoryServicesAdaptor.Companion.TYPES.TYPE_FEATURED_GRID,activity as (MDubaiTabActivity))


        //Recycler powerby icons
        val  powerBylayout: LinearLayoutCompat = view.findViewById(R.id.prowerbylayout)
        // Hidden by default and shown only when the category has a non-empty poweredByIcons list.
        powerBylayout.visibility=View.GONE
        var mRecyclerViewPowerby :RecyclerView= view.findViewById(R.id.recyclerViewPoweredby)
        mRecyclerViewPowerby.setHasFixedSize(true)
        // Disabling nested scrolling lets the enclosing scroll container do all the scrolling.
        ViewCompat.setNestedScrollingEnabled(mRecyclerViewPowerby, false)
        category?.let {
           var powerbylist: ArrayList<String>? = it.poweredByIcons

                if (powerbylist!= null && !powerbylist.isEmpty() ) {
                mRecyclerViewPowerby.adapter = PoweredByAdaptor(powerbylist)
                mRecyclerViewPowerby.visibility=View.VISIBLE


                    // A centred row flexbox wraps the images onto as many lines as needed, each
                    // line centred.
                    val layoutManager = FlexboxLayoutManager(context)
                    layoutManager.flexDirection = FlexDirection.ROW // main axis
                    layoutManager.justifyContent = JustifyContent.CENTER // main axis

                    mRecyclerViewPowerby.layoutManager = layoutManager

                powerBylayout.visibility=View.VISIBLE

            }
        }
        var mRecycler:RecyclerView= view.findViewById(R.id.recyclerViewFeatured)
        mRecycler.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(mRecycler, false)
        mRecycler.layoutManager = GridLayoutManager(context, 4)
        mRecycler.adapter = adapterFeatured
        mRecycler.visibility=if(servicesFeatured.isEmpty()) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.llMoreServices).visibility= if(servicesNoneFeatured.isEmpty()) View.GONE else View.VISIBLE

        // The drag-and-drop reordering is attached only in the DEV environment.
        if(MDubaiUrls.getEnvironment() == ENVIRONMENT.DEV) {
            handleDragAndDrop()
        }

        adapterNoneFeatured=  CategoryServicesAdaptor(servicesNoneFeatured, CategoryServicesAdaptor.Companion.TYPES.TYPE_FEATURED_GRID,activity as (MDubaiTabActivity))
        var mRecyclerNoneFeatured:RecyclerView = view.findViewById(R.id.recyclerView)
        mRecyclerNoneFeatured.visibility=if(servicesNoneFeatured.isEmpty()) View.GONE else View.VISIBLE
        mRecyclerNoneFeatured.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(mRecyclerNoneFeatured, false)
        mRecyclerNoneFeatured.layoutManager = GridLayoutManager(context, 4)
        mRecyclerNoneFeatured.adapter = adapterNoneFeatured
        var metrics:DisplayMetrics= DisplayMetrics()
        // Reads the default display's full pixel width to size the gaps around the fixed-width
        // cells.
        activity?.let {activity->
            activity.windowManager.defaultDisplay.getMetrics(metrics)


            val width= metrics.widthPixels
            // With width 1080 px, cell 200 px and 4 columns, sideSpacing = (1080 - 800) / 8 = 35
            // px; integer division drops any remainder.
            val cellWidth = activity.getResources().getDimensionPixelSize(R.dimen.cat_grid_cell_size)
            // free horizontal space split evenly to both sides of every column
            val sideSpacing= (width-(cellWidth*NUM_COLUMNS))/(NUM_COLUMNS*2)
            val horizontalSpacingDP = activity.getResources().getDimensionPixelSize(R.dimen.seventeen_dp)
            // Rows and columns share the same gap.
            val verticalSpacingDP = horizontalSpacingDP
            // The two decorations differ only in the fifth argument; both receive the featured
            // count.
            mRecycler.addItemDecoration(GridSpaceItemDecoration( horizontalSpacingDP, verticalSpacingDP, sideSpacing, servicesFeatured!!.size, true, true, NUM_COLUMNS))
            mRecyclerNoneFeatured.addItemDecoration(GridSpaceItemDecoration( horizontalSpacingDP, verticalSpacingDP, sideSpacing, servicesFeatured!!.size, false, true, NUM_COLUMNS))

        }


    }


    /**
     * Reads the featured grid's adapter through binding, so it must run after that adapter is set.
     * The adapter must implement SwipeAndDragHelper.ActionCompletionContract or the cast throws.
     */
    private fun handleDragAndDrop() {
        val adapter = binding.recyclerViewFeatured.adapter as CategoryServicesAdaptor
        val callback = SwipeAndDragHelper(adapter as SwipeAndDragHelper.ActionCompletionContract)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerViewFeatured)

    }

    override fun onDestroyView() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException; the
        // catch prints it and view teardown still completes.
        try{
            activity?.unregisterReceiver(notificationBroadcast)
        }catch (e:Exception){
            e.printStackTrace()
        }

        super.onDestroyView()


    }

}
