package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;

/**
 * Paint that clamps the alpha given to {@link Paint#setAlpha(int)} to 0..255
 * and, below API 30, applies it through the color.
 */
public class AlphaPaint extends Paint
{

	public AlphaPaint()
	{
	}

	public AlphaPaint( int flags )
	{
		super( flags );
	}

	public AlphaPaint( PorterDuff.Mode mode )
	{
		setXfermode( new PorterDuffXfermode( mode ) );
	}

	public AlphaPaint( int flags, PorterDuff.Mode mode )
	{
		super( flags );
		setXfermode( new PorterDuffXfermode( mode ) );
	}

	/**
	 * Below API 30 the alpha is written into the top byte of the color instead of going through
	 * Paint.setAlpha; the RGB bits are kept. Out-of-range input is clamped first, so 300 becomes
	 * 255 and -5 becomes 0.
	 */
	@Override
	public void setAlpha( int a )
	{
		if( Build.VERSION.SDK_INT < 30 )
		{
			var color = getColor();
			var alpha = MiscUtils.clamp( a, 0, 255 );
			// The clamped value fits in 8 bits, so shifting by 24 fills only the alpha byte, e.g.
			// 128 gives 0x80000000.
			alpha = alpha << 24;
			var noAlphaColor = color & 0x00ffffff;
			setColor( alpha | noAlphaColor );
		}
		else
		{
			super.setAlpha( MiscUtils.clamp( a, 0, 255 ) );
		}
	}

	/**
	 * Any locale list passed here is dropped and the paint keeps its current text locales.
	 */
	@Override
	public void setTextLocales( @NonNull LocaleList locales )
	{
		// Text locales are intentionally ignored
	}
}
