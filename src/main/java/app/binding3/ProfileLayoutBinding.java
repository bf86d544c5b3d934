/*
 * Abstract base holding the views of a profile-style screen bound to a GiftViewModel: an avatar, a
 * badge, a Lottie animation, an action button, three text views, two guidelines, a MotionLayout
 * and a view kept as mRootView. The constructor only stores the view references it is given, and
 * these stay fixed for the binding's life. Subclasses fill them from the inflated layout and bind
 * mViewModel to them.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import gift.GiftViewModel;

public abstract class ProfileLayoutBinding extends ViewDataBinding {

	public final LottieAnimationView mAnimation;
	public final CircleImageView mAvatar;
	public final ImageView mBadge;
	public final Button mActionButton;
	public final Guideline mEndGuideline;
	public final TextView mNameText;
	public final MotionLayout mMotionLayout;
	public final Guideline mStartGuideline;
	public final TextView mStatusText;
	public final TextView mSubtitleText;

	public final View mRootView;
	/**
	 * Set by the concrete binding's setViewModel and read there on every rebind and click.
	 */
	protected GiftViewModel mViewModel;

	protected ProfileLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, View rootView, CircleImageView avatar, ImageView badge, LottieAnimationView animation,
	                               Button actionButton, TextView nameText, TextView subtitleText, TextView statusText, Guideline startGuideline, Guideline endGuideline, MotionLayout 
	                               motionLayout) {
		super(bindingComponent, root, localFieldCount);
		mRootView = rootView;
		mAvatar = avatar;
		mBadge = badge;
		mAnimation = animation;
		mActionButton = actionButton;
		mNameText = nameText;
		mSubtitleText = subtitleText;
		mStatusText = statusText;
		mStartGuideline = startGuideline;
		mEndGuideline = endGuideline;
		mMotionLayout = motionLayout;
	}
}
