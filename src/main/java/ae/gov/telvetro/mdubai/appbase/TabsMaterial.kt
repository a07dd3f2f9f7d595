/*
 * Shows one category's services screen as a pager of per-category pages, plus a RecyclerView
 * adapter that draws service rows. In onViewCreated the fragment binds its view, loads category ID
 * 5, publishes it as ServicesManager's current category and asks the host activity to tint the app
 * bar for it. It then makes the activity's toolbar the support action bar and fills the pager with
 * one CategoryFragmentView per category from allCategoriesByAccessMode. ServicesAdaptor draws each
 * Service in one of four layouts picked by its TYPES value, and its click listener opens the
 * service through ServicesManager. The companion keeps one divider decoration shared by every
 * instance, plus wrappers that build layout managers.
 */
package ae.gov.telvetro.mdubai.appbase

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.MDubaiTabActivity
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager
import ae.gov.telvetro.mdubai.myaccount.notifications.AutoSubscriptionsNotificationsManager
import ae.gov.telvetro.utils.AppBarUtils
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.Common
import ae.gov.telvetro.utils.DSGImageLoader
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.telvetro.utils.LocalizationUtility

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.nekocode.badge.BadgeDrawable

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.TabsMaterialBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class TabsMaterial : MDubaiBaseFragment() {
    private var showListView = true
    /**
     * Preference key read in onViewCreated with a default of true.
     */
    private val LIST_VIEW_KEY: String = "LIST_VIEW_KEY"
    /**
     * Assigned in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedCategory: Category
    /**
     * Bound from the fragment's root view in onViewCreated; initData reaches the pager through it,
     * so it must be assigned before initData runs.
     */
    lateinit var binding: TabsMaterialBinding
    protected var toolbar: Toolbar? = null
    protected var appBar: AppBarLayout? = null
    protected var titleTextView: TextView? = null

    /**
     * The layout returned here must be the one TabsMaterialBinding was generated for, since
     * onViewCreated binds the resulting view with it.
     */
    override fun getLayoutId(): Int {
        return R.layout.tabs_material
    }

    /**
     * Order matters: the binding is set first, and the category is published before initData
     * creates any page that might read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TabsMaterialBinding.bind(view)

        // The lookup result goes into a non-null lateinit property, and the title, app bar message
        // and ServicesManager all rely on it.
        selectedCategory = CategoriesAccessLayer().getCategoriesWithID(5)
        title = LocalizationUtility.getLocalizableObject(selectedCategory, "name")
        // Passes the category's ID, not a colour, with SET_APP_BAR_COLOR; the host activity is
        // left to turn it into a colour.
        sendMessageToActivity(FragmentMessages.SET_APP_BAR_COLOR, selectedCategory.categoryID)

        // Registered before initData builds the pager, so the current category is already set when
        // page fragments are created.
        ServicesManager.setCurrentCategory(selectedCategory)
        AppPreferences.getInstance(this.activity).getBoolean(LIST_VIEW_KEY, true)
        showListView = true

        // appBar and toolbar are looked up in the host activity's layout, not in this fragment's
        // view, and are null if that layout lacks the IDs. The activity must be an
        // AppCompatActivity, because the next lines cast it without checking.
        appBar = activity?.findViewById(R.id.appBar)
        toolbar = activity?.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val actionBar: ActionBar? = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null)
            // Shows the up arrow on the action bar just installed.
            actionBar.setDisplayHomeAsUpEnabled(true)

        activity?.let {
            // The cast to a nullable type lets a missing view pass as null, but a view of another
            // type under that ID throws ClassCastException.
            val collapsingToolbar =
                it.findViewById(R.id.collapsingToolbar) as CollapsingToolbarLayout?
            if (collapsingToolbar != null) collapsingToolbar.title =
                LocalizationUtility.getLocalizableObject(selectedCategory, "name")
        }

        // Lets this fragment add items to the activity's options menu.
        setHasOptionsMenu(true)
        showListView = true
        // The category passed here only decides whether the pager is filled; the pages come from
        // every category, not just this one.
        initData(selectedCategory)
    }

    /**
     * Resets the status bar to the app's background and status-bar colours when the view goes
     * away; it is skipped if the fragment is no longer attached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.let {
            AppBarUtils.setStatusBarTheme(
                it.window,
                ContextCompat.getColor(it, R.color.mdubai_color_background),
                ContextCompat.getColor(it, R.color.mdubai_color_status_bar)
            )
        }
    }

    /**
     * Drawable held for callers through getCardBg and setCardBg; it is null until set.
     */
    private var cardBg: Drawable? = null
    fun getCardBg(): Drawable? {
        return cardBg
    }

    fun setCardBg(cardBg: Drawable?) {
        this.cardBg = cardBg
    }

    /**
     * If the category is null, or the category list is null or empty, no adapter is set and the
     * pager stays blank. With three categories the pager gets three pages, in list order.
     */
    private fun initData(selectedCategory: Category?) {
        selectedCategory?.let {
            val categoriesAccessLayer = CategoriesAccessLayer()
            val categories: List<Category>? = categoriesAccessLayer.allCategoriesByAccessMode
            categories?.let {
                if (categories.isNotEmpty()) {
                    // childFragmentManager makes the page fragments children of this fragment, so
                    // they are torn down together with it.
                    val pageAdapter = CategoryPageAdapter(categories, childFragmentManager)
                    binding.pager.adapter = pageAdapter
                }
            }
        }
    }

    private fun addlistDecorator(recyclerView: RecyclerView, itemDecor: RecyclerView.ItemDecoration) {
        recyclerView.addItemDecoration(itemDecor)
    }

    /**
     * Each of these helpers builds a new wrapper, so each call returns a new layout manager. This
     * matters because one LayoutManager can be attached to only one RecyclerView at a time.
     */
    private fun getFeaturedGridLayoutManager(): GridLayoutManager {
        return FeaturedGridLayoutManager(context).getFeaturedGridLayoutManager()
    }

    private fun getFeaturedLinearLayoutManager(): LinearLayoutManager {
        return FeaturedLinearLayoutManager(context).getFeaturedLinearLayoutManager()
    }

    private fun getOthersGridLayoutManager(): GridLayoutManager {
        return OthersGridLayoutManager(context).getOthersGridLayoutManager()
    }

    private fun getOthersLinearLayoutManager(): LinearLayoutManager {
        return OthersLinearLayoutManager(context).getOthersLinearLayoutManager()
    }

    companion object {
        /**
         * Static cache shared by all instances and built from whichever context first calls
         * getItemDecor.
         */
        var itemDecor: DividerItemDecoration? = null
        lateinit var itemDecorOther: DividerItemDecoration

        /**
         * Builds the vertical divider on the first call only; later calls return the same object
         * whatever context they pass. The gray drawable is inset on the left alone: if thirty_dp
         * resolves to 60px, each divider starts 60px from the left edge and runs to the right
         * edge.
         */
        fun getItemDecor(context: Context): RecyclerView.ItemDecoration? {
            if (itemDecor == null) {
                itemDecor = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
                var back: ColorDrawable? = ColorDrawable(ContextCompat.getColor(context, R.color.mdubai_divider_gray))
                val divider = context
                val padding = divider
                    .resources
                    .getDimensionPixelSize(R.dimen.thirty_dp)

                // The inset is applied only to the left; the top, right and bottom insets are
                // zero.
                val inset = InsetDrawable(back, padding, 0, 0, 0)

                itemDecor?.setDrawable(inset)

            }
            return itemDecor
        }

        /**
         * Five-column grid; the lazy delegate builds it on the first getter call, and that wrapper
         * returns the same instance afterwards.
         */
        class FeaturedGridLayoutManager constructor(context: Context?) {
            private val layoutManager: GridLayoutManager by lazy {
                GridLayoutManager(context, 5)
            }

            fun getFeaturedGridLayoutManager(): GridLayoutManager {
                return layoutManager
            }
        }

        /**
         * Two-column grid, built lazily and reused in the same way.
         */
        class OthersGridLayoutManager constructor(context: Context?) {
            private val layoutManager: GridLayoutManager by lazy {
                GridLayoutManager(context, 2)
            }

            fun getOthersGridLayoutManager(): GridLayoutManager {
                return layoutManager
            }
        }

        /**
         * Vertical list in normal order (not reversed), built on first access.
         */
        class FeaturedLinearLayoutManager constructor(context: Context?) {
            private val layoutManager: LinearLayoutManager by lazy {
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }

            fun getFeaturedLinearLayoutManager(): LinearLayoutManager {
                return layoutManager
            }
        }

        /**
         * Same vertical, non-reversed setup as the featured list manager, kept as its own type.
         */
        class OthersLinearLayoutManager constructor(context: Context?) {
            private val layoutManager: LinearLayoutManager by lazy {
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }

            fun getOthersLinearLayoutManager(): LinearLayoutManager {
                return layoutManager
            }
        }
    }

    /**
     * As a state pager adapter it destroys off-screen page fragments and keeps only their saved
     * state. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED, while
     * the others stop at STARTED.
     */
    private class CategoryPageAdapter(private val categories: List<Category>, fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return categories.size
        }

        /**
         * Tab titles come straight from getNameEN, not from LocalizationUtility as the screen
         * title does.
         */
        override fun getPageTitle(position: Int):CharSequence? {
            return categories[position].getNameEN()
        }

        /**
         * Called only when the pager has no fragment, live or saved, for the position; each call
         * creates a new page for that category.
         */
        override fun getItem(position: Int): Fragment {
            Log.d("CREATE INDEX", position.toString() + "")
            return CategoryFragmentView.newInstance(categories[position])
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            Log.d("DESTROY INDEX", position.toString() + "")
        }

        /**
         * Only a NullPointerException from the superclass is caught, and it is printed to standard
         * output; any other exception still propagates.
         */
        override fun finishUpdate(container: ViewGroup) {
            try {
                super.finishUpdate(container)
            } catch (nullPointerException: NullPointerException) {
                println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate")
            }
        }

        /**
         * Returning POSITION_NONE makes the pager drop and rebuild every page whenever
         * notifyDataSetChanged is called.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

    }

    /**
     * type is one value for the whole adapter, so every row shares the same layout and holder
     * class.
     */
    class ServicesAdaptor(val list: List<Service>, var type: TYPES) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        companion object {
            enum class TYPES {
                TYPE_FEATURED_LIST, TYPE_FEATURED_GRID, TYPE_OTHERS_LIST, TYPE_OTHERS_GRID
            }
        }

        /**
         * Maps each TYPES ordinal to a layout and holder. For example, viewType 3
         * (TYPE_OTHERS_GRID) inflates the other-services grid cell into an
         * OtherServicesGridViewHolder.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            if (viewType == TYPES.TYPE_FEATURED_GRID.ordinal) {
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.grid_cell_featured_services_material,
                    parent,
                    false
                )
                return FeaturedServicesGridViewHolder(
                    view
                )
            } else if (viewType == TYPES.TYPE_FEATURED_LIST.ordinal) {
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_row_featured_sevices_material,
                    parent,
                    false
                )
                return FeaturedServicesListViewHolder(
                    view
                )
            } else if (viewType == TYPES.TYPE_OTHERS_GRID.ordinal) {
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.grid_cell_other_services_material,
                    parent,
                    false
                )
                return OtherServicesGridViewHolder(
                    view
                )
            } else if (viewType == TYPES.TYPE_OTHERS_LIST.ordinal) {
                // Other-services list rows reuse the featured list row layout; only the holder
                // class differs.
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_row_featured_sevices_material,
                    parent,
                    false
                )
                return OtherServicesListViewHolder(
                    view
                )
            }
            // Any viewType outside the four ordinals falls back to the featured list row and
            // holder.
            val view: View = LayoutInflater.from(parent.context).inflate(
                R.layout.list_row_featured_sevices_material,
                parent,
                false
            )
            return FeaturedServicesListViewHolder(view)
        }

        /**
         * The service is stored on the row's tag, and the click listener reads it back at tap
         * time. A recycled row therefore opens the service it was last bound to, not the one
         * captured when the listener was first made.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val service = list[position]
            holder.itemView.tag = service
            InstrumentationCallbacks.setOnClickListenerCalled(
                holder.itemView,
                View.OnClickListener {
                    // The cast requires the tag set just above; clearing or replacing the row's
                    // tag elsewhere would make this cast fail.
                    val s: Service = holder.itemView.getTag() as Service
                    // The row's context must be an MDubaiTabActivity; any other host makes the tap
                    // throw ClassCastException.
                    ServicesManager.showControllerForService(
                        s,
                        holder.itemView.context as MDubaiTabActivity,
                        "category"
                    )
                })
            val context: Context = holder.itemView.context
            if (holder is FeaturedServicesListViewHolder) {
                val viewHolder: FeaturedServicesListViewHolder = holder
                // Local images load through DSGImageLoader. Otherwise the image name is resolved
                // to a drawable resource ID, and any exception while resolving or loading falls
                // back to the general drawable.
                if (service.isLocalImage)
                    DSGImageLoader.getInstance(context).displayImage(
                        service.image,
                        viewHolder.imageThumb
                    )
                else try {
                    val id: Int = Common.getImageId(context, service.image)
                    viewHolder.imageThumb.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            id
                        )
                    )
                } catch (e: java.lang.Exception) {
                    viewHolder.imageThumb.setImageResource(R.drawable.general)
                }
                viewHolder.textViewTitle.text =
                    LocalizationUtility.getLocalizableObject(service, "name")
                viewHolder.textViewDesc.text =
                    LocalizationUtility.getLocalizableObject(service, "shortDesc")
                // Badge priority: a journey service shows the journey badge. Otherwise a new
                // service shows the "new" badge only while the boolean stored under its
                // newServiceKey is false or absent.
                if (service.isJourney) {
                    viewHolder.imageViewJourneyBadge.visibility = View.VISIBLE
                } else if (service.isNew && !AppPreferences.getInstance(context)
                        .getBoolean(service.newServiceKey, false)
                ) {
                    viewHolder.textViewNewBadge.visibility = View.VISIBLE
                } else {
                    viewHolder.textViewNewBadge.visibility = View.GONE
                    viewHolder.imageViewJourneyBadge.visibility = View.GONE
                }

                // A count above zero becomes a BadgeDrawable showing that number; for example, 3
                // shows a badge reading 3. Zero or less clears the text.
                var notificationsCount: Int =
                    AutoSubscriptionsNotificationsManager.getInstance().getNotificationsCountForService(
                        service.serviceID
                    )
                if (notificationsCount > 0) {
                    val badge: BadgeDrawable = BadgeDrawable.Builder()
                        .type(1).number(notificationsCount)
                        .build()
                    viewHolder.textViewBadge.setText(badge.toSpannable())
                } else viewHolder.textViewBadge.setText(null as CharSequence?)
            } else if (holder is FeaturedServicesGridViewHolder) {
                val viewHolder: FeaturedServicesGridViewHolder = holder
                // Set visible on every bind, since a recycled holder carries over the visibility
                // from its last use.
                viewHolder.imageThumb.visibility = View.VISIBLE
                // The holder is stored on the thumbnail, and on the title below, so it can be
                // found again from those views.
                viewHolder.imageThumb.tag = holder
                if (service.isLocalImage)
                    DSGImageLoader.getInstance(context).displayImage(
                        service.image,
                        viewHolder.imageThumb
                    )
                else {
                    // Grid cells take a resource only when the ID is positive and catch no
                    // exceptions; for other IDs the thumbnail is left unchanged.
                    val id: Int = Common.getImageId(context, service.image)
                    if (id > 0) viewHolder.imageThumb.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            id
                        )
                    )
                }
                viewHolder.textViewTitle.text =
                    LocalizationUtility.getLocalizableObject(service, "name") as String
                viewHolder.textViewTitle.tag = holder
                // The delete button depends on the static GridServicesAdapter.mWobbleInEditMode
                // flag, so every grid row follows that shared edit state. The pay-all-bills
                // service never shows it.
                if (GridServicesAdapter.mWobbleInEditMode && service.serviceID != SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS.value) viewHolder.buttonDelete.visibility =
                    View.VISIBLE else viewHolder.buttonDelete.visibility = View.GONE

                var notificationsCount: Int =
                    AutoSubscriptionsNotificationsManager.getInstance().getNotificationsCountForService(
                        service.serviceID
                    )
                if (notificationsCount > 0) {
                    val badge: BadgeDrawable = BadgeDrawable.Builder()
                        .type(1).number(notificationsCount)
                        .build()
                    viewHolder.textViewBadge.setText(badge.toSpannable())
                } else viewHolder.textViewBadge.setText(null as CharSequence?)
                // Logs the journey flag and localized name at error level on every grid bind.
                Log.e(
                    "Badge", "Badge isJourney " + service.isJourney.toString() + " : "
                            + LocalizationUtility.getLocalizableObject(service, "name")
                )

                if (service.isJourney) {
                    viewHolder.imageViewJourneyBadge.visibility = View.VISIBLE
                } else if (service.isNew && !AppPreferences.getInstance(context)
                        .getBoolean(service.newServiceKey, false)
                ) {
                    viewHolder.textViewNewBadge.visibility = View.VISIBLE
                } else {
                    viewHolder.textViewNewBadge.visibility = View.GONE
                    viewHolder.imageViewJourneyBadge.visibility = View.GONE
                }
            } else if (holder is OtherServicesListViewHolder) {
                // Binds the other-services list row in the same way as the featured list branch:
                // fallback image, localized title and description, badges and notification count.
                val viewHolder: OtherServicesListViewHolder = holder
                if (service.isLocalImage)
                    DSGImageLoader.getInstance(context).displayImage(
                        service.image,
                        viewHolder.imageThumb
                    )
                else try {
                    val id: Int = Common.getImageId(context, service.image)
                    viewHolder.imageThumb.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            id
                        )
                    )
                } catch (e: java.lang.Exception) {
                    viewHolder.imageThumb.setImageResource(R.drawable.general)
                }
                viewHolder.textViewTitle.text =
                    LocalizationUtility.getLocalizableObject(service, "name")
                viewHolder.textViewDesc.text =
                    LocalizationUtility.getLocalizableObject(service, "shortDesc")
                if (service.isJourney) {
                    viewHolder.imageViewJourneyBadge.visibility = View.VISIBLE
                } else if (service.isNew && !AppPreferences.getInstance(context)
                        .getBoolean(service.newServiceKey, false)
                ) {
                    viewHolder.textViewNewBadge.visibility = View.VISIBLE
                } else {
                    viewHolder.textViewNewBadge.visibility = View.GONE
                    viewHolder.imageViewJourneyBadge.visibility = View.GONE
                }

                var notificationsCount: Int =
                    AutoSubscriptionsNotificationsManager.getInstance().getNotificationsCountForService(
                        service.serviceID
                    )
                if (notificationsCount > 0) {
                    val badge: BadgeDrawable = BadgeDrawable.Builder()
                        .type(1).number(notificationsCount)
                        .build()
                    viewHolder.textViewBadge.setText(badge.toSpannable())
                } else viewHolder.textViewBadge.setText(null as CharSequence?)
            } else if (holder is OtherServicesGridViewHolder) {
                // Mirrors the featured grid branch, including the positive-ID image check, the
                // String cast and the delete-button rule.
                val viewHolder: OtherServicesGridViewHolder = holder
                viewHolder.imageThumb.visibility = View.VISIBLE
                viewHolder.imageThumb.tag = holder
                if (service.isLocalImage)
                    DSGImageLoader.getInstance(context).displayImage(
                        service.image,
                        viewHolder.imageThumb
                    )
                else {
                    val id: Int = Common.getImageId(context, service.image)
                    if (id > 0) viewHolder.imageThumb.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            id
                        )
                    )
                }
                viewHolder.textViewTitle.text =
                    LocalizationUtility.getLocalizableObject(service, "name") as String
                viewHolder.textViewTitle.tag = holder
                if (GridServicesAdapter.mWobbleInEditMode && service.serviceID != SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS.value) viewHolder.buttonDelete.visibility =
                    View.VISIBLE else viewHolder.buttonDelete.visibility = View.GONE

                var notificationsCount: Int =
                    AutoSubscriptionsNotificationsManager.getInstance().getNotificationsCountForService(
                        service.serviceID
                    )
                if (notificationsCount > 0) {
                    val badge: BadgeDrawable = BadgeDrawable.Builder()
                        .type(1).number(notificationsCount)
                        .build()
                    viewHolder.textViewBadge.setText(badge.toSpannable())
                } else viewHolder.textViewBadge.setText(null as CharSequence?)
                Log.e(
                    "Badge", "Badge isJourney " + service.isJourney.toString() + " : "
                            + LocalizationUtility.getLocalizableObject(service, "name")
                )

                if (service.isJourney) {
                    viewHolder.imageViewJourneyBadge.visibility = View.VISIBLE
                } else if (service.isNew && !AppPreferences.getInstance(context)
                        .getBoolean(service.newServiceKey, false)
                ) {
                    viewHolder.textViewNewBadge.visibility = View.VISIBLE
                } else {
                    viewHolder.textViewNewBadge.visibility = View.GONE
                    viewHolder.imageViewJourneyBadge.visibility = View.GONE
                }
            }
        }


        /**
         * One row per service, in list order.
         */
        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Every position gets the ordinal of the adapter's single type: 0 for TYPE_FEATURED_LIST
         * up to 3 for TYPE_OTHERS_GRID. onCreateViewHolder matches against those same ordinals, so
         * reordering the enum shifts both sides together.
         */
        override fun getItemViewType(position: Int): Int {
            return when (this.type) {
                TYPES.TYPE_FEATURED_LIST -> TYPES.TYPE_FEATURED_LIST.ordinal
                TYPES.TYPE_FEATURED_GRID -> TYPES.TYPE_FEATURED_GRID.ordinal
                TYPES.TYPE_OTHERS_LIST -> TYPES.TYPE_OTHERS_LIST.ordinal
                TYPES.TYPE_OTHERS_GRID -> TYPES.TYPE_OTHERS_GRID.ordinal
            }
        }

        /**
         * Children are looked up once, when the holder is created. Each view is stored in a
         * non-null Kotlin property, so a layout missing any of these IDs fails when the holder is
         * built.
         */
        class FeaturedServicesListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var textViewTitle: TextView = view.findViewById(R.id.textViewTitle)
            var textViewDesc: TextView = view.findViewById(R.id.textViewDesc)
            var imageThumb: ImageView = view.findViewById(R.id.thumbImage)
            var textViewBadge: TextView = view.findViewById(R.id.textViewBadge)
            var textViewNewBadge: TextView = view.findViewById(R.id.textViewNewBadge)
            var imageViewJourneyBadge: ImageView = view.findViewById(R.id.imageViewJourneyBadge)
        }

        /**
         * Grid holder without a description view but with a delete button, so the inflated grid
         * layout must contain buttonDelete.
         */
        class FeaturedServicesGridViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var textViewTitle: TextView = view.findViewById(R.id.textViewTitle)
            var imageThumb: ImageView = view.findViewById(R.id.thumbImage)
            var textViewBadge: TextView = view.findViewById(R.id.textViewBadge)
            var textViewNewBadge: TextView = view.findViewById(R.id.textViewNewBadge)
            var imageViewJourneyBadge: ImageView = view.findViewById(R.id.imageViewJourneyBadge)
            var buttonDelete: ImageButton = view.findViewById(R.id.buttonDelete)
        }

        /**
         * Holds the same view IDs as FeaturedServicesListViewHolder, which lets both bind against
         * the shared row layout.
         */
        class OtherServicesListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var textViewTitle: TextView = view.findViewById(R.id.textViewTitle)
            var textViewDesc: TextView = view.findViewById(R.id.textViewDesc)
            var imageThumb: ImageView = view.findViewById(R.id.thumbImage)
            var textViewBadge: TextView = view.findViewById(R.id.textViewBadge)
            var textViewNewBadge: TextView = view.findViewById(R.id.textViewNewBadge)
            var imageViewJourneyBadge: ImageView = view.findViewById(R.id.imageViewJourneyBadge)
        }

        /**
         * Same ID set as the featured grid holder, including buttonDelete, which the
         * other-services grid cell layout must therefore provide.
         */
        class OtherServicesGridViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var textViewTitle: TextView = view.findViewById(R.id.textViewTitle)
            var imageThumb: ImageView = view.findViewById(R.id.thumbImage)
            var textViewBadge: TextView = view.findViewById(R.id.textViewBadge)
            var textViewNewBadge: TextView = view.findViewById(R.id.textViewNewBadge)
            var imageViewJourneyBadge: ImageView = view.findViewById(R.id.imageViewJourneyBadge)
            var buttonDelete: ImageButton = view.findViewById(R.id.buttonDelete)
        }
    }

    /**
     * Read-only property that returns a fixed layout resource ID each time it is read.
     */
    protected val tabsContent: Int
        get() = R.layout.cat_tabs_auto_content
}
