package com.mitavan.cache.clean;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Scales text down to fit the view width. Sizes are pixels, because the result is applied with
 * COMPLEX_UNIT_PX.
 */
public class AutoFitTextView extends TextView {

	private float minTextSize;

	private float maxTextSize;

	private float precision;

	private Paint paint;

	public AutoFitTextView(Context context) {
		super(context);
		this.initDefaults();
	}

	public AutoFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initDefaults();
	}

	private void initDefaults() {
		this.minTextSize = 8;
		// Read after the super constructor has applied any XML attributes, so the starting text
		// size becomes the upper bound.
		this.maxTextSize = this.getTextSize();
		this.precision = 0.5f;
		// Separate paint for measuring, so searching never changes the size the view draws with.
		this.paint = new Paint();
	}

	public float getMinTextSize() {
		return this.minTextSize;
	}

	/**
	 * Sets the lower bound for the auto-fit function.
	 */
	public void setMinTextSize(int minTextSize) {
		// Stored as pixels. Nothing checks that it stays below maxTextSize.
		this.minTextSize = minTextSize;
	}

	public float getMaxTextSize() {
		return this.maxTextSize;
	}

	/**
	 * Sets the upper bound for the auto-fit function.
	 */
	public void setMaxTextSize(int maxTextSize) {
		this.maxTextSize = maxTextSize;
	}

	public float getPrecision() {
		return this.precision;
	}

	/**
	 * Sets the granularity of the auto-fit search algorithm.
	 * 
	 * @param precision The minimum size difference before the
	 * search is considered finished.
	 */
	public void setPrecision(float precision) {
		this.precision = precision;
	}

	/**
	 * Auto-fits the contents of this TextView so that they fit exactly in
	 * availableWidth. After calling this method,
	 * getTextSize() can be used to retrieve the optimal size.
	 * 
	 * @param text Text to fit.
	 * @param size Size constraint.
	 */
	private void autoFit(String text, int size) {
		// Do nothing if the size constraint is not positive (can happen when
		// layout_width is set to wrap_content).
		if (size > 0) {
			Context context = this.getContext();
			Resources r = Resources.getSystem();
			if (context != null) {
				r = context.getResources();
			}
			int availableWidth = size - this.getPaddingLeft() - this.getPaddingRight();
			float trySize = this.maxTextSize;
			// Copy the view's paint first so measurement uses the same typeface and flags. Only
			// the size differs.
			this.paint.set(this.getPaint());
			this.paint.setTextSize(trySize);
			// The search runs only when the text overflows at maxTextSize. Otherwise the maximum
			// is used as is.
			if (this.paint.measureText(text) > availableWidth) {
				trySize = this.binarySearchTextSize(r, text, availableWidth, 0, this.maxTextSize);
				// Clamping up to the minimum can leave very long text still wider than
				// availableWidth.
				if (trySize < this.minTextSize) {
					trySize = this.minTextSize;
				}
			}
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
		}
	}

	/**
	 * Determines the maximum possible text size that allows text to fit in
	 * availableWidth.
	 * 
	 * @param r The resources to use for display metrics.
	 * @param text Text to fit.
	 * @param availableWidth Maximum available width.
	 * @param lowerBound Lowest possible size to try.
	 * @param upperBound Highest possible size to try.
	 */
	private float binarySearchTextSize(Resources r, String text, float availableWidth, float lowerBound, float upperBound) {
		// With bounds 0..40 and precision 0.5, the range halves 40, 20, … 0.625, 0.3125, so the
		// search stops after seven halvings.
		float middle = (lowerBound + upperBound) / 2;
		// With COMPLEX_UNIT_PX, applyDimension returns middle unchanged. r affects nothing here.
		this.paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, middle, r.getDisplayMetrics()));
		float measuredWidth = this.paint.measureText(text);
		if (upperBound - lowerBound < this.precision) {
			// Returns the lower bound, the side last known to fit, not middle.
			return lowerBound;
		} else if (measuredWidth > availableWidth) {
			return this.binarySearchTextSize(r, text, availableWidth, lowerBound, middle);
		} else if (measuredWidth < availableWidth) {
			return this.binarySearchTextSize(r, text, availableWidth, middle, upperBound);
		}
		return middle;
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start,
			final int before, final int after) {
		super.onTextChanged(text, start, before, after);
		this.autoFit(text.toString(), this.getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Height-only changes skip the refit, because the fit depends only on width.
		if (w != oldw) {
			this.autoFit(this.getText().toString(), w);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int spec = View.MeasureSpec.getSize(widthMeasureSpec);
		// An UNSPECIFIED spec can have size 0, which autoFit ignores.
		this.autoFit(this.getText().toString(), spec);
	}
}
