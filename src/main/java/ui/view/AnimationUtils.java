/*
 * Static helpers that start view animations: a fade in, a fade out (each 300 ms) and an 800 ms
 * vertical slide. Each helper sets the view's visibility so that it matches the state the
 * animation ends in.
 */
package ui.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Utility class for animating views
 */
public class AnimationUtils {
	
    /**
     * Makes the view visible at once and starts the fade from transparent, so a hidden or gone
     * view is drawn and the fade shows.
     */
    public static void fadeinAndShowView(final View view) {
    	AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
    	alphaAnimation.setDuration(300);
    	alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
    		@Override
    		public void onAnimationEnd(Animation animation) { view.setVisibility(View.VISIBLE); }
    		@Override public void onAnimationStart(Animation animation) { }
    		@Override public void onAnimationRepeat(Animation animation) { }
    	});
    	view.setVisibility(View.VISIBLE);
    	view.startAnimation(alphaAnimation);
    }
    
    /**
     * Visibility changes to GONE only when the fade ends, so the view keeps its layout space while
     * it fades. A view that is already gone shows no fade.
     */
    public static void fadeoutAndHideView(final View view) {
    	AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
    	alphaAnimation.setDuration(300);
    	alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
    		@Override public void onAnimationStart(Animation animation) { }
    		@Override public void onAnimationRepeat(Animation animation) { }
    		@Override public void onAnimationEnd(Animation animation) {
    			view.setVisibility(View.GONE);
    		}
    	});
    	view.startAnimation(alphaAnimation);
    }
	
	/**
	 * Starts the view two of its own heights above its place and slides it down to rest, slowing
	 * toward the end. fillAfter keeps the final frame applied after the animation ends.
	 */
	public static void translate0to100percent(View view) {
		TranslateAnimation slideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
		TranslateAnimation.RELATIVE_TO_SELF, -2.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f); // Moves view from top to bottom
		slideAnimation.setDuration(800);
		slideAnimation.setInterpolator(new DecelerateInterpolator());
		slideAnimation.setFillAfter(true);
		view.startAnimation(slideAnimation);
	}
}
