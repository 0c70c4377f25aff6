/*
 * Either hands the splash to the adapter through Extend when SPLASH is supported, or plays the
 * numbered splash drawables itself, each one fading in and then out. The image list, the two views
 * and the animating flag are shared by startSplash, showSplash and the animation listener. Each
 * image after the first is started only from the previous image's onAnimationEnd. Subclasses
 * supply the background colour and what happens at the end.
 */
package com.callelia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 过渡动画.
 * Base splash activity that shows the drawables splash_img_0, splash_img_1, ... in turn, then
 * calls onSplashStop.
 */
public abstract class GameSplashActivity extends Activity {

    private ImageView splashImage;
    private RelativeLayout splashContainer;
    private List<Integer> imageIds = new ArrayList<>();
    /**
     * True from the start of one image's animation until its end; it blocks a second sequence from
     * starting meanwhile.
     */
    private boolean animating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Log.d("BaseLib", "splashActivity onCreate");
        // When SPLASH is supported, the adapter's splash runs instead and no local images are
        // started here.
        if (Extend.getInstance().isFunctionSupported(FuncType.SPLASH)) {
            Extend.getInstance().callFunction(this, FuncType.SPLASH);
        } else {
            startSplash();
        }
    }

    public void startSplash() {
        int i = 0;
        imageIds.clear();
        // Counts up from splash_img_0 until a name has no drawable, so numbering must have no
        // gaps: with _0, _1 and _3 present, i stops at 2 and _3 is never shown.
        for (; getResources().getIdentifier("splash_img_" + i, "drawable", getPackageName()) != 0; i++) {
            imageIds.add(getResources().getIdentifier("splash_img_" + i, "drawable", getPackageName()));
        }
        // With no images found, the subclass is told to stop at once and no view is ever set.
        if (i == 0) {
            onSplashStop();
        } else {
            initViews();
            showSplash(0);
        }
    }

    /**
     * Calls onSplashStop directly; an animation already running keeps its listener, which still
     * advances through the remaining images.
     */
    public void stopSplash() {
        onSplashStop();
    }

    /**
     * The container starts invisible so nothing shows before the first animation, and the image is
     * center-cropped to fill it.
     */
    private void initViews() {
        splashContainer = new RelativeLayout(this);
        splashContainer.setBackgroundColor(getBackgroundColor());
        splashContainer.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        splashImage = new ImageView(this);
        splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        splashContainer.addView(splashImage, imageParams);
        setContentView(splashContainer, containerParams);
    }

    /**
     * The container's background colour; it fades along with the image because the animation runs
     * on the container.
     */
    abstract public int getBackgroundColor();

    /**
     * Called at the end of the sequence, when no images exist, or from stopSplash, so it can run
     * more than once.
     */
    abstract public void onSplashStop();

    /**
     * Fade-in runs 0–500 ms, the image stays opaque until 1500 ms, then fades out by 2000 ms;
     * AnimationSet(false) lets each child keep its own interpolator.
     */
    private static Animation createAnimation() {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(500L);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(1500L);
        fadeOut.setDuration(500L);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(fadeOut);
        return animationSet;
    }

    /**
     * With two images: showSplash(0) plays for 2000 ms and its end calls showSplash(1), whose end
     * calls showSplash(2); since size 2 <= 2, onSplashStop is called.
     */
    private void showSplash(final int index) {
        if (imageIds.size() <= index) {
            onSplashStop();
            return;
        }
        // Turns away a second caller while an image animates; the listener clears the flag before
        // advancing so that its own next call passes.
        if (animating) {
            return;
        }
        animating = true;
        splashImage.setImageResource(imageIds.get(index));
        AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(500L);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(1500L);
        fadeOut.setDuration(500L);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(fadeOut);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without fillAfter the container snaps back to full opacity when the animation
                // ends, so it is hidden until the next animation starts.
                splashContainer.setVisibility(View.INVISIBLE);
                animating = false;
                showSplash(index + 1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        splashContainer.startAnimation(animationSet);
        splashContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the same views as initViews and starts at image 0 with whatever imageIds already
     * holds, without rescanning resources.
     */
    private void initAndShowSplash() {
        splashContainer = new RelativeLayout(this);
        splashContainer.setBackgroundColor(getBackgroundColor());
        splashContainer.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        splashImage = new ImageView(this);
        splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        splashContainer.addView(splashImage, imageParams);
        setContentView(splashContainer, containerParams);
        showSplash(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from any started activity (the channel's splash) starts the image sequence,
        // unless it is already showing.
        if (!animating) {
            startSplash();
        }
    }
}
