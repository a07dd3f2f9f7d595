/*
 * Shows one image per string in list, each loaded by Glide into an inflated powerby_img_layout
 * cell. The item count is the list size.
 */
package ae.gov.telvetro.mdubai.appbase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixdemex.mdubai.R

class PoweredByAdaptor(val list:ArrayList<String>) : RecyclerView.Adapter<PoweredByAdaptor.PoweredViewHolder>() {
    inner class PoweredViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView:ImageView=view.findViewById<ImageView>(ae.gov.telvetro.R.id.image)

    }
    override fun onBindViewHolder(holder: PoweredViewHolder, position: Int) {

        // fitCenter scales each image to fit inside the view while keeping its aspect ratio.
        Glide.with(holder.imageView.context).applyDefaultRequestOptions(RequestOptions.fitCenterTransform()).load(list[position] ).into(holder.imageView)
    }

    override fun getItemCount(): Int {
       return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoweredViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.powerby_img_layout, parent, false)
        return PoweredViewHolder(itemView)
    }

}
