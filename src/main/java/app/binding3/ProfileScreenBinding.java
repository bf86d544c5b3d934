/*
 * Binds an observable GiftViewModel to the profile layout and keeps the views in step with it.
 * setViewModel registers the model as observable field 0, so each property change reaches
 * onFieldChange and then onChangeViewModel, which set one dirty bit per property and request a
 * rebind. executeBindings takes the accumulated bits, re-reads only the model values whose masks
 * they hit, and pushes them into the background, visibility, avatar image, texts and Lottie
 * animation. Both click listeners come back through onItemClick to the model's onOpenGiftClicked.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.airbnb.lottie.LottieComposition;
import app.clicks.ClickHandlers;
import kotlin.jvm.functions.Function0;
import app.image.ImageLoader;
import app.image.ViewBindingsKt;
import gift.GiftViewModel;
import kotlin.Unit;
import app.databinding.BR;
import ui.widgets.ColorIds;
import ui.widgets.LottieAnimationKt;
import ui.widgets.ViewIds;

public class ProfileScreenBinding extends ProfileLayoutBinding implements ClickHandlers.ClickListener {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		// The guidelines carry no binding expressions and are found by view id; these entries
		// place them in binding slots 10 and 11, which the private constructor reads as end and
		// start guideline.
		sparseIntArray.put(ViewIds.endGuideline, 10);
		sparseIntArray.put(ViewIds.startGuideline, 11);
	}

	private final View.OnClickListener mAnimationClick;
	private final View.OnClickListener mActionClick;
	private final FrameLayout mContainer;

	/**
	 * Bits 0x1 to 0x400 are set by setViewModel and onChangeViewModel, and bit 0x800 only by
	 * invalidateAll; the constructor's invalidateAll overwrites the -1 initializer with 0x800.
	 */
	private long mDirtyFlags = -1L;

	public ProfileScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes,
		                                                sViewsWithIds));
	}

	/**
	 * Maps each property to a bit: _all is 1, backgroundColor 2, statusText 4, loopAnimationFileName
	 * (the subtitle) 8, name 16, buttonText 32, skipWiggleAnimation (the badge) 64, title (the avatar
	 * url) 128, animationComposition 256, animationRepeatCount 512 and readyToShow (the content) 1024.
	 * The texts and colour of bits 2, 4, 16 and 32 are the gift model's fixed resources. An unknown
	 * fieldId returns false and causes no redraw.
	 */
	private boolean onChangeViewModel(GiftViewModel viewModel, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		} else if (fieldId == BR.backgroundColor) {
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			return true;
		} else if (fieldId == BR.statusText) {
			synchronized (this) {
				mDirtyFlags |= 4L;
			}
			return true;
		} else if (fieldId == BR.loopAnimationFileName) {
			synchronized (this) {
				mDirtyFlags |= 8L;
			}
			return true;
		} else if (fieldId == BR.name) {
			synchronized (this) {
				mDirtyFlags |= 16L;
			}
			return true;
		} else if (fieldId == BR.buttonText) {
			synchronized (this) {
				mDirtyFlags |= 32L;
			}
			return true;
		} else if (fieldId == BR.skipWiggleAnimation) {
			synchronized (this) {
				mDirtyFlags |= 64L;
			}
			return true;
		} else if (fieldId == BR.title) {
			synchronized (this) {
				mDirtyFlags |= 128L;
			}
			return true;
		} else if (fieldId == BR.animationComposition) {
			synchronized (this) {
				mDirtyFlags |= 256L;
			}
			return true;
		} else if (fieldId == BR.animationRepeatCount) {
			synchronized (this) {
				mDirtyFlags |= 512L;
			}
			return true;
		} else if (fieldId == BR.readyToShow) {
			synchronized (this) {
				mDirtyFlags |= 1024L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean handled = false;
		if (BR.viewModel == variableId) {
			setViewModel((GiftViewModel) value);
			handled = true;
		}
		return handled;
	}

	public void setViewModel(@Nullable GiftViewModel viewModel) {
		// Registering in slot 0 moves the property-change observer onto this model, so later
		// changes arrive through onFieldChange with index 0.
		updateRegistration(0, viewModel);
		this.mViewModel = viewModel;
		synchronized (this) {
			// Bit 0x1 is in every mask in executeBindings except the listener mask, so replacing
			// the model refreshes every bound view.
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId, View callbackArg_0) {
		// Ids 2 and 1 are the ones the constructor gives the animation and action-button
		// listeners; both open the gift, and any other id does nothing.
		switch (sourceId) {
			case 1:
				GiftViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.onOpenGiftClicked();
				}
				break;
			case 2:
				GiftViewModel viewModel2 = mViewModel;
				if (viewModel2 != null) {
					viewModel2.onOpenGiftClicked();
				}
				break;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// Each local starts at null, 0 or false, and the views receive these defaults when the
		// model is null.
		GiftViewModel viewModel = mViewModel;
		Function0<Unit> animationEndCallback = null;
		String subtitle = null;
		String status = null;
		String title = null;
		LottieComposition animationSpec = null;
		Function0<Unit> animationStartCallback = null;
		int repeatCount = 0;
		boolean badgeVisible = false;
		boolean overlayVisible = false;
		String buttonText = null;
		int backgroundColorRes = 0;
		String name = null;
		// 0xfff covers all twelve bits. Each mask below is one property bit plus 0x1 (model
		// replaced) and 0x800 (full invalidation); for example, 0x841 = 0x800 + 0x40 + 0x1 for the
		// badge.
		if ((0xfffL & dirtyFlags) != 0L) {
			if ((dirtyFlags & 0x841L) != 0L) {
				if (viewModel != null) {
					badgeVisible = viewModel.getSkipWiggleAnimation();
				}
			}
			// 0xb01 = 0x800 + 0x200 + 0x100 + 0x1, so a change to either the composition or the
			// repeat count re-reads all four animation values together.
			if ((dirtyFlags & 0xb01L) != 0L) {
				if (viewModel != null) {
					animationStartCallback = viewModel.getStartAnimationAction();
					animationSpec = viewModel.getAnimationComposition();
					repeatCount = viewModel.getAnimationRepeatCount();
					animationEndCallback = viewModel.getEndAnimationAction();
				}
			}
			if ((dirtyFlags & 0x881L) != 0L) {
				if (viewModel != null) {
					title = viewModel.getTitle();
				}
			}
			if ((dirtyFlags & 0x805L) != 0L) {
				if (viewModel != null) {
					status = viewModel.getWiggleAnimationFileName();
				}
			}
			if ((dirtyFlags & 0xc01L) != 0L) {
				if (viewModel != null) {
					overlayVisible = viewModel.isReadyToShow();
				}
				// overlayVisible ends up as the negation of isReadyToShow: a ready model gives
				// false, and a null model leaves it false before negation, giving true.
				overlayVisible = !overlayVisible;
			}
			if ((dirtyFlags & 0x809L) != 0L) {
				if (viewModel != null) {
					subtitle = viewModel.getLoopAnimationFileName();
				}
			}
			if ((dirtyFlags & 0x821L) != 0L) {
				if (viewModel != null) {
					buttonText = viewModel.getUnwrapAnimationFileName();
				}
			}
			if ((dirtyFlags & 0x811L) != 0L) {
				if (viewModel != null) {
					name = viewModel.getEndAnimationFileName();
				}
			}
			if ((dirtyFlags & 0x803L) != 0L) {
				if (viewModel != null) {
					backgroundColorRes = viewModel.getMaxRepeatCount();
				}
			}
		}
		// The int goes through Converters.convertColorToDrawable, which wraps it as a
		// ColorDrawable colour, and the same drawable value is set as the background of both
		// mRootView and the MotionLayout.
		if ((dirtyFlags & 0x803L) != 0L) {
			ViewBindingAdapter.setBackground(mRootView, Converters.convertColorToDrawable(backgroundColorRes));
			ViewBindingAdapter.setBackground(mMotionLayout, Converters.convertColorToDrawable(backgroundColorRes));
		}
		if ((dirtyFlags & 0xc01L) != 0L) {
			ViewBindingsKt.setVisibleOrGone(mRootView, overlayVisible);
		}
		if ((dirtyFlags & 0x881L) != 0L) {
			// The model's title string is loaded into the avatar, with a placeholder drawable
			// resolved through the avatar's own context.
			ImageLoader.load(mAvatar, title, null, ContextCompat.getDrawable(mAvatar.getContext(), ColorIds.avatarPlaceholder), 0.0f, 0, false, false, null, null, null);
		}
		if ((dirtyFlags & 0x841L) != 0L) {
			ViewBindingsKt.setVisibleOrGone(mBadge, badgeVisible);
		}
		// Only invalidateAll sets 0x800, so both listeners are attached once, on the first binding
		// after construction, and not on model changes.
		if ((dirtyFlags & 0x800L) != 0L) {
			mAnimation.setOnClickListener(mAnimationClick);
			mActionButton.setOnClickListener(mActionClick);
		}
		if ((dirtyFlags & 0xb01L) != 0L) {
			// Any change of model, composition or repeat count calls playAnimation again with all
			// four values read above; with a null model, these are null, 0 and null callbacks.
			LottieAnimationKt.playAnimation(mAnimation, animationSpec, repeatCount, animationStartCallback, animationEndCallback);
		}
		if ((dirtyFlags & 0x821L) != 0L) {
			TextViewBindingAdapter.setText(mActionButton, buttonText);
		}
		if ((dirtyFlags & 0x811L) != 0L) {
			TextViewBindingAdapter.setText(mNameText, name);
		}
		if ((dirtyFlags & 0x809L) != 0L) {
			TextViewBindingAdapter.setText(mSubtitleText, subtitle);
		}
		if ((dirtyFlags & 0x805L) != 0L) {
			TextViewBindingAdapter.setText(mStatusText, status);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x800 marks the one-time listener setup
			mDirtyFlags = 2048L;
		}
		requestRebind();
	}

	private ProfileScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
	                             @NonNull Object[] bindings) {
		// localFieldCount 1 reserves the single observable slot used for the view model; the
		// indexes pick views from the array mapBindings filled, with 0 being the FrameLayout root.
		super(bindingComponent, root, 1,
		      (View) bindings[9],
		      (CircleImageView) bindings[7],
		      (ImageView) bindings[6],
		      (LottieAnimationView) bindings[8],
		      (Button) bindings[5],
		      (TextView) bindings[4],
		      (TextView) bindings[3],
		      (TextView) bindings[2],
		      (Guideline) bindings[11],
		      (Guideline) bindings[10],
		      (MotionLayout) bindings[1]);
		// Clears the tags of the views found during mapping; the guidelines, which were found by
		// id, are left alone.
		mRootView.setTag(null);
		mAvatar.setTag(null);
		mBadge.setTag(null);
		mAnimation.setTag(null);
		mActionButton.setTag(null);
		mNameText.setTag(null);
		mSubtitleText.setTag(null);
		mStatusText.setTag(null);
		mContainer = (FrameLayout) bindings[0];
		mContainer.setTag(null);
		mMotionLayout.setTag(null);
		setRootTag(root);
		// Ids 2 and 1 are the cases onItemClick switches on, one for the animation view and one
		// for the action button.
		mAnimationClick = new ClickHandlers(this, 2);
		mActionClick = new ClickHandlers(this, 1);
		// Sets 0x800 and requests the first rebind, which reads every value and attaches both
		// listeners.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int index_arg, Object object_arg, int variableId) {
		// Only slot 0, the view model, is observed; any other index is reported as no change.
		if (index_arg != 0) {
			return false;
		}
		return onChangeViewModel((GiftViewModel) object_arg, variableId);
	}
}
