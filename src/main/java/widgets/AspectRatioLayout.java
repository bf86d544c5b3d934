/*
 * A FrameLayout that, when given a nonzero width-to-height ratio, shrinks one measured dimension
 * so the result fits that ratio, then measures its children with AT_MOST limits of the new size.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import util.FloatUtil;

public class AspectRatioLayout extends FrameLayout{
	
	public static final String TAG = AspectRatioLayout.class.getSimpleName();
	
	/**
	 * Width divided by height. Zero, the default, keeps FrameLayout's normal measuring.
	 */
	float aspectRatio;
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(FloatUtil.isEqual(aspectRatio, 0)) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		
		float width = View.MeasureSpec.getSize(widthMeasureSpec);
		float height = View.MeasureSpec.getSize(heightMeasureSpec);
		if(View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
			height = width / aspectRatio;
		}
		float currentRatio = width/height;
		
		// Example: 1000 by 1000 available with a ratio of 2 gives a currentRatio of 1, so height
		// becomes 500 and the view measures 1000 by 500. A zero height under a bounded mode gives
		// an infinite currentRatio, so width becomes 0.
		if(aspectRatio < currentRatio) { // too wide
			width = aspectRatio * height;
		}
		else if(aspectRatio > currentRatio) { // too tall
			height = width / aspectRatio;
		}
		
		int newWidth = (int)width;
		int childWidthSpec = View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.AT_MOST);
		
		int newHeight = (int)height;
		int childHeightSpec = View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.AT_MOST);
		
		measureChildren(childWidthSpec, childHeightSpec);
		setMeasuredDimension(newWidth, newHeight);
	}

	public AspectRatioLayout(Context context) {
		super(context);
	}
	
	public float getAspectRatio() {
		return aspectRatio;
	}
	
	public void setAspectRatio(float aspectRatio) {
		this.aspectRatio = aspectRatio;
	}


	
}
