/*
 * Loads the categories and announcements once, when the view is created, into lists this fragment
 * owns. The grid adapter and the pager read those lists live, and grid positions are positions in
 * the categories list. The host activity's app bar is set through messages, once just after
 * creation and again whenever the tab reappears. The search view follows the tab's visibility and
 * takes the back press while its results show.
 */
package ae.gov.telvetro.mdubai.appbase

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.MDubaiTabActivity
import ae.gov.telvetro.mdubai.appbase.dataaccess.announcementsLogicLayer.AnnouncementsAccessLayer
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Announcement
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager
import ae.gov.telvetro.utils.Common
import ae.gov.telvetro.utils.LocalizationUtility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.AllServicesVc2Binding
import com.ixdemex.mdubai.databinding.GridCellCatBinding

/**
 * The home tab: the announcements pager over the grid of categories (from the database, in their
 * order for the user's access mode), and the search of all services from the toolbar. A tap on a
 * category opens CategoryServicesVC2 on that category, paging across all of them.
 */
class AllServicesVC2 : MDubaiBaseFragment() {

    /**
     * Bound in onViewCreated; every other method assumes that has already run.
     */
    private lateinit var binding: AllServicesVc2Binding
    private var categories = ArrayList<Category>()
    /**
     * A mutable copy, because closing a banner removes its entry from this list.
     */
    private var announcements = ArrayList<Announcement>()

    override fun getLayoutId(): Int = R.layout.all_services_vc2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding covers mainContainer rather than the whole fragment view.
        binding = DataBindingUtil.bind(view.findViewById(R.id.mainContainer))!!
        // Needed so that onCreateOptionsMenu runs and adds the search item.
        setHasOptionsMenu(true)

        // An ArrayList is Serializable, so openCategory can put this copy into the bundle as it
        // is.
        categories = ArrayList(CategoriesAccessLayer().getAllCategoriesByAccessMode())
        binding.recyclerViewCategories.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerViewCategories.adapter = CategoriesAdapter()

        announcements = ArrayList(AnnouncementsAccessLayer().getAllAnnouncements())
        showAnnouncements()
        // After MDubaiTabActivity's start-up hide of the bar (posted as it starts), as MyDashboardVC2 asks.
        view.postDelayed({ if (isVisible) setupAppBar() }, 100)
    }

    private fun setupAppBar() {
        sendMessageToActivity(FragmentMessages.SHOW_APP_BAR)
        sendMessageToActivity(FragmentMessages.SET_IMAGE_IN_TITLE, R.drawable.header_logo)
        sendMessageToActivity(FragmentMessages.SHOW_PROFILE_PIC)
        sendMessageToActivity(FragmentMessages.SET_APP_BAR_COLOR, -1)
    }

    private fun showAnnouncements() {
        // Runs again after each removal, so closing the last banner hides the pager.
        binding.announcementPager.visibility = if (announcements.isEmpty()) View.GONE else View.VISIBLE
        // A new adapter on every call makes the pager rebuild its pages from the current list.
        binding.announcementPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount(): Int = announcements.size

            // A closed banner is dropped for this visit and the pager rebuilt without it.
            override fun getItem(position: Int): Fragment =
                AnnouncementFragment(announcements[position], position) { index ->
                    announcements.removeAt(index)
                    // For example, with three banners, closing index 0 leaves two, and the new
                    // adapter creates fresh pages with indexes 0 and 1 that match the shortened
                    // list.
                    showAnnouncements()
                }

            // Every page counts as changed, so a refresh recreates all pages rather than keeping
            // pages at stale indexes.
            override fun getItemPosition(`object`: Any): Int = POSITION_NONE
        }
    }

    private fun openCategory(position: Int) {
        sendMessageToActivity(FragmentMessages.HIDE_PROFILE_PIC)
        val fragment = CategoryServicesVC2()
        val bundle = Bundle()
        // The whole list and the index let the next screen page across categories.
        // SelectedCategory is the entry at that same index.
        bundle.putSerializable("Categories", categories)
        bundle.putInt("SelectedIndex", position)
        bundle.putSerializable("SelectedCategory", categories[position])
        fragment.arguments = bundle
        navigationFragment.pushFragment(fragment, true)
    }

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        // Back on the home tab no service or category is open.
        ServicesManager.setCurrentService(activity as MDubaiTabActivity?, null)
        ServicesManager.setCurrentCategory(null)
        // Shown only while this tab is visible; onViewWillDisappear hides it again.
        binding.searchView.showSearhView()
        // Reapplied each time, because screens opened from here change the bar.
        setupAppBar()
    }

    override fun onViewWillDisappear() {
        super.onViewWillDisappear()
        binding.searchView.hideSearhView()
        // An open search is closed on leaving, so it is not still open when the tab returns.
        if (binding.searchView.visibility == View.VISIBLE) {
            binding.searchView.close()
        }
    }

    override fun onBackPressed(): Boolean {
        // While the search results show, back only closes them.
        if (binding.searchView.visibility == View.VISIBLE) {
            binding.searchView.close()
            // False here means the press was used up by closing the search. The next back press
            // goes on to super.
            return false
        }
        return super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing drops any items left from an earlier menu, so only the search item shows.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        // The callback hides the pager while the search is expanded. On collapse, the pager shows
        // again only if banners remain.
        binding.searchView.setSearchView(menu, { expanded ->
            binding.announcementPager.visibility =
                if (expanded || announcements.isEmpty()) View.GONE else View.VISIBLE
        }, toolbar)
    }

    private inner class CategoriesAdapter : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

        inner class CategoryViewHolder(val binding: GridCellCatBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            return CategoryViewHolder(GridCellCatBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            val category = categories[position]
            // Resolves the image name to a drawable id. An id of 0 or below leaves the icon view
            // as it is.
            val id = Common.getImageId(holder.itemView.context, category.image)
            if (id > 0)
                holder.binding.imageViewIcon.setImageResource(id)
            // Reads the category's "name" field in the current language.
            holder.binding.textViewGridIcon.text = LocalizationUtility.getLocalizableObject(category, "name")
            // The position is read at tap time, not bind time, so the tap follows the row if items
            // shift.
            holder.itemView.setOnClickListener { openCategory(holder.adapterPosition) }
        }

        override fun getItemCount(): Int = categories.size
    }
}
