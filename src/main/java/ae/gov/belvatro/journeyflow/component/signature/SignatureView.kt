package ae.gov.belvatro.journeyflow.component.signature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import java.io.ByteArrayOutputStream

/**
 * The pad a signature is drawn on with a finger: each stroke is drawn into a bitmap the size of
 * the view, thinner where the finger moves faster; the bitmap is handed on as a base64 PNG.
 */
class SignatureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val minWidth = 2f * resources.displayMetrics.density
    private val maxWidth = 5f * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    private var lastPoint: Point? = null
    private var lastWidth = maxWidth

    /** True while nothing is drawn on the pad. */
    var isClearCanvas = true
        private set

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            val old = bitmap
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { canvas = Canvas(it) }
            if (old != null) {
                canvas?.drawBitmap(old, 0f, 0f, null)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val point = Point(event.x, event.y, event.eventTime)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                lastPoint = point
                lastWidth = maxWidth
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val start = lastPoint ?: point
                // The faster the stroke, the thinner the line; an instant move keeps the last width.
                val velocity = point.velocityFrom(start)
                val width = if (velocity.isFinite()) (maxWidth / (velocity + 1f)).coerceIn(minWidth, maxWidth) else lastWidth
                paint.strokeWidth = (width + lastWidth) / 2f
                canvas?.drawLine(start.x, start.y, point.x, point.y, paint)
                isClearCanvas = false
                lastWidth = width
                lastPoint = if (event.action == MotionEvent.ACTION_UP) null else point
                invalidate()
            }
            else -> return false
        }
        return true
    }

    fun clearCanvas() {
        bitmap?.eraseColor(Color.TRANSPARENT)
        isClearCanvas = true
        invalidate()
    }

    /** The drawing as a PNG, base64 without line breaks. */
    val signatureAsBase64: String
        get() {
            val image = bitmap ?: return ""
            val out = ByteArrayOutputStream()
            image.compress(Bitmap.CompressFormat.PNG, 100, out)
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        }

    /** Draws a signature handed on as a base64 image, as signed before. */
    fun drawBase64Image(base64: String) {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return
        canvas?.drawBitmap(image, 0f, 0f, null)
        isClearCanvas = false
        invalidate()
    }
}
