/*
 * A RecyclerView adapter that shows a row for each UploadItem with a file name and a preview image
 * or a PDF icon, and passes preview and delete taps to a FilePickerHandler. onCreateViewHolder
 * inflates a row and sets its click listeners once, and onBindViewHolder fills the row from items
 * at that position. Binding also sets the item's ispdf flag, which the preview click reads, so a
 * row must be bound before its preview tap means anything. Items with no fileUri are hidden, and
 * in list mode they are also shrunk to zero size.
 */
package ae.gov.belvatro.journeyflow.component.fileuploadV2

import ae.brinorio.librarydigitalprint.utils.DigitalBitmapCache
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.filepicker.interfaces.FilePickerHandler
import ae.gov.belvatro.journeyflow.component.filepicker.models.UploadItem

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class FileUploadAdaptor(
    val context: Context,
    val items: MutableList<UploadItem>,
    val isGrid: Boolean,
    val listener: FilePickerHandler<UploadItem>,
) :
    RecyclerView.Adapter<FileUploadAdaptor.FileViewHolder>() {

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val item: UploadItem = items[position]

        // Holders are recycled, so every view is reset to hidden first, or a row with no uri would
        // keep the last file's views.
        holder.itemView.visibility = View.GONE
        holder.imageViewPreview.visibility = View.GONE
        holder.imageViewDelete.visibility = View.GONE
        holder.filename.visibility = View.GONE
        if (!isGrid){
            // In list mode a hidden row also gets a 0x0 size so it takes no space; in grid mode it
            // is only hidden.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }

        item.fileUri?.let {
            holder.itemView.visibility = View.VISIBLE
            if (!isGrid){
                holder.itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            }
            holder.imageViewPreview.visibility = View.VISIBLE
            holder.imageViewDelete.visibility = View.VISIBLE
            holder.mainlayout.visibility = View.VISIBLE
            holder.filename.visibility = View.VISIBLE
            holder.filename.text = getfilename(it)

            // The lookup key is the uri string, so the cache must have been filled under that
            // exact string for a hit.
            val bitmap = DigitalBitmapCache.getBitmap(it.toString())

            if (bitmap != null) {
                // Use the cached bitmap
                holder.imageViewPreview.setImageBitmap(bitmap)
                item.ispdf=false
            } else {
                // No cached bitmap: treat the file as a PDF
                holder.imageViewPreview.setImageResource(R.drawable.pdficon)
                item.ispdf=true
            }
        }



    }

    /**
     * Returns the provider's DISPLAY_NAME when the query finds a row, otherwise the last 10
     * characters of the path. Any exception is printed and the name set so far is returned, for
     * example empty when the path is under 10 characters long.
     */
    private fun getfilename(uri: Uri): CharSequence {
        var displayName: String = ""
        var cursor: Cursor? = null
        try {
            // Fall back to the last 10 characters of the path
            displayName = uri.path.toString().subSequence(uri.path!!.length - 10, uri.path!!.length).toString()
            // The !! makes a null cursor throw, which leaves the path fallback as the result.
            cursor = context.contentResolver.query(uri, null, null, null, null)!!
            if (cursor.moveToFirst()) {
                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and on error, so a cursor opened before a failure is still closed.
            cursor?.close()
        }

        return displayName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.layout_file_item, parent, false)

        val holder = FileViewHolder(view)
        holder.imageViewPreview.setOnClickListener {
            // The position is read at click time, not at creation, because one holder serves many
            // positions over its life.
            if(items[holder.adapterPosition].ispdf){
                items[holder.adapterPosition].fileUri?.let { it1 -> listener.onOpenPdf(it1) }
            }else {
                listener.onPreviewFile(items[holder.adapterPosition], holder.adapterPosition)
            }
        }
        holder.imageViewDelete.setOnClickListener {
            val pos = holder.adapterPosition
            // NO_POSITION means the row is no longer tied to an item, so no delete is sent.
            if (pos != RecyclerView.NO_POSITION) {
                listener.onDeleteItem(items[pos], pos)
            }
        }
        return holder

    }


    /**
     * Looks up its child views once when it is created so that each bind can reuse them.
     */
    class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Define the view elements

        var imageViewPreview: ImageView = itemView.findViewById<ImageView>(R.id.imageView)
        var imageViewDelete: ImageView = itemView.findViewById<ImageView>(R.id.imageViewDelete)
        val mainlayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.mainitem)
        val filename: TextView = itemView.findViewById<TextView>(R.id.filename)

    }


    override fun getItemCount(): Int {
        return items.size
    }

}
