/*
 * Lists upload slots in a RecyclerView. Each row shows the slot's title, or its file name when
 * untitled, and the last path segment of any picked file. Taps go to the FilePickerHandler, which
 * owns picking and deleting; the adapter itself changes no items and must be notified by whoever
 * does.
 */
package ae.gov.belvatro.journeyflow.component.filepicker

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.filepicker.interfaces.FilePickerHandler
import ae.gov.belvatro.journeyflow.component.filepicker.models.UploadItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The picker's slots: each shows what it asks for and the file picked into it. An enabled slot
 * opens the picker when tapped; a filled one can be cleared.
 */
class FilePickerAdapter(
    private val context: Context,
    private val items: List<UploadItem>,
    private val handler: FilePickerHandler<UploadItem>
) : RecyclerView.Adapter<FilePickerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.textViewTitle)
        val fileName: TextView = view.findViewById(R.id.textViewFileName)
        val delete: ImageView = view.findViewById(R.id.imageViewDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_file_picker, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.fileContent.title ?: item.fileContent.fileName
        holder.fileName.text = item.fileUri?.lastPathSegment ?: ""
        // The file name and the delete icon appear only once a file Uri is set, so an empty slot
        // offers nothing to clear.
        holder.fileName.visibility = if (item.fileUri != null) View.VISIBLE else View.GONE
        holder.delete.visibility = if (item.fileUri != null) View.VISIBLE else View.GONE
        holder.itemView.isEnabled = item.enabled
        // The enabled check is repeated in the listener, so a disabled slot never reaches
        // onPickFile.
        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time, so it reflects moves since binding, and it
            // can be RecyclerView.NO_POSITION while the row is being removed.
            if (item.enabled) handler.onPickFile(item, holder.adapterPosition)
        }
        holder.delete.setOnClickListener { handler.onDeleteItem(item, holder.adapterPosition) }
    }
}
