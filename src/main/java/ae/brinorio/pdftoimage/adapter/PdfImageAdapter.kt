package ae.brinorio.pdftoimage.adapter

import ae.brinorio.pdftoimage.R
import ae.brinorio.pdftoimage.listner.PdfImageClickListener
import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The PDF's pages as a grid of images. A tap chooses a page (a tick shows on it) or leaves it
 * out again; once maxCount pages are chosen (a max count above 0), other pages are not chosen.
 */
class PdfImageAdapter(
    private val context: Context,
    private val maxCount: Int,
    private val imagePaths: ArrayList<String>,
    private val listener: PdfImageClickListener
) : RecyclerView.Adapter<PdfImageAdapter.PageHolder>() {

    private val selected = LinkedHashSet<Int>()

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.pageImage)
        val tick: ImageView = view.findViewById(R.id.pageSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(context).inflate(R.layout.item_pdf_image, parent, false))

    override fun getItemCount(): Int = imagePaths.size

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.image.setImageBitmap(BitmapFactory.decodeFile(imagePaths[position]))
        holder.tick.visibility = if (position in selected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            if (!selected.remove(index)) {
                if (maxCount > 0 && selected.size >= maxCount) return@setOnClickListener
                selected.add(index)
            }
            notifyItemChanged(index)
            listener.onPdfItemClicked(imagePaths[index], index)
        }
    }
}
