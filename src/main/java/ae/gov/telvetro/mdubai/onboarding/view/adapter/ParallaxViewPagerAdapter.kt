/*
 * Feeds onboarding pages to a RecyclerView-backed pager, as either intro pages or trivia pages
 * depending on the comparable value given at construction. Assigning parallaxModels refreshes
 * every page. getItemViewType maps the mode to a layout and onCreateViewHolder inflates it.
 * onBindViewHolder then toggles the position-dependent buttons before the holder fills in text and
 * images, and every done button reports back through onActionClick with true.
 */
package ae.gov.telvetro.mdubai.onboarding.view.adapter

import ae.gov.telvetro.mdubai.onboarding.model.ParallaxModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdemex.mdubai.databinding.OnboardingItemBinding
import com.ixdemex.mdubai.databinding.OnboardingTriviaItemBinding

/**
 * comparable selects the mode: 0 gives intro pages and any other value gives trivia pages, so 1
 * and 7 both give trivia.
 */
class ParallaxViewPagerAdapter(
        var comparable: Int,
        val onActionClick: (proceed: Boolean) -> Unit) :
        RecyclerView.Adapter<ParallaxViewPagerAdapter.BaseViewHolder<*>>() {

    /**
     * These are the view type codes; getItemViewType returns only these two, so the throw in
     * onCreateViewHolder is not reached through it.
     */
    private var typeIntro = 0
    private val typeTrivia = 1

    /**
     * Replacing the list calls notifyDataSetChanged, so every page is rebound.
     */
    var parallaxModels: List<ParallaxModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return if (viewType == typeIntro) {
            val viewBinding = OnboardingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
            IntroViewHolder(viewBinding)
        } else if (viewType == typeTrivia) {
            val viewBinding = OnboardingTriviaItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
            TriviaViewHolder(viewBinding)
        } else {
            throw IllegalArgumentException("Invalid view type")
        }
    }

    // All pages share one view type, chosen by the adapter's mode
    override fun getItemViewType(position: Int): Int {
        return if (comparable == typeIntro) typeIntro else typeTrivia
    }

    override fun getItemCount(): Int {
        return parallaxModels.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val parallaxModel = parallaxModels[position]
        if (holder is IntroViewHolder) {
            // The tour button appears only on the first page and the done button only at index 5,
            // the sixth page; with fewer than six intro models no done button is shown.
            val showTour = position == 0
            val showDone = position == 5
            val binding = holder.root
            binding.buttonTour.visibility = if (showTour) View.VISIBLE else View.GONE

            binding.buttonDone.visibility = if (showDone) View.VISIBLE else View.GONE
            holder.bind(parallaxModel)

        } else if (holder is TriviaViewHolder) {

            // Trivia pages show their done button only at index 2, the third page.
            val showDone = position == 2
            val binding = holder.root

            binding.buttonTriviaDone.visibility = if (showDone) View.VISIBLE else View.GONE
            holder.bind(parallaxModel)

        } else {
            throw IllegalArgumentException()
        }


    }

    /**
     * Fills an intro page: title and subTitle must be non-null, since the !! asserts throw on
     * null, and the foreground image is hidden when absent and set only when present.
     */
    inner class IntroViewHolder(val root: OnboardingItemBinding) : BaseViewHolder<ParallaxModel>(root.root) {
        override fun bind(parallaxModel: ParallaxModel) {
            val hasForeground = parallaxModel.imgForeground != null
            root.titleTextView.setText(parallaxModel.title!!)
            root.detailTextView.setText(parallaxModel.subTitle!!)
            root.backgroundImageView.setImageResource(parallaxModel.imgBackground)
            root.foregroundImageView.visibility = if (hasForeground) View.VISIBLE else View.GONE
            // The listener is attached on every bind, even when onBindViewHolder has hidden the
            // button, so only visibility decides whether it can be pressed.
            root.buttonDone.setOnClickListener { onActionClick.invoke(true) }
            if (parallaxModel.imgForeground != null) {
                root.foregroundImageView.setImageResource(parallaxModel.imgForeground!!)
            }

        }


    }

    /**
     * Fills a trivia page: title is required, while subTitle, bodyText1 and bodyText2 are
     * optional.
     */
    inner class TriviaViewHolder(val root: OnboardingTriviaItemBinding) : BaseViewHolder<ParallaxModel>(root.root) {
        override fun bind(parallaxModel: ParallaxModel) {

            val hasForeground = parallaxModel.imgForeground != null
            val hasTitle = parallaxModel.subTitle != null
            val hasText1 = parallaxModel.bodyText1 != null
            val hasText2 = parallaxModel.bodyText2 != null

            if (root.titleTriviaTextView != null) {
                root.titleTriviaTextView.setText(parallaxModel.title!!)
            }

            // Optional texts are written only when present; a recycled holder can keep older text,
            // which the visibility settings below hide.
            if (hasTitle) {
                if (root.bodyTriviaTextView != null) {
                    root.bodyTriviaTextView.setText(parallaxModel.subTitle!!)
                }
            }

            if (hasText1) {
                if (root.detailTriviaTextView1 != null) {
                    root.detailTriviaTextView1.setText(parallaxModel.bodyText1!!)
                }
            }

            if (hasText2) {
                if (root.detailTriviaTextView2 != null) {
                    root.detailTriviaTextView2.setText(parallaxModel.bodyText2!!)
                }
            }

            root.backgroundTriviaImageView.setImageResource(parallaxModel.imgBackground)
            root.foregroundTriviaImageView.visibility = if (hasForeground) View.VISIBLE else View.GONE
            root.bodyTriviaTextView.visibility = if (hasTitle) View.VISIBLE else View.GONE
            // A missing bodyText1 leaves its view INVISIBLE, keeping its space, while the other
            // missing parts collapse with GONE.
            root.detailTriviaTextView1.visibility = if (hasText1) View.VISIBLE else View.INVISIBLE
            root.detailTriviaTextView2.visibility = if (hasText2) View.VISIBLE else View.GONE
            root.buttonTriviaDone.setOnClickListener { onActionClick.invoke(true) }
            if (parallaxModel.imgForeground != null) {
                root.foregroundTriviaImageView.setImageResource(parallaxModel.imgForeground!!)
            }
        }


    }

    /**
     * Shared holder type, so the adapter can return either layout from one method while each
     * subclass binds its own layout to a model.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

}
