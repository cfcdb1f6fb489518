package font

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.netease.yxabstract.R

/**
 * The app's number fonts: prices and counters are set in Gilroy (res/font), regular or bold.
 * Each typeface is loaded once and shared.
 */
object FontUtils {
    private var regular: Typeface? = null
    private var bold: Typeface? = null

    /** Price digits: Gilroy regular. */
    @JvmStatic
    fun getTypeface(context: Context): Typeface? = getRegularTypeface(context)

    @JvmStatic
    fun getRegularTypeface(context: Context): Typeface? {
        if (regular == null) {
            regular = ResourcesCompat.getFont(context, R.font.gilroy_regular)
        }
        return regular
    }

    @JvmStatic
    fun getBoldTypeface(context: Context): Typeface? {
        if (bold == null) {
            bold = ResourcesCompat.getFont(context, R.font.gilroy_bold)
        }
        return bold
    }

    @JvmStatic
    fun regularTypeface(context: Context): Typeface? = getRegularTypeface(context)

    @JvmStatic
    fun boldTypeface(context: Context): Typeface? = getBoldTypeface(context)

    /** The counter (original) price beside a price: the same regular digits. */
    @JvmStatic
    fun getCounterTypeface(context: Context): Typeface? = getRegularTypeface(context)

    @JvmStatic
    fun getNumberTypeface(context: Context): Typeface? = getRegularTypeface(context)

    /** The banner's bold digits: the bold face of the bundled number font. */
    @JvmStatic
    fun getDINOffcPro(context: Context): Typeface? = getBoldTypeface(context)
}
