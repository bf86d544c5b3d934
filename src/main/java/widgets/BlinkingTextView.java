package widgets;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import util.ColorUtil;

/**
 * A TextView built to let its text blink by constantly changing the color from startColor to endColor. If the
 * startColor and endColor are not set, the blinking will not happen
 */
public class BlinkingTextView extends AppCompatTextView {
    
    public static final String TAG = BlinkingTextView.class.getSimpleName();
    
    /* The start color to change the text color through */
    int startColor;
    
    /* The end color to change the text color through */
    int endColor;
    
    ValueAnimator animator;
    
    boolean stopRequested = false;
    
    /**
     * Updates the text colour on every frame and performs a deferred stop at the next repeat
     * boundary.
     */
    private class ColorAnimatorListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
        
        @Override
        public void onAnimationStart(Animator animation) {
        
        }
    
        @Override
        public void onAnimationEnd(Animator animation) {
        
        }
    
        @Override
        public void onAnimationCancel(Animator animation) {
        
        }
    
        @Override
        public void onAnimationRepeat(Animator animator) {
            // A stop that keeps the colour waits until here, so it ends at a turnaround rather
            // than mid-fade.
            if (stopRequested) {
                stopAnimation();
            }
        }
    
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int current = (int) animation.getAnimatedValue();
            setTextColor(current);
        }
    }
    
    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // After cancel the text goes back to startColor, so stopping never leaves a partly
            // blended colour.
            setTextColor(startColor);
        }
    }
    
    /**
     * With keepCurrentColor true the animation runs on until its next repeat, then stops there.
     */
    public void stop(boolean keepCurrentColor) {
        stopRequested = true;
        if (!keepCurrentColor)
            stopAnimation();
    }
    
    public void setColors(int fromColor, int toColor) {
        startColor = fromColor;
        endColor = toColor;
        setTextColor(startColor);
    }
    
    public void setBlendedColors(int baseColor, int fromAlpha, int toAlpha) {
        // Each alpha must lie in 0..255; if either is outside that range, the call does nothing
        // and the old colours stay.
        if((fromAlpha < 0 || fromAlpha > 255) || (toAlpha < 0 || toAlpha > 255)) {
            return;
        }
        
        int fromColor = ColorUtil.withAlpha(baseColor, fromAlpha);
        int toColor = ColorUtil.withAlpha(baseColor, toAlpha);
        
        setColors(fromColor, toColor);
    }
    
    /**
     * Starts the animation between the previously set start and end colors
     */
    public void startAnimation() {
        // Cancels any running animator first, so two animators never drive the colour at once.
        stopAnimation();
        // Clears an earlier deferred stop, which would otherwise end the new animation at its
        // first repeat.
        stopRequested = false;
        
        // When both colours are left at 0, the animation runs but the colour stays the same.
        animator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        animator.setDuration(1000);
        // Reverse mode with infinite repeats fades start to end and back, one second each way.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        
        ColorAnimatorListener listener = new ColorAnimatorListener();
        animator.addUpdateListener(listener);
        animator.addListener(listener);
    
        animator.start();
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        
        startAnimation();
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        
        stop(false);
    }
    
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        
        // Other visibility values do nothing; VISIBLE restarts the animation from startColor while
        // attached (onAttachedToWindow starts it otherwise).
        switch (visibility) {
            case VISIBLE:
                if (isAttachedToWindow()) startAnimation();
                break;
                
            case GONE:
            case INVISIBLE:
                stopAnimation();
                break;
        }
    }
    
    public BlinkingTextView(Context context) {
        super(context);
    }
}
