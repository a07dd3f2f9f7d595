/*
 * Shows the services of one category, either as one vertical RecyclerView list or as a ViewPager
 * with one page fragment per category. onViewCreated binds the layout and builds the view model.
 * It reads the selected category and the saved list/grid preference, then runs initUI, initData
 * and initListeners in that order. The toggle button flips the mode, reruns initData and stores
 * the choice in AppPreferences, so the next visit opens in the same mode. Page swipes and initData
 * both push the current category into the view model and ServicesManager, and onDestroyView clears
 * it from ServicesManager again.
 */
package ae.gov.telvetro.mdubai.appbase

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.MDubaiApplication
import ae.gov.telvetro.mdubai.MDubaiTabActivity
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesServicesAccessLayers
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.CategoryService
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager
import ae.gov.telvetro.mdubai.appbase.trivia.view.activity.QRLandingActivity
import ae.gov.telvetro.mdubai.appbase.trivia.view.fragment.TriviaFragment
import ae.gov.telvetro.mdubai.appbase.utils.GridSpaceItemDecoration
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.myaccount.dashboard2.dragndrop.SwipeAndDragHelper
import ae.gov.telvetro.mpay.utils.ENVIRONMENT
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.LocalizationUtility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.CategoryServicesVc2Binding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson

import androidx.lifecycle.ViewModelProviders

class CategoryServicesVC2 : MDubaiBaseFragment() {
    companion object {
        /**
         * Each construction of this wrapper gets its own lazy LinearLayoutManager, so
         * getFeaturedLinearLayoutManager returns a new vertical, non-reversed manager on every
         * call instead of reusing one already attached to a RecyclerView.
         */
        class FeaturedLinearLayoutManager constructor(context: Context?) {
            val featuredLinearLayoutManager by lazy {
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
        }

        /**
         * Lives in the companion, so it is shared by every instance of this fragment for as long
         * as the process runs.
         */
        private var itemDecor: DividerItemDecoration? = null

        //Get the adaptor item decoration
        fun getItemDecor(context: Context): RecyclerView.ItemDecoration? {
            // The decoration is built only on the first call, with that call's context; later
            // calls return the same instance whatever context they pass.
            if (itemDecor == null) {
                itemDecor = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)

                var colorDrawable =
                    ColorDrawable(ContextCompat.getColor(context, R.color.mdubai_divider_gray))
                // The left inset comes from the ninety_seven_dp dimension, so each divider starts
                // that far from the left edge and runs to the right edge.
                var insetDrawable = InsetDrawable(
                    colorDrawable,
                    context.getResources().getDimensionPixelSize(R.dimen.ninety_seven_dp),
                    0,
                    0,
                    0
                )
                itemDecor?.setDrawable(insetDrawable)
            }
            return itemDecor
        }

        private const val MIN_VERTICAL_OFFSET = 20

        private fun printServicesJson(vc: CategoryServicesVC2) {

            val gson = Gson()
            var cservices = ArrayList<CategoryService>()
            var list = mutableListOf<ServiceSort>()

            var dao = MDubaiApplication.getDatabaseInstance().getCategoryServiceDao()

            val adapter = (vc.binding.recyclerViewFeaturedServices.adapter as CategoryServicesAdaptor)
            // The position in the adapter becomes the stored sortOrder, so the first item gets 0.
            for(service in adapter.items().withIndex()) {
                //Set sort order
                var cService = dao.getCategoryService(vc.viewModel.selectedCategory.categoryID, service.value.serviceID)

                cService?.isAdded = cService?.isAdded != false
                cService?.sortOrder = service.index
                if(cService!=null){
                    cservices.add(cService)
                }
                cservices.add(cService)
            }

            //save to database
            var access = CategoriesServicesAccessLayers()
            access.saveCategoriesServices(cservices)

            //print
            for(category in vc.categories) {
                var cs = access.getAllCategoriesServicesForCategory(category.categoryID)
                for(c in cs) {
                    var svc = ServiceSort(category.categoryID)
                    svc.sortOrder = c.sortOrder
                    svc.enable = c.isEnable
                    svc.serviceID = c.serviceID
                    list.add(svc)
                }
            }
            if(list.size>1) {
                list.sortBy { it.categoryID }
            }

            Log.e("mdubai", gson.toJson(list))
        }
    }

    class ServiceSort constructor(
            val categoryID:Int = 0 ) {
        var serviceID = 0
        var sortOrder = 0
        var enable = false

    }

    protected var titleTextView: TextView? = null
    private lateinit var viewModel: CategoryServicesViewModel
    /**
     * Taken once from the view model in onViewCreated; page positions in the pager adapter and in
     * onPageSelected index into this list.
     */
    private lateinit var categories: List<Category>

    lateinit var binding: CategoryServicesVc2Binding
    private var toggleButton: ImageView? = null
    private var arrowBack: View? = null
    private var toolbar: View? = null
    private var appBar: LinearLayout? = null
    private var showListView = true
    /**
     * Preference key that keeps the list/grid choice across visits to this screen.
     */
    private val LIST_VIEW_KEY = "LIST_VIEW_KEY"

    /**
     * Position of the page currently shown by categoryPager, first taken from the "SelectedIndex"
     * argument.
     */
    private var selectedIndex = 0
    private var screenWidth = 0

    private lateinit var pageAdapter: CategoryPageAdapter
    override fun getLayoutId(): Int {
        return R.layout.category_services_vc2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the mainContainer child rather than the root view; both !! throw if that view is
        // missing or has no binding.
        binding = DataBindingUtil.bind(view.findViewById(R.id.mainContainer)!!)!!

        // Both access layers go to the factory as constructor extras. ViewModelProviders scopes
        // the model to this fragment, so the same instance is returned while the fragment lives.
        viewModel = provideViewModel(
            CategoryServicesViewModel::class.java,
            ServicesAccessLayer(),
            CategoriesAccessLayer()
        )

        // Precondition: the arguments must hold a serialized Category under "SelectedCategory"; a
        // missing value makes this non-null cast throw.
        viewModel.selectedCategory = arguments?.getSerializable("SelectedCategory") as (Category)
        categories = viewModel.categories
        // Defaults to false, so the first visit shows the pager rather than the list.
        showListView = AppPreferences.getInstance(activity).getBoolean(LIST_VIEW_KEY, false)

        // initUI must run before initData, because initData's grid branch shows the pager whose
        // adapter is set here.
        activity?.let { initUI(it as AppCompatActivity, view) }
        sendMessageToActivity(FragmentMessages.HIDE_APP_BAR)
        initData(viewModel.selectedCategory)
        initListeners()
    }

    private fun initUI(activity: AppCompatActivity, view: View) {
        screenWidth = getScreenWidth(activity, DisplayMetrics())
        appBar = view.findViewById<View>(R.id.appBarCat) as LinearLayout?

        toolbar = view.findViewById(R.id.toolbarCat)
        toggleButton = toolbar?.findViewById(R.id.toggleListGrid)
        arrowBack = toolbar?.findViewById(R.id.arrowBack)
        val collapsingToolbarLayout =
            activity.findViewById(R.id.collapsingToolbar) as CollapsingToolbarLayout?
        collapsingToolbarLayout?.title =
            LocalizationUtility.getLocalizableObject(viewModel.selectedCategory, "name")

        // childFragmentManager makes the page fragments children of this fragment, so they are
        // managed together with it.
        pageAdapter = CategoryPageAdapter(childFragmentManager)

        binding.categoryPager.adapter = pageAdapter

        // Sets the initial icon from the restored preference before any click can change it.
        toggleIcon(activity, showListView, toggleButton)
    }

    private fun initListeners() {
        toggleButton?.setOnClickListener {
            // Flips the field that initData reads, then toggleList redraws with the new mode.
            showListView = !showListView
            toggleList(showListView)
        }

        arrowBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.categoryPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the view model, ServicesManager and the toolbar title in step with the page
            // the user swiped to.
            override fun onPageSelected(position: Int) {
                selectedIndex = position
                val category = categories[selectedIndex]
                viewModel.selectedCategory = category
                ServicesManager.setCurrentCategory(category)
                binding.collapsingToolbar.title =
                    LocalizationUtility.getLocalizableObject(viewModel.selectedCategory, "name")
            }

        })

        arguments?.let {
            // getInt returns 0 when the key is absent, so the pager then stays on its first page.
            selectedIndex = it.getInt("SelectedIndex")
            // The page listener is registered above, so moving to a different index here also runs
            // onPageSelected and updates the selected category.
            binding.categoryPager.currentItem = selectedIndex
        }
    }

    private fun handleDragAndDrop() {

        // Precondition: initData must already have set a CategoryServicesAdaptor on the list,
        // otherwise this cast fails.
        val adaptor = binding.recyclerViewFeaturedServices.adapter as CategoryServicesAdaptor

        val swipeHandler = SwipeAndDragHelper(adaptor);
        val itemTouchHelper = ItemTouchHelper(swipeHandler);
        itemTouchHelper.attachToRecyclerView(binding.recyclerViewFeaturedServices);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the category that initData and onPageSelected pushed into ServicesManager, so it
        // does not outlive this view.
        ServicesManager.setCurrentCategory(null)
    }

    /**
     * Hiding here and showing again in onViewWillDisappear keeps the activity's app bar hidden
     * only while this screen is visible.
     */
    override fun onViewWillAppear() {
        super.onViewWillAppear()

        sendMessageToActivity(FragmentMessages.HIDE_APP_BAR)
    }

    override fun onViewWillDisappear() {
        super.onViewWillDisappear()

        sendMessageToActivity(FragmentMessages.SHOW_APP_BAR)
    }

    /**
     * Fills the given DisplayMetrics from the default display and returns its width in pixels.
     */
    private fun getScreenWidth(activity: Activity, displayMetrics: DisplayMetrics): Int {
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    private fun handleToolbarScroll(appBar: AppBarLayout?) {

        if (appBar != null) {
            appBar!!.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                var scrollRange = -1

                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }
                    context?.let {
                        if (scrollRange + verticalOffset == 0) {
                            binding.collapsingToolbar.setContentScrimColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.mdubai_color_background_secondary
                                )
                            )
                        } else if (scrollRange + verticalOffset <= MIN_VERTICAL_OFFSET) {
                            binding.collapsingToolbar.setContentScrimColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.mdubai_grid_bg_services
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Pages are built from the categories snapshot, one fragment per category, up to the count
     * from getCount.
     */
    private inner class CategoryPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {

            // When the last category ID is 16 and the one before it is 15, the count drops by two.
            // For IDs [3, 15, 16] only category 3 gets a page, while [3, 16] still yields two
            // pages.
            if (categories.get(categories.size - 1).categoryID == 16) {
                if (categories.get(categories.size - 2).categoryID == 15) {
                    return categories.size - 2
                }
            }

            return categories.size
        }

        override fun getItem(position: Int): Fragment {

            Log.d("CREATE INDEX", "" + position);
            // Called by FragmentStatePagerAdapter only when it has no saved state for this
            // position, and makes a new page fragment for that category.
            return CategoryServicesFragmentView.newInstance(categories.get(position))
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            Log.d("DESTROY INDEX", "" + position);
        }

        override fun finishUpdate(container: ViewGroup) {
            // A NullPointerException from the base class is caught and printed instead of ending
            // the page transaction with a crash.
            try {
                super.finishUpdate(container)
            } catch (nullPointerException: NullPointerException) {
                println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate")
            }
        }

        override fun getItemPosition(`object`: Any): Int {

            // POSITION_NONE tells ViewPager that every page has changed, so after
            // notifyDataSetChanged all pages are destroyed and rebuilt from getItem.
            return POSITION_NONE
        }
    }

    private fun <T : CategoryServicesViewModel?> provideViewModel(
        modelClass: Class<T>,
        vararg extras: Any
    ): T {
        // The extras array is handed to the factory, which supplies the constructor arguments for
        // modelClass.
        val factory = BaseViewModel.BaseVariableArgsViewModelFactory(extras)
        return ViewModelProviders.of(this, factory).get(modelClass)
    }

    private fun toggleList(showListView: Boolean) {
        // The icon is updated only while the fragment is attached; the data reload and the saved
        // preference happen in either case.
        context?.let { toggleIcon(it, showListView, toggleButton) }
        initData(viewModel.selectedCategory)
        AppPreferences.getInstance(activity).saveBoolean(LIST_VIEW_KEY, showListView)
    }

    /**
     * The icon shows the mode the button switches to: in list mode it shows the grid icon, and in
     * grid mode the list icon.
     */
    private fun toggleIcon(context: Context, showListView: Boolean, toggleButton: ImageView?) {
        if (showListView) {
            toggleButton?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_grid))
        } else {
            toggleButton?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_list))
        }
    }

    /**
     * Runs on start and on every toggle. It reloads the services of the selected category into the
     * view model's LiveData, then shows either the list or the pager.
     */
    private fun initData(selectedCategory: Category?) {
        binding.collapsingToolbar.title =
            LocalizationUtility.getLocalizableObject(viewModel.selectedCategory, "name")
        // Pushed before the null check, so ServicesManager is updated even when no category is
        // given.
        ServicesManager.setCurrentCategory(viewModel.selectedCategory)
        if (selectedCategory != null) {
            // The reload only happens when the view model exposes a services LiveData; otherwise
            // the value read below stays null and nothing is shown.
            viewModel.services?.let { servicesLiveData ->
                var services =
                    viewModel.servicesAccessLayer.getAllServicesForCategory(selectedCategory.categoryID)
                var serviceList = ArrayList<Service>()
                // Keeps the first service for each serviceID in query order; IDs [3, 5, 3, 7]
                // become [3, 5, 7].
                val checkDuplicate = HashSet<Int>()
                for (element in services) {
                    if (checkDuplicate.add(element.serviceID))
                        serviceList.add(element)
                }
                // The view reads this value back right away, so anything observing the LiveData
                // sees the same deduplicated list.
                servicesLiveData.value = serviceList
            }

            val services = viewModel.services?.value

            // With no services, neither branch runs and the list and pager keep whatever
            // visibility they had before.
            if (services != null && !services.isEmpty()) {

                if (showListView) {
                    // featured services first, then the remaining ones
                    val sortedServices: MutableList<Service> = ArrayList()
                    // The two filters keep the original order inside each group; services [A, B*,
                    // C, D*] with * marking featured become [B, D, A, C].
                    sortedServices.addAll(services.filter { it.isFeaturedService })
                    sortedServices.addAll(services.filter { !it.isFeaturedService })

                    binding.recyclerViewFeaturedServices.adapter =
                        CategoryServicesAdaptor(
                            sortedServices,
                            CategoryServicesAdaptor.Companion.TYPES.TYPE_FEATURED_LIST,
                            activity as MDubaiTabActivity
                        )

                    // A fresh layout manager is needed because each call to initData sets the
                    // adapter and layout again.
                    binding.recyclerViewFeaturedServices.layoutManager = getFeaturedLinearLayoutManager()
                    binding.recyclerViewFeaturedServices.visibility = View.VISIBLE

                    // List mode hides the pager entirely, so only the flat list of this one
                    // category is visible.
                    binding.categoryPager.visibility = View.GONE

                    // Earlier runs of initData have already added decorations; removing them first
                    // stops spacing from stacking up on each toggle.
                    removeAllItemDecorations(binding.recyclerViewFeaturedServices)
                    // The item count passed here is the adapter's size at this moment, so the
                    // decoration matches the list just built.
                    val gridItemDecoration = GridSpaceItemDecoration(
                        resources.getDimensionPixelSize
                            (R.dimen.seventeen_dp),
                        0,
                        0,
                        binding.recyclerViewFeaturedServices
                            .adapter!!.itemCount,
                        true, false, 1
                    )

                    binding.recyclerViewFeaturedServices.addItemDecoration(gridItemDecoration)

                    // The powered-by section stays hidden unless the category has a non-empty list
                    // of icons.
                    binding.prowerbylayoutlist.visibility = View.GONE;

                    binding.recyclerViewPoweredbylist.let {
                        it.setHasFixedSize(true)
                        ViewCompat.setNestedScrollingEnabled(it, false)
                        val pwlist = selectedCategory.poweredByIcons
                        if (pwlist != null && pwlist.isEmpty() == false) {
                            it.adapter = PoweredByAdaptor(pwlist)
                            it.visibility = View.VISIBLE
                            // A flexbox row with centered content lets the icons wrap onto more
                            // lines, centered, when they do not fit in one row.
                            it.layoutManager =
                                FlexboxLayoutManager(context).apply {
                                    this.flexDirection = FlexDirection.ROW
                                    this.justifyContent = JustifyContent.CENTER
                                }
                            binding.prowerbylayoutlist.visibility = View.VISIBLE
                        }
                    }

                    context?.let { ctx ->
                        getItemDecor(ctx)?.let {
                            addlistDecorator(binding.recyclerViewFeaturedServices, it)
                        }
                    }

                    //enable drag n drop
                    if (ENVIRONMENT.DEV == MDubaiUrls.getEnvironment()) {
                        handleDragAndDrop()
                    }
                } else {
                    // Grid mode shows the pager of category pages and hides the flat list together
                    // with its powered-by section.
                    binding.prowerbylayoutlist.visibility = View.GONE
                    binding.categoryPager.visibility = View.VISIBLE
                    binding.recyclerViewFeaturedServices.visibility = View.GONE
                }
            }
        }
    }

    private fun getFeaturedLinearLayoutManager(): LinearLayoutManager {
        return FeaturedLinearLayoutManager(context).featuredLinearLayoutManager
    }

    private fun addlistDecorator(
        recyclerView: RecyclerView,
        itemDecor: RecyclerView.ItemDecoration
    ) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with any other request code are ignored here.
        if (requestCode == 786) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful result pushes a new TriviaFragment onto the navigation stack.
                val triviaFragment = TriviaFragment()

                navigationFragment.pushFragment(triviaFragment)
            } else if (resultCode == Activity.RESULT_CANCELED) {

                val intent = Intent(activity, QRLandingActivity::class.java)

                intent.putExtra("TriviaParticipate", true)
                val title: String = data?.getStringExtra("ResultTitle") ?: ""
                val message: String = data?.getStringExtra("ResultMessage") ?: ""

                intent.putExtra("ResultTitle", title)
                intent.putExtra("ResultMessage", message)
                // The landing activity opens only when a non-empty message came back, and it is
                // started from the host activity, so its result for code 700 goes to the activity
                // rather than to this fragment.
                if (message.length > 0) {
                    activity?.startActivityForResult(
                        intent,
                        700
                    )
                }
            }
        }
    }

    /**
     * remove all decorators attached
     *
     * @param mRecyclerView
     */
    private fun removeAllItemDecorations(mRecyclerView: RecyclerView) {
        // Each pass removes the decoration at index 0 until the count reaches zero; with no
        // decorations the loop body never runs.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0)
        }
    }

    /**
     * Utility method to add item decorator - custom spaced decorator
     *
     * @param recyclerView
     * @param itemDecor
     */
    private fun addGridDecorator(
        recyclerView: RecyclerView,
        itemDecor: RecyclerView.ItemDecoration
    ) {
        //Remove first decorator
        if (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0)
        recyclerView.addItemDecoration(itemDecor)
    }


}
